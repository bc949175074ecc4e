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
	private boolean disconnected;
	/** Where this player's messages go: the connected client's chat. */
	private Consumer<Component> chat = message -> System.out.println("[" + getScoreboardName() + "] " + message.getString());
	/** The packets sent to this player's client. */
	public final net.minecraft.server.network.ServerGamePacketListenerImpl connection = new net.minecraft.server.network.ServerGamePacketListenerImpl(this);
	/** The server side of this player's item use. */
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	/** Where the raid starts when this player's Raid Omen runs out: set as Bad Omen turns into Raid Omen in a village. */
	private net.minecraft.core.BlockPos raidOmenPosition;

	public net.minecraft.core.BlockPos getRaidOmenPosition() {
		return raidOmenPosition;
	}

	public void setRaidOmenPosition(net.minecraft.core.BlockPos pos) {
		this.raidOmenPosition = pos;
	}

	public void clearRaidOmenPosition() {
		this.raidOmenPosition = null;
	}

	public void connect(Consumer<Component> connection) {
		this.chat = connection;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public void sendSystemMessage(Component message) {
		chat.accept(message);
	}

	@Override
	public void displayClientMessage(Component message, boolean overlay) {
		sendSystemMessage(message);
	}

	/** Each effect put on, changed or taken off is sent to this player's client. */
	@Override
	protected void onEffectAdded(net.minecraft.world.effect.MobEffectInstance instance, net.minecraft.world.entity.Entity source) {
		super.onEffectAdded(instance, source);
		connection.send(new net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket(getId(), instance, true));
	}

	@Override
	protected void onEffectUpdated(net.minecraft.world.effect.MobEffectInstance instance, boolean reapply, net.minecraft.world.entity.Entity source) {
		super.onEffectUpdated(instance, reapply, source);
		connection.send(new net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket(getId(), instance, false));
	}

	@Override
	protected void onEffectRemoved(net.minecraft.world.effect.MobEffectInstance instance) {
		super.onEffectRemoved(instance);
		connection.send(new net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket(getId(), instance.getEffect()));
	}

	/** Plays a sound that only this player hears, at this player. */
	public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, server, serverLevel(), server.getProfilePermissions(this));
	}

	/** True once the player's connection has gone. */
	public boolean hasDisconnected() {
		return disconnected;
	}

	private int containerCounter;
	/** The connected client's part of opening a menu: it builds its copy of the menu from the same extra data and opens the screen. */
	private MenuOpener menuOpener = new MenuOpener() {
		@Override
		public void open(net.minecraft.world.inventory.MenuType<?> type, int containerId, Component title, net.minecraft.network.RegistryFriendlyByteBuf extraData) {
		}

		@Override
		public void setSlot(int containerId, int slot, net.minecraft.world.item.ItemStack stack) {
		}

		@Override
		public void close(int containerId) {
		}
	};

	public void connectMenus(MenuOpener menuOpener) {
		this.menuOpener = menuOpener;
	}

	/** Closes the menu that is open, builds the provider's menu with the next container id, and has the client open it. */
	@Override
	public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider, java.util.function.Consumer<net.minecraft.network.RegistryFriendlyByteBuf> extraDataWriter) {
		if (containerMenu != null)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		net.minecraft.world.inventory.AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return java.util.OptionalInt.empty();
		net.minecraft.network.RegistryFriendlyByteBuf extraData = new net.minecraft.network.RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer(), server.registryAccess());
		extraDataWriter.accept(extraData);
		containerMenu = menu;
		menuOpener.open(menu.getType(), menu.containerId, provider.getDisplayName(), extraData);
		menu.setSynchronizer(new net.minecraft.world.inventory.ContainerSynchronizer() {
			@Override
			public void sendInitialData(net.minecraft.world.inventory.AbstractContainerMenu menu, java.util.List<net.minecraft.world.item.ItemStack> items, net.minecraft.world.item.ItemStack carried) {
				for (int i = 0; i < items.size(); i++)
					menuOpener.setSlot(menu.containerId, i, items.get(i));
				menuOpener.setSlot(menu.containerId, -1, carried);
			}

			@Override
			public void sendSlotChange(net.minecraft.world.inventory.AbstractContainerMenu menu, int slot, net.minecraft.world.item.ItemStack stack) {
				menuOpener.setSlot(menu.containerId, slot, stack);
			}

			@Override
			public void sendCarriedChange(net.minecraft.world.inventory.AbstractContainerMenu menu, net.minecraft.world.item.ItemStack stack) {
				menuOpener.setSlot(menu.containerId, -1, stack);
			}
		});
		return java.util.OptionalInt.of(containerCounter);
	}

	public interface MenuOpener {
		void open(net.minecraft.world.inventory.MenuType<?> type, int containerId, Component title, net.minecraft.network.RegistryFriendlyByteBuf extraData);

		/** A slot of the open menu (at -1 the carried stack) as the server has it. */
		void setSlot(int containerId, int slot, net.minecraft.world.item.ItemStack stack);

		/** The server closed the menu: the client closes its screen. */
		void close(int containerId);
	}

	/** Each tick the open menu sends what changed to the client; a menu no longer valid (too far from its block) is closed on both sides. */
	@Override
	public void tick() {
		super.tick();
		if (containerMenu != null)
			containerMenu.broadcastChanges();
		if (containerMenu != null && !containerMenu.stillValid(this)) {
			menuOpener.close(containerMenu.containerId);
			closeContainer();
		}
	}

	/** The ids of the recipes this player has unlocked in the recipe book. */
	private final java.util.Set<net.minecraft.resources.ResourceLocation> knownRecipes = new java.util.LinkedHashSet<>();

	/** Unlocks the recipes; returns how many were new. */
	public int awardRecipes(java.util.Collection<net.minecraft.world.item.crafting.RecipeHolder<?>> recipes) {
		int added = 0;
		for (net.minecraft.world.item.crafting.RecipeHolder<?> recipe : recipes)
			if (knownRecipes.add(recipe.id()))
				added++;
		return added;
	}
}
