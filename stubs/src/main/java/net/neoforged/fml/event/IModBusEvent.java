// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's bus; the game bus refuses listeners for them. */
public interface IModBusEvent {
}
