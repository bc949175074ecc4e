// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;

public class Gui {
	private final ChatComponent chat = new ChatComponent();

	public ChatComponent getChat() {
		return chat;
	}
}
