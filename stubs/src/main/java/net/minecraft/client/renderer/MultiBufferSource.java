// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out the buffer for each render type (texture) drawn with. */
public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);
}
