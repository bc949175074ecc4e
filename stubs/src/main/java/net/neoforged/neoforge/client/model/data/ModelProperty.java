// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.client.model.data;

/** A key of model data. */
public class ModelProperty<T> {
}
