// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

/** One generator of data files, run by the DataGenerator. */
public interface DataProvider {
	CompletableFuture<?> run(CachedOutput output);

	String getName();

	/** Writes the JSON, pretty-printed, to the path. */
	static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
		return CompletableFuture.runAsync(() -> {
			try {
				byte[] data = (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n").getBytes(StandardCharsets.UTF_8);
				output.writeIfNeeded(path, data, Hashing.sha1().hashBytes(data));
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		});
	}
}
