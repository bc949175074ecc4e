// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** An item property whose computed value is clamped to 0..1 when the model reads it. */
@FunctionalInterface
public interface ClampedItemPropertyFunction extends ItemPropertyFunction {
	@Override
	default float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
		return Math.max(0.0F, Math.min(1.0F, unclampedCall(stack, level, entity, seed)));
	}

	float unclampedCall(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
}
