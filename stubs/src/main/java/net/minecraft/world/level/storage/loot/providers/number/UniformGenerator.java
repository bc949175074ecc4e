// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/** A number rolled evenly between min and max (whole numbers: both included). */
public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
	public static UniformGenerator between(float min, float max) {
		return new UniformGenerator(ConstantValue.exactly(min), ConstantValue.exactly(max));
	}

	@Override
	public float getFloat(LootContext context) {
		float low = min.getFloat(context);
		return low + context.getRandom().nextFloat() * (max.getFloat(context) - low);
	}

	@Override
	public int getInt(LootContext context) {
		int low = min.getInt(context);
		int high = max.getInt(context);
		return low >= high ? low : low + context.getRandom().nextInt(high - low + 1);
	}
}
