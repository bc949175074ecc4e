// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package com.mojang.blaze3d.vertex;

/** Where a model's vertices go: here it takes the colour of each cube drawn. */
public interface VertexConsumer {
	VertexConsumer setColor(int color);
}
