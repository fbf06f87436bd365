// Stand-in for Fabric Loader's FabricLoader: a server's config folder is config/.
package net.fabricmc.loader.api;
public interface FabricLoader {
    static FabricLoader getInstance() { return () -> java.nio.file.Path.of("config"); }
    java.nio.file.Path getConfigDir();
}
