// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Holder;

/** The trim on a piece of armor (data component {@code trim}). */
public record ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern) {
}
