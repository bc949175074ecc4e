// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer;

import java.io.IOException;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Draws each frame: holds the post effect in use and the item activation (totem) animation. */
public class GameRenderer {
	private final Minecraft minecraft;
	private PostChain postEffect;
	private ItemStack itemActivationItem;
	private int itemActivationTicks;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void tick() {
		if (itemActivationTicks > 0 && --itemActivationTicks == 0)
			itemActivationItem = null;
	}

	private void loadEffect(ResourceLocation resourceLocation) {
		if (postEffect != null)
			shutdownEffect();
		try {
			postEffect = new PostChain(minecraft.getResourceManager(), resourceLocation);
		} catch (IOException e) {
			System.err.println("Failed to load shader: " + resourceLocation + ": " + e.getMessage());
		}
	}

	public void shutdownEffect() {
		postEffect = null;
	}

	public PostChain currentEffect() {
		return postEffect;
	}

	public void displayItemActivation(ItemStack stack) {
		itemActivationItem = stack;
		itemActivationTicks = 40;
	}

	/** The item of the activation animation now playing, or null. */
	public ItemStack itemActivationItem() {
		return itemActivationItem;
	}
}
