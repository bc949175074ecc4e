// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * The data run: loads the mods, posts GatherDataEvent on their mod buses so they add providers, and runs the
 * providers into the output folder. Options: --output DIR (default "generated"), --server, --client, --all.
 */
public class Main {
	public static void main(String[] args) {
		List<String> list = List.of(args);
		int at = list.indexOf("--output");
		Path output = Path.of(at >= 0 && at + 1 < list.size() ? list.get(at + 1) : "generated");
		boolean all = list.contains("--all");
		run(output, all || list.contains("--server"), all || list.contains("--client"));
	}

	/** Runs data generation into the folder and returns the generator that ran. */
	public static DataGenerator run(Path output, boolean server, boolean client) {
		ModLoader.loadMods();
		DataGenerator generator = new DataGenerator(output);
		CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(new RegistryAccess.ImmutableRegistryAccess(Map.of()));
		ModLoader.postModEvent(new GatherDataEvent(generator, server, client, lookup));
		generator.run();
		return generator;
	}
}
