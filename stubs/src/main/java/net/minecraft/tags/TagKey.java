// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A named tag of a registry. Its members are the ids the host names for vanilla tags plus every
 * {@code data/<namespace>/tags/<registry>/<path>.json} on the class path (entries "id" or "#tag"), read once.
 */
public final class TagKey<T> {
	private static final Map<String, TagKey<?>> INTERNED = new ConcurrentHashMap<>();
	/** Whether a world's data has bound the tags: a game that has just started has none bound, so every tag is empty. */
	private static volatile boolean bound;
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;
	private final Set<String> builtIn = new LinkedHashSet<>();
	private volatile Set<String> entries;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	@SuppressWarnings("unchecked")
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return (TagKey<T>) INTERNED.computeIfAbsent(registry.location() + "#" + location, k -> new TagKey<>(registry, location));
	}

	/** Host side: the server binds the tags when it loads its data; a new game starts with them unbound. */
	public static void bindAll(boolean value) {
		bound = value;
	}

	/** Host side: names vanilla members of this tag (ids, or "#namespace:tag"). */
	public TagKey<T> withMembers(String... ids) {
		for (String id : ids)
			builtIn.add(id.startsWith("#") ? "#" + ResourceLocation.parse(id.substring(1)) : ResourceLocation.parse(id).toString());
		entries = null;
		return this;
	}

	/** Host side: whether the value (an entry of this tag's registry) is in the tag. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public boolean contains(Object value) {
		Registry reg = (Registry) BuiltInRegistries.REGISTRY.get(registry.location());
		if (!bound || reg == null || value == null)
			return false;
		ResourceLocation id = reg.getKey(value);
		return id != null && containsId(id.toString(), new HashSet<>());
	}

	private boolean containsId(String id, Set<TagKey<?>> seen) {
		if (!seen.add(this))
			return false;
		for (String entry : entries()) {
			if (entry.startsWith("#")) {
				if (create(registry, ResourceLocation.parse(entry.substring(1))).containsId(id, seen))
					return true;
			} else if (entry.equals(id)) {
				return true;
			}
		}
		return false;
	}

	private Set<String> entries() {
		Set<String> result = entries;
		if (result == null) {
			result = new LinkedHashSet<>(builtIn);
			String dir = registry.location().getPath();
			String path = "data/" + location.getNamespace() + "/tags/" + dir + "/" + location.getPath() + ".json";
			try {
				Enumeration<URL> urls = TagKey.class.getClassLoader().getResources(path);
				while (urls.hasMoreElements()) {
					try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
						JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
						if (json.has("replace") && json.get("replace").getAsBoolean())
							result.clear();
						for (JsonElement e : json.getAsJsonArray("values")) {
							String s = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
							result.add(s.startsWith("#") ? "#" + ResourceLocation.parse(s.substring(1)) : ResourceLocation.parse(s).toString());
						}
					}
				}
			} catch (java.io.IOException e) {
				throw new IllegalStateException("Cannot read tag " + path, e);
			}
			entries = result;
		}
		return result;
	}

	@Override
	public String toString() {
		return "TagKey[" + registry.location() + " / " + location + "]";
	}

	/** Host side: whether the entry with this id is in the tag. */
	public boolean containsId(ResourceLocation id) {
		return bound && containsId(id.toString(), new HashSet<>());
	}
}
