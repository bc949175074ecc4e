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
	public final Options options = new Options();
	public final net.minecraft.client.renderer.LevelRenderer levelRenderer = new net.minecraft.client.renderer.LevelRenderer();
	public final net.minecraft.client.particle.ParticleEngine particleEngine = new net.minecraft.client.particle.ParticleEngine();
	private final net.minecraft.client.color.block.BlockColors blockColors = new net.minecraft.client.color.block.BlockColors();
	private final net.minecraft.client.resources.model.ModelManager modelManager = new net.minecraft.client.resources.model.ModelManager();
	// Client mixins helper: what the HUD, the game renderer and the connection need.
	public final net.minecraft.client.gui.Font font = new net.minecraft.client.gui.Font();
	public final net.minecraft.client.renderer.GameRenderer gameRenderer = new net.minecraft.client.renderer.GameRenderer(this);
	private final com.mojang.blaze3d.platform.Window window = new com.mojang.blaze3d.platform.Window(854, 480, 2);
	public net.minecraft.world.phys.HitResult hitResult;
	/** Frames drawn in the last whole second, as the F3 screen shows it. */
	public String fpsString = "0 fps";
	private int framesThisSecond;
	private long fpsSecondStart = System.currentTimeMillis();
	private net.minecraft.server.packs.resources.MultiPackResourceManager resourceManager;
	private net.minecraft.client.resources.SplashManager splashManager;
	private net.minecraft.client.multiplayer.ClientPacketListener connection;
	private int packetsHandled;

	public Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
		// No world has bound the tags yet while the colours and models are set up.
		net.minecraft.tags.TagKey.bindAll(false);
		net.neoforged.fml.ModLoader.postModEvent(new net.neoforged.neoforge.client.event.RegisterColorHandlersEvent.Block(blockColors));
		net.neoforged.fml.ModLoader.postModEvent(new net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent(particleEngine));
		particleEngine.reload(getResourceManager());
		modelManager.bakeModels();
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public net.minecraft.client.color.block.BlockColors getBlockColors() {
		return blockColors;
	}

	public net.minecraft.client.resources.model.ModelManager getModelManager() {
		return modelManager;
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
		serverPlayer.connectMenus(new ServerPlayer.MenuOpener() {
			@Override
			public void open(net.minecraft.world.inventory.MenuType<?> type, int containerId, net.minecraft.network.chat.Component title, net.minecraft.network.RegistryFriendlyByteBuf extraData) {
				connection.handleOpenScreen(type, containerId, title, extraData);
			}

			@Override
			public void setSlot(int containerId, int slot, net.minecraft.world.item.ItemStack stack) {
				connection.handleContainerSetSlot(containerId, slot, stack);
			}

			@Override
			public void close(int containerId) {
				connection.handleContainerClose(containerId);
			}
		});
		singleplayerServer.getPlayerList().placeNewPlayer(serverPlayer);
		level = new ClientLevel(Level.OVERWORLD);
		particleEngine.setLevel(level);
		player = new LocalPlayer(level, playerName);
		player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
		player.setId(serverPlayer.getId());
		connection = new net.minecraft.client.multiplayer.ClientPacketListener(this);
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
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Pre());
		singleplayerServer.tickServer();
		handlePackets();
		level.receiveChunks(player, options.renderDistance().get());
		gameRenderer.tick();
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.LevelTickEvent.Pre(level));
		level.tick();
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.LevelTickEvent.Post(level));
		level.animateTick(player.blockPosition().getX(), player.blockPosition().getY(), player.blockPosition().getZ());
		particleEngine.tick();
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
	}

	/** Handles, in order, the packets the server sent this client's player since the last tick. */
	private void handlePackets() {
		java.util.List<net.minecraft.network.protocol.Packet<?>> sent = serverPlayer.connection.getSentPackets();
		for (; packetsHandled < sent.size(); packetsHandled++)
			if (sent.get(packetsHandled) instanceof net.minecraft.network.protocol.game.ClientboundEntityEventPacket packet)
				connection.handleEntityEvent(packet);
			else if (sent.get(packetsHandled) instanceof net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket packet)
				connection.handleUpdateMobEffect(packet);
			else if (sent.get(packetsHandled) instanceof net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket packet)
				connection.handleRemoveMobEffect(packet);
	}

	public com.mojang.blaze3d.platform.Window getWindow() {
		return window;
	}

	public net.minecraft.client.gui.components.DebugScreenOverlay getDebugOverlay() {
		return gui.getDebugOverlay();
	}

	/** The client's resources: the assets of every pack on the class path. */
	public net.minecraft.server.packs.resources.ResourceManager getResourceManager() {
		if (resourceManager == null)
			resourceManager = new net.minecraft.server.packs.resources.MultiPackResourceManager("assets");
		return resourceManager;
	}

	/** The splash texts, one a line of minecraft:texts/splashes.txt where a pack has it. */
	public net.minecraft.client.resources.SplashManager getSplashManager() {
		if (splashManager == null) {
			java.util.List<String> lines = getResourceManager().getResource(net.minecraft.resources.ResourceLocation.withDefaultNamespace("texts/splashes.txt"))
					.map(resource -> resource.openAsReader().lines().map(String::trim).filter(line -> !line.isEmpty()).toList()).orElse(java.util.List.of());
			splashManager = new net.minecraft.client.resources.SplashManager(lines);
		}
		return splashManager;
	}

	/** Counts a drawn frame; once a second has passed, the count becomes the fps shown. */
	public void frameRendered() {
		framesThisSecond++;
		long now = System.currentTimeMillis();
		if (now - fpsSecondStart >= 1000L) {
			fpsString = framesThisSecond + " fps";
			framesThisSecond = 0;
			fpsSecondStart = now;
		}
	}

	/** The screen shown, null for none. */
	public net.minecraft.client.gui.screens.Screen screen;
	public final net.minecraft.client.multiplayer.MultiPlayerGameMode gameMode = new net.minecraft.client.multiplayer.MultiPlayerGameMode(this);

	/** Shows the screen, sized to the window's scaled size; the one it replaces is told it was removed. */
	public void setScreen(net.minecraft.client.gui.screens.Screen newScreen) {
		if (screen != null)
			screen.removed();
		screen = newScreen;
		if (newScreen != null)
			newScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}

	private net.minecraft.client.renderer.entity.EntityRenderDispatcher entityRenderDispatcher;

	/** The entity renderers, made (from the registered providers and model layers) when first asked for. */
	public net.minecraft.client.renderer.entity.EntityRenderDispatcher getEntityRenderDispatcher() {
		if (entityRenderDispatcher == null)
			entityRenderDispatcher = new net.minecraft.client.renderer.entity.EntityRenderDispatcher();
		return entityRenderDispatcher;
	}
}
