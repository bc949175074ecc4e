/*
 * Tints glow squids whose custom name is exactly jeb_ with a cycling rainbow colour while living
 * entities are rendered. The hook at the start of render stores the entity and partial tick in
 * thread-local slots. The argument hook reads those slots to replace the colour passed to the
 * model's renderToBuffer call. The hook at return clears them, so all three must run in that order
 * within one render call on one thread. The colour blends between neighbouring dye colours and
 * moves on by one dye every 25 ticks.
 */
package net.mcreator.alexiosmod.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class RainbowGlowMixinMixin {

    @Unique
    private static final DyeColor[] ALEXIOSMOD$COLORS = DyeColor.values();

    @Unique
    private static final int ALEXIOSMOD$COLOR_TIME = 25;

    /**
     * Thread-local so that a render on one thread never sees the entity set by another thread; it
     * is filled at render head and cleared at render return.
     */
    @Unique
    private static final ThreadLocal<LivingEntity> ALEXIOSMOD$CURRENT_ENTITY = new ThreadLocal<>();

    @Unique
    private static final ThreadLocal<Float> ALEXIOSMOD$PARTIAL_TICK = new ThreadLocal<>();

    @Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("HEAD"))
    private void alexiosmod$startRender(LivingEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        ALEXIOSMOD$CURRENT_ENTITY.set(entity);
        ALEXIOSMOD$PARTIAL_TICK.set(partialTick);
    }

    /**
     * Index 4 is the fifth argument of renderToBuffer, the packed ARGB colour int. With require =
     * 0, the game still loads if this call site is not found, and then no tint appears.
     */
    @ModifyArg(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/EntityModel;renderToBuffer(Lcom/mojang/blaze3d/vertex/PoseStack;Lcom/mojang/blaze3d/vertex/VertexConsumer;III)V"), index = 4, require = 0)
    private int alexiosmod$changeModelColor(int originalColor) {
        LivingEntity entity = ALEXIOSMOD$CURRENT_ENTITY.get();
        if (entity instanceof GlowSquid squid) {
            // Other glow squids and all other entity types keep the colour vanilla passed in.
            if (!squid.hasCustomName()) {
                return originalColor;
            }
            if (!"jeb_".equals(squid.getName().getString())) {
                return originalColor;
            }
            Float partial = ALEXIOSMOD$PARTIAL_TICK.get();
            // Falls back to 0 if no partial tick was stored for this thread.
            float partialTick = partial != null ? partial : 0.0f;
            return alexiosmod$getRainbowColor(squid, partialTick, originalColor);
        }
        return originalColor;
    }

    @Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("RETURN"))
    private void alexiosmod$finishRender(LivingEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        ALEXIOSMOD$CURRENT_ENTITY.remove();
        ALEXIOSMOD$PARTIAL_TICK.remove();
    }

    @Unique
    private static int alexiosmod$getRainbowColor(GlowSquid entity, float partialTick, int originalColor) {
        int colorCount = ALEXIOSMOD$COLORS.length;
        // Multiplying the entity id by 493 shifts each squid to a different point in the cycle, so
        // squids side by side don't change colour together. For example, tickCount 60 and id 2
        // give time 1046, then 1046 / 25 = 41, and with the 16 dye colours the index is 41 mod 16
        // = 9 and the next index is 10. The progress is (1046 mod 25 = 21, plus a partial tick of
        // 0.5) / 25 = 0.86. floorMod keeps both values non-negative even if time is negative.
        int time = entity.tickCount + entity.getId() * 493;
        int colorIndex = Math.floorMod(time / ALEXIOSMOD$COLOR_TIME, colorCount);
        int nextIndex = (colorIndex + 1) % colorCount;
        float progress = (Math.floorMod(time, ALEXIOSMOD$COLOR_TIME) + partialTick) / (float) ALEXIOSMOD$COLOR_TIME;

        DyeColor from = ALEXIOSMOD$COLORS[colorIndex];
        DyeColor to = ALEXIOSMOD$COLORS[nextIndex];
        int fromRgb = from.getTextureDiffuseColor();
        int toRgb = to.getTextureDiffuseColor();

        int fromR = (fromRgb >> 16) & 0xFF;
        int fromG = (fromRgb >> 8) & 0xFF;
        int fromB = fromRgb & 0xFF;
        int toR = (toRgb >> 16) & 0xFF;
        int toG = (toRgb >> 8) & 0xFF;
        int toB = toRgb & 0xFF;

        // Linear blend of each channel from the current dye toward the next, with the cast
        // truncating toward zero. At progress 0.86, a channel going from 100 to 200 gives 186.
        int red = (int) (fromR + (toR - fromR) * progress);
        int green = (int) (fromG + (toG - fromG) * progress);
        int blue = (int) (fromB + (toB - fromB) * progress);
        // Keeps the incoming alpha byte, but treats 0 as fully opaque so that a colour with no
        // alpha set doesn't make the squid invisible.
        int alpha = (originalColor >>> 24) & 0xFF;
        if (alpha == 0) {
            alpha = 255;
        }
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
