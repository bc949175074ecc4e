/*
 * Handles a player's interaction with an entity on the Forge bus. It acts only when the target's
 * type is EntityType.f_147034_ and the stack in the interacting hand passes the m_150930_ check
 * against Items.f_151049_. On the branch where the level's f_46443_ is false, it may shrink that
 * stack by one and hands the player a single OCEAN_TORCH stack. It then cancels the event with
 * SUCCESS. The MOD-bus setup handler only constructs an instance, and the server and client load
 * handlers are empty.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OceanTorchGetter {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new OceanTorchGetter();
	}

	@Mod.EventBusSubscriber
	private static class OceanTorchGetterForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		@SubscribeEvent
		public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
			// A null target ends handling here, before the type lookup below can dereference it.
			if (event.getTarget() == null)
				return;

			// Only intercept the target mob type; let other mobs behave normally
			if (event.getTarget().m_6095_() != EntityType.f_147034_)
				return;

			Player player = event.getEntity();
			InteractionHand hand = event.getHand();
			ItemStack held = player.m_21120_(hand);

			// Only intercept when holding the required item
			if (!held.m_150930_(Items.f_151049_))
				return;

			// Only the item exchange depends on this flag; the cancellation below runs on either
			// branch, so further handling stops even where no item is given.
			if (!player.m_9236_().f_46443_) {
				// consume one item unless creative
				if (!player.m_150110_().f_35937_) {
					held.m_41774_(1);
				}

				// give an ocean torch
				ItemStack gift = new ItemStack((ItemLike) AlexiosmodModItems.OCEAN_TORCH.get(), 1);
				// When m_36054_ returns false, the same gift stack goes to m_36176_ with false
				// instead.
				if (!player.m_150109_().m_36054_(gift)) {
					player.m_36176_(gift, false);
				}
			}

			// The result is set before cancelling, so the cancelled interaction reports SUCCESS.
			event.setCancellationResult(InteractionResult.SUCCESS);
			event.setCanceled(true); // prevents further click handling
		}
	}
}
