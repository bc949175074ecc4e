// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/** The server of a world: its three levels, its rules, its players and its commands. */
public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final GameRules gameRules = new GameRules();
	private final PlayerList playerList = new PlayerList();
	private Commands commands;
	private int tickCount;
	private ReloadableServerRegistries.Holder reloadableRegistries;

	public MinecraftServer() {
		for (ResourceKey<Level> key : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END))
			levels.put(key, new ServerLevel(this, key));
		for (ServerLevel level : levels.values())
			levelStems.register(ResourceKey.create(net.minecraft.core.registries.Registries.LEVEL_STEM, level.dimension().location()), new net.minecraft.world.level.dimension.LevelStem(level.dimensionTypeRegistration(), level.getChunkSource().getGenerator()));
	}

	/** Binds the tags, loads the commands (posting their registration event), then tells the mods the server is starting. */
	public void start() {
		net.minecraft.tags.TagKey.bindAll(true);
		reloadableRegistries = ReloadableServerRegistries.reload();
		commands = new Commands();
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerAboutToStartEvent(this));
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	/** The loot tables loaded when the server started. */
	public ReloadableServerRegistries.Holder reloadableRegistries() {
		return reloadableRegistries;
	}

	public Commands getCommands() {
		return commands;
	}

	public int getTickCount() {
		return tickCount;
	}

	/** The single-player owner is an operator (level 4). */
	public int getProfilePermissions(ServerPlayer player) {
		return 4;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(null, this, overworld(), 4);
	}

	/** One server tick: the tick events around it, and each level's tick with its level tick events. */
	public void tickServer() {
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Pre(this));
		tickCount++;
		for (ServerLevel level : levels.values()) {
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.LevelTickEvent.Pre(level));
			level.tick();
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.LevelTickEvent.Post(level));
		}
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Post(this));
	}

	/** The world's dimensions, one per level. */
	private final net.minecraft.core.MappedRegistry<net.minecraft.world.level.dimension.LevelStem> levelStems = new net.minecraft.core.MappedRegistry<>(net.minecraft.core.registries.Registries.LEVEL_STEM);

	/** The data registries, with this world's dimensions (level stems). */
	public net.minecraft.core.RegistryAccess.Frozen registryAccess() {
		net.minecraft.core.RegistryAccess.Frozen data = net.minecraft.server.ReloadableServerResources.registryAccess();
		return new net.minecraft.core.RegistryAccess.Frozen() {
			@Override
			@SuppressWarnings("unchecked")
			public <E> java.util.Optional<net.minecraft.core.Registry<E>> registry(ResourceKey<? extends net.minecraft.core.Registry<? extends E>> key) {
				return key.equals(net.minecraft.core.registries.Registries.LEVEL_STEM) ? java.util.Optional.of((net.minecraft.core.Registry<E>) (Object) levelStems) : data.registry(key);
			}
		};
	}
}
