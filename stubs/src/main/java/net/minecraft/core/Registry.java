// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Registry lookups, plus static helpers that add an entry; this stub's helpers cast to
 * MappedRegistry, where the game accepts any WritableRegistry.
 */
public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	T get(ResourceLocation location);

	T get(ResourceKey<T> key);

	ResourceLocation getKey(T value);

	Optional<ResourceKey<T>> getResourceKey(T value);

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	Optional<Holder.Reference<T>> getHolder(ResourceLocation location);

	Holder<T> wrapAsHolder(T value);

	boolean containsKey(ResourceLocation location);

	Set<ResourceLocation> keySet();

	Stream<T> stream();

	Stream<Holder.Reference<T>> holders();

	default Optional<T> getOptional(ResourceLocation location) {
		return Optional.ofNullable(get(location));
	}

	default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
		return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
	}

	static <T, V extends T> V register(Registry<T> registry, ResourceLocation location, V value) {
		((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), location), value);
		return value;
	}

	static <T, V extends T> V register(Registry<T> registry, String path, V value) {
		return register(registry, ResourceLocation.withDefaultNamespace(path), value);
	}

	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation location, T value) {
		return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), location), value);
	}
}
