/*
 * Injects at the start of onDeath in class_3222 and forwards a death event to the shared logic.
 * The message is the damage source's text for the player, or a fallback built from method_5477.
 */
package eu.mc.sync.fabric.mixin;

import eu.mc.sync.fabric.FabricEntrypoint;
import eu.mc.sync.logic.model.player.PlayerDeathEvent;

import net.minecraft.class_1282;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class PlayerDeathMixin {
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onPlayerDeath(class_1282 source, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;

        class_2561 deathMessageText = source.method_5506(player);
        // For example, if the damage source returns no text and method_5477 gives Alex, the
        // message becomes "Alex died".
        String deathMessage = deathMessageText != null ? deathMessageText.getString() : player.method_5477().getString() + " died";
        
        // The event is dropped while the shared instance is still null.
        if (FabricEntrypoint.getCommon() != null) {
            FabricEntrypoint.getCommon().onDeath(new PlayerDeathEvent(player.method_5477().getString(), deathMessage));
        }
    }
}
