// Stand-in for Fabric Loader's API: see README.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
