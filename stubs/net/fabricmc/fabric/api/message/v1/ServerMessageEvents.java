// Stand-in for Fabric API's ServerMessageEvents.
package net.fabricmc.fabric.api.message.v1;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;
public final class ServerMessageEvents {
    /**
     * Fabric API also has game and command message events.
     */
    public static final Event<ChatMessage> CHAT_MESSAGE = new Event<>() { };
    public interface ChatMessage { void onChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params); }
}
