// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.network.syncher;

/** The key of one synced entity value: its id within the entity class chain and its serializer. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
