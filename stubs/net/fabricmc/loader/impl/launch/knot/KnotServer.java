// Stand-in for Fabric Loader's server launcher: runs the mods' main entrypoints, then the server; it applies no mixins.
package net.fabricmc.loader.impl.launch.knot;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.ModInitializer;
public class KnotServer {
    record Mod(Map<String, List<String>> entrypoints) { }
    public static void main(String[] args) throws Exception {
        Mod mod = new com.google.gson.Gson().fromJson(new InputStreamReader(KnotServer.class.getResourceAsStream("/fabric.mod.json")), Mod.class);
        // Runs main entrypoints only; Fabric also runs server ones.
        for (String entrypoint : mod.entrypoints().get("main")) {
            ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
        }
        net.minecraft.server.MinecraftServer.main(args);
    }
}
