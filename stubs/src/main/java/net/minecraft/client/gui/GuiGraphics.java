// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws onto the screen: here each call is recorded, so callers can read what was drawn. */
public class GuiGraphics {
	public record Fill(int x1, int y1, int x2, int y2, int color) {
	}

	public record Gradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
	}

	public record Text(String text, int x, int y, int color) {
	}

	public record Blit(net.minecraft.resources.ResourceLocation texture, int x, int y, int width, int height) {
	}

	public record Item(net.minecraft.world.item.ItemStack stack, int x, int y) {
	}

	public record Tooltip(net.minecraft.world.item.ItemStack stack, int x, int y) {
	}

	private final int width;
	private final int height;
	private final List<Object> drawn = new ArrayList<>();

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		drawn.add(new Fill(x1, y1, x2, y2, color));
	}

	public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		drawn.add(new Gradient(x1, y1, x2, y2, colorFrom, colorTo));
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		drawn.add(new Text(text, x, y, color));
		return x + font.width(text);
	}

	/** Everything drawn so far, in order. */
	public List<Object> drawn() {
		return drawn;
	}

	private final com.mojang.blaze3d.vertex.PoseStack pose = new com.mojang.blaze3d.vertex.PoseStack();

	public com.mojang.blaze3d.vertex.PoseStack pose() {
		return pose;
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text, x, y, color);
	}

	public int drawString(Font font, net.minecraft.network.chat.Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color);
	}

	public void blit(net.minecraft.resources.ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		drawn.add(new Blit(texture, x, y, width, height));
	}

	/** Draws a sprite of the gui atlas (recorded as a blit of the sprite's name). */
	public void blitSprite(net.minecraft.resources.ResourceLocation sprite, int x, int y, int width, int height) {
		drawn.add(new Blit(sprite, x, y, width, height));
	}

	public void renderItem(net.minecraft.world.item.ItemStack stack, int x, int y) {
		if (!stack.isEmpty())
			drawn.add(new Item(stack, x, y));
	}

	/** The stack's count in the slot's corner, when more than one. */
	public void renderItemDecorations(Font font, net.minecraft.world.item.ItemStack stack, int x, int y) {
		if (stack.getCount() > 1)
			drawString(font, String.valueOf(stack.getCount()), x + 17 - font.width(String.valueOf(stack.getCount())), y + 9, 0xFFFFFF, true);
	}

	public void renderTooltip(Font font, net.minecraft.world.item.ItemStack stack, int x, int y) {
		drawn.add(new Tooltip(stack, x, y));
	}
}
