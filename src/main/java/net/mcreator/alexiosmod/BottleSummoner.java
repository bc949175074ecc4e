/*
 * On the server, right-clicking a glow squid with an empty glass bottle or a water bottle gives
 * the player one bottle of aquatic luminescence. The new item goes into the inventory, or onto the
 * ground if it does not fit. One of the held bottles is used up unless the player is in
 * instant-build mode. The click is then cancelled and marked successful. The setup, client and
 * server-start handlers do nothing beyond creating an instance.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BottleSummoner {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new BottleSummoner();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	@EventBusSubscriber
	private static class BottleSummonerForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@SubscribeEvent
		public static void onRightClickEntity(PlayerInteractEvent.EntityInteractSpecific event) {
			Level level = event.getLevel();
			// The client side returns here, so the item is only granted and the bottle only used
			// by the logical server.
			if (level.isClientSide()) return;

			Entity target = event.getTarget();
			if (target == null) return;

			if (target.getType() != EntityType.GLOW_SQUID) return;

			Player player = event.getEntity();
			InteractionHand hand = event.getHand();
			// The stack is read from the hand the event names, so a bottle in the offhand works as
			// well as one in the main hand.
			ItemStack held = player.getItemInHand(hand);
			if (held.isEmpty()) return;

			boolean isEmptyBottle = held.getItem() == Items.GLASS_BOTTLE;
			boolean isWaterBottle = false;
			// A POTION item also covers other brews, so only water contents count; a stack with no
			// potion-contents component falls back to EMPTY, which is not water.
			if (held.getItem() == Items.POTION && held.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).is(Potions.WATER)) {
				isWaterBottle = true;
			}
			if (!isEmptyBottle && !isWaterBottle) return;

			ItemStack result = new ItemStack(AlexiosmodModItems.BOTTLE_OF_AQUATIC_LUMINESCENCE.get());

			if (!player.getInventory().add(result)) {
				player.drop(result, false);
			}

			// Instabuild is the creative-mode ability, so creative players keep their bottle.
			if (!player.getAbilities().instabuild) {
				held.shrink(1);
			}
			// Cancelling with SUCCESS reports the click as handled and stops further processing of
			// this interaction.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}
}
