// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.network.protocol;

/** Something the server sends to a client (or back). */
public interface Packet<T> {
}
