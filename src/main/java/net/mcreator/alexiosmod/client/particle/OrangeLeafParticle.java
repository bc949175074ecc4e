package net.mcreator.alexiosmod.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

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
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn,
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
        this.m_107250_(0.2f, 0.2f);
        this.f_107225_ = 160;
        this.f_107226_ = 0.06f; // slower fall

        // Collide with blocks
        this.f_107219_ = true;

        this.f_172258_ = 0.9F; // more drag so it slows as it sways

        // Initial velocity from the spawner
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;

        // Sway parameters
        this.swayPhase = this.f_107223_.m_188501_() * 6.2831855f;
        // Each draw scales a range whose top is twice its base. For draws from 0 to 1, speed spans
        // 0.25 to 0.5 and strength spans 0.0015 to 0.003. 6.2831855 above is 2π, so the phase can
        // fall anywhere in a full cycle.
        this.swaySpeed = 0.25f + this.f_107223_.m_188501_() * 0.25f;
        this.swayStrength = 0.0015f + this.f_107223_.m_188501_() * 0.0015f;

        // Start with first sprite frame
        m_108339_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_; // textured particles
    }

    @Override
    public void m_5989_() {
        // This copy runs before super and before the 0.15 increment below, so f_107204_ trails
        // f_107231_ by one tick of spin.
        this.f_107204_ = this.f_107231_;
        super.m_5989_();
        // If f_107220_ is set after super, the tick ends with no sway, clamp or sprite update.
        if (this.f_107220_) return;

        if (!this.f_107218_) {
            // t grows by swaySpeed per unit of f_107224_. At 0.25 one sway cycle takes about 25.1
            // units; at 0.5 it takes about 12.6.
            double t = this.f_107224_ * this.swaySpeed + this.swayPhase;

            // Apply sway to horizontal velocity
            this.f_107215_ += Math.cos(t) * this.swayStrength;
            // Cosine on x and sine on z push the leaf round a circle rather than back and forth
            // along one line.
            this.f_107217_ += Math.sin(t) * this.swayStrength;

            // Spin while airborne
            this.f_107231_ += 0.15f;
        }

        // Clamp horizontal speed
        double maxSpeed = 0.06;
        // The clamp works per axis and also applies when f_107218_ is set. A diagonal drift can
        // still reach about 0.085 (0.06 × √2).
        if (this.f_107215_ > maxSpeed) this.f_107215_ = maxSpeed;
        if (this.f_107215_ < -maxSpeed) this.f_107215_ = -maxSpeed;
        if (this.f_107217_ > maxSpeed) this.f_107217_ = maxSpeed;
        if (this.f_107217_ < -maxSpeed) this.f_107217_ = -maxSpeed;

	    // totalFrames must stay above zero or the modulo below throws. With 1, frame is always 1.
	    int totalFrames = 1; 
	    int frame = ((int)(this.f_107224_ / totalFrames)) % totalFrames + 1; // progress through animation
	    m_108337_(spriteSet.m_5819_(frame, 1));
    }
}
