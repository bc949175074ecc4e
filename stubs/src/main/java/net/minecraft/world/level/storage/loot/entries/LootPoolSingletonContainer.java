// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.storage.loot.entries;

/** An entry with a weight, giving one kind of item. */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
	protected final int weight;

	protected LootPoolSingletonContainer(int weight) {
		this.weight = weight;
	}

	@Override
	public int getWeight() {
		return weight;
	}

	public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
		protected int weight = 1;

		public T setWeight(int weight) {
			this.weight = weight;
			return getThis();
		}
	}
}
