// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry as plain maps: location to holder, and value back to holder. */
public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new java.util.IdentityHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	/**
	 * Nothing freezes this registry, so registration always goes ahead, unlike the game, which
	 * throws once registries are frozen. A null value is not rejected either: its holder stays
	 * unbound, so get and holders skip it.
	 */
	public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
		Holder.Reference<T> holder = byLocation.computeIfAbsent(entryKey.location(), l -> new Holder.Reference<>(entryKey, null));
		if (holder.isBound())
			throw new IllegalStateException("Duplicate registration for " + entryKey);
		holder.bindValue(value);
		byValue.put(value, holder);
		return holder;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	@Override
	public T get(ResourceLocation location) {
		Holder.Reference<T> holder = byLocation.get(location);
		return holder == null || !holder.isBound() ? null : holder.value();
	}

	@Override
	public T get(ResourceKey<T> entryKey) {
		return entryKey == null ? null : get(entryKey.location());
	}

	@Override
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? null : holder.key().location();
	}

	@Override
	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
		return getHolder(entryKey.location());
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceLocation location) {
		return Optional.ofNullable(byLocation.get(location)).filter(Holder.Reference::isBound);
	}

	@Override
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder != null ? holder : Holder.direct(value);
	}

	@Override
	public boolean containsKey(ResourceLocation location) {
		return get(location) != null;
	}

	@Override
	public Set<ResourceLocation> keySet() {
		return holders().map(h -> h.key().location()).collect(java.util.stream.Collectors.toCollection(java.util.LinkedHashSet::new));
	}

	@Override
	public Stream<T> stream() {
		return holders().map(Holder.Reference::value);
	}

	@Override
	public Stream<Holder.Reference<T>> holders() {
		return byLocation.values().stream().filter(Holder.Reference::isBound);
	}

	@Override
	public Iterator<T> iterator() {
		return stream().iterator();
	}
}
