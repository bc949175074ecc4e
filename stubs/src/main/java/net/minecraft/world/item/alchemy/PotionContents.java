// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** What a potion, tipped arrow or the like carries: a potion and any extra effects. */
public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
	public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());

	public PotionContents(Holder<Potion> potion) {
		this(Optional.of(potion), Optional.empty(), List.of());
	}

	public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
		return stack;
	}

	public boolean is(Holder<Potion> other) {
		return potion.isPresent() && potion.get().value() == other.value();
	}

	/** The potion's effects, then the extra ones. */
	public Iterable<MobEffectInstance> getAllEffects() {
		List<MobEffectInstance> all = new ArrayList<>();
		potion.ifPresent(p -> all.addAll(p.value().getEffects()));
		all.addAll(customEffects);
		return all;
	}

	/** Each effect as a fresh copy, as it is put on an entity. */
	public void forEachEffect(Consumer<MobEffectInstance> action) {
		for (MobEffectInstance effect : getAllEffects())
			action.accept(new MobEffectInstance(effect));
	}

	/** Same potion (by value) and same extras. */
	@Override
	public boolean equals(Object other) {
		return other instanceof PotionContents o && o.potion.map(Holder::value).equals(potion.map(Holder::value)) && o.customColor.equals(customColor) && o.customEffects.equals(customEffects);
	}

	@Override
	public int hashCode() {
		return potion.map(Holder::value).hashCode() * 31 + customEffects.hashCode();
	}
}
