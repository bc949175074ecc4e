// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/** Names one baked model: the block or item id and the variant (for a block state: "key=value,..." sorted by key). */
public record ModelResourceLocation(ResourceLocation id, String variant) {
	@Override
	public String toString() {
		return id + "#" + variant;
	}
}
