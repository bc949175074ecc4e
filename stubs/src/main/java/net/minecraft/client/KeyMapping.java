// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client;

/** A key binding: held down or not. */
public class KeyMapping {
	private boolean isDown;

	public KeyMapping(String name, int keyCode, String category) {
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean down) {
		this.isDown = down;
	}
}
