// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
	Optional<Resource> getResource(ResourceLocation location);

	/** Files under the given folder of every namespace whose location passes the filter. */
	Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
}
