// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

/** A dye of one colour. */
public class DyeItem extends Item {
	private final DyeColor dyeColor;

	public DyeItem(DyeColor dyeColor, Item.Properties properties) {
		super(properties);
		this.dyeColor = dyeColor;
	}

	public DyeColor getDyeColor() {
		return dyeColor;
	}
}
