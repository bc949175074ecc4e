// Stand-in for the optional Iris mod (reached by the mod through reflection): plain working code, not the real mod.
package net.irisshaders.iris;

import net.irisshaders.iris.config.IrisConfig;
import net.minecraft.client.Minecraft;

public class Iris {
	private static IrisConfig config;

	/** The shader settings kept in the game folder's config/iris.properties. */
	public static IrisConfig getIrisConfig() throws java.io.IOException {
		if (config == null || !config.isIn(Minecraft.getInstance().gameDirectory.toPath())) {
			config = new IrisConfig(Minecraft.getInstance().gameDirectory.toPath());
			config.load();
		}
		return config;
	}

	/** Reads the saved settings again, as the game does when the shaders reload. */
	public static void reload() throws java.io.IOException {
		getIrisConfig().load();
	}
}
