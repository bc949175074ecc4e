// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.client.gui.Gui;
import net.minecraft.world.entity.player.Player;

/** Asks which hearts the player's health bar shows; handlers may change the type. */
public class PlayerHeartTypeEvent extends PlayerEvent {
	private final Gui.HeartType originalType;
	private Gui.HeartType type;

	public PlayerHeartTypeEvent(Player player, Gui.HeartType type) {
		super(player);
		this.originalType = type;
		this.type = type;
	}

	public Gui.HeartType getType() {
		return type;
	}

	public void setType(Gui.HeartType type) {
		this.type = type;
	}
}
