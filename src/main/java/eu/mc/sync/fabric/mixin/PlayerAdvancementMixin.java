/*
 * Reports advancements to the shared logic by injecting into grantCriterion of class_2985 at its
 * return. The hook acts only when the grant returned true and the advancement's progress object
 * reports true from method_740. The event it sends carries the player's method_5477 string and, as
 * its key, the advancement's comp_1919 value.
 */
package eu.mc.sync.fabric.mixin;

import eu.mc.sync.fabric.FabricEntrypoint;
import eu.mc.sync.logic.McSyncCommon;
import eu.mc.sync.logic.model.player.PlayerAdvancementDoneEvent;

import net.minecraft.class_167;
import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public class PlayerAdvancementMixin {
    /**
     * Bound to the field of the same name in class_2985, so the mixin can read it from the target
     * instance.
     */
    @Shadow
    private class_3222 field_13391;

    @Inject(method = "grantCriterion", at = @At("RETURN"))
    private void onAdvancementCriterionGranted(class_8779 advancement, String criterionName, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) {
            McSyncCommon common = FabricEntrypoint.getCommon();
            // getCommon is null before onInitialize runs. In that case the grant goes unreported.
            if (common != null && advancement != null && field_13391 != null) {
                class_167 progress = ((class_2985) (Object) this).method_12882(advancement);
                if (progress.method_740()) {
                    String key = advancement.comp_1919().toString();
                    common.onAdvancement(new PlayerAdvancementDoneEvent(
                            field_13391.method_5477().getString(),
                            key
                    ));
                }
            }
        }

    }
}
