package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.block.AcaciaStumpBlock;
import net.mcreator.alexiosmod.block.AlexiosBlockBlock;
import net.mcreator.alexiosmod.block.AutumnBirchLeavesBlock;
import net.mcreator.alexiosmod.block.AutumnBirchSapplingBlock;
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
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every block the mod adds. Each field is a handle whose block exists only after Forge fires
 * the block registry event. Calling get() on a field before that throws.
 */
public class AlexiosmodModBlocks {
	/**
	 * Nothing here is created until this register is attached to the mod event bus. The namespace
	 * matches the one used by the item and enchantment registers, so block items and blocks share
	 * ids.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "alexiosmod");
	/**
	 * Each name becomes the registry id "alexiosmod:<name>", and worlds save blocks by that id.
	 * Renaming one orphans blocks already placed. Names must be lowercase resource-location paths
	 * and unique within this register, or registration fails. The supplier runs once, during
	 * registration, and builds a fresh instance.
	 */
	public static final RegistryObject<Block> ALEXIOS_BLOCK = REGISTRY.register("alexios_block", () -> new AlexiosBlockBlock());
	public static final RegistryObject<Block> CHRISTMAS_TREE_STAR = REGISTRY.register("christmas_tree_star", () -> new ChristmasTreeStarBlock());
	public static final RegistryObject<Block> ENDERITE_ORE = REGISTRY.register("enderite_ore", () -> new EnderiteOreBlock());
	public static final RegistryObject<Block> MOONSTONE = REGISTRY.register("moonstone", () -> new MoonstoneBlock());
	public static final RegistryObject<Block> CHISELED_MOONSTONE = REGISTRY.register("chiseled_moonstone", () -> new ChiseledMoonstoneBlock());
	public static final RegistryObject<Block> ENDERITE_BLOCK = REGISTRY.register("enderite_block", () -> new EnderiteBlockBlock());
	public static final RegistryObject<Block> BLAST_DOOR = REGISTRY.register("blast_door", () -> new BlastDoorBlock());
	/**
	 * These door variants are separate registry entries, each with its own id and its own class.
	 * Only BLAST_DOOR gets a block item in AlexiosmodModItems.
	 */
	public static final RegistryObject<Block> OPEN_BLAST_DOOR = REGISTRY.register("open_blast_door", () -> new OpenBlastDoorBlock());
	public static final RegistryObject<Block> CRUSHING_BLAST_DOOR = REGISTRY.register("crushing_blast_door", () -> new CrushingBlastDoorBlock());
	public static final RegistryObject<Block> FALLING_CRUSHING_BLAST_DOOR = REGISTRY.register("falling_crushing_blast_door", () -> new FallingCrushingBlastDoorBlock());
	public static final RegistryObject<Block> BISMUTH_ORE = REGISTRY.register("bismuth_ore", () -> new BismuthOreBlock());
	public static final RegistryObject<Block> DEEPSLATE_BISMUTH_ORE = REGISTRY.register("deepslate_bismuth_ore", () -> new DeepslateBismuthOreBlock());
	public static final RegistryObject<Block> BISMUTH_BLOCK = REGISTRY.register("bismuth_block", () -> new BismuthBlockBlock());
	/**
	 * The id keeps this exact spelling. The matching block item takes its id from this one, and
	 * model and texture files are looked up by it, so all of them change together.
	 */
	public static final RegistryObject<Block> AUTUMN_BIRCH_SAPPLING = REGISTRY.register("autumn_birch_sappling", () -> new AutumnBirchSapplingBlock());
	public static final RegistryObject<Block> AUTUMN_BIRCH_LEAVES = REGISTRY.register("autumn_birch_leaves", () -> new AutumnBirchLeavesBlock());
	public static final RegistryObject<Block> BIRCH_VINES = REGISTRY.register("birch_vines", () -> new BirchVinesBlock());
	public static final RegistryObject<Block> BLUEBERRY_VINES = REGISTRY.register("blueberry_vines", () -> new BlueberryVinesBlock());
	public static final RegistryObject<Block> BIRCH_VINES_PLANT = REGISTRY.register("birch_vines_plant", () -> new BirchVinesPlantBlock());
	public static final RegistryObject<Block> BLUEBERRY_VINES_PLANT = REGISTRY.register("blueberry_vines_plant", () -> new BlueberryVinesPlantBlock());
	public static final RegistryObject<Block> OAK_STUMP = REGISTRY.register("oak_stump", () -> new OakStumpBlock());
	public static final RegistryObject<Block> BIRCH_STUMP = REGISTRY.register("birch_stump", () -> new BirchStumpBlock());
	public static final RegistryObject<Block> ACACIA_STUMP = REGISTRY.register("acacia_stump", () -> new AcaciaStumpBlock());
	public static final RegistryObject<Block> DARK_OAK_STUMP = REGISTRY.register("dark_oak_stump", () -> new DarkOakStumpBlock());
	public static final RegistryObject<Block> JUNGLE_STUMP = REGISTRY.register("jungle_stump", () -> new JungleStumpBlock());
	public static final RegistryObject<Block> WARPED_STUMP = REGISTRY.register("warped_stump", () -> new WarpedStumpBlock());
	public static final RegistryObject<Block> CRIMSON_STUMP = REGISTRY.register("crimson_stump", () -> new CrimsonStumpBlock());
	public static final RegistryObject<Block> SPRUCE_STUMP = REGISTRY.register("spruce_stump", () -> new SpruceStumpBlock());
	public static final RegistryObject<Block> CHERRY_STUMP = REGISTRY.register("cherry_stump", () -> new CherryStumpBlock());
	public static final RegistryObject<Block> MANGROVE_STUMP = REGISTRY.register("mangrove_stump", () -> new MangroveStumpBlock());
	public static final RegistryObject<Block> OCEAN_TORCH = REGISTRY.register("ocean_torch", () -> new OceanTorchBlock());
	/**
	 * This id resolves to "alexiosmod:egg" and does not clash with the vanilla egg, because the
	 * namespace differs.
	 */
	public static final RegistryObject<Block> EGG = REGISTRY.register("egg", () -> new EggBlock());
}
