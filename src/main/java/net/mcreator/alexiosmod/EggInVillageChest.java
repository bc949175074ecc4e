package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EggInVillageChest {


	public EggInVillageChest() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Deferred to the main thread after the parallel setup phase.
		event.enqueueWork(() -> {
			new EggInVillageChest();
		});
	}
	
	
	@Mod.EventBusSubscriber
	private static class EggInVillageChestForgeBusEvents {

		/**
		 * Only plains village houses. Other village chests are left alone.
		 */
		private static final ResourceLocation PLAINS_HOUSE_CHEST = new ResourceLocation("minecraft", "chests/village/village_plains_house");

		@SubscribeEvent
		public static void onLootTableLoad(LootTableLoadEvent event) {
			// Called for every loot table that loads. Only this one gets the extra pool.
			if (PLAINS_HOUSE_CHEST.equals(event.getName())) {

				// One roll of a single entry, so every such chest gets exactly one egg block on
				// top of its normal loot.
				LootPool pool = LootPool.lootPool()
						// ALWAYS spawn (no randomness)
						.setRolls(ConstantValue.exactly(1))

						.add(LootItem.lootTableItem(AlexiosmodModBlocks.EGG.get()))

						.build();

				event.getTable().addPool(pool);
			}
		}


		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}
	}
}
