/*
 * Adds a client-side hypnosis effect to the HUD. Looking at a nearby glow squid long enough locks
 * the player's view onto it, and a pulsing tinted overlay is drawn over the screen. The render
 * hook runs the game logic at most once per level game-time value, so timings follow game ticks
 * rather than frame rate. It then draws the overlay from the shared state. Each logic tick first
 * ages the per-squid cooldowns and checks for an attack on the aimed squid. It then either keeps
 * an active hypnosis going or searches for the closest qualifying squid and counts stare ticks.
 * All state is static, so every Gui instance shares it.
 */
package net.mcreator.alexiosmod.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GlowSquidHypnosisMixin {
    /**
     * Number of consecutive logic ticks with some qualifying squid in view before hypnosis starts;
     * at 20 ticks per second this is 4 seconds.
     */
    @Unique
    private static final int STARE_TICKS_TO_TRIGGER = 80;
    /**
     * After the player attacks a squid, that squid cannot start or keep a hypnosis for this many
     * ticks.
     */
    @Unique
    private static final int HIT_COOLDOWN_TICKS = 200;
    @Unique
    private static final double MAX_DISTANCE = 32.0D;
    @Unique
    private static final double MAX_DISTANCE_SQ = MAX_DISTANCE * MAX_DISTANCE;
    /**
     * Smaller than the 32-block pick-up range; moving more than 10 blocks farther from the squid
     * than the distance at which it started releases a hypnosis.
     */
    @Unique
    private static final double RELEASE_DISTANCE = 10.0D;
    /**
     * About 0.707. A squid qualifies when the angle between the look vector and the line to it is
     * at most 45 degrees, which gives a cone 90 degrees wide.
     */
    @Unique
    private static final double VIEW_CONE_COS = Math.cos(Math.toRadians(45.0D));

    @Unique
    private static int stareTicks = 0;
    @Unique
    private static boolean hypnotized = false;
    @Unique
    private static int hypnotizedTicks = 0;
    @Unique
    private static int squidId = -1;
    @Unique
    private static double hypnosisStartDistance = 0.0D;
    @Unique
    private static float overlayAlpha = 0.0F;
    /**
     * Game time of the last logic run; the render hook compares it with the current game time to
     * run the logic once per tick.
     */
    @Unique
    private static long lastLogicTick = -1L;
    /**
     * Maps a squid entity id to its remaining cooldown ticks. Entries are removed when they run
     * out, so an absent id means no cooldown.
     */
    @Unique
    private static final Map<Integer, Integer> squidCooldownTicks = new HashMap<>();

    /**
     * Resets the hypnosis state but leaves overlayAlpha alone, so the overlay fades out through
     * the lerp unless the caller zeroes it. hypnosisStartDistance is not reset; it is overwritten
     * when the next hypnosis starts.
     */
    @Unique
    private static void clearHypnosis() {
        hypnotized = false;
        hypnotizedTicks = 0;
        squidId = -1;
        stareTicks = 0;
    }

    @Unique
    private static void setCooldown(int id) {
        // Negative ids, such as the -1 "no squid" marker, are not stored.
        if (id >= 0) {
            squidCooldownTicks.put(id, HIT_COOLDOWN_TICKS);
        }
    }

    @Unique
    private static boolean isOnCooldown(int id) {
        Integer left = squidCooldownTicks.get(id);
        return left != null && left > 0;
    }

    /**
     * Decrements every cooldown once per logic tick. An entry set to 200 is removed on the 200th
     * call, when 1 - 1 gives 0.
     */
    @Unique
    private static void tickCooldowns() {
        Iterator<Map.Entry<Integer, Integer>> it = squidCooldownTicks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> entry = it.next();
            int left = entry.getValue() - 1;
            if (left <= 0)
                it.remove();
            else
                entry.setValue(left);
        }
    }

    @Unique
    private static boolean isInViewCone(LocalPlayer player, net.minecraft.world.entity.Entity target) {
        Vec3 look = player.getLookAngle().normalize();
        Vec3 eyes = player.getEyePosition();
        // Aims at 55% of the bounding-box height, the same point the view is locked onto during
        // hypnosis.
        Vec3 targetPos = target.position().add(0.0D, target.getBbHeight() * 0.55D, 0.0D);
        Vec3 toTarget = targetPos.subtract(eyes);
        double len = toTarget.length();
        // A target at the eye position counts as in view; this also avoids scaling by 1/0.
        if (len < 0.0001D)
            return true;
        Vec3 dir = toTarget.scale(1.0D / len);
        return look.dot(dir) >= VIEW_CONE_COS;
    }

    /**
     * Acts only while the attack key is held and the crosshair is on a glow squid. Each tick the
     * key is held refreshes that squid's cooldown to the full 200. Any active hypnosis ends, and
     * the overlay is cut at once instead of fading.
     */
    @Unique
    private static void checkGlowSquidHit(Minecraft mc) {
        if (mc.hitResult == null || mc.level == null || mc.player == null)
            return;
        if (!(mc.hitResult instanceof EntityHitResult entityHitResult))
            return;
        net.minecraft.world.entity.Entity target = entityHitResult.getEntity();
        if (!(target instanceof GlowSquid))
            return;
        boolean attacking = mc.options.keyAttack.isDown();
        if (!attacking)
            return;

        setCooldown(target.getId());
        if (hypnotized && target.getId() == squidId)
            clearHypnosis();
        else if (hypnotized)
            clearHypnosis();
        overlayAlpha = 0.0F;
    }

    @Unique
    private static void runHypnosisTick(Minecraft mc) {
        if (mc.level == null || mc.player == null)
            return;

        tickCooldowns();
        checkGlowSquidHit(mc);

        LocalPlayer player = mc.player;
        Level level = mc.level;
        float targetAlpha = hypnotized ? 1.0F : 0.0F;
        // Eases 15% of the remaining gap per tick. From 0 toward 1 it goes 0.15, then 0.2775, and
        // so on; rendering stops below 0.001.
        overlayAlpha = Mth.lerp(0.15F, overlayAlpha, targetAlpha);

        if (hypnotized) {
            net.minecraft.world.entity.Entity ent = level.getEntity(squidId);
            // Ends the hypnosis if the stored id no longer resolves to a live glow squid in this
            // level.
            if (!(ent instanceof GlowSquid squid) || !ent.isAlive()) {
                clearHypnosis();
                return;
            }

            if (isOnCooldown(squidId)) {
                clearHypnosis();
                overlayAlpha = 0.0F;
                return;
            }
            // Releases once the player is farther than the start distance plus 10. For example, a
            // hypnosis that started at 12 blocks releases beyond 22.
            if (player.distanceTo(squid) > hypnosisStartDistance + RELEASE_DISTANCE) {
                clearHypnosis();
                return;
            }

            Vec3 lookPos = squid.position().add(0.0D, squid.getBbHeight() * 0.55D, 0.0D);
            player.lookAt(EntityAnchorArgument.Anchor.EYES, lookPos);
            // Zeroing motion every tick holds the player in place while their view is forced
            // toward the squid.
            player.setDeltaMovement(0.0D, 0.0D, 0.0D);
            hypnotizedTicks++;
            return;
        }

        GlowSquid closest = null;
        double bestDist = Double.MAX_VALUE;
        // The box reaches 32 blocks in every direction; the exact squared-distance test below
        // trims its corners to a sphere.
        AABB box = player.getBoundingBox().inflate(MAX_DISTANCE);
        for (GlowSquid squid : level.getEntitiesOfClass(GlowSquid.class, box)) {
            if (!squid.isAlive())
                continue;
            if (isOnCooldown(squid.getId()))
                continue;
            double distSq = player.distanceToSqr(squid);
            // bestDist holds a squared distance, so candidates are compared without a square root
            // per squid.
            if (distSq <= MAX_DISTANCE_SQ && isInViewCone(player, squid) && distSq < bestDist) {
                bestDist = distSq;
                closest = squid;
            }
        }

        // The count keeps rising even if the closest squid changes between ticks; it resets only
        // when no squid qualifies, or through clearHypnosis.
        if (closest != null) {
            stareTicks++;
            if (stareTicks >= STARE_TICKS_TO_TRIGGER) {
                hypnotized = true;
                hypnotizedTicks = 0;
                squidId = closest.getId();
                // The square root turns the stored squared distance back into blocks for the
                // release check.
                hypnosisStartDistance = Math.sqrt(bestDist);
            }
        } else {
            stareTicks = 0;
        }
    }

    /**
     * Runs after the vanilla HUD on every frame; the game-time gate below decides whether logic
     * also runs.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void alexiosmod$renderHypnosisOverlay(GuiGraphics guiGraphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.level == null || mc.player == null)
            return;

        long gameTime = mc.level.getGameTime();
        // While game time stands still, the logic is skipped and only the overlay is redrawn from
        // the existing state.
        if (gameTime != lastLogicTick) {
            lastLogicTick = gameTime;
            runHypnosisTick(mc);
        }

        if (overlayAlpha <= 0.001F)
            return;

        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        int w = mc.getWindow().getGuiScaledWidth();
        int h = mc.getWindow().getGuiScaledHeight();
        // pulse swings between 0 and 1 with a period of about 52 ticks (2π / 0.12). strength
        // therefore ranges from 0.35 to 1.0 times overlayAlpha.
        float pulse = 0.5F + 0.5F * Mth.sin((hypnotizedTicks + partialTick) * 0.12F);
        float strength = overlayAlpha * (0.35F + pulse * 0.65F);

        // Default tint colour, replaced below for a squid whose name matches the literal checked
        // there.
        int r = 39;
        int g = 255;
        int b = 154;

        if (hypnotized && mc.level != null) {
            net.minecraft.world.entity.Entity ent = mc.level.getEntity(squidId);
            // For a squid with that name, the hue cycles once every 70 ticks, interpolated by
            // partial tick.
            if (ent instanceof GlowSquid && "jeb_".equals(ent.getName().getString())) {
                float hue = ((hypnotizedTicks + partialTick) / 70.0F) % 1.0F;
                int rgb = Mth.hsvToRgb(hue, 1.0F, 1.0F);
                r = (rgb >> 16) & 0xFF;
                g = (rgb >> 8) & 0xFF;
                b = rgb & 0xFF;
            }
        }

        // Strong colored dimming so effect is visible regardless of scene brightness.
        int alpha = Mth.clamp((int) (strength * 190), 40, 210);
        // The alpha floor of 40 means even a weak pulse stays visible once drawing starts. For
        // example, strength 0.5 gives alpha 95.
        int argb = (alpha << 24) | (r << 16) | (g << 8) | b;

        RenderSystem.enableBlend();
        guiGraphics.fill(0, 0, w, h, argb);

        // Add visible border fog so effect is obvious even in bright scenes.
        int hazeAlpha = Mth.clamp((int) (strength * 230), 50, 230);
        int haze = (hazeAlpha << 24) | (r << 16) | (g << 8) | b;
        // The same colour with zero alpha, so each band fades from the haze colour at the screen
        // edge to transparent.
        int clear = (0 << 24) | (r << 16) | (g << 8) | b;
        // Height of the top and bottom fog bands in GUI-scaled pixels.
        int band = 120;
        guiGraphics.fillGradient(0, 0, w, band, haze, clear);
        guiGraphics.fillGradient(0, h - band, w, h, clear, haze);
        RenderSystem.disableBlend();
    }
}
