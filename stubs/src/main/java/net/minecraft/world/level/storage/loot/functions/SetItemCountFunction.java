// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** Sets the stack's count to a number rolled for it. */
public class SetItemCountFunction implements LootItemFunction {
	private final NumberProvider value;

	private SetItemCountFunction(NumberProvider value) {
		this.value = value;
	}

	@Override
	public ItemStack apply(ItemStack stack, LootContext context) {
		stack.setCount(value.getInt(context));
		return stack;
	}

	public static LootItemFunction.Builder setCount(NumberProvider value) {
		return () -> new SetItemCountFunction(value);
	}
}
