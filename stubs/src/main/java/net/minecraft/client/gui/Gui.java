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

	/** Draws the HUD of one frame: the player's hearts (unless the HUD is hidden), then the F3 screen when it is shown. */
	public void render(GuiGraphics guiGraphics, net.minecraft.client.DeltaTracker deltaTracker) {
		net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.getInstance();
		minecraft.frameRendered();
		if (!minecraft.options.hideGui && minecraft.player != null && !minecraft.player.isCreative())
			renderHearts(guiGraphics, minecraft.player);
		if (getDebugOverlay().showDebugScreen())
			getDebugOverlay().render(guiGraphics);
	}

	/** The heart row above the hotbar: a container per 2 points of max health, filled to the health, of the kind PlayerHeartTypeEvent settles. */
	private void renderHearts(GuiGraphics guiGraphics, net.minecraft.world.entity.player.Player player) {
		HeartType type = player.hasEffect(net.minecraft.world.effect.MobEffects.POISON) ? HeartType.POISIONED : player.isFullyFrozen() ? HeartType.FROZEN : HeartType.NORMAL;
		type = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerHeartTypeEvent(player, type)).getType();
		int left = guiGraphics.guiWidth() / 2 - 91;
		int top = guiGraphics.guiHeight() - 39;
		int health = (int) Math.ceil(player.getHealth());
		for (int i = 0; i < (int) Math.ceil(player.getMaxHealth() / 2.0F); i++) {
			guiGraphics.blitSprite(HeartType.CONTAINER.getSprite(false), left + i * 8, top, 9, 9);
			if (i * 2 < health)
				guiGraphics.blitSprite(type.getSprite(i * 2 + 1 == health), left + i * 8, top, 9, 9);
		}
	}

	/** The kind of hearts the health bar shows, by the name their sprites start with. */
	public enum HeartType {
		CONTAINER("container"), NORMAL(""), POISIONED("poisoned_"), WITHERED("withered_"), ABSORBING("absorbing_"), FROZEN("frozen_");

		private final String sprite;

		HeartType(String sprite) {
			this.sprite = sprite;
		}

		/** The sprite of a full or a half heart of this kind. */
		public net.minecraft.resources.ResourceLocation getSprite(boolean halfHeart) {
			return net.minecraft.resources.ResourceLocation.withDefaultNamespace("hud/heart/" + (this == CONTAINER ? sprite : sprite + (halfHeart ? "half" : "full")));
		}
	}
}
