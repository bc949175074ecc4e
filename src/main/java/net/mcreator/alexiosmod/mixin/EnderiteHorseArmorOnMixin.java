package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The three mod horse armors count as body armor only on Horse and ZombieHorse. Other mobs and
 * items use vanilla logic. A zombie horse, which vanilla gives no body armor, may wear them too.
 */
@Mixin(Mob.class)
public abstract class EnderiteHorseArmorOnMixin {

	@Inject(method = "isBodyArmorItem", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$allowCustomHorseArmor(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
		Mob self = (Mob) (Object) this;
		boolean isCustomHorseArmor = stack.is(AlexiosmodModItems.ENDERITE_HORSE_ARMOR.get()) || stack.is(AlexiosmodModItems.NETHERITE_HORSE_ARMOR.get()) || stack.is(AlexiosmodModItems.ROSE_GOLD_HORSE_ARMOR.get());
		if (isCustomHorseArmor && (self instanceof Horse || self instanceof ZombieHorse)) {
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "canWearBodyArmor", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$zombieHorseWearsArmor(CallbackInfoReturnable<Boolean> cir) {
		if ((Object) this instanceof ZombieHorse) {
			cir.setReturnValue(true);
		}
	}
}
