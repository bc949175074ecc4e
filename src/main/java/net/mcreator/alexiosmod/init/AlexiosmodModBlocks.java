/*
 * Declares the mod's block registry and one deferred handle per block id, all in the "alexiosmod"
 * namespace. Each static field registers a name with a supplier, and NeoForge calls each supplier
 * while building the block registry, so no block object is created while this class initialises.
 * The item registry reads these handles in two ways: getId() during its own class initialisation
 * to name each BlockItem, and get() inside its item suppliers. A few fields are aliases that reuse
 * an existing handle instead of registering again, so several field names can resolve to the same
 * block.
 */
package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.block.AcaciaStumpBlock;
import net.mcreator.alexiosmod.block.AlexiosBlockBlock;
import net.mcreator.alexiosmod.block.AutumnBirchSapplingBlock;
import net.mcreator.alexiosmod.block.AutumnBirchTreesBlock;
import net.mcreator.alexiosmod.block.BirchStumpBlock;
import net.mcreator.alexiosmod.block.BirchVinesBlock;
import net.mcreator.alexiosmod.block.BirchVinesPlantBlock;
import net.mcreator.alexiosmod.block.BismuthBlockBlock;
import net.mcreator.alexiosmod.block.BismuthOreBlock;
import net.mcreator.alexiosmod.block.BlastDoorBlock;
import net.mcreator.alexiosmod.block.BlueberryVinesBlock;
import net.mcreator.alexiosmod.block.BlueberryVinesPlantBlock;
import net.mcreator.alexiosmod.block.CherryStumpBlock;
import net.mcreator.alexiosmod.block.ChiseledMoonstoneBlock;
import net.mcreator.alexiosmod.block.ChristmasTreeStarBlock;
import net.mcreator.alexiosmod.block.CrimsonStumpBlock;
import net.mcreator.alexiosmod.block.CrushingBlastDoorBlock;
import net.mcreator.alexiosmod.block.DarkOakStumpBlock;
import net.mcreator.alexiosmod.block.DeepslateBismuthOreBlock;
import net.mcreator.alexiosmod.block.EggBlock;
import net.mcreator.alexiosmod.block.EnderiteBlockBlock;
import net.mcreator.alexiosmod.block.EnderiteOreBlock;
import net.mcreator.alexiosmod.block.FallingCrushingBlastDoorBlock;
import net.mcreator.alexiosmod.block.JungleStumpBlock;
import net.mcreator.alexiosmod.block.MangroveStumpBlock;
import net.mcreator.alexiosmod.block.MoonstoneBlock;
import net.mcreator.alexiosmod.block.OakStumpBlock;
import net.mcreator.alexiosmod.block.OceanTorchBlock;
import net.mcreator.alexiosmod.block.OpenBlastDoorBlock;
import net.mcreator.alexiosmod.block.SpruceStumpBlock;
import net.mcreator.alexiosmod.block.WarpedStumpBlock;
import net.mcreator.alexiosmod.block.BlueberryBushBlock;
import net.mcreator.alexiosmod.block.GarlicGrow2Block;
import net.mcreator.alexiosmod.block.GarlicGrow3Block;
import net.mcreator.alexiosmod.block.GarlicGrowBlock;
import net.mcreator.alexiosmod.block.Icicle1Block;
import net.mcreator.alexiosmod.block.Icicle2Block;
import net.mcreator.alexiosmod.block.Icicle3Block;
import net.mcreator.alexiosmod.block.IcicleBlock;
import net.mcreator.alexiosmod.block.NetheriteStairsBlock;
import net.mcreator.alexiosmod.block.ObsidianSandBlock;
import net.mcreator.alexiosmod.block.RawBismuthBlockBlock;
import net.mcreator.alexiosmod.block.SculkPotBlock;
import net.mcreator.alexiosmod.block.SeatBlock;
import net.mcreator.alexiosmod.block.SnowySpruceLeavesBlock;
import net.mcreator.alexiosmod.block.SulfurBlock;
import net.mcreator.alexiosmod.block.SulfurGuiserBlockBlock;
import net.mcreator.alexiosmod.block.WoolSlabBlock;
import net.mcreator.alexiosmod.block.WoolStairsBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds every block the mod adds. Each field is a handle whose block exists only after NeoForge fires
 * the block registry event. Calling get() on a field before that throws.
 */
