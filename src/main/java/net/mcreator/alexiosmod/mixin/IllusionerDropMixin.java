/*
 * Makes every Illusioner drop one totem of illusions where it dies, on the server side only.
 */
package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class IllusionerDropMixin {

	@Inject(method = "die", at = @At("TAIL"))
	private void alexiosmod$dropTotem(DamageSource source, CallbackInfo ci) {
		LivingEntity entity = (LivingEntity) (Object) this;
		// The hook runs on every living entity's death, so other types return here.
		if (!(entity instanceof Illusioner)) {
			return;
		}
		if (entity.level() instanceof ServerLevel level) {
			// Drops one totem per death, with no random chance or looting check.
			ItemStack totem = new ItemStack(AlexiosmodModItems.TOTEM_OF_ILLUSIONS.get());
			ItemEntity drop = new ItemEntity(level, entity.getX(), entity.getY(), entity.getZ(), totem);
			level.addFreshEntity(drop);
			return;
		}
	}
}
