/*
 * Player and death message that onDeath posts as a death event.
 */
package eu.mc.sync.logic.model.player;

public record PlayerDeathEvent(String playerName, String deathMessage) {
}
