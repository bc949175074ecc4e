// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

/** The client's actions in the world; in the stand-in's single player the server gets each action at once. */
public class MultiPlayerGameMode {
	private final Minecraft minecraft;

	public MultiPlayerGameMode(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** A click in the open menu: applied to the client's menu, and to the server's menu of the same id. */
	public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
		if (player.containerMenu != null && player.containerMenu.containerId == containerId)
			player.containerMenu.clicked(slotId, button, clickType, player);
		ServerPlayer serverPlayer = minecraft.getServerPlayer();
		if (serverPlayer != null && serverPlayer.containerMenu != null && serverPlayer.containerMenu.containerId == containerId) {
			serverPlayer.containerMenu.clicked(slotId, button, clickType, serverPlayer);
			serverPlayer.containerMenu.broadcastChanges();
		}
	}
}
