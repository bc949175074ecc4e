// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.util;

/**
 * Float, double and int math helpers, each computed straight through java.lang.Math.
 */
public class Mth {
	public static final float PI = (float) Math.PI;
	public static final float RAD_TO_DEG = 180.0F / PI;

	/**
	 * Calls Math.sin directly, whereas the game's Mth reads a precomputed table, so results can
	 * differ slightly.
	 */
	public static float sin(float value) {
		return (float) Math.sin(value);
	}

	public static float cos(float value) {
		return (float) Math.cos(value);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static int floor(float value) {
		return (int) Math.floor(value);
	}

	public static int ceil(double value) {
		return (int) Math.ceil(value);
	}

	public static int clamp(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double clamp(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static float wrapDegrees(float degrees) {
		float f = degrees % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}

	public static float lerp(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static double lerp(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	public static float approach(float value, float limit, float step) {
		step = Math.abs(step);
		return value < limit ? clamp(value + step, value, limit) : clamp(value - step, limit, value);
	}

	public static float approachDegrees(float value, float limit, float step) {
		float diff = wrapDegrees(limit - value);
		return approach(value, value + diff, step);
	}

	public static int hsvToRgb(float hue, float saturation, float value) {
		return java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
	}
}
