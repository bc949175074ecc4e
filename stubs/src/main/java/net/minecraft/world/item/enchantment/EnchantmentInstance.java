// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;

public class EnchantmentInstance {
	public final Holder<Enchantment> enchantment;
	public final int level;

	public EnchantmentInstance(Holder<Enchantment> enchantment, int level) {
		this.enchantment = enchantment;
		this.level = level;
	}
}
