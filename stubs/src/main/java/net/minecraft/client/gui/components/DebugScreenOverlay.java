// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;

/** The F3 screen: game information on the left, system information on the right. */
public class DebugScreenOverlay {
	private final Minecraft minecraft;
	private boolean renderDebug;

	public DebugScreenOverlay(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public boolean showDebugScreen() {
		return renderDebug;
	}

	public void toggleOverlay() {
		renderDebug = !renderDebug;
	}

	public void render(GuiGraphics guiGraphics) {
		// No dark backing box is filled behind each line here, while Minecraft fills one under
		// every debug line before drawing its text.
		List<String> left = getGameInformation();
		for (int i = 0; i < left.size(); i++)
			guiGraphics.drawString(minecraft.font, left.get(i), 2, 2 + 9 * i, 0xE0E0E0);
		List<String> right = getSystemInformation();
		for (int i = 0; i < right.size(); i++)
			guiGraphics.drawString(minecraft.font, right.get(i), guiGraphics.guiWidth() - 2 - minecraft.font.width(right.get(i)), 2 + 9 * i, 0xE0E0E0);
	}

	protected List<String> getGameInformation() {
		List<String> lines = new ArrayList<>();
		// A fixed version line, where Minecraft builds it from the running game version and the
		// client brand.
		lines.add("Minecraft 1.21.1 (1.21.1/neoforge)");
		lines.add(minecraft.fpsString);
		Entity camera = minecraft.player;
		if (camera != null) {
			lines.add(String.format(Locale.ROOT, "XYZ: %.3f / %.5f / %.3f", camera.getX(), camera.getY(), camera.getZ()));
			lines.add(String.format(Locale.ROOT, "Facing: (%.1f / %.1f)", camera.getYRot(), camera.getXRot()));
		}
		return lines;
	}

	protected List<String> getSystemInformation() {
		Runtime runtime = Runtime.getRuntime();
		List<String> lines = new ArrayList<>();
		lines.add("Java: " + System.getProperty("java.version"));
		lines.add("Mem: " + (runtime.totalMemory() - runtime.freeMemory()) / 1048576L + "/" + runtime.maxMemory() / 1048576L + "MB");
		lines.add("CPUs: " + runtime.availableProcessors());
		return lines;
	}
}
