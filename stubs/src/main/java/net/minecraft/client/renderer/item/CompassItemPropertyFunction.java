// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * The compass "angle": the needle's turn (0..1) toward the position its target gives, seen from the holder's facing;
 * 0 when the holder faces the target. Without a target in the holder's dimension the needle spins.
 */
public class CompassItemPropertyFunction implements ClampedItemPropertyFunction {
	private final CompassTarget compassTarget;

	public CompassItemPropertyFunction(CompassTarget compassTarget) {
		this.compassTarget = compassTarget;
	}

	@Override
	public float unclampedCall(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
		if (entity == null)
			return 0.0F;
		if (level == null && entity.level() instanceof ClientLevel clientLevel)
			level = clientLevel;
		if (level == null)
			return 0.0F;
		GlobalPos target = compassTarget.getPos(level, stack, entity);
		if (target == null || target.dimension() != entity.level().dimension())
			return Math.floorMod(seed * 31L + level.getGameTime(), 32L) / 32.0F;
		BlockPos pos = target.pos();
		double dx = pos.getX() + 0.5 - entity.getX();
		double dz = pos.getZ() + 0.5 - entity.getZ();
		if (dx * dx + dz * dz < 1.0E-5)
			return Math.floorMod(seed * 31L + level.getGameTime(), 32L) / 32.0F;
		// Facing yaw (0 = south, 90 = west) and the target's direction, both as fractions of a turn.
		double facing = entity.getYRot() / 360.0;
		double toTarget = Math.atan2(dz, dx) / (Math.PI * 2.0);
		double turn = 0.5 - (facing - 0.25 - toTarget);
		return (float) (turn - Math.floor(turn));
	}

	@FunctionalInterface
	public interface CompassTarget {
		GlobalPos getPos(ClientLevel level, ItemStack stack, Entity entity);
	}
}
