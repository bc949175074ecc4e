/*
 * Fills every creative tab whose id is in the alexiosmod namespace, as each tab is built. Each
 * such tab gets a zombie horse spawn egg, then one enchanted book per registered enchantment in
 * that namespace.
 */
package net.mcreator.alexiosmod;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD)
public class EnchantmentsInTab {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new EnchantmentsInTab();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	@SubscribeEvent
	public static void addAllModEnchantmentBooks(BuildCreativeModeTabContentsEvent event) {

		ResourceLocation tabId = event.getTabKey().location();

		if (!"alexiosmod".equals(tabId.getNamespace())) {
			return;
		}

		// The lookup comes from the event's parameters, so enchantments loaded from data are
		// included.
		HolderLookup.RegistryLookup<Enchantment> enchantments = event.getParameters().holders().lookupOrThrow(Registries.ENCHANTMENT);

		event.accept(Items.ZOMBIE_HORSE_SPAWN_EGG);

		for (Holder.Reference<Enchantment> holder : enchantments.listElements().toList()) {

			ResourceLocation enchId = holder.key().location();

			if (!"alexiosmod".equals(enchId.getNamespace())) {
				continue;
			}

			ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);

			// A max level of 0 or below still gives level 1, while a max level of 3 gives a book
			// at level 3.
			int level = Math.max(1, holder.value().getMaxLevel());

			EnchantmentHelper.updateEnchantments(book, mutable -> mutable.set(holder, level));

			event.accept(book);
		}
	}
}
