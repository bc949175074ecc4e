// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A client particle: position, previous position, motion, size, age and lifetime. tick() ages it, pulls it down by
 * its gravity, moves it and slows it by its friction; move() stops it at solid blocks when it has physics.
 */
public abstract class Particle {
	protected final ClientLevel level;
	protected double xo;
	protected double yo;
	protected double zo;
	protected double x;
	protected double y;
	protected double z;
	protected double xd;
	protected double yd;
	protected double zd;
	protected boolean onGround;
	protected boolean hasPhysics = true;
	protected boolean removed;
	protected float bbWidth = 0.6F;
	protected float bbHeight = 1.8F;
	protected final RandomSource random = RandomSource.create();
	protected int age;
	protected int lifetime;
	protected float gravity;
	protected float roll;
	protected float oRoll;
	protected float friction = 0.98F;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		setSize(0.2F, 0.2F);
		setPos(x, y, z);
		this.xo = x;
		this.yo = y;
		this.zo = z;
		this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	protected void setSize(float width, float height) {
		this.bbWidth = width;
		this.bbHeight = height;
	}

	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		move(xd, yd, zd);
		xd *= friction;
		yd *= friction;
		zd *= friction;
		if (onGround) {
			xd *= 0.7F;
			zd *= 0.7F;
		}
	}

	/** Moves by the given amounts; with physics, a solid block in the way stops the move on that axis. */
	public void move(double dx, double dy, double dz) {
		double odx = dx, ody = dy, odz = dz;
		if (hasPhysics) {
			dy = clip(1, dy);
			y += dy;
			dx = clip(0, dx);
			x += dx;
			dz = clip(2, dz);
			z += dz;
		} else {
			x += dx;
			y += dy;
			z += dz;
		}
		onGround = ody != dy && ody < 0.0;
		if (odx != dx)
			xd = 0.0;
		if (odz != dz)
			zd = 0.0;
	}

	/** How far the box can go along one axis (0 x, 1 y, 2 z) before it enters a block's collision box. */
	private double clip(int axis, double d) {
		if (d == 0.0)
			return 0.0;
		double[] min = { x - bbWidth / 2.0, y, z - bbWidth / 2.0 };
		double[] max = { x + bbWidth / 2.0, y + bbHeight, z + bbWidth / 2.0 };
		double[] reachMin = min.clone();
		double[] reachMax = max.clone();
		reachMin[axis] += Math.min(d, 0.0);
		reachMax[axis] += Math.max(d, 0.0);
		double result = d;
		for (int bx = (int) Math.floor(reachMin[0]); bx <= (int) Math.floor(reachMax[0]); bx++)
			for (int by = (int) Math.floor(reachMin[1]) - 1; by <= (int) Math.floor(reachMax[1]); by++)
				for (int bz = (int) Math.floor(reachMin[2]); bz <= (int) Math.floor(reachMax[2]); bz++) {
					BlockPos pos = new BlockPos(bx, by, bz);
					for (AABB box : level.getBlockState(pos).getCollisionShape(level, pos).toAabbs()) {
						double[] boxMin = { bx + box.minX, by + box.minY, bz + box.minZ };
						double[] boxMax = { bx + box.maxX, by + box.maxY, bz + box.maxZ };
						boolean overlaps = true;
						for (int other = 0; other < 3; other++)
							if (other != axis && (max[other] <= boxMin[other] + 1.0E-7 || min[other] >= boxMax[other] - 1.0E-7))
								overlaps = false;
						if (!overlaps)
							continue;
						if (d < 0 && boxMax[axis] <= min[axis] + 1.0E-7)
							result = Math.max(result, boxMax[axis] - min[axis]);
						else if (d > 0 && boxMin[axis] >= max[axis] - 1.0E-7)
							result = Math.min(result, boxMin[axis] - max[axis]);
					}
				}
		return result;
	}

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public int getLifetime() {
		return lifetime;
	}

	public Vec3 getPos() {
		return new Vec3(x, y, z);
	}

	public abstract ParticleRenderType getRenderType();
}
