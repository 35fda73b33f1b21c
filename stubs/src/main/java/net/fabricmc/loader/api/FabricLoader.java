// Stand-in for Fabric Loader's API: see README.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return standin.Loader.INSTANCE;
    }

    Path getConfigDir();
}
