// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

/** A recipe with the id of the file it came from. */
public record RecipeHolder<T extends Recipe<?>>(ResourceLocation id, T value) {
}
