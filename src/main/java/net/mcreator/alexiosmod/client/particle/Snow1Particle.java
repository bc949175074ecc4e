/*
 * Spawns small client flakes that fall at a clamped, gentle speed while wind sways them sideways.
 * The provider passes each spawn's position and horizontal velocity to the constructor. The
 * constructor draws a random wind phase, wind speed and wind strength for each flake. Each tick
 * then applies the fall band, gusts and spin before a collision-checked move.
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
public class Snow1Particle extends TextureSheetParticle {
	private final SpriteSet spriteSet;
	private final float windOffset;
	private final float windSpeed;
	private final float windStrength;

	public static Snow1ParticleProvider provider(SpriteSet spriteSet) {
		return new Snow1ParticleProvider(spriteSet);
	}

	public static class Snow1ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Snow1ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
				double xSpeed, double ySpeed, double zSpeed) {
			return new Snow1Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected Snow1Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz,
			SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// Lives 100 to 179 ticks. Age is tested before it is incremented, so the flake moves
		// exactly that many times.
		this.lifetime = 100 + this.random.nextInt(80);
		this.gravity = 0f;
		this.hasPhysics = true;
		this.xd = vx * 0.1;
		// The starting sink speed is fixed at -0.008. Only vx and vz are used, each scaled by 0.1.
		this.yd = -0.008;
		this.zd = vz * 0.1;
		this.windOffset = this.random.nextFloat() * (float) Math.PI * 2f;
		// The wind phase advances 0.05 to 0.09 radians a tick, so the main sway repeats every 70
		// to 126 ticks.
		this.windSpeed = 0.05f + this.random.nextFloat() * 0.04f;
		this.windStrength = 0.003f + this.random.nextFloat() * 0.005f;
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

		// Keep the fall speed within a narrow band so flakes always sink slowly
		if (!this.onGround) {
			// Starting from -0.008, this pull reaches the -0.020 floor after about 35 ticks.
			this.yd -= 0.00035;
			if (this.yd > -0.006) {
				this.yd = -0.006;
			}
			if (this.yd < -0.020) {
				this.yd = -0.020;
			}
		}

		// Layered sine waves give an uneven, gusting wind drift
		double time = this.age * this.windSpeed + this.windOffset;
		double windX = Math.sin(time) * this.windStrength;
		double windZ = Math.cos(time * 0.8) * this.windStrength;
		windX += Math.sin(time * 2.4) * this.windStrength * 0.35;
		windZ += Math.cos(time * 1.8) * this.windStrength * 0.35;

		this.xd += windX;
		this.zd += windZ;
		// The 0.93 damping bounds drift: a steady push w settles near 13.3 w, because v = 0.93 (v
		// + w).
		this.xd *= 0.93;
		this.zd *= 0.93;
		this.roll += (float) Math.sin(time * 1.2) * 0.018f;

		if (!this.onGround && this.yd >= 0) {
			this.yd = -0.006;
		}

		this.move(this.xd, this.yd, this.zd);

		// A grounded flake stops sinking and keeps only 40 percent of its horizontal speed each
		// tick.
		if (this.onGround) {
			this.yd = 0;
			this.xd *= 0.4;
			this.zd *= 0.4;
		} else {
			// Damping shrinks the fall speed toward zero, so the guard below restores the minimum
			// sink of 0.006 if yd ever reaches zero.
			this.yd *= 0.998;
			if (this.yd >= 0) {
				this.yd = -0.006;
			}
		}
	}
}
