// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

/** The colour a dyeable item (leather armor, leather horse armor) was dyed. */
public record DyedItemColor(int rgb, boolean showInTooltip) {
	public static final int LEATHER_COLOR = -6265536;

	/** The stack's dye colour made opaque, or the default colour where the stack is not dyed. */
	public static int getOrDefault(ItemStack stack, int defaultColor) {
		DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
		return dyed != null ? dyed.rgb() | 0xFF000000 : defaultColor;
	}
}
