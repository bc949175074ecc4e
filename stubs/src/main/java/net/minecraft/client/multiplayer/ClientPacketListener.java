// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.world.entity.Entity;

/** The client's end of the connection: handles what the server sends. */
public class ClientPacketListener {
	private final Minecraft minecraft;

	public ClientPacketListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void handleEntityEvent(ClientboundEntityEventPacket packet) {
		Entity entity = packet.getEntity(minecraft.level);
		if (entity != null)
			entity.handleEntityEvent(packet.getEventId());
	}

	/** An entity's effect as the server has it: the entity here takes it on as it is. */
	public void handleUpdateMobEffect(net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket packet) {
		if (minecraft.level.getEntity(packet.entityId()) instanceof net.minecraft.world.entity.LivingEntity living)
			living.forceAddEffect(new net.minecraft.world.effect.MobEffectInstance(packet.effect()), null);
	}

	public void handleRemoveMobEffect(net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket packet) {
		if (packet.getEntity(minecraft.level) instanceof net.minecraft.world.entity.LivingEntity living)
			living.removeEffectNoUpdate(packet.effect());
	}

	/** The server opened a menu: the client builds its copy of it and shows its screen. */
	public void handleOpenScreen(net.minecraft.world.inventory.MenuType<?> type, int containerId, net.minecraft.network.chat.Component title, net.minecraft.network.RegistryFriendlyByteBuf extraData) {
		net.minecraft.client.gui.screens.MenuScreens.create(type, minecraft, containerId, title, extraData);
	}

	/** A slot of the open menu (at -1 the carried stack) as the server has it. */
	public void handleContainerSetSlot(int containerId, int slot, net.minecraft.world.item.ItemStack stack) {
		net.minecraft.world.inventory.AbstractContainerMenu menu = minecraft.player.containerMenu;
		if (menu == null || menu.containerId != containerId)
			return;
		if (slot == -1)
			menu.setCarried(stack);
		else
			menu.setItem(slot, 0, stack);
	}

	/** The server closed the open menu: the client's copy closes with its screen. */
	public void handleContainerClose(int containerId) {
		if (minecraft.player.containerMenu != null && minecraft.player.containerMenu.containerId == containerId) {
			minecraft.player.closeContainer();
			minecraft.setScreen(null);
		}
	}
}
