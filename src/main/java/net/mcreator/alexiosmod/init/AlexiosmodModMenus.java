/*
 * Registers the fletching menu type and opens it when a player right-clicks a vanilla fletching
 * table. FLETCHING is made through IMenuTypeExtension, so the client builds its FletchingMenu from
 * a buffer of extra data; the opener writes the clicked block position into that data.
 * MenuAccessor declares getters for a menu's named state and its slots by index.
 */
package net.mcreator.alexiosmod.init;

import java.util.Map;

import io.netty.buffer.Unpooled;
import net.mcreator.alexiosmod.world.inventory.FletchingMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AlexiosmodModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "alexiosmod");
	/**
	 * IMenuTypeExtension.create gives the client-side factory the extra data sent with openMenu,
	 * so FletchingMenu::new takes the container id, the player inventory and that buffer.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<FletchingMenu>> FLETCHING = REGISTRY.register("fletching", () -> IMenuTypeExtension.create(FletchingMenu::new));

	public interface MenuAccessor {
		Map<String, Object> getMenuState();

		Map<Integer, Slot> getSlots();
	}

	/**
	 * Nothing else opens the fletching menu: a right-click on a vanilla fletching table opens it.
	 */
	@EventBusSubscriber(modid = "alexiosmod")
	public static class FletchingTableOpener {
		@SubscribeEvent
		public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
			// With any other block the method returns without cancelling, so normal interaction
			// goes on.
			if (!event.getLevel().getBlockState(event.getPos()).is(Blocks.FLETCHING_TABLE))
				return;
			// The menu is opened only on the server. Passing the position to openMenu sends it to
			// the client as extra data, and the server-side menu gets its own buffer holding the
			// same position, so both sides read one value.
			if (event.getEntity() instanceof ServerPlayer player)
				player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new FletchingMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(event.getPos())), Component.literal("Fletching Table")), event.getPos());
			// Cancelling happens on both sides, after the block check, so the table's vanilla use
			// and any item use on it are skipped and the interaction counts as a success.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}
}
