// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/** The vanilla blocks the mod names, registered under their ids. */
public class Blocks {
	public static final Block AIR = register("air", new AirBlock(Properties.of().replaceable().noCollission().noLootTable().air()));
	public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops().mapColor(MapColor.STONE)));
	public static final Block GRANITE = register("granite", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops().mapColor(MapColor.STONE)));
	public static final Block DIORITE = register("diorite", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops().mapColor(MapColor.STONE)));
	public static final Block ANDESITE = register("andesite", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops().mapColor(MapColor.STONE)));
	public static final Block TUFF = register("tuff", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops().mapColor(MapColor.STONE)));
	/**
	 * Calcite takes 1.5 to break here, but 0.75 in the game.
	 */
	public static final Block CALCITE = register("calcite", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops().mapColor(MapColor.STONE)));
	/**
	 * The game's dripstone block has a blast resistance of 1.0, not 6.0.
	 */
	public static final Block DRIPSTONE_BLOCK = register("dripstone_block", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops().mapColor(MapColor.STONE)));
	/**
	 * The game's polished basalt has strength 1.25 and resistance 4.2, and an axis property, which
	 * this plain Block lacks.
	 */
	public static final Block POLISHED_BASALT = register("polished_basalt", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops().mapColor(MapColor.STONE)));
	/**
	 * A plain Block here, so deepslate has no axis property, unlike the game's pillar block; the
	 * same holds for the logs below.
	 */
	public static final Block DEEPSLATE = register("deepslate", new Block(Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE)));
	public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", new Block(Properties.of().strength(3.5F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE_BRICKS)));
	public static final Block CRACKED_DEEPSLATE_BRICKS = register("cracked_deepslate_bricks", new Block(Properties.of().strength(3.5F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE_BRICKS)));
	public static final Block DEEPSLATE_TILES = register("deepslate_tiles", new Block(Properties.of().strength(3.5F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE_BRICKS)));
	public static final Block CRACKED_DEEPSLATE_TILES = register("cracked_deepslate_tiles", new Block(Properties.of().strength(3.5F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE_BRICKS)));
	public static final Block REINFORCED_DEEPSLATE = register("reinforced_deepslate", new Block(Properties.of().strength(55.0F, 1200.0F).sound(SoundType.DEEPSLATE)));
	/**
	 * A plain Block here, so the grass block has neither the game's snowy property nor its
	 * spreading to nearby dirt.
	 */
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F).randomTicks().sound(SoundType.GRASS)));
	public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	public static final Block ROOTED_DIRT = register("rooted_dirt", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	public static final Block PODZOL = register("podzol", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	/**
	 * Mycelium takes 0.5 here, but 0.6 in the game, where it also spreads.
	 */
	public static final Block MYCELIUM = register("mycelium", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	/**
	 * Clay and gravel take 0.6 in the game, not 0.5, and gravel here is a plain Block that does
	 * not fall.
	 */
	public static final Block CLAY = register("clay", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	public static final Block GRAVEL = register("gravel", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	public static final Block MUD = register("mud", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.of().strength(0.1F).sound(SoundType.GRASS)));
	/**
	 * Sand and red sand are plain Blocks in this stub, so they do not fall as they do in the game.
	 */
	public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F).sound(SoundType.SAND)));
	public static final Block RED_SAND = register("red_sand", new Block(Properties.of().strength(0.5F).sound(SoundType.SAND)));
	public static final Block FARMLAND = register("farmland", new FarmBlock(Properties.of().strength(0.6F).randomTicks().sound(SoundType.GRAVEL)));
	public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable().noCollission().strength(100.0F).noLootTable().liquid()));
	public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().noCollission().strength(100.0F).lightLevel(s -> 15).noLootTable().liquid()));
	public static final Block END_PORTAL = register("end_portal", new EndPortalBlock(Properties.of().noCollission().lightLevel(s -> 15).strength(-1.0F, 3600000.0F).noLootTable()));
	public static final Block OAK_LOG = register("oak_log", new Block(Properties.of().strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
	public static final Block SPRUCE_LOG = register("spruce_log", new Block(Properties.of().strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
	public static final Block BIRCH_LOG = register("birch_log", new Block(Properties.of().strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
	public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion().isSuffocating((s, l, p) -> false).isViewBlocking((s, l, p) -> false).ignitedByLava().pushReaction(PushReaction.DESTROY)));
	public static final Block SPRUCE_LEAVES = register("spruce_leaves", new LeavesBlock(Properties.of().strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion().isSuffocating((s, l, p) -> false).isViewBlocking((s, l, p) -> false).ignitedByLava().pushReaction(PushReaction.DESTROY)));
	public static final Block BIRCH_LEAVES = register("birch_leaves", new LeavesBlock(Properties.of().strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion().isSuffocating((s, l, p) -> false).isViewBlocking((s, l, p) -> false).ignitedByLava().pushReaction(PushReaction.DESTROY)));
	public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT).randomTicks()));
	public static final Block BIRCH_SAPLING = register("birch_sapling", new SaplingBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT).randomTicks()));
	public static final Block SHORT_GRASS = register("short_grass", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).replaceable()));
	public static final Block FERN = register("fern", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).replaceable()));
	public static final Block DEAD_BUSH = register("dead_bush", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).replaceable()));
	public static final Block TALL_GRASS = register("tall_grass", new DoublePlantBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).replaceable()));
	public static final Block LARGE_FERN = register("large_fern", new DoublePlantBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).replaceable()));
	public static final Block VINE = register("vine", new VineBlock(Properties.of().replaceable().noCollission().randomTicks().strength(0.2F).sound(SoundType.VINE).ignitedByLava()));
	public static final Block DANDELION = register("dandelion", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block POPPY = register("poppy", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block BLUE_ORCHID = register("blue_orchid", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block ALLIUM = register("allium", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block AZURE_BLUET = register("azure_bluet", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block RED_TULIP = register("red_tulip", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block ORANGE_TULIP = register("orange_tulip", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block WHITE_TULIP = register("white_tulip", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block PINK_TULIP = register("pink_tulip", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block OXEYE_DAISY = register("oxeye_daisy", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block CORNFLOWER = register("cornflower", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block LILY_OF_THE_VALLEY = register("lily_of_the_valley", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	public static final Block TORCHFLOWER = register("torchflower", new BushBlock(Properties.of().noCollission().instabreak().sound(SoundType.GRASS).mapColor(MapColor.PLANT)));
	/**
	 * The crops are BushBlocks with no age property, unlike the game's crop blocks, which grow
	 * through ages 0 to 7 (beetroots 0 to 3).
	 */
	public static final Block WHEAT = register("wheat", new BushBlock(Properties.of().noCollission().randomTicks().instabreak().sound(SoundType.CROP)));
	public static final Block CARROTS = register("carrots", new BushBlock(Properties.of().noCollission().randomTicks().instabreak().sound(SoundType.CROP)));
	public static final Block POTATOES = register("potatoes", new BushBlock(Properties.of().noCollission().randomTicks().instabreak().sound(SoundType.CROP)));
	public static final Block BEETROOTS = register("beetroots", new BushBlock(Properties.of().noCollission().randomTicks().instabreak().sound(SoundType.CROP)));
	public static final Block WHITE_WOOL = register("white_wool", new Block(Properties.of().strength(0.8F).sound(SoundType.WOOL).ignitedByLava()));
	public static final Block BLUE_WOOL = register("blue_wool", new Block(Properties.of().strength(0.8F).sound(SoundType.WOOL).ignitedByLava()));
	public static final Block BROWN_WOOL = register("brown_wool", new Block(Properties.of().strength(0.8F).sound(SoundType.WOOL).ignitedByLava()));
	public static final Block PURPLE_WOOL = register("purple_wool", new Block(Properties.of().strength(0.8F).sound(SoundType.WOOL).ignitedByLava()));
	public static final Block GREEN_WOOL = register("green_wool", new Block(Properties.of().strength(0.8F).sound(SoundType.WOOL).ignitedByLava()));
	public static final Block GRAY_WOOL = register("gray_wool", new Block(Properties.of().strength(0.8F).sound(SoundType.WOOL).ignitedByLava()));
	public static final Block RED_WOOL = register("red_wool", new Block(Properties.of().strength(0.8F).sound(SoundType.WOOL).ignitedByLava()));
	/**
	 * No friction is set, so ice, frosted ice and packed ice are not slippery as in the game
	 * (friction 0.98, blue ice 0.989); ice here also does not turn to water when broken.
	 */
	public static final Block ICE = register("ice", new Block(Properties.of().strength(0.5F).sound(SoundType.GLASS).noOcclusion().randomTicks()));
	public static final Block FROSTED_ICE = register("frosted_ice", new Block(Properties.of().strength(0.5F).sound(SoundType.GLASS).noOcclusion().randomTicks()));
	public static final Block PACKED_ICE = register("packed_ice", new Block(Properties.of().strength(0.5F).sound(SoundType.GLASS)));
	public static final Block BLUE_ICE = register("blue_ice", new Block(Properties.of().strength(2.8F).sound(SoundType.GLASS)));
	public static final Block SNOW = register("snow", new SnowLayerBlock(Properties.of().replaceable().strength(0.1F).sound(SoundType.SNOW)));
	public static final Block SNOW_BLOCK = register("snow_block", new Block(Properties.of().strength(0.2F).sound(SoundType.SNOW)));
	public static final Block HAY_BLOCK = register("hay_block", new Block(Properties.of().strength(0.5F).sound(SoundType.GRASS)));
	/**
	 * A plain Block in this stub, so it does not hurt entities standing on it as the game's magma
	 * block does.
	 */
	public static final Block MAGMA_BLOCK = register("magma_block", new Block(Properties.of().requiresCorrectToolForDrops().lightLevel(s -> 3).strength(0.5F)));
	public static final Block FIRE = register("fire", new FireBlock(Properties.of().replaceable().noCollission().instabreak().lightLevel(s -> 15).noLootTable()));
	public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of().strength(2.0F).sound(SoundType.WOOD).lightLevel(s -> s.getValue(CampfireBlock.LIT) ? 15 : 0).noOcclusion()));
	public static final Block SOUL_CAMPFIRE = register("soul_campfire", new CampfireBlock(Properties.of().strength(2.0F).sound(SoundType.WOOD).lightLevel(s -> s.getValue(CampfireBlock.LIT) ? 10 : 0).noOcclusion()));
	public static final Block SCULK = register("sculk", new Block(Properties.of().strength(0.2F).sound(SoundType.SCULK)));
	public static final Block SCULK_VEIN = register("sculk_vein", new Block(Properties.of().strength(0.2F).sound(SoundType.SCULK)));
	/**
	 * In the game the sculk catalyst and shrieker take 3.0 and the sculk sensor 1.5; here all
	 * three are plain Blocks of strength 0.2 with none of their behaviour.
	 */
	public static final Block SCULK_CATALYST = register("sculk_catalyst", new Block(Properties.of().strength(0.2F).sound(SoundType.SCULK)));
	public static final Block SCULK_SENSOR = register("sculk_sensor", new Block(Properties.of().strength(0.2F).sound(SoundType.SCULK)));
	public static final Block SCULK_SHRIEKER = register("sculk_shrieker", new Block(Properties.of().strength(0.2F).sound(SoundType.SCULK)));

	public static final Block JUKEBOX = register("jukebox", new JukeboxBlock(Properties.of().strength(2.0F, 6.0F).mapColor(MapColor.DIRT)));
	public static final Block CHEST = register("chest", new ChestBlock(Properties.of().strength(2.5F)));
	public static final Block FLETCHING_TABLE = register("fletching_table", new Block(Properties.of().strength(2.5F).mapColor(MapColor.WOOD)));
	public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops()));
	public static final Block HOPPER = register("hopper", new HopperBlock(Properties.of().strength(3.0F, 4.8F).requiresCorrectToolForDrops().noOcclusion()));

	private static <T extends Block> T register(String name, T block) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
	}
}
