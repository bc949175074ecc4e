/*
 * Lets a bee without nectar gather it from a nearby adult moobloom or mooshroom. The bee finds a
 * target, hovers above it with hearts for 200 ticks, then gains nectar and waits out a cooldown.
 * The target, love counter and cooldown live on each bee and are reset together. All of this runs
 * at the start of the server tick only.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.List;

import net.mcreator.alexiosmod.entity.MoobloomEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Bee.class)
public abstract class LovingBeesMixin {
	@Unique
	private Entity alexiosmod$flowerCowTarget;

	@Unique
	private int alexiosmod$flowerCowLoveTicks = 0;

	@Unique
	private int alexiosmod$flowerCowCooldown = 0;

	@Shadow
	public abstract boolean hasNectar();

	@Shadow
	public abstract void setHasNectar(boolean nectar);

	@Inject(method = "tick", at = @At("HEAD"))
	private void alexiosmod$loveFlowerCows(CallbackInfo ci) {
		Bee self = (Bee) (Object) this;

		if (self.level().isClientSide())
			return;

		// A bee that already carries nectar drops any target, so the love counter starts again
		// from zero next time.
		if (this.hasNectar()) {
			this.alexiosmod$clearFlowerCowTarget();
			return;
		}

		// Set to 1200 after a success, so the bee waits 1200 ticks before searching again.
		if (this.alexiosmod$flowerCowCooldown > 0) {
			this.alexiosmod$flowerCowCooldown--;
			return;
		}

		// 100.0 is the squared distance, so the bee searches again once the target is farther than
		// 10 blocks. Each new search also restarts the love counter.
		if (this.alexiosmod$flowerCowTarget == null || !this.alexiosmod$flowerCowTarget.isAlive() || self.distanceToSqr(this.alexiosmod$flowerCowTarget) > 100.0D) {
			this.alexiosmod$flowerCowTarget = this.alexiosmod$findFlowerCowTarget(self);
			this.alexiosmod$flowerCowLoveTicks = 0;
		}

		if (this.alexiosmod$flowerCowTarget == null)
			return;

		Entity target = this.alexiosmod$flowerCowTarget;
		ServerLevel level = (ServerLevel) self.level();
		// Aims one block above the top of the target's bounding box.
		Vec3 hover = new Vec3(target.getX(), target.getY() + target.getBbHeight() + 1.0D, target.getZ());
		Vec3 offset = hover.subtract(self.position());

		self.getNavigation().moveTo(hover.x, hover.y, hover.z, 1.1D);
		self.getLookControl().setLookAt(target, 30.0F, 30.0F);

		// 0.04 is 0.2 squared. Farther than 0.2 blocks, the current velocity is damped to 60% and
		// a 0.08 push toward the hover point is added. Closer than that, the velocity is only
		// damped, so the bee settles in place.
		if (offset.lengthSqr() > 0.04D) {
			Vec3 force = offset.normalize().scale(0.08D);
			self.setDeltaMovement(self.getDeltaMovement().x * 0.6D + force.x, self.getDeltaMovement().y * 0.6D + force.y, self.getDeltaMovement().z * 0.6D + force.z);
		} else {
			self.setDeltaMovement(self.getDeltaMovement().scale(0.6D));
		}

		this.alexiosmod$flowerCowLoveTicks++;

		// Sends two heart particles every 10 ticks, at ticks 10, 20 and so on up to 200.
		if (this.alexiosmod$flowerCowLoveTicks % 10 == 0) {
			level.sendParticles(ParticleTypes.HEART, target.getX(), target.getY() + target.getBbHeight() + 0.6D, target.getZ(), 2, 0.4D, 0.4D, 0.4D, 0.02D);
		}

		// After 200 ticks beside the same target, the bee gets its nectar.
		if (this.alexiosmod$flowerCowLoveTicks >= 200) {
			this.setHasNectar(true);
			level.sendParticles(ParticleTypes.HAPPY_VILLAGER, self.getX(), self.getY() + 0.5D, self.getZ(), 15, 0.35D, 0.35D, 0.35D, 0.02D);
			this.alexiosmod$flowerCowCooldown = 1200;
			this.alexiosmod$clearFlowerCowTarget();
		}
	}

	@Unique
	private Entity alexiosmod$findFlowerCowTarget(Bee bee) {
		// Searches a box widened by 8 blocks on each side. Mooblooms are checked before
		// mooshrooms, babies are skipped, and the first match in the returned list is used.
		List<MoobloomEntity> blooms = bee.level().getEntitiesOfClass(MoobloomEntity.class, bee.getBoundingBox().inflate(8.0D), entity -> entity.isAlive() && !entity.isBaby());

		if (!blooms.isEmpty()) {
			return blooms.get(0);
		}

		List<MushroomCow> mooshrooms = bee.level().getEntitiesOfClass(MushroomCow.class, bee.getBoundingBox().inflate(8.0D), entity -> entity.isAlive() && !entity.isBaby());

		if (!mooshrooms.isEmpty()) {
			return mooshrooms.get(0);
		}

		return null;
	}

	@Unique
	private void alexiosmod$clearFlowerCowTarget() {
		this.alexiosmod$flowerCowTarget = null;
		this.alexiosmod$flowerCowLoveTicks = 0;
	}
}
