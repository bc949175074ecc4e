// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/** The yellow splash text of the title screen. */
public class SplashRenderer {
	private final String splash;

	public SplashRenderer(String splash) {
		this.splash = splash;
	}

	public void render(GuiGraphics guiGraphics, int screenWidth, Font font, int color) {
		guiGraphics.drawString(font, splash, screenWidth / 2 + 90 - font.width(splash) / 2, 70, 0xFFFF00 | color);
	}
}
