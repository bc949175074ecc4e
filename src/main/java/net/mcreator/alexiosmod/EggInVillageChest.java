/*
 * When the plains village house chest loot table loads, an extra pool is added to it. That pool
 * holds the mod's EGG block as its only entry. The common-setup handler only creates an instance,
 * and the client-setup handler is empty.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class EggInVillageChest {


	public EggInVillageChest() {
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs the construction on the main thread after parallel setup instead of on
		// a setup worker thread.
		event.enqueueWork(() -> {
			new EggInVillageChest();
		});
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}
	
	
	@EventBusSubscriber
	private static class EggInVillageChestForgeBusEvents {

		/**
		 * The check needs an exact id match, so the house chests of other village types are not
		 * changed.
		 */
		private static final ResourceLocation PLAINS_HOUSE_CHEST = ResourceLocation.fromNamespaceAndPath("minecraft", "chests/village/village_plains_house");

		@SubscribeEvent
		public static void onLootTableLoad(LootTableLoadEvent event) {
			if (PLAINS_HOUSE_CHEST.equals(event.getName())) {

				// One fixed roll over a single entry puts exactly one egg in every generated
				// chest, in addition to the table's existing pools.
				LootPool pool = LootPool.lootPool()
						// ALWAYS spawn (no randomness)
						.setRolls(ConstantValue.exactly(1))

						.add(LootItem.lootTableItem(AlexiosmodModBlocks.EGG.get()))

						.build();

				// addPool adds the new pool alongside the table's existing pools, which stay
				// unchanged.
				event.getTable().addPool(pool);
			}
		}
	}
}
