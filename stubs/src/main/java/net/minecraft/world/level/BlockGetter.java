// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/** Something that holds block states by position. */
public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);

	default FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	default BlockEntity getBlockEntity(BlockPos pos) {
		return null;
	}

	default int getMaxLightLevel() {
		return 15;
	}

	default int getMinBuildHeight() {
		return -64;
	}

	default int getMaxBuildHeight() {
		return 320;
	}

	/** The lowest section y (block y >> 4) of the level. */
	default int getMinSection() {
		return getMinBuildHeight() >> 4;
	}

	/** One above the highest section y of the level. */
	default int getMaxSection() {
		return ((getMaxBuildHeight() - 1) >> 4) + 1;
	}

	/**
	 * Follows the ray from its start to its end through the blocks it passes and gives the first face it enters of a
	 * block's shape; a miss at the end when there is none. A ray starting inside a shape does not hit that shape.
	 */
	default net.minecraft.world.phys.BlockHitResult clip(ClipContext context) {
		net.minecraft.world.phys.Vec3 from = context.getFrom();
		net.minecraft.world.phys.Vec3 delta = context.getTo().subtract(from);
		int steps = Math.max(1, (int) Math.ceil(delta.length() / 0.05));
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			BlockPos pos = BlockPos.containing(from.add(delta.scale((double) i / steps)));
			if (pos.equals(last))
				continue;
			last = pos;
			net.minecraft.world.phys.BlockHitResult best = null;
			double bestT = Double.MAX_VALUE;
			for (net.minecraft.world.phys.AABB box : context.getBlockShape(getBlockState(pos), this, pos).toAabbs()) {
				box = box.move(pos);
				double enter = Double.NEGATIVE_INFINITY, exit = Double.POSITIVE_INFINITY;
				net.minecraft.core.Direction face = null;
				double[] start = { from.x, from.y, from.z }, d = { delta.x, delta.y, delta.z }, min = { box.minX, box.minY, box.minZ }, max = { box.maxX, box.maxY, box.maxZ };
				net.minecraft.core.Direction[][] faces = { { net.minecraft.core.Direction.WEST, net.minecraft.core.Direction.EAST }, { net.minecraft.core.Direction.DOWN, net.minecraft.core.Direction.UP }, { net.minecraft.core.Direction.NORTH, net.minecraft.core.Direction.SOUTH } };
				boolean missed = false;
				for (int axis = 0; axis < 3 && !missed; axis++) {
					if (Math.abs(d[axis]) < 1.0E-12) {
						missed = start[axis] < min[axis] || start[axis] > max[axis];
						continue;
					}
					double t1 = (min[axis] - start[axis]) / d[axis], t2 = (max[axis] - start[axis]) / d[axis];
					if (Math.min(t1, t2) > enter) {
						enter = Math.min(t1, t2);
						face = d[axis] > 0 ? faces[axis][0] : faces[axis][1];
					}
					exit = Math.min(exit, Math.max(t1, t2));
				}
				if (!missed && face != null && enter >= 0.0 && enter <= 1.0 && enter <= exit && enter < bestT) {
					bestT = enter;
					best = new net.minecraft.world.phys.BlockHitResult(from.add(delta.scale(enter)), face, pos, false);
				}
			}
			if (best != null)
				return best;
		}
		net.minecraft.world.phys.Vec3 back = from.subtract(context.getTo());
		return net.minecraft.world.phys.BlockHitResult.miss(context.getTo(), net.minecraft.core.Direction.getNearest(back.x, back.y, back.z), BlockPos.containing(context.getTo()));
	}
}
