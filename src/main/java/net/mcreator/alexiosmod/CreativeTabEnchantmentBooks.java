/*
 * When a creative tab whose id is in the alexiosmod namespace is built, an enchanted book is added
 * for each registered enchantment from that same namespace, at its highest level. Every tab in
 * that namespace receives the full set. The lifecycle handlers do nothing beyond creating an
 * instance.
 */
package net.mcreator.alexiosmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "alexiosmod")
public class CreativeTabEnchantmentBooks {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new CreativeTabEnchantmentBooks();
	}

	@SubscribeEvent
	public static void addAllModEnchantmentBooks(BuildCreativeModeTabContentsEvent event) {
		ResourceLocation tabId = event.getTabKey().location();
		// Tabs from any other namespace, vanilla ones included, are left unchanged.
		if (!"alexiosmod".equals(tabId.getNamespace())) return;

		for (Enchantment ench : ForgeRegistries.ENCHANTMENTS.getValues()) {
			ResourceLocation enchId = ForgeRegistries.ENCHANTMENTS.getKey(ench);
			// Enchantments without a registry key, or from other namespaces, are skipped.
			if (enchId == null || !"alexiosmod".equals(enchId.getNamespace())) continue;

			ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
			// The level is clamped to at least 1: a maximum of 0 gives a level-1 book, and a
			// maximum of 3 gives a level-3 book.
			int level = Math.max(1, ench.getMaxLevel());
			EnchantedBookItem.addEnchantment(book, new EnchantmentInstance(ench, level));
			// Books are added in registry iteration order.
			event.accept(book);
		}
	}

	@Mod.EventBusSubscriber(modid = "alexiosmod")
	private static class CreativeTabEnchantmentBooksForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}
	}
}
