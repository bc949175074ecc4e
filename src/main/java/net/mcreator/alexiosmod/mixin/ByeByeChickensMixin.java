/*
 * Discards every chicken at the start of each server-side tick, before any of its tick logic runs.
 * Chickens therefore vanish on their first tick after spawning or loading. The client-side check
 * keeps removal on the server.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class ByeByeChickensMixin {

	@Inject(method = "tick", at = @At("HEAD"))
	private void alexiosmod$despawnChickens(CallbackInfo ci) {
		Mob mob = (Mob) (Object) this;

		if (mob.getType() == EntityType.CHICKEN && !mob.level().isClientSide()) {
			mob.remove(Entity.RemovalReason.DISCARDED);
		}
	}
}
