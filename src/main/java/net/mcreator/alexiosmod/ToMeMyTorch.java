/*
 * Turns a right-click on a glow squid with an amethyst shard into one amethyst torch, using up the
 * shard unless the player is in creative mode.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ToMeMyTorch {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new ToMeMyTorch();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	@EventBusSubscriber
	private static class ToMeMyTorchForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@SubscribeEvent
		public static void onRightClickGlowSquid(PlayerInteractEvent.EntityInteract event) {
			if (!(event.getTarget() instanceof GlowSquid)) return;

			var player = event.getEntity();
			var hand = event.getHand();
			var heldItem = player.getItemInHand(hand);
			if (!heldItem.is(Items.AMETHYST_SHARD)) return;

			// Cancelled on both sides before the client check, so the client also reports success
			// and the squid's own interaction does not run.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);

			if (player.level().isClientSide()) return;

			// Creative players keep the shard.
			if (!player.getAbilities().instabuild) heldItem.shrink(1);

			var torchStack = new ItemStack(AlexiosmodModBlocks.AMETHYST_TORCH.get().asItem());
			// When the torch cannot go into the inventory, it is dropped into the world instead.
			if (!player.getInventory().add(torchStack)) player.drop(torchStack, false);
		}
	}
}
