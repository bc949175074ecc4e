// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;

/** A bubble under water: it rises, slowing, and pops when its time is up or once it is out of water. */
public class BubbleParticle extends TextureSheetParticle {
	BubbleParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		super(level, x, y, z);
		setSize(0.02F, 0.02F);
		xd = xSpeed;
		yd = ySpeed;
		zd = zSpeed;
		lifetime = (int) (8.0F / (random.nextFloat() * 0.8F + 0.2F));
		gravity = -0.05F;
		friction = 0.85F;
	}

	@Override
	public void tick() {
		super.tick();
		if (!removed && !level.isWaterAt(BlockPos.containing(x, y, z)))
			remove();
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Provider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			BubbleParticle bubble = new BubbleParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
			bubble.pickSprite(sprites);
			return bubble;
		}
	}
}
