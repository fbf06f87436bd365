/*
 * Player name that onQuit posts to the API as a quit event.
 */
package eu.mc.sync.logic.model.player;

public record PlayerQuitEvent(String playerName) {
}
