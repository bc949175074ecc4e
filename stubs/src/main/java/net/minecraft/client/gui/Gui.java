// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;

public class Gui {
	private final ChatComponent chat = new ChatComponent();

	public ChatComponent getChat() {
		return chat;
	}

	// Client mixins helper: the HUD drawn each frame.
	private net.minecraft.client.gui.components.DebugScreenOverlay debugOverlay;

	public net.minecraft.client.gui.components.DebugScreenOverlay getDebugOverlay() {
		if (debugOverlay == null)
			debugOverlay = new net.minecraft.client.gui.components.DebugScreenOverlay(net.minecraft.client.Minecraft.getInstance());
		return debugOverlay;
	}

	/** Draws the HUD of one frame: the F3 screen when it is shown. */
	public void render(GuiGraphics guiGraphics, net.minecraft.client.DeltaTracker deltaTracker) {
		net.minecraft.client.Minecraft.getInstance().frameRendered();
		if (getDebugOverlay().showDebugScreen())
			getDebugOverlay().render(guiGraphics);
	}

	/** The kind of hearts the health bar shows. */
	public enum HeartType {
		CONTAINER, NORMAL, POISIONED, WITHERED, ABSORBING, FROZEN
	}
}
