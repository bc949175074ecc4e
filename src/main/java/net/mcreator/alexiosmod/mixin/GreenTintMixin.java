/*
 * Draws a green sickness vignette over the HUD while the player has the nausea effect (CONFUSION).
 * An eased intensity scales layered edge haze, shaded corners, fixed pseudo-random blotches,
 * drifting drops and a periodic flash wave. The intensity is static and is updated on each
 * rendered frame, so how fast it eases depends on frame rate. The random helper returns the same
 * value for the same seed, so blotches and drops keep fixed base positions and only wobble or
 * drift with time.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GreenTintMixin {

    /**
     * Eased effect level from 0 to 1; it is reset to 0 whenever there is no player.
     */
    private static float alexiosmod$intensity = 0.0f;

    private static final float SICKNESS_STRENGTH = 1.45f;
    private static final float HAZE_STRENGTH = 1.65f;
    private static final float SWEAT_STRENGTH = 1.15f;

    @Inject(method = "render", at = @At("TAIL"))
    private void alexiosmod$renderNausea(GuiGraphics graphics, DeltaTracker delta, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();

        if (mc.player == null) {
            alexiosmod$intensity = 0.0f;
            return;
        }

        boolean nauseous = mc.player.hasEffect(MobEffects.CONFUSION);
        float target = nauseous ? 1.0f : 0.0f;

        // Moves 5.5% of the gap toward 1 per frame while nauseous and 2.5% toward 0 otherwise, so
        // fading out is slower. From 0 it goes 0.055, then about 0.107.
        alexiosmod$intensity += (target - alexiosmod$intensity) * (nauseous ? 0.055f : 0.025f);

        // Snaps tiny values to zero so the fade actually ends instead of approaching zero forever.
        if (alexiosmod$intensity < 0.005f) {
            alexiosmod$intensity = 0.0f;
            return;
        }

        // Intensity is still updated while the GUI is hidden, so the effect resumes from its
        // current level.
        if (mc.options.hideGui)
            return;

        int w = graphics.guiWidth();
        int h = graphics.guiHeight();

        // tickCount plus partial tick gives smooth motion; at 20 ticks per second, time grows by 1
        // each second.
        float time = (mc.player.tickCount + delta.getGameTimeDeltaPartialTick(false)) * 0.05f;
        // Two unrelated sine frequencies give an irregular "breathing" factor of roughly 0.84 to
        // 1.06.
        float breathing = 0.95f + Mth.sin(time * 0.85f) * 0.075f + Mth.sin(time * 1.73f) * 0.035f;
        float wavePhase = time * 0.34f;
        float wave = Math.max(0.0f, Mth.sin(wavePhase));
        // The fourth power of the positive half of the sine gives brief sharp peaks, raising
        // strength by up to 35% during each peak.
        wave = wave * wave * wave * wave;
        float strength = Mth.clamp(alexiosmod$intensity * breathing * (1.0f + wave * 0.35f) * SICKNESS_STRENGTH, 0.0f,
                2.0f);

        // Border depth is a third of the smaller screen side, but never less than 30 pixels.
        int border = Math.max(30, Math.min(w, h) / 3);

        // Draws concentric 2-pixel rings inward from the edges. The squared fade concentrates
        // colour at the edge; at i = 0 with strength 2, alpha is about 99.
        for (int i = 0; i < border; i += 2) {
            float fade = 1.0f - (float) i / border;
            fade *= fade;
            float uneven = 0.94f + Mth.sin(i * 0.08f + time * 0.4f) * 0.06f;
            int alpha = (int) (30.0f * fade * uneven * strength * HAZE_STRENGTH);
            int color = alexiosmod$argb(alpha, 71, 122, 30);

            graphics.fill(i, i, i + 2, h - i, color);
            graphics.fill(w - i - 2, i, w - i, h - i, color);
            graphics.fill(i, i, w - i, i + 2, color);
            graphics.fill(i, h - i - 2, w - i, h - i, color);
        }

        int cornerSize = Math.max(25, border);

        // Draws horizontal strips at each corner that shorten by 3 pixels per step inward, forming
        // darker triangular corners.
        for (int i = 0; i < cornerSize; i += 3) {
            float fade = 1.0f - (float) i / cornerSize;
            fade *= fade;
            int alpha = (int) (37.0f * fade * strength);
            int color = alexiosmod$argb(alpha, 45, 81, 16);
            int size = cornerSize - i;

            graphics.fill(i, i, i + size, i + 3, color);
            graphics.fill(w - i - size, i, w - i, i + 3, color);
            graphics.fill(i, h - i - 3, i + size, h - i, color);
            graphics.fill(w - i - size, h - i - 3, w - i, h - i, color);
        }

        for (int i = 0; i < 90; i++) {
            float seed = i * 17.293f;
            float a = alexiosmod$random(seed);
            float b = alexiosmod$random(seed + 4.9f);
            float c = alexiosmod$random(seed + 13.1f);

            // side and colour both come from i % 4, so each screen edge gets one blotch colour.
            // Squaring b biases depth toward the edge.
            int side = i % 4;
            int depth = (int) ((b * b) * border * 0.85f);

            int x;
            int y;

            if (side == 0) {
                x = (int) (a * w);
                y = depth;
            } else if (side == 1) {
                x = (int) (a * w);
                y = h - depth;
            } else if (side == 2) {
                x = depth;
                y = (int) (a * h);
            } else {
                x = w - depth;
                y = (int) (a * h);
            }

            x += (int) (Mth.sin(time * 0.24f + seed) * 3.0f);
            y += (int) (Mth.cos(time * 0.19f + seed) * 2.0f);

            int radius = 12 + (int) (c * 26.0f);
            int r, g, blue;

            if (i % 4 == 0) {
                r = 158;
                g = 165;
                blue = 46;
            } else if (i % 4 == 1) {
                r = 105;
                g = 139;
                blue = 35;
            } else if (i % 4 == 2) {
                r = 80;
                g = 113;
                blue = 43;
            } else {
                r = 43;
                g = 91;
                blue = 23;
            }

            // Six stacked rectangles, each 13.5% smaller and 0.58 as tall as wide; overlapping
            // alpha makes the centre denser.
            for (int layer = 0; layer < 6; layer++) {
                float scale = 1.0f - layer * 0.135f;
                int rw = Math.max(1, (int) (radius * scale));
                int rh = Math.max(1, (int) (radius * scale * 0.58f));
                int alpha = (int) ((10.0f + layer * 1.7f) * strength);
                int color = alexiosmod$argb(alpha, r, g, blue);

                graphics.fill(x - rw, y - rh, x + rw, y + rh, color);
            }
        }

        // Drops alternate between the left and right edges. y wraps modulo the height, so each
        // drop falls and reappears at the top; Math.max avoids a modulo by zero.
        for (int i = 0; i < 38; i++) {
            float seed = i * 29.143f;
            float a = alexiosmod$random(seed);
            float b = alexiosmod$random(seed + 7.7f);
            float c = alexiosmod$random(seed + 19.3f);

            int x;
            if (i % 2 == 0)
                x = (int) (b * border * 0.75f);
            else
                x = w - (int) (b * border * 0.75f);

            float speed = 0.18f + c * 0.35f;
            int y = (int) (((a * h) + time * 12.0f * speed) % Math.max(1, h));
            int size = c > 0.7f ? 3 : 2;

            int shadow = alexiosmod$argb((int) (55.0f * strength * SWEAT_STRENGTH), 42, 65, 38);
            int highlight = alexiosmod$argb((int) (75.0f * strength * SWEAT_STRENGTH), 171, 188, 125);

            graphics.fill(x, y, x + size, y + size + 2, shadow);
            graphics.fill(x, y, x + 1, y + 2, highlight);

            // Every third drop gets a 1-pixel-wide trail 5 pixels long above it.
            if (i % 3 == 0) {
                int trail = alexiosmod$argb((int) (22.0f * strength * SWEAT_STRENGTH), 120, 139, 98);
                graphics.fill(x, y - 5, x + 1, y, trail);
            }
        }

        // The same wave as above, shifted 0.6 radians later so a flash follows each peak. It
        // scales with intensity directly rather than with breathing-scaled strength.
        float suddenWave = Math.max(0.0f, Mth.sin(time * 0.34f - 0.6f));
        suddenWave = suddenWave * suddenWave * suddenWave * suddenWave;

        if (suddenWave > 0.01f) {
            int waveBorder = Math.max(16, border / 2);

            for (int i = 0; i < waveBorder; i += 3) {
                float fade = 1.0f - (float) i / waveBorder;
                fade *= fade;
                int alpha = (int) (28.0f * fade * suddenWave * alexiosmod$intensity * SICKNESS_STRENGTH);
                int color = alexiosmod$argb(alpha, 163, 184, 53);

                graphics.fill(i, i, i + 3, h - i, color);
                graphics.fill(w - i - 3, i, w - i, h - i, color);
                graphics.fill(i, i, w - i, i + 3, color);
                graphics.fill(i, h - i - 3, w - i, h - i, color);
            }
        }
    }

    /**
     * Hash-style pseudo-random value: the fractional part of a large multiple of sin(n), in [0, 1)
     * and the same for the same seed.
     */
    private static float alexiosmod$random(float n) {
        float v = Mth.sin(n) * 43758.5453f;
        return v - Mth.floor(v);
    }

    /**
     * Clamping alpha keeps it within one byte; the colour channels are masked to 8 bits.
     */
    private static int alexiosmod$argb(int a, int r, int g, int b) {
        return ((Mth.clamp(a, 0, 255) & 0xFF) << 24)
                | ((r & 0xFF) << 16)
                | ((g & 0xFF) << 8)
                | (b & 0xFF);
    }
}
