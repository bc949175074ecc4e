/*
 * Cuts the client debug overlay down. The left-side game information list is reduced to its first
 * line containing "fps" in any letter case. The right-side system information list is replaced
 * with an empty list. Both hooks use require = 0, so a target method that cannot be found does not
 * stop loading.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = DebugScreenOverlay.class, priority = 500)
public abstract class GetRidOfF3Mixin {

    @Inject(method = "getGameInformation", at = @At("RETURN"), cancellable = true, require = 0)
    private void alexiosmod$fpsOnly(CallbackInfoReturnable<List<String>> cir) {
        List<String> original = cir.getReturnValue();

        // A null or empty original still yields a non-null empty list.
        if (original == null || original.isEmpty()) {
            cir.setReturnValue(new ArrayList<>());
            return;
        }

        // Keep only the first line mentioning FPS
        List<String> filtered = new ArrayList<>(1);
        for (String line : original) {
            if (line == null)
                continue;

            String lower = line.toLowerCase(Locale.ROOT);

            // The match ignores case; if no line mentions fps, an empty list is returned and the
            // left side shows nothing.
            if (lower.contains("fps")) {
                filtered.add(line);
                break;
            }
        }

        cir.setReturnValue(filtered);
    }

    @Inject(method = "getSystemInformation", at = @At("RETURN"), cancellable = true, require = 0)
    private void alexiosmod$removeRightSide(CallbackInfoReturnable<List<String>> cir) {
        // Returns a new mutable list on every call.
        cir.setReturnValue(new ArrayList<>());
    }
}
