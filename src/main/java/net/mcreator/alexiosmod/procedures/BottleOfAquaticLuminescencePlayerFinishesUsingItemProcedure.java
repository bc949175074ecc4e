/*
 * Gives a living entity glowing and night vision when the bottle item is finished. A null entity
 * or one that is not living is left untouched.
 */
package net.mcreator.alexiosmod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BottleOfAquaticLuminescencePlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Effects apply only where isClientSide() is false; both last 600 ticks, with amplifiers 1 and 2.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 1, false, true));
		// Each instance passes false for ambient and true for visible particles. 600 ticks is
		// thirty seconds at 20 ticks per second, and amplifier 1 shows as level II.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 600, 2, false, true));
	}
}
