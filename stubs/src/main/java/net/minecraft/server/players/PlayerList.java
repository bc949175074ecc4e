// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.serverLevel().addFreshEntity(player);
	}

	/** Sends the message to every player (and the server log). */
	public void broadcastSystemMessage(Component message, boolean overlay) {
		System.out.println("[Server] " + message.getString());
		players.forEach(p -> p.displayClientMessage(message, overlay));
	}

	public ServerPlayer getPlayer(java.util.UUID uuid) {
		for (ServerPlayer player : getPlayers())
			if (player.getUUID().equals(uuid))
				return player;
		return null;
	}
}
