/*
 * Adds one guaranteed medieval item upgrade to jungle temple loot. The mod-bus setup hooks only
 * construct an instance or do nothing. The nested class listens on the game bus and changes the
 * jungle temple table as loot tables load.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class MedievalUpgradeInJungleTemple {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new MedievalUpgradeInJungleTemple();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	@EventBusSubscriber
	private static class MedievalUpgradeInJungleTempleForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@SubscribeEvent
		public static void onLootTableLoad(LootTableLoadEvent event) {
			// Other tables return untouched, so only the jungle temple table gets the extra pool.
			if (!BuiltInLootTables.JUNGLE_TEMPLE.location().equals(event.getName()))
				return;
			// The pool has one constant roll and a single unconditioned entry, so each generation
			// of this table adds one upgrade on top of its normal rolls.
			event.getTable().addPool(
					LootPool.lootPool().name("alexiosmod_medieval_item_upgrade_jungle_temple").setRolls(ConstantValue.exactly(1))
							.add(LootItem.lootTableItem(AlexiosmodModItems.MEDIEVAL_ITEM_UPGRADE.get())).build());
		}
	}
}
