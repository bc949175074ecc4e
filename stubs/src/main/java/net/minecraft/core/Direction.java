// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

/** The six block faces. */
public enum Direction {
	DOWN(0, -1, 0, "down"), UP(0, 1, 0, "up"), NORTH(0, 0, -1, "north"), SOUTH(0, 0, 1, "south"), WEST(-1, 0, 0, "west"), EAST(1, 0, 0, "east");

	private final int stepX;
	private final int stepY;
	private final int stepZ;
	private final String name;

	Direction(int stepX, int stepY, int stepZ, String name) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
		this.name = name;
	}

	public int getStepX() {
		return stepX;
	}

	public int getStepY() {
		return stepY;
	}

	public int getStepZ() {
		return stepZ;
	}

	public String getName() {
		return name;
	}

	public Direction getOpposite() {
		return switch (this) {
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	public Axis getAxis() {
		return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
	}

	/** The direction of that name ("down", "north", ...), or null. */
	public static Direction byName(String name) {
		for (Direction direction : values())
			if (direction.getName().equals(name))
				return direction;
		return null;
	}

	/** The direction closest to the vector (x, y, z). */
	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH;
		// For a zero vector every dot is 0 and beats this start, so DOWN wins here. The game
		// starts from the smallest positive float and returns NORTH.
		double bestDot = -Double.MAX_VALUE;
		for (Direction d : values()) {
			double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
			if (dot > bestDot) {
				bestDot = dot;
				best = d;
			}
		}
		return best;
	}

	@Override
	public String toString() {
		return name;
	}

	public enum Axis {
		X, Y, Z;

		public boolean isHorizontal() {
			return this != Y;
		}
	}

	public enum Plane implements Iterable<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

		private final List<Direction> faces;

		Plane(Direction... faces) {
			this.faces = List.of(faces);
		}

		/**
		 * List.of rejects null lookups, so test(null) throws NullPointerException here, where the
		 * game returns false.
		 */
		public boolean test(Direction direction) {
			return faces.contains(direction);
		}

		@Override
		public Iterator<Direction> iterator() {
			return faces.iterator();
		}
	}
}
