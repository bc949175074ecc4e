// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.player;

/** What a player may do: creative players are invulnerable, may fly and build instantly. */
public class Abilities {
	public boolean invulnerable;
	public boolean instabuild;
	public boolean mayBuild = true;
}
