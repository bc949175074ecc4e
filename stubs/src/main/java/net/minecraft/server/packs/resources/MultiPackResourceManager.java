// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

/**
 * The packs on the class path (each root holding a pack.mcmeta: the mods' jars or folders), read for one pack type
 * ("data" or "assets"): a file <type>/<namespace>/<path> is the resource <namespace>:<path>. Later packs win.
 */
public class MultiPackResourceManager implements ResourceManager {
	private final Map<ResourceLocation, Resource> resources = new TreeMap<>();

	public MultiPackResourceManager(String type) {
		try {
			for (URL mcmeta : Collections.list(MultiPackResourceManager.class.getClassLoader().getResources("pack.mcmeta"))) {
				String url = mcmeta.toString();
				String root = url.substring(0, url.length() - "pack.mcmeta".length());
				if (root.startsWith("jar:")) {
					try (FileSystem fs = FileSystems.newFileSystem(URI.create(root.substring(0, root.indexOf("!/") + 2)), Map.of())) {
						read(fs.getPath("/", type), root);
					}
				} else {
					read(Path.of(URI.create(root)).resolve(type), root);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Failed to read packs", e);
		}
	}

	/** The packs in the given folders (resource packs, in order: later packs win). */
	public MultiPackResourceManager(String type, java.util.List<Path> packFolders) {
		try {
			for (Path pack : packFolders)
				read(pack.resolve(type), pack.getFileName().toString());
		} catch (IOException e) {
			throw new IllegalStateException("Failed to read packs", e);
		}
	}

	private void read(Path typeRoot, String packId) throws IOException {
		if (!Files.isDirectory(typeRoot))
			return;
		try (Stream<Path> files = Files.walk(typeRoot)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				Path rel = typeRoot.relativize(file);
				if (rel.getNameCount() < 2)
					continue;
				String namespace = rel.getName(0).toString();
				String path = rel.subpath(1, rel.getNameCount()).toString().replace('\\', '/');
				resources.put(ResourceLocation.fromNamespaceAndPath(namespace, path), new Resource(packId, Files.readAllBytes(file)));
			}
		}
	}

	@Override
	public Optional<Resource> getResource(ResourceLocation location) {
		return Optional.ofNullable(resources.get(location));
	}

	@Override
	public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, Resource> found = new TreeMap<>();
		resources.forEach((location, resource) -> {
			if (location.getPath().startsWith(path + "/") && filter.test(location))
				found.put(location, resource);
		});
		return found;
	}
}
