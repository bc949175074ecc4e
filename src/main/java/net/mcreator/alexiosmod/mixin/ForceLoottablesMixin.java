/*
 * After a loot table fills a container, adds enchanted books carrying mod enchantments for a few
 * vanilla chest tables. Each listed enchantment rolls its own chance and is looked up in the
 * level's enchantment registry. A book that succeeds is placed in a random empty slot. Tables
 * outside the minecraft namespace or not listed are left untouched.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LootTable.class)
public abstract class ForceLoottablesMixin {

	/**
	 * Injected at the end of fill, so books only take slots the normal loot left empty.
	 */
	@Inject(method = "fill(Lnet/minecraft/world/Container;Lnet/minecraft/world/level/storage/loot/LootParams;J)V", at = @At("TAIL"))
	private void alexiosmod$forceChestBooks(Container container, LootParams params, long seed, CallbackInfo ci) {
		LootTable table = (LootTable) (Object) this;
		ResourceLocation id = table.getLootTableId();
		if (id == null || !id.getNamespace().equals("minecraft"))
			return;

		String path = id.getPath();
		List<ItemStack> books = new ArrayList<>();
		RandomSource random = params.getLevel().getRandom();

		switch (path) {
			// A chance of 1.0 always passes, because nextFloat returns a value below 1, so every
			// stronghold library chest gets the book.
			case "chests/stronghold_library" -> addBook(params, random, books, "rocket_boost", 1.0f);
			// Three independent rolls, so an end city chest can get zero to three books.
			case "chests/end_city_treasure" -> {
				addBook(params, random, books, "rocket_boost", 0.30f);
				addBook(params, random, books, "teleportation", 0.40f);
				addBook(params, random, books, "end_slice", 0.05f);
			}
			case "chests/bastion_treasure", "chests/bastion_bridge", "chests/bastion_hoglin_stable", "chests/bastion_other" -> addBook(params, random, books, "death_summon", 0.20f);
			case "chests/nether_bridge" -> addBook(params, random, books, "death_summon", 0.20f);
			// Returning here skips the slot scan and setChanged for every other table.
			default -> {
				return;
			}
		}

		for (ItemStack book : books) {
			if (book.isEmpty())
				continue;
			// Empty slots are recounted for each book because the previous book may have filled
			// one.
			List<Integer> emptySlots = new ArrayList<>();
			for (int i = 0; i < container.getContainerSize(); i++) {
				if (container.getItem(i).isEmpty())
					emptySlots.add(i);
			}
			// Once the container is full, the remaining books are discarded.
			if (emptySlots.isEmpty())
				break;

			// For example, with empty slots 3, 7 and 12, nextInt(3) returning 1 places the book in
			// slot 7.
			int slot = emptySlots.get(random.nextInt(emptySlots.size()));
			container.setItem(slot, book);
		}

		// Marks the container changed whenever any book was created, even if none found a slot.
		if (!books.isEmpty())
			container.setChanged();
	}

	/**
	 * Adds a level 1 book for alexiosmod:name with probability chance. For example, 0.30 passes
	 * when nextFloat is below 0.30, which is 30% of rolls.
	 */
	private static void addBook(LootParams params, RandomSource random, List<ItemStack> books, String name, float chance) {
		if (!(random.nextFloat() < chance))
			return;
		ResourceLocation location = ResourceLocation.fromNamespaceAndPath("alexiosmod", name);
		ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, location);
		Holder<Enchantment> enchantment = params.getLevel().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(key).orElse(null);
		// An enchantment missing from the registry silently yields no book, without an error.
		if (enchantment == null)
			return;
		ItemStack book = EnchantedBookItem.createForEnchantment(new EnchantmentInstance(enchantment, 1));
		books.add(book);
	}
}
