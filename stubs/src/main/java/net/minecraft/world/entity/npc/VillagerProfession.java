// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.npc;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/** A villager job, known by its name. */
public record VillagerProfession(String name) {
	public static final VillagerProfession NONE = register("none");
	public static final VillagerProfession FARMER = register("farmer");
	public static final VillagerProfession FLETCHER = register("fletcher");

	private static VillagerProfession register(String name) {
		return Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, name, new VillagerProfession(name));
	}

	@Override
	public String toString() {
		return name;
	}
}
