/*
 * Turns a post-processing shader on and off on the client's game renderer, based on whether the
 * local player wears a wither skeleton skull in the head slot. After each renderer tick, the
 * injected hook checks the helmet slot. It loads the effect on the first tick the skull is worn,
 * reloads it periodically while it stays worn, and shuts it down on the first tick it is gone. Two
 * added fields carry state between ticks: an active flag and a reload counter.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public abstract class WitherSkeletonSkullMixin {

    @Shadow
    private void loadEffect(ResourceLocation resourceLocation) {}

    @Shadow
    public abstract void shutdownEffect();

    @Unique
    private static final ResourceLocation alexiosmod$WITHER_VISION =
            ResourceLocation.fromNamespaceAndPath("alexiosmod", "shaders/post/wither_vision.json");

    /**
     * True only from the load on equip until shutdown on unequip, or until a reset when no player
     * or level exists.
     */
    @Unique
    private boolean alexiosmod$witherVisionActive = false;

    /**
     * Counts ticks since the last load while the skull is worn; it is zeroed on every load and on
     * every tick the skull is absent.
     */
    @Unique
    private int alexiosmod$shaderRefreshTimer = 0;

    @Inject(method = "tick", at = @At("TAIL"))
    private void alexiosmod$witherSkullVision(CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        // Without a player or level the state is reset but shutdownEffect is not called, so
        // joining a world while already wearing the skull takes the first-equip branch again.
        if (mc.player == null || mc.level == null) {
            alexiosmod$witherVisionActive = false;
            alexiosmod$shaderRefreshTimer = 0;
            return;
        }

        boolean wearingWitherSkull =
                mc.player.getItemBySlot(EquipmentSlot.HEAD).is(Items.WITHER_SKELETON_SKULL);

        if (wearingWitherSkull) {
            // The increment comes before the check, so after a load sets it to 0, ticks T+1
            // through T+5 raise it to 5 and the reload happens on T+5.
            alexiosmod$shaderRefreshTimer++;

            if (!alexiosmod$witherVisionActive) {
                // First equip: load immediately
                loadEffect(alexiosmod$WITHER_VISION);
                alexiosmod$witherVisionActive = true;
                alexiosmod$shaderRefreshTimer = 0;
            } else if (alexiosmod$shaderRefreshTimer >= 5) {
                // Reload the shader every 5 ticks while worn
                loadEffect(alexiosmod$WITHER_VISION);
                alexiosmod$shaderRefreshTimer = 0;
            }
        } else {
            alexiosmod$shaderRefreshTimer = 0;
            if (alexiosmod$witherVisionActive) {
                // Unequip: remove shader
                shutdownEffect();
                alexiosmod$witherVisionActive = false;
            }
        }
    }
}
