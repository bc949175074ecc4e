// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	/** A random spot within radius blocks sideways and verticalRange up or down of the mob. */
	public static Vec3 getPos(PathfinderMob mob, int radius, int verticalRange) {
		RandomSource random = mob.getRandom();
		BlockPos origin = mob.blockPosition();
		BlockPos pos = origin.offset(random.nextInt(2 * radius + 1) - radius, random.nextInt(2 * verticalRange + 1) - verticalRange, random.nextInt(2 * radius + 1) - radius);
		return Vec3.atBottomCenterOf(pos);
	}
}
