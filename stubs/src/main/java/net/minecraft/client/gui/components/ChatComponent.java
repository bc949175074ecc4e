// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/** The chat: keeps each message and prints it to the console. */
public class ChatComponent {
	private final List<Component> messages = new ArrayList<>();

	public void addMessage(Component message) {
		messages.add(message);
		System.out.println(message.getString());
	}

	/** The messages shown so far, oldest first. */
	public List<Component> getMessages() {
		return messages;
	}
}
