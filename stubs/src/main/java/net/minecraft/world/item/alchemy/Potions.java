// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla potions the mod names. */
public class Potions {
	public static final Holder<Potion> WATER = Registry.registerForHolder(BuiltInRegistries.POTION, ResourceLocation.withDefaultNamespace("water"), new Potion());
}
