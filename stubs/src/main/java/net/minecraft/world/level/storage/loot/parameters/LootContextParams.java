// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
	public static final LootContextParam<Entity> THIS_ENTITY = new LootContextParam<>(ResourceLocation.withDefaultNamespace("this_entity"));
	public static final LootContextParam<Vec3> ORIGIN = new LootContextParam<>(ResourceLocation.withDefaultNamespace("origin"));
	public static final LootContextParam<ItemStack> TOOL = new LootContextParam<>(ResourceLocation.withDefaultNamespace("tool"));
}
