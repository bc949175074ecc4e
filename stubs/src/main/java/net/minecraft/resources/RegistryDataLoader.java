// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.enchantment.Enchantment;

/** Builds the registries whose entries are data: each file data/<ns>/<registry>/<id>.json is the entry <ns>:<id>. */
public class RegistryDataLoader {
	/**
	 * Only the enchantment, jukebox song and biome registries are built here; the game's loader
	 * builds every data-driven registry.
	 */
	public static RegistryAccess.Frozen load(ResourceManager resources) {
		Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();
		registries.put(Registries.ENCHANTMENT, load(resources, Registries.ENCHANTMENT, Enchantment::fromJson));
		registries.put(Registries.JUKEBOX_SONG, load(resources, Registries.JUKEBOX_SONG, net.minecraft.world.item.JukeboxSong::fromJson));
		registries.put(Registries.BIOME, load(resources, Registries.BIOME, net.minecraft.world.level.biome.Biome::fromJson));
		return new RegistryAccess.ImmutableRegistryAccess(registries);
	}

	public static <T> MappedRegistry<T> load(ResourceManager resources, ResourceKey<Registry<T>> key, Function<JsonObject, T> reader) {
		MappedRegistry<T> registry = new MappedRegistry<>(key);
		String folder = key.location().getPath();
		for (Map.Entry<ResourceLocation, Resource> file : resources.listResources(folder, l -> l.getPath().endsWith(".json")).entrySet()) {
			String path = file.getKey().getPath();
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getKey().getNamespace(), path.substring(folder.length() + 1, path.length() - ".json".length()));
			try (Reader in = file.getValue().openAsReader()) {
				registry.register(ResourceKey.create(key, id), reader.apply(JsonParser.parseReader(in).getAsJsonObject()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (RuntimeException e) {
				// Fails at the first bad entry, while the game gathers the errors of all entries
				// and reports them together.
				throw new IllegalStateException("Failed to load " + key.location() + " entry " + id, e);
			}
		}
		return registry;
	}
}
