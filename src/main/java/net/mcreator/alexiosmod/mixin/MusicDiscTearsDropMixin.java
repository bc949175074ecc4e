/*
 * Drops the alexiosmod music_disc_tears item when a ghast dies from a large fireball whose owner
 * is a player, which covers a ghast's own fireball deflected back at it. The check runs at the
 * start of die, on the server only.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class MusicDiscTearsDropMixin {

	@Inject(method = "die", at = @At("HEAD"))
	private void alexiosmod$dropTearsDisc(DamageSource source, CallbackInfo ci) {
		LivingEntity self = (LivingEntity) (Object) this;

		if (!(self instanceof Ghast ghast))
			return;
		if (ghast.level().isClientSide())
			return;
		// The direct entity must be the fireball, and the credited entity must be the player
		// behind it.
		if (!(source.getDirectEntity() instanceof LargeFireball))
			return;
		if (!(source.getEntity() instanceof Player))
			return;
		// Skips a ghast that is still alive with health left, so the disc drops only on a real
		// death.
		if (ghast.isAlive() && ghast.getHealth() > 0.0F)
			return;

		ResourceLocation discId = ResourceLocation.fromNamespaceAndPath("alexiosmod", "music_disc_tears");

		// If the disc item is not registered, nothing drops.
		if (!BuiltInRegistries.ITEM.containsKey(discId))
			return;

		Item disc = BuiltInRegistries.ITEM.get(discId);
		ghast.spawnAtLocation(new ItemStack(disc, 1));
	}
}
