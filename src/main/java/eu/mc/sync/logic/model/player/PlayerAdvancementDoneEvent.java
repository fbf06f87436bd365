/*
 * Player and advancement key that onAdvancement posts as an advancement event.
 */
package eu.mc.sync.logic.model.player;

public record PlayerAdvancementDoneEvent(String playerName, String advancementKey) {
}
