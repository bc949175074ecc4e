// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

/** A tool material: durability, speed, damage bonus and enchantability. */
public interface Tier {
	int getUses();

	float getSpeed();

	float getAttackDamageBonus();

	/** Blocks this tier is not good enough to harvest. */
	default net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> getIncorrectBlocksForDrops() {
		return net.minecraft.tags.BlockTags.INCORRECT_FOR_WOODEN_TOOL;
	}
}
