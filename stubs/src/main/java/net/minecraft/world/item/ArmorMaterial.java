// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import java.util.Map;

/** How much each armor piece of a material protects, and how well it enchants. */
public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue, float toughness, float knockbackResistance) {
}
