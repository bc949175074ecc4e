// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core;

/** Three integer coordinates. */
public class Vec3i implements Comparable<Vec3i> {
	public static final Vec3i ZERO = new Vec3i(0, 0, 0);
	protected int x;
	protected int y;
	protected int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public double distSqr(Vec3i other) {
		double dx = x - other.getX(), dy = y - other.getY(), dz = z - other.getZ();
		return dx * dx + dy * dy + dz * dz;
	}

	public int distManhattan(Vec3i other) {
		return Math.abs(x - other.getX()) + Math.abs(y - other.getY()) + Math.abs(z - other.getZ());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i v && v.getX() == x && v.getY() == y && v.getZ() == z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public int compareTo(Vec3i o) {
		return y != o.getY() ? Integer.compare(y, o.getY()) : z != o.getZ() ? Integer.compare(z, o.getZ()) : Integer.compare(x, o.getX());
	}

	@Override
	public String toString() {
		// Gives text such as [1, 2, 3], whereas the game's Vec3i prints its fields by name, as in
		// Vec3i{x=1, y=2, z=3}.
		return "[" + x + ", " + y + ", " + z + "]";
	}

	public double distToCenterSqr(net.minecraft.world.phys.Vec3 v) {
		double dx = getX() + 0.5 - v.x, dy = getY() + 0.5 - v.y, dz = getZ() + 0.5 - v.z;
		return dx * dx + dy * dy + dz * dz;
	}
}
