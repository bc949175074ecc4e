// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** The registries of a world: the built-in ones plus those loaded from data (such as enchantments). */
public interface RegistryAccess extends HolderLookup.Provider {
	<E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}

	@Override
	default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
		return this.<T>registry(registryKey).map(registry -> new HolderLookup.RegistryLookup<T>() {
			@Override
			public ResourceKey<? extends Registry<? extends T>> key() {
				return registry.key();
			}

			@Override
			public Stream<Holder.Reference<T>> listElements() {
				return registry.holders();
			}

			@Override
			public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
				return registry.getHolder(key);
			}
		});
	}

	interface Frozen extends RegistryAccess {
	}

	/** Data registries by key; any other key is looked up among the built-in registries. */
	class ImmutableRegistryAccess implements Frozen {
		private final Map<ResourceKey<?>, Registry<?>> registries;

		public ImmutableRegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
			this.registries = Map.copyOf(registries);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
			Registry<?> registry = registries.get(key);
			if (registry == null)
				registry = BuiltInRegistries.REGISTRY.get(key.location());
			return Optional.ofNullable((Registry<E>) registry);
		}
	}
}
