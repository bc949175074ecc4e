// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Names block tags whose vanilla members the stub lists itself, while the game fills its tags only
 * from data files, with much fuller lists than these.
 */
public final class BlockTags {
	public static final TagKey<Block> LEAVES = create("leaves").withMembers("oak_leaves", "spruce_leaves", "birch_leaves");
	public static final TagKey<Block> LOGS = create("logs").withMembers("oak_log", "spruce_log", "birch_log");
	public static final TagKey<Block> WOOL = create("wool").withMembers("white_wool", "blue_wool", "brown_wool", "purple_wool", "green_wool", "gray_wool", "red_wool");
	public static final TagKey<Block> DIRT = create("dirt").withMembers("dirt", "grass_block", "podzol", "coarse_dirt", "mycelium", "rooted_dirt", "moss_block", "mud");
	public static final TagKey<Block> ICE = create("ice").withMembers("ice", "packed_ice", "blue_ice", "frosted_ice");
	public static final TagKey<Block> SAND = create("sand").withMembers("sand", "red_sand");
	public static final TagKey<Block> FLOWERS = create("flowers").withMembers("dandelion", "poppy", "blue_orchid", "allium", "azure_bluet", "red_tulip", "orange_tulip", "white_tulip", "pink_tulip", "oxeye_daisy", "cornflower", "lily_of_the_valley", "torchflower");
	public static final TagKey<Block> SAPLINGS = create("saplings").withMembers("oak_sapling", "birch_sapling");
	public static final TagKey<Block> ANIMALS_SPAWNABLE_ON = create("animals_spawnable_on").withMembers("grass_block");
	public static final TagKey<Block> BASE_STONE_OVERWORLD = create("base_stone_overworld").withMembers("stone", "granite", "diorite", "andesite", "tuff", "deepslate");
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe").withMembers("stone", "deepslate_bricks", "deepslate_tiles", "cracked_deepslate_bricks", "cracked_deepslate_tiles", "calcite", "tuff", "dripstone_block", "granite", "diorite", "andesite", "ice", "packed_ice", "blue_ice", "magma_block", "polished_basalt");
	public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe").withMembers("oak_log", "spruce_log", "birch_log");
	public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create("mineable/shovel").withMembers("dirt", "grass_block", "sand", "red_sand", "gravel", "clay", "mud", "farmland", "snow", "snow_block");
	public static final TagKey<Block> MINEABLE_WITH_HOE = create("mineable/hoe").withMembers("#leaves", "hay_block", "sculk", "sculk_catalyst", "sculk_sensor", "sculk_shrieker", "sculk_vein");
	/**
	 * These three get no members here, while the game's data puts many ores and blocks in them, so
	 * the incorrect_for tags built on them match nothing unless a tag file on the class path adds
	 * some.
	 */
	public static final TagKey<Block> NEEDS_STONE_TOOL = create("needs_stone_tool");
	public static final TagKey<Block> NEEDS_IRON_TOOL = create("needs_iron_tool");
	public static final TagKey<Block> NEEDS_DIAMOND_TOOL = create("needs_diamond_tool");
	public static final TagKey<Block> INCORRECT_FOR_WOODEN_TOOL = create("incorrect_for_wooden_tool").withMembers("#needs_stone_tool", "#needs_iron_tool", "#needs_diamond_tool");
	public static final TagKey<Block> INCORRECT_FOR_STONE_TOOL = create("incorrect_for_stone_tool").withMembers("#needs_iron_tool", "#needs_diamond_tool");
	public static final TagKey<Block> INCORRECT_FOR_GOLD_TOOL = create("incorrect_for_gold_tool").withMembers("#needs_stone_tool", "#needs_iron_tool", "#needs_diamond_tool");
	public static final TagKey<Block> INCORRECT_FOR_IRON_TOOL = create("incorrect_for_iron_tool").withMembers("#needs_diamond_tool");
	public static final TagKey<Block> INCORRECT_FOR_DIAMOND_TOOL = create("incorrect_for_diamond_tool");
	public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = create("incorrect_for_netherite_tool");

	private BlockTags() {
	}

	public static TagKey<Block> create(String name) {
		return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
	}
}
