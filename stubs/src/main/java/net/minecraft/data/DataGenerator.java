// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the data providers of a data run and runs them, each writing into the pack output. */
public class DataGenerator {
	private final PackOutput packOutput;
	private final Map<String, DataProvider> providers = new LinkedHashMap<>();

	public DataGenerator(Path outputFolder) {
		this.packOutput = new PackOutput(outputFolder);
	}

	public PackOutput getPackOutput() {
		return packOutput;
	}

	/** Adds the provider when run is set; returns it either way. */
	public <T extends DataProvider> T addProvider(boolean run, T provider) {
		if (run && providers.putIfAbsent(provider.getName(), provider) != null)
			throw new IllegalStateException("Duplicate provider: " + provider.getName());
		return provider;
	}

	public void run() {
		for (DataProvider provider : providers.values())
			provider.run(CachedOutput.NO_CACHE).join();
	}
}
