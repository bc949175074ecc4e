// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

/** An entity that can wear a saddle. */
public interface Saddleable {
	boolean isSaddled();
}
