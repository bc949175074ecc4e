// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
	/** Drops the stack as an item entity at the position. */
	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		if (stack.isEmpty())
			return;
		level.addFreshEntity(new ItemEntity(level, x, y, z, stack.copy()));
		stack.setCount(0);
	}
}
