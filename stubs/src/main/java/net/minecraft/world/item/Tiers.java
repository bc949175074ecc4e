// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

public enum Tiers implements Tier {
	WOOD(59, 2.0F, 0.0F, 15), STONE(131, 4.0F, 1.0F, 5), IRON(250, 6.0F, 2.0F, 14), DIAMOND(1561, 8.0F, 3.0F, 10), GOLD(32, 12.0F, 0.0F, 22), NETHERITE(2031, 9.0F, 4.0F, 15);

	private final int uses;
	private final float speed;
	private final float damage;
	/**
	 * Stored but never returned: this stub has no enchantment-value getter and no repair
	 * ingredient, which Minecraft's tiers both give.
	 */
	private final int enchantmentValue;

	Tiers(int uses, float speed, float damage, int enchantmentValue) {
		this.uses = uses;
		this.speed = speed;
		this.damage = damage;
		this.enchantmentValue = enchantmentValue;
	}

	@Override
	public int getUses() {
		return uses;
	}

	@Override
	public float getSpeed() {
		return speed;
	}

	@Override
	public float getAttackDamageBonus() {
		return damage;
	}

	@Override
	public net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> getIncorrectBlocksForDrops() {
		return switch (this) {
			case WOOD -> net.minecraft.tags.BlockTags.INCORRECT_FOR_WOODEN_TOOL;
			case STONE -> net.minecraft.tags.BlockTags.INCORRECT_FOR_STONE_TOOL;
			case IRON -> net.minecraft.tags.BlockTags.INCORRECT_FOR_IRON_TOOL;
			case DIAMOND -> net.minecraft.tags.BlockTags.INCORRECT_FOR_DIAMOND_TOOL;
			case GOLD -> net.minecraft.tags.BlockTags.INCORRECT_FOR_GOLD_TOOL;
			case NETHERITE -> net.minecraft.tags.BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
		};
	}
}
