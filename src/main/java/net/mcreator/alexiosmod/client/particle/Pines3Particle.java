/*
 * Spawns small client particles that sink slowly and drift in the wind. The provider passes each
 * spawn's position and velocity to the constructor. The constructor scales that velocity and draws
 * a random wind phase, wind speed and wind strength for each particle. Each tick then adds a
 * capped downward pull, sway and spin, and moves the particle with collision.
 */
package net.mcreator.alexiosmod.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Pines3Particle extends TextureSheetParticle {
	private final SpriteSet spriteSet;
	private final float windOffset;
	private final float windSpeed;
	private final float windStrength;

	public static Pines3ParticleProvider provider(SpriteSet spriteSet) {
		return new Pines3ParticleProvider(spriteSet);
	}

	public static class Pines3ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Pines3ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
				double xSpeed, double ySpeed, double zSpeed) {
			return new Pines3Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected Pines3Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz,
			SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// Lives 80 to 129 ticks. Age is tested before it is incremented, so the particle moves
		// exactly that many times before it is removed.
		this.lifetime = 80 + this.random.nextInt(50);
		// Vertical acceleration comes only from tick, which replaces the base tick without calling
		// it.
		this.gravity = 0f;
		this.hasPhysics = true;
		this.xd = vx * 0.15;
		// Spawn velocity is heavily damped and gets a built-in sink: vy = 0 gives -0.015, and vy =
		// 0.2 gives -0.005.
		this.yd = -0.015 + vy * 0.05;
		this.zd = vz * 0.15;
		this.windOffset = this.random.nextFloat() * (float) Math.PI * 2f;
		// The wind phase advances 0.08 to 0.14 radians a tick, so the main sway repeats every 45
		// to 79 ticks.
		this.windSpeed = 0.08f + this.random.nextFloat() * 0.06f;
		this.windStrength = 0.006f + this.random.nextFloat() * 0.008f;
		this.roll = this.random.nextFloat() * (float) Math.PI * 2f;
		this.oRoll = this.roll;
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	@Override
	public void tick() {
		this.xo = this.x;
		this.yo = this.y;
		this.zo = this.z;
		this.oRoll = this.roll;

		if (this.age++ >= this.lifetime) {
			this.remove();
			return;
		}

		if (!this.onGround) {
			this.yd -= 0.0008;
		}

		// Caps the fall at 0.035 a tick. The cap runs before the bob below, so move can receive up
		// to about -0.0365.
		if (this.yd < -0.035) {
			this.yd = -0.035;
		}

		// Layered sine waves give an uneven, gusting wind drift
		double time = this.age * this.windSpeed + this.windOffset;
		double windX = Math.sin(time) * this.windStrength;
		double windZ = Math.cos(time * 0.77) * this.windStrength;
		windX += Math.sin(time * 2.3) * this.windStrength * 0.35;
		windZ += Math.cos(time * 1.9) * this.windStrength * 0.35;

		this.xd += windX;
		this.zd += windZ;
		// The 0.91 damping bounds drift: a steady push w settles near 10 w, because v = 0.91 (v +
		// w) gives v ≈ 10.1 w.
		this.xd *= 0.91;
		this.zd *= 0.91;
		this.roll += (float) Math.sin(time * 1.4) * 0.035f;

		if (!this.onGround) {
			this.yd += Math.sin(time * 1.7) * 0.0015;
		}

		this.move(this.xd, this.yd, this.zd);

		// A grounded particle stops sinking and loses 45 percent of its horizontal speed each
		// tick, so it slides to rest.
		if (this.onGround) {
			this.yd = 0;
			this.xd *= 0.55;
			this.zd *= 0.55;
		} else {
			this.yd *= 0.995;
		}
	}
}
