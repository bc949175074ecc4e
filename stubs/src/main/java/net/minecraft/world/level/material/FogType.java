// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.material;

public enum FogType {
	LAVA, WATER, POWDER_SNOW, NONE
}
