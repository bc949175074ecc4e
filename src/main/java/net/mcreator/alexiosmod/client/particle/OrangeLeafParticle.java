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

/**
 * Orange Leaf particle – drifts and sways while falling.
 */
@OnlyIn(Dist.CLIENT)
public class OrangeLeafParticle extends TextureSheetParticle {

    /**
     * Kept so the sprite can be chosen again on every tick.
     */
    private final SpriteSet spriteSet;
    private final float swayPhase;
    private final float swaySpeed;
    private final float swayStrength;

    /**
     * Factory for ParticleEngine
     */
    public static OrangeLeafParticleProvider provider(SpriteSet spriteSet) {
        return new OrangeLeafParticleProvider(spriteSet);
    }

    /**
     * Each spawn gets its own particle, and all of them share this one SpriteSet.
     */
    public static class OrangeLeafParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public OrangeLeafParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new OrangeLeafParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected OrangeLeafParticle(ClientLevel world,
                                 double x, double y, double z,
                                 double vx, double vy, double vz,
                                 SpriteSet spriteSet) {
        // Only the position goes to super. The velocity fields are assigned below, so the
        // spawner's speeds are the ones the particle starts with.
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        // Size and lifetime
        this.setSize(0.2f, 0.2f);
        this.lifetime = 160;
        this.gravity = 0.06f; // slower fall

        // Collide with blocks
        this.hasPhysics = true;

        this.friction = 0.9F; // more drag so it slows as it sways

        // Initial velocity from the spawner
        this.xd = vx;
        this.yd = vy;
        this.zd = vz;

        // Sway parameters
        this.swayPhase = this.random.nextFloat() * 6.2831855f;
        // Each draw scales a range whose top is twice its base. For draws from 0 to 1, speed spans
        // 0.25 to 0.5 and strength spans 0.0015 to 0.003. 6.2831855 above is 2π, so the phase can
        // fall anywhere in a full cycle.
        this.swaySpeed = 0.25f + this.random.nextFloat() * 0.25f;
        this.swayStrength = 0.0015f + this.random.nextFloat() * 0.0015f;

        // Start with first sprite frame
        pickSprite(spriteSet);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE; // textured particles
    }

    @Override
    public void tick() {
        // This copy runs before super and before the 0.15 increment below, so oRoll trails
        // roll by one tick of spin.
        this.oRoll = this.roll;
        super.tick();
        // If removed is set after super, the tick ends with no sway, clamp or sprite update.
        if (this.removed) return;

        if (!this.onGround) {
            // t grows by swaySpeed per unit of age. At 0.25 one sway cycle takes about 25.1
            // units; at 0.5 it takes about 12.6.
            double t = this.age * this.swaySpeed + this.swayPhase;

            // Apply sway to horizontal velocity
            this.xd += Math.cos(t) * this.swayStrength;
            // Cosine on x and sine on z push the leaf round a circle rather than back and forth
            // along one line.
            this.zd += Math.sin(t) * this.swayStrength;

            // Spin while airborne
            this.roll += 0.15f;
        }

        // Clamp horizontal speed
        double maxSpeed = 0.06;
        // The clamp works per axis and also applies when onGround is set. A diagonal drift can
        // still reach about 0.085 (0.06 × √2).
        if (this.xd > maxSpeed) this.xd = maxSpeed;
        if (this.xd < -maxSpeed) this.xd = -maxSpeed;
        if (this.zd > maxSpeed) this.zd = maxSpeed;
        if (this.zd < -maxSpeed) this.zd = -maxSpeed;

	    // totalFrames must stay above zero or the modulo below throws. With 1, frame is always 1.
	    int totalFrames = 1; 
	    int frame = (this.age / totalFrames) % totalFrames + 1; // progress through animation
	    setSprite(spriteSet.get(frame, 1));
    }
}
