// Stand-in for Fabric Loader's API: see README.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
