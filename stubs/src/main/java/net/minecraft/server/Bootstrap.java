// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server;

import java.util.List;

/** Loads the vanilla content classes, so their objects are in the registries before the mods add theirs. */
public class Bootstrap {
	private static boolean done;

	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		for (String name : List.of("net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.item.CreativeModeTabs", "net.minecraft.world.entity.npc.VillagerProfession", "net.minecraft.world.entity.EntityType", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.item.crafting.RecipeType", "net.minecraft.world.effect.MobEffects", "net.minecraft.world.item.alchemy.Potions")) {
			try {
				Class.forName(name, true, Bootstrap.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
