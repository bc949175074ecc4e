// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package com.mojang.blaze3d.systems;

/** The render state that callers set and read: blending and the shader fog. */
public class RenderSystem {
	private static float shaderFogStart;
	private static float shaderFogEnd = 1.0F;
	private static final float[] shaderFogColor = {0.0F, 0.0F, 0.0F, 0.0F};

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void setShaderFogStart(float start) {
		shaderFogStart = start;
	}

	public static float getShaderFogStart() {
		return shaderFogStart;
	}

	public static void setShaderFogEnd(float end) {
		shaderFogEnd = end;
	}

	public static void setShaderFogColor(float red, float green, float blue, float alpha) {
		shaderFogColor[0] = red;
		shaderFogColor[1] = green;
		shaderFogColor[2] = blue;
		shaderFogColor[3] = alpha;
	}

	public static void setShaderFogColor(float red, float green, float blue) {
		setShaderFogColor(red, green, blue, 1.0F);
	}

	public static float[] getShaderFogColor() {
		return shaderFogColor;
	}
}
