// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client;

/** The client's options. */
public class Options {
	public final KeyMapping keyAttack = new KeyMapping("key.attack", -100, "key.categories.gameplay");
	public boolean hideGui;
	private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);

	public OptionInstance<Integer> renderDistance() {
		return renderDistance;
	}
}
