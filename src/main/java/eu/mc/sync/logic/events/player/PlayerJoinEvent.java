/*
 * Player name that onJoin posts to the API as a join event.
 */
package eu.mc.sync.logic.events.player;

public record PlayerJoinEvent(String playerName) {
}