public class AlexiosmodModBlocks {
	/**
	 * Nothing in this register reaches the game unless it is attached to the mod event bus. The
	 * namespace string becomes the prefix of every id below, so "alexios_block" is stored as
	 * alexiosmod:alexios_block.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, "alexiosmod");
	/**
	 * Each register call only records the name and the supplier, and returns a holder whose id is
	 * already fixed. The new AlexiosBlockBlock() inside the lambda does not run until
	 * registration.
	 */
	public static final DeferredHolder<Block, Block> ALEXIOS_BLOCK = REGISTRY.register("alexios_block", () -> new AlexiosBlockBlock());
	public static final DeferredHolder<Block, Block> CHRISTMAS_TREE_STAR = REGISTRY.register("christmas_tree_star", () -> new ChristmasTreeStarBlock());
	public static final DeferredHolder<Block, Block> ENDERITE_ORE = REGISTRY.register("enderite_ore", () -> new EnderiteOreBlock());
	public static final DeferredHolder<Block, Block> MOONSTONE = REGISTRY.register("moonstone", () -> new MoonstoneBlock());
	public static final DeferredHolder<Block, Block> CHISELED_MOONSTONE = REGISTRY.register("chiseled_moonstone", () -> new ChiseledMoonstoneBlock());
	public static final DeferredHolder<Block, Block> ENDERITE_BLOCK = REGISTRY.register("enderite_block", () -> new EnderiteBlockBlock());
	public static final DeferredHolder<Block, Block> BLAST_DOOR = REGISTRY.register("blast_door", () -> new BlastDoorBlock());
	public static final DeferredHolder<Block, Block> OPEN_BLAST_DOOR = REGISTRY.register("open_blast_door", () -> new OpenBlastDoorBlock());
	public static final DeferredHolder<Block, Block> CRUSHING_BLAST_DOOR = REGISTRY.register("crushing_blast_door", () -> new CrushingBlastDoorBlock());
	public static final DeferredHolder<Block, Block> FALLING_CRUSHING_BLAST_DOOR = REGISTRY.register("falling_crushing_blast_door", () -> new FallingCrushingBlastDoorBlock());
	public static final DeferredHolder<Block, Block> BISMUTH_ORE = REGISTRY.register("bismuth_ore", () -> new BismuthOreBlock());
	public static final DeferredHolder<Block, Block> DEEPSLATE_BISMUTH_ORE = REGISTRY.register("deepslate_bismuth_ore", () -> new DeepslateBismuthOreBlock());
	public static final DeferredHolder<Block, Block> BISMUTH_BLOCK = REGISTRY.register("bismuth_block", () -> new BismuthBlockBlock());
	public static final DeferredHolder<Block, Block> AUTUMN_BIRCH_SAPPLING = REGISTRY.register("autumn_birch_sappling", () -> new AutumnBirchSapplingBlock());
	/**
	 * The registered id is autumn_birch_leaves while the instance is an AutumnBirchTreesBlock.
	 * Saved worlds, loot tables and the matching item all go by the id, so renaming the class
	 * leaves them intact but changing the string does not.
	 */
	public static final DeferredHolder<Block, Block> AUTUMN_BIRCH_LEAVES = REGISTRY.register("autumn_birch_leaves", () -> new AutumnBirchTreesBlock());
	public static final DeferredHolder<Block, Block> BIRCH_VINES = REGISTRY.register("birch_vines", () -> new BirchVinesBlock());
	public static final DeferredHolder<Block, Block> BLUEBERRY_VINES = REGISTRY.register("blueberry_vines", () -> new BlueberryVinesBlock());
	public static final DeferredHolder<Block, Block> BIRCH_VINES_PLANT = REGISTRY.register("birch_vines_plant", () -> new BirchVinesPlantBlock());
	public static final DeferredHolder<Block, Block> BLUEBERRY_VINES_PLANT = REGISTRY.register("blueberry_vines_plant", () -> new BlueberryVinesPlantBlock());
	public static final DeferredHolder<Block, Block> OAK_STUMP = REGISTRY.register("oak_stump", () -> new OakStumpBlock());
	public static final DeferredHolder<Block, Block> BIRCH_STUMP = REGISTRY.register("birch_stump", () -> new BirchStumpBlock());
	public static final DeferredHolder<Block, Block> ACACIA_STUMP = REGISTRY.register("acacia_stump", () -> new AcaciaStumpBlock());
	public static final DeferredHolder<Block, Block> DARK_OAK_STUMP = REGISTRY.register("dark_oak_stump", () -> new DarkOakStumpBlock());
	public static final DeferredHolder<Block, Block> JUNGLE_STUMP = REGISTRY.register("jungle_stump", () -> new JungleStumpBlock());
	public static final DeferredHolder<Block, Block> WARPED_STUMP = REGISTRY.register("warped_stump", () -> new WarpedStumpBlock());
	public static final DeferredHolder<Block, Block> CRIMSON_STUMP = REGISTRY.register("crimson_stump", () -> new CrimsonStumpBlock());
	public static final DeferredHolder<Block, Block> SPRUCE_STUMP = REGISTRY.register("spruce_stump", () -> new SpruceStumpBlock());
	public static final DeferredHolder<Block, Block> CHERRY_STUMP = REGISTRY.register("cherry_stump", () -> new CherryStumpBlock());
	public static final DeferredHolder<Block, Block> MANGROVE_STUMP = REGISTRY.register("mangrove_stump", () -> new MangroveStumpBlock());
	public static final DeferredHolder<Block, Block> OCEAN_TORCH = REGISTRY.register("ocean_torch", () -> new OceanTorchBlock());
	public static final DeferredHolder<Block, Block> EGG = REGISTRY.register("egg", () -> new EggBlock());
	/**
	 * EGG_BLOCK is a second name for the EGG holder, not a new registration: both fields return
	 * the same block, whose id stays egg. Registering "egg" a second time would clash with the
	 * entry above.
	 */
	public static final DeferredHolder<Block, Block> EGG_BLOCK = EGG;
	/**
	 * Same aliasing: AMETHYST_TORCH resolves to the ocean_torch block, so nothing named
	 * amethyst_torch exists in the registry. The item registry mirrors this with its own
	 * AMETHYST_TORCH alias.
	 */
	public static final DeferredHolder<Block, Block> AMETHYST_TORCH = OCEAN_TORCH;
	public static final DeferredHolder<Block, Block> WOOL_SLAB = REGISTRY.register("wool_slab", () -> new WoolSlabBlock());
	public static final DeferredHolder<Block, Block> WOOL_STAIRS = REGISTRY.register("wool_stairs", () -> new WoolStairsBlock());
	public static final DeferredHolder<Block, Block> SEAT = REGISTRY.register("seat", () -> new SeatBlock());
	public static final DeferredHolder<Block, Block> SCULK_POT = REGISTRY.register("sculk_pot", () -> new SculkPotBlock());
	/**
	 * A plain Block given a full copy of the dandelion's properties, such as sound, strength and
	 * collision. Only those settings carry over, not any overridden methods of the flower's class,
	 * because the instance is Block itself rather than a subclass.
	 */
	public static final DeferredHolder<Block, Block> GOLDEN_DANDELION = REGISTRY.register("golden_dandelion", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DANDELION)));
	/**
	 * strength(0.5f) sets hardness and explosion resistance together to 0.5. noOcclusion stops
	 * this block from hiding the faces of its neighbours, so adjacent faces keep rendering.
	 */
	public static final DeferredHolder<Block, Block> CHRYSALIS = REGISTRY.register("chrysalis", () -> new Block(BlockBehaviour.Properties.of().strength(0.5f).noOcclusion()));
	/**
	 * Copies birch sapling settings into a plain Block. As with the golden dandelion, only the
	 * properties carry over, not the methods of the sapling's own class.
	 */
	public static final DeferredHolder<Block, Block> SNOWY_SPRUCE_SAPLING = REGISTRY.register("snowy_spruce_sapling", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BIRCH_SAPLING)));
	public static final DeferredHolder<Block, Block> SNOWY_SPRUCE_LEAVES = REGISTRY.register("snowy_spruce_leaves", () -> new SnowySpruceLeavesBlock());
	/**
	 * The lambda ignores its state argument, so every state of this block gives light level 7.
	 * Glass sound, strength 0.5 and noOcclusion are set alongside it.
	 */
	public static final DeferredHolder<Block, Block> ICE_CRYSTAL = REGISTRY.register("ice_crystal", () -> new Block(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.5f).noOcclusion().lightLevel(s -> 7)));
	public static final DeferredHolder<Block, Block> SULFUR = REGISTRY.register("sulfur", () -> new SulfurBlock());
	public static final DeferredHolder<Block, Block> SULFUR_GUISER_BLOCK = REGISTRY.register("sulfur_guiser_block", () -> new SulfurGuiserBlockBlock());
	/**
	 * The four icicle ids are icicle1, icicle2, icicle3 and icicle, with no underscore. That
	 * differs from the field names and from garlic_grow_2, so code that looks blocks up by id must
	 * use these exact strings.
	 */
	public static final DeferredHolder<Block, Block> ICICLE_1 = REGISTRY.register("icicle1", () -> new Icicle1Block());
	public static final DeferredHolder<Block, Block> ICICLE_2 = REGISTRY.register("icicle2", () -> new Icicle2Block());
	public static final DeferredHolder<Block, Block> ICICLE_3 = REGISTRY.register("icicle3", () -> new Icicle3Block());
	/**
	 * The item for this block is not made by the generic helper in the item registry. It comes
	 * from a hand-written IcicleBlockItem entry that calls get() on this holder.
	 */
	public static final DeferredHolder<Block, Block> ICICLE = REGISTRY.register("icicle", () -> new IcicleBlock());
	public static final DeferredHolder<Block, Block> GARLIC_GROW = REGISTRY.register("garlic_grow", () -> new GarlicGrowBlock());
	public static final DeferredHolder<Block, Block> GARLIC_GROW_2 = REGISTRY.register("garlic_grow_2", () -> new GarlicGrow2Block());
	public static final DeferredHolder<Block, Block> GARLIC_GROW_3 = REGISTRY.register("garlic_grow_3", () -> new GarlicGrow3Block());
	public static final DeferredHolder<Block, Block> OBSIDIAN_SAND = REGISTRY.register("obsidian_sand", () -> new ObsidianSandBlock());
	public static final DeferredHolder<Block, Block> NETHERITE_STAIRS = REGISTRY.register("netherite_stairs", () -> new NetheriteStairsBlock());
	public static final DeferredHolder<Block, Block> RAW_BISMUTH_BLOCK = REGISTRY.register("raw_bismuth_block", () -> new RawBismuthBlockBlock());
	public static final DeferredHolder<Block, Block> BLUEBERRY_BUSH = REGISTRY.register("blueberry_bush", () -> new BlueberryBushBlock());
}
