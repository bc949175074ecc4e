package net.mcreator.alexiosmod;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModLoader;

/** Starts the game as the start does: the loader loads the mod, then a single-player world opens. */
public final class TestGame {
	private TestGame() {
	}

	public static Minecraft start(Path gameDir) {
		ModLoader.loadMods();
		Minecraft minecraft = new Minecraft(gameDir.toFile());
		minecraft.startSingleplayer("Player");
		return minecraft;
	}

	public static String lastMessage(Minecraft minecraft) {
		List<Component> messages = minecraft.gui.getChat().getMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
	}
}
