// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Tells a client that an entity did something (an event id, e.g. a totem used). */
public class ClientboundEntityEventPacket implements net.minecraft.network.protocol.Packet<Object> {
	private final int entityId;
	private final byte eventId;

	public ClientboundEntityEventPacket(Entity entity, byte eventId) {
		this.entityId = entity.getId();
		this.eventId = eventId;
	}

	public Entity getEntity(Level level) {
		return level.getEntity(entityId);
	}

	public byte getEventId() {
		return eventId;
	}
}
