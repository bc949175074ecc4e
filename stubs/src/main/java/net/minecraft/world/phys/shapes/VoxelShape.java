// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A shape made of plain boxes in block units (0..1). */
public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	public List<AABB> toAabbs() {
		return boxes;
	}

	public boolean isEmpty() {
		return boxes.isEmpty();
	}

	/** True when one box covers the whole face of the block on that side. */
	public boolean coversFace(Direction face) {
		for (AABB b : boxes) {
			boolean full = switch (face.getAxis()) {
				case X -> b.minY <= 0 && b.maxY >= 1 && b.minZ <= 0 && b.maxZ >= 1 && (face == Direction.WEST ? b.minX <= 0 : b.maxX >= 1);
				case Y -> b.minX <= 0 && b.maxX >= 1 && b.minZ <= 0 && b.maxZ >= 1 && (face == Direction.DOWN ? b.minY <= 0 : b.maxY >= 1);
				case Z -> b.minX <= 0 && b.maxX >= 1 && b.minY <= 0 && b.maxY >= 1 && (face == Direction.NORTH ? b.minZ <= 0 : b.maxZ >= 1);
			};
			if (full)
				return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "VoxelShape" + boxes;
	}
}
