// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.commands;

import java.util.function.Supplier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** Who runs a command: an entity or the server itself, with a permission level. */
public class CommandSourceStack {
	private final Entity entity;
	private final MinecraftServer server;
	private final ServerLevel level;
	private final int permissionLevel;

	public CommandSourceStack(Entity entity, MinecraftServer server, ServerLevel level, int permissionLevel) {
		this.entity = entity;
		this.server = server;
		this.level = level;
		this.permissionLevel = permissionLevel;
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public Entity getEntity() {
		return entity;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	public MinecraftServer getServer() {
		return server;
	}

	private void send(Component message) {
		if (entity instanceof Player player)
			player.displayClientMessage(message, false);
		else if (entity == null)
			System.out.println("[Server] " + message.getString());
	}

	/** Tells the source; broadcastToAdmins would also tell the other operators, and there are none in single player. */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		send(message.get());
	}

	public void sendFailure(Component message) {
		send(Component.empty().append(message).withStyle(ChatFormatting.RED));
	}
}
