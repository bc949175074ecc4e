// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/** A post-processing shader chain, read from its JSON file (its targets and passes are not drawn here). */
public class PostChain {
	private final String name;

	public PostChain(ResourceManager resourceManager, ResourceLocation location) throws IOException {
		Resource resource = resourceManager.getResource(location).orElseThrow(() -> new IOException("Missing post chain " + location));
		try (Reader reader = resource.openAsReader()) {
			JsonParser.parseReader(reader).getAsJsonObject();
		} catch (RuntimeException e) {
			throw new IOException("Bad post chain " + location, e);
		}
		this.name = location.toString();
	}

	public String getName() {
		return name;
	}
}
