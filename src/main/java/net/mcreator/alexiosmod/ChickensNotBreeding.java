/*
 * Keeps chickens from multiplying. Any baby spawn with a chicken as either parent is cancelled. On
 * server levels, an ownerless egg item entity that appears near a chicken is removed before it is
 * added. Two constant switches, both true, guard these handlers.
 */
package net.mcreator.alexiosmod;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ChickensNotBreeding {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new ChickensNotBreeding();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
	private static class ChickensNotBreedingForgeBusEvents {
		/**
		 * These are compile-time constants; setting either to false makes its handler return at
		 * once.
		 */
		private static final boolean DISABLE_CHICKEN_BREEDING = true;
		private static final boolean DISABLE_CHICKEN_EGG_LAYING = true;

		/**
		 * Prevent chickens from ever creating offspring.
		 */
		@SubscribeEvent
		public static void onBabySpawn(BabyEntitySpawnEvent event) {
			if (!DISABLE_CHICKEN_BREEDING) return;
			// One chicken parent is enough to cancel the birth.
			if (event.getParentA() instanceof Chicken || event.getParentB() instanceof Chicken) {
				event.setCanceled(true);
			}
		}

		/**
		 * Prevent egg spawning entirely:
		 * - If an egg item entity spawns near a chicken -> delete it.
		 */
		@SubscribeEvent
		public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
			// Client levels return here, so eggs are only removed on the server.
			if (!(event.getLevel() instanceof ServerLevel)) return;

			// Delete "newly dropped" eggs near a chicken
			if (!DISABLE_CHICKEN_EGG_LAYING) return;

			if (!(event.getEntity() instanceof ItemEntity itemEntity)) return;
			ItemStack stack = itemEntity.getItem();
			if (!stack.isEmpty() && stack.getItem() == Items.EGG) {
				// Skip eggs that have an owner (e.g. dropped by a player)
				if (itemEntity.getOwner() == null) {
					// inflate(2.0) adds 2 blocks on every side, so an egg entity about 0.25 wide
					// is checked against chickens in a box roughly 4.25 blocks across.
					AABB box = itemEntity.getBoundingBox().inflate(2.0);
					List<Chicken> chickens = event.getLevel().getEntitiesOfClass(Chicken.class, box);
					if (!chickens.isEmpty()) {
						// Cancelling keeps the item out of the level; discard also marks the
						// entity as removed.
						itemEntity.discard();
						event.setCanceled(true);
					}
				}
			}
		}
	}
}
