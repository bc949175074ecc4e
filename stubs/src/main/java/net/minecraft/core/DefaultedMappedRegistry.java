// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry whose lookups by location give its default entry (e.g. air) for unknown ids. */
public class DefaultedMappedRegistry<T> extends MappedRegistry<T> {
	private final ResourceLocation defaultKey;

	public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
		super(key);
		this.defaultKey = ResourceLocation.parse(defaultKey);
	}

	@Override
	public T get(ResourceLocation location) {
		T value = location == null ? null : super.get(location);
		return value != null ? value : super.get(defaultKey);
	}

	@Override
	public T get(ResourceKey<T> entryKey) {
		return entryKey == null ? null : super.get(entryKey.location());
	}

	@Override
	public Optional<T> getOptional(ResourceLocation location) {
		return Optional.ofNullable(location == null ? null : super.get(location));
	}

	@Override
	public boolean containsKey(ResourceLocation location) {
		return super.get(location) != null;
	}

	@Override
	public ResourceLocation getKey(T value) {
		ResourceLocation key = super.getKey(value);
		return key != null ? key : defaultKey;
	}
}
