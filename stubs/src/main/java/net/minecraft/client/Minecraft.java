// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client;

import java.io.File;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client: its game folder, its chat, and a single-player world on an integrated server. */
public class Minecraft {
	private static Minecraft instance;
	public final File gameDirectory;
	public final Gui gui = new Gui();
	public LocalPlayer player;
	public ClientLevel level;
	private MinecraftServer singleplayerServer;
	private ServerPlayer serverPlayer;
	private final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();

	public Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	/** Starts the integrated server and joins it as its one operator player, with the client commands registered. */
	public void startSingleplayer(String playerName) {
		singleplayerServer = new MinecraftServer();
		singleplayerServer.start();
		serverPlayer = new ServerPlayer(singleplayerServer, singleplayerServer.overworld(), playerName);
		serverPlayer.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
		serverPlayer.connect(gui.getChat()::addMessage);
		singleplayerServer.getPlayerList().placeNewPlayer(serverPlayer);
		level = new ClientLevel(Level.OVERWORLD);
		player = new LocalPlayer(level, playerName);
		player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
		level.addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));
	}

	public ServerPlayer getServerPlayer() {
		return serverPlayer;
	}

	/** Runs a line typed in chat: a client command when one has that name, otherwise the server's. */
	public void runCommand(String line) {
		String command = line.startsWith("/") ? line.substring(1) : line;
		String root = command.trim().split("\\s+")[0];
		if (clientCommands.getRoot().getChild(root) != null)
			Commands.performCommand(clientCommands, new CommandSourceStack(player, singleplayerServer, null, 4), command);
		else
			singleplayerServer.getCommands().performPrefixedCommand(serverPlayer.createCommandSourceStack(), command);
	}

	public void tick() {
		singleplayerServer.tickServer();
		level.tick();
	}
}
