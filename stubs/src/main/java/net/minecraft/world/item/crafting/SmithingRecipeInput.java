// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

/** The three slots of a smithing table. */
public record SmithingRecipeInput(ItemStack template, ItemStack base, ItemStack addition) {
}
