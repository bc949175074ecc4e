// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties of an owner and its states, made on demand and interned by their values. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
	private final O owner;
	private final List<Property<?>> properties;
	private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
	private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

	private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
		this.owner = owner;
		this.properties = List.copyOf(properties);
		this.factory = factory;
	}

	/** Every state: one for each combination of the properties' possible values. */
	public com.google.common.collect.ImmutableList<S> getPossibleStates() {
		List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>(List.of(new LinkedHashMap<>()));
		for (Property<?> p : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> partial : combinations)
				for (Comparable<?> value : p.getPossibleValues()) {
					Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(partial);
					values.put(p, value);
					next.add(values);
				}
			combinations = next;
		}
		com.google.common.collect.ImmutableList.Builder<S> states = com.google.common.collect.ImmutableList.builder();
		for (Map<Property<?>, Comparable<?>> values : combinations)
			states.add(stateFor(values));
		return states.build();
	}

	/** The state whose every property holds its first possible value. */
	public S any() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties)
			values.put(p, p.getPossibleValues().get(0));
		return stateFor(values);
	}

	synchronized S stateFor(Map<Property<?>, Comparable<?>> values) {
		S state = states.get(values);
		if (state == null) {
			Map<Property<?>, Comparable<?>> frozen = java.util.Collections.unmodifiableMap(new LinkedHashMap<>(values));
			state = factory.apply(owner, frozen);
			state.definition = this;
			states.put(frozen, state);
		}
		return state;
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> add(Property<?>... props) {
			for (Property<?> p : props) {
				// Only duplicate names are rejected; the game also rejects names outside lowercase
				// letters, digits and underscores, and properties with fewer than two values.
				if (properties.stream().anyMatch(q -> q.getName().equals(p.getName())))
					throw new IllegalArgumentException(owner + " has duplicate property: " + p.getName());
				properties.add(p);
			}
			return this;
		}

		public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
			return new StateDefinition<>(owner, properties, factory);
		}
	}
}
