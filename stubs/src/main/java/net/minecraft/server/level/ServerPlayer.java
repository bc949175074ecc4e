// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.level;

import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	/** Where this player's messages go: the connected client's chat. */
	private Consumer<Component> connection = message -> System.out.println("[" + getScoreboardName() + "] " + message.getString());

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	public void connect(Consumer<Component> connection) {
		this.connection = connection;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public void sendSystemMessage(Component message) {
		connection.accept(message);
	}

	@Override
	public void displayClientMessage(Component message, boolean overlay) {
		sendSystemMessage(message);
	}

	/** Plays a sound that only this player hears, at this player. */
	public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, server, serverLevel(), server.getProfilePermissions(this));
	}
}
