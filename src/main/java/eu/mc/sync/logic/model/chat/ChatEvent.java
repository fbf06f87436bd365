/*
 * Sender name and chat text that onChat posts as a chat event.
 */
package eu.mc.sync.logic.model.chat;

public record ChatEvent(String playerName, String message) {
}
