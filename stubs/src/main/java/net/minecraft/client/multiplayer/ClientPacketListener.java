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
}
