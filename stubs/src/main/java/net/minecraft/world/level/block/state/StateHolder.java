// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

/** A state: its owner and one value per property. Equal values give the same (interned) state object. */
public abstract class StateHolder<O, S extends StateHolder<O, S>> {
	protected final O owner;
	private final Map<Property<?>, Comparable<?>> values;
	StateDefinition<O, S> definition;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	public Map<Property<?>, Comparable<?>> getValues() {
		return values;
	}

	public <T extends Comparable<T>> boolean hasProperty(Property<T> property) {
		return values.containsKey(property);
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return property.getValueClass().cast(value);
	}

	public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
		Comparable<?> old = values.get(property);
		if (old == null)
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		if (!property.getPossibleValues().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
		// Unlike the game, which returns this for an unchanged value and otherwise reads a
		// neighbour table built beforehand, this stub copies the values, puts the new one in and
		// asks definition (which must be set by then) for the matching state.
		Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
		copy.put(property, value);
		return definition.stateFor(copy);
	}

	public <T extends Comparable<T>> S cycle(Property<T> property) {
		List<T> possible = property.getPossibleValues();
		T next = possible.get((possible.indexOf(getValue(property)) + 1) % possible.size());
		return setValue(property, next);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(owner));
		if (!values.isEmpty()) {
			sb.append('[');
			boolean first = true;
			for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
				if (!first)
					sb.append(',');
				first = false;
				sb.append(e.getKey().getName()).append('=').append(((Property) e.getKey()).getName((Comparable) e.getValue()));
			}
			sb.append(']');
		}
		return sb.toString();
	}
}
