// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
	public static final TagKey<Item> WOOL = create("wool").withMembers("white_wool", "blue_wool", "brown_wool", "purple_wool", "green_wool", "gray_wool", "red_wool");

	public static final TagKey<Item> WOODEN_SLABS = create("wooden_slabs").withMembers("oak_slab");

	private ItemTags() {
	}

	public static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
	}
}
