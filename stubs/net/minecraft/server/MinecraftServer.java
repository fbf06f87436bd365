// Stand-in for Minecraft's dedicated server: the players join, chat and quit by commands on standard input.
package net.minecraft.server;
import java.io.*;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    public class_3324 method_3760() { return playerManager; }
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        List<class_3222> online = server.playerManager.method_14571();
        ServerLifecycleEvents.SERVER_STARTING.listeners.forEach(l -> l.onServerStarting(server));
        ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(l -> l.onServerStarted(server));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads commands from standard input until stop or end of input, where Minecraft's
        // dedicated server runs its game loop.
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ", 3);
            class_3222 player = online.stream().filter(p -> words.length > 1 && p.method_5477().getString().equals(words[1])).findFirst().orElse(null);
            if (words[0].equals("join") && words.length == 2 && player == null) {
                class_3222 joined = new class_3222(words[1]);
                online.add(joined);
                // Passes null as the packet sender, where Fabric API supplies one.
                ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(new class_3244(joined), null, server));
            } else if (words[0].equals("chat") && words.length == 3 && player != null) {
                ServerMessageEvents.CHAT_MESSAGE.listeners.forEach(l -> l.onChatMessage(new class_7471(words[2]), player, new class_2556.class_7602()));
            } else if (words[0].equals("quit") && player != null) {
                ServerPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(new class_3244(player), server));
                online.remove(player);
            } else {
                System.out.println("Commands: join, chat, quit, stop");
            }
        }
        // Stopping and stopped fire one after the other, with no world saving in between.
        ServerLifecycleEvents.SERVER_STOPPING.listeners.forEach(l -> l.onServerStopping(server));
        ServerLifecycleEvents.SERVER_STOPPED.listeners.forEach(l -> l.onServerStopped(server));
    }
}
