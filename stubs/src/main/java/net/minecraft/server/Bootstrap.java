// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server;

import java.util.List;

/** Loads the vanilla content classes, so their objects are in the registries before the mods add theirs. */
public class Bootstrap {
	private static boolean done;

	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		for (String name : List.of("net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.sounds.SoundEvents", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType")) {
			try {
				Class.forName(name, true, Bootstrap.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
