package eu.mc.sync.fabric;

import eu.mc.sync.logic.McSyncCommon;
import eu.mc.sync.logic.events.player.PlayerJoinEvent;
import eu.mc.sync.logic.model.chat.ChatEvent;
import eu.mc.sync.logic.model.player.PlayerQuitEvent;

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

/**
 * Fabric event listeners for Minecraft events.
 * Registers callbacks for join, quit, and chat events.
 */
public class FabricEventListener {
    
    private static McSyncCommon common;
    
    /**
     * Register all Fabric event listeners.
     */
    public static void register(McSyncCommon syncCommon) {
        // Stored statically; a later call replaces the instance every registered callback forwards
        // to.
        common = syncCommon;
        
        // Player join event
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Reads the player from the connection handler; these events carry no player directly.
            class_3222 player = handler.method_32311();
            common.onJoin(new PlayerJoinEvent(player.method_5477().getString()));
        });
        
        // Player quit event
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            // Quit is reported by the player's name only, the same key join uses.
            common.onQuit(new PlayerQuitEvent(player.method_5477().getString()));
        });
        
        // Player chat event
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            common.onChat(new ChatEvent(sender.method_5477().getString(), message.method_46291().getString()));
        });
    }
}
