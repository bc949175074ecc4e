// Stand-in for the host (NeoForge 21.1 and its FML): plain working code, not the real loader.
package net.neoforged.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** The ids of the mods the loader loaded. */
public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> loaded = new LinkedHashSet<>(Set.of("minecraft", "neoforge"));

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}

	void add(String modId) {
		loaded.add(modId);
	}

	void remove(String modId) {
		loaded.remove(modId);
	}
}
