// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
	public static final LootContextParam<Entity> THIS_ENTITY = create("this_entity");
	public static final LootContextParam<Vec3> ORIGIN = create("origin");
	public static final LootContextParam<ItemStack> TOOL = create("tool");

	private static <T> LootContextParam<T> create(String id) {
		return new LootContextParam<>(ResourceLocation.withDefaultNamespace(id));
	}
}
