package com.obtenex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point; it registers nothing, so all behaviour comes from the client mixin.
 */
public class ItemGlow implements ModInitializer {

    // Unique mod id for itemglow
    public static final String MOD_ID = "item-glow";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // No main implementation needed - mixins do the work on client
    }
}
