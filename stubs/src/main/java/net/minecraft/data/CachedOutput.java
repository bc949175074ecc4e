// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.data;

import com.google.common.hash.HashCode;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Where data providers write their files. */
public interface CachedOutput {
	/** Writes every file as it comes (the stand-in keeps no cache of earlier runs). */
	CachedOutput NO_CACHE = (path, data, hash) -> {
		Files.createDirectories(path.getParent());
		Files.write(path, data);
	};

	void writeIfNeeded(Path path, byte[] data, HashCode hash) throws IOException;
}
