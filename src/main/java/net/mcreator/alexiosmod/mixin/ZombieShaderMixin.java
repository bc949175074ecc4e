/*
 * Turns a post-processing shader on and off on the client's game renderer, based on whether the
 * local player wears a zombie head. After each renderer tick, the hook loads the effect when the
 * head is first worn, reloads it on a tick counter while it stays on, and shuts it down once when
 * it comes off. An active flag and a counter, both added to the renderer, keep this state between
 * ticks.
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
public abstract class ZombieShaderMixin {

    @Shadow
    private void loadEffect(ResourceLocation resourceLocation) {}

    @Shadow
    public abstract void shutdownEffect();

    @Unique
    private static final ResourceLocation ALEXIOSMOD$ZOMBIE_SHADER =
            ResourceLocation.fromNamespaceAndPath("alexiosmod", "shaders/post/zombie_shader.json");

    /**
     * True only from the load on equip until shutdown on unequip, or until a reset when no world
     * is present.
     */
    @Unique
    private boolean alexiosmod$zombieVisionActive = false;

    /**
     * Ticks since the last load while the head is worn; zeroed on each load and on each tick
     * without the head.
     */
    @Unique
    private int alexiosmod$zombieShaderRefreshTimer = 0;

    @Inject(method = "tick", at = @At("TAIL"))
    private void alexiosmod$zombieHeadVision(CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        // Resets state without shutdownEffect, so entering a world while already wearing the head
        // triggers a fresh load.
        if (mc.player == null || mc.level == null) {
            alexiosmod$zombieVisionActive = false;
            alexiosmod$zombieShaderRefreshTimer = 0;
            return;
        }

        boolean wearingZombieHead =
                mc.player.getItemBySlot(EquipmentSlot.HEAD).is(Items.ZOMBIE_HEAD);

        if (wearingZombieHead) {
            // Incremented before the check: after a load sets it to 0, the reload fires on the
            // fifth tick that follows.
            alexiosmod$zombieShaderRefreshTimer++;

            if (!alexiosmod$zombieVisionActive) {
                // First equip: load immediately
                loadEffect(ALEXIOSMOD$ZOMBIE_SHADER);
                alexiosmod$zombieVisionActive = true;
                alexiosmod$zombieShaderRefreshTimer = 0;
            } else if (alexiosmod$zombieShaderRefreshTimer >= 5) {
                // Reload the shader every 5 ticks while worn
                loadEffect(ALEXIOSMOD$ZOMBIE_SHADER);
                alexiosmod$zombieShaderRefreshTimer = 0;
            }
        } else {
            alexiosmod$zombieShaderRefreshTimer = 0;
            if (alexiosmod$zombieVisionActive) {
                // Unequip: remove shader
                shutdownEffect();
                alexiosmod$zombieVisionActive = false;
            }
        }
    }
}
