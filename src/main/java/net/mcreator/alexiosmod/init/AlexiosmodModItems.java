package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.item.BismuthHammerItem;
import net.mcreator.alexiosmod.item.BismuthIngotItem;
import net.mcreator.alexiosmod.item.BlueberryItem;
import net.mcreator.alexiosmod.item.BlueberryPieItem;
import net.mcreator.alexiosmod.item.BlueberryWaffleItem;
import net.mcreator.alexiosmod.item.BongoBuskMusicDiscItem;
import net.mcreator.alexiosmod.item.BottleOfAquaticLuminescenceItem;
import net.mcreator.alexiosmod.item.ChocolateChipWaffleItem;
import net.mcreator.alexiosmod.item.CookedEggItem;
import net.mcreator.alexiosmod.item.EnderiteArmorUpgradeItem;
import net.mcreator.alexiosmod.item.EnderiteIngotItem;
import net.mcreator.alexiosmod.item.EnderiteItem;
import net.mcreator.alexiosmod.item.EnderiteScrapItem;
import net.mcreator.alexiosmod.item.EnderiteScytheItem;
import net.mcreator.alexiosmod.item.FrozenBlueberryWaffleItem;
import net.mcreator.alexiosmod.item.FrozenChocolateChipWaffleItem;
import net.mcreator.alexiosmod.item.FrozenSpearItem;
import net.mcreator.alexiosmod.item.GuitarItem;
import net.mcreator.alexiosmod.item.MoonstoneShardItem;
import net.mcreator.alexiosmod.item.RawBismuthItem;
import net.mcreator.alexiosmod.item.WaffleItem;
import net.mcreator.alexiosmod.item.WoodenHornItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers standalone items plus one BlockItem for each block that should exist as a stack.
 * OPEN_BLAST_DOOR, CRUSHING_BLAST_DOOR and FALLING_CRUSHING_BLAST_DOOR get no item in this
 * register.
 */
public class AlexiosmodModItems {
	/**
	 * Forge registers blocks before items. That order is what lets the suppliers built by block()
	 * call block.get() safely.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "alexiosmod");
	/**
	 * Block items take their id from their block's id, so an item and its block always share a
	 * name, such as "alexiosmod:alexios_block".
	 */
	public static final RegistryObject<Item> ALEXIOS_BLOCK = block(AlexiosmodModBlocks.ALEXIOS_BLOCK);
	public static final RegistryObject<Item> FROZEN_WAFFLE = REGISTRY.register("frozen_waffle", () -> new FrozenSpearItem());
	public static final RegistryObject<Item> WAFFLE = REGISTRY.register("waffle", () -> new WaffleItem());
	public static final RegistryObject<Item> CHOCOLATE_CHIP_WAFFLE = REGISTRY.register("chocolate_chip_waffle", () -> new ChocolateChipWaffleItem());
	public static final RegistryObject<Item> GUITAR = REGISTRY.register("guitar", () -> new GuitarItem());
	public static final RegistryObject<Item> ENDERITE_INGOT = REGISTRY.register("enderite_ingot", () -> new EnderiteIngotItem());
	public static final RegistryObject<Item> BONGO_BUSK_MUSIC_DISC = REGISTRY.register("bongo_busk_music_disc", () -> new BongoBuskMusicDiscItem());
	public static final RegistryObject<Item> CHRISTMAS_TREE_STAR = block(AlexiosmodModBlocks.CHRISTMAS_TREE_STAR);
	public static final RegistryObject<Item> ENDERITE_HELMET = REGISTRY.register("enderite_helmet", () -> new EnderiteItem.Helmet());
	public static final RegistryObject<Item> ENDERITE_CHESTPLATE = REGISTRY.register("enderite_chestplate", () -> new EnderiteItem.Chestplate());
	public static final RegistryObject<Item> ENDERITE_LEGGINGS = REGISTRY.register("enderite_leggings", () -> new EnderiteItem.Leggings());
	public static final RegistryObject<Item> ENDERITE_BOOTS = REGISTRY.register("enderite_boots", () -> new EnderiteItem.Boots());
	public static final RegistryObject<Item> ENDERITE_SCRAP = REGISTRY.register("enderite_scrap", () -> new EnderiteScrapItem());
	public static final RegistryObject<Item> ENDERITE_ARMOR_UPGRADE = REGISTRY.register("enderite_armor_upgrade", () -> new EnderiteArmorUpgradeItem());
	public static final RegistryObject<Item> ENDERITE_ORE = block(AlexiosmodModBlocks.ENDERITE_ORE);
	public static final RegistryObject<Item> MOONSTONE_SHARD = REGISTRY.register("moonstone_shard", () -> new MoonstoneShardItem());
	public static final RegistryObject<Item> MOONSTONE = block(AlexiosmodModBlocks.MOONSTONE);
	public static final RegistryObject<Item> CHISELED_MOONSTONE = block(AlexiosmodModBlocks.CHISELED_MOONSTONE);
	/**
	 * Uses the two-argument overload so this item gets Properties with m_41486_() applied, instead
	 * of the plain Properties the one-argument overload supplies.
	 */
	public static final RegistryObject<Item> ENDERITE_BLOCK = block(AlexiosmodModBlocks.ENDERITE_BLOCK, new Item.Properties().m_41486_());
	public static final RegistryObject<Item> ENDERITE_SCYTHE = REGISTRY.register("enderite_scythe", () -> new EnderiteScytheItem());
	/**
	 * Custom Properties with m_41487_(1). EGG below passes 16 to the same call. Every other block
	 * item uses unmodified Properties.
	 */
	public static final RegistryObject<Item> BLAST_DOOR = block(AlexiosmodModBlocks.BLAST_DOOR, new Item.Properties().m_41487_(1));
	public static final RegistryObject<Item> BISMUTH_INGOT = REGISTRY.register("bismuth_ingot", () -> new BismuthIngotItem());
	public static final RegistryObject<Item> RAW_BISMUTH = REGISTRY.register("raw_bismuth", () -> new RawBismuthItem());
	public static final RegistryObject<Item> BISMUTH_ORE = block(AlexiosmodModBlocks.BISMUTH_ORE);
	public static final RegistryObject<Item> DEEPSLATE_BISMUTH_ORE = block(AlexiosmodModBlocks.DEEPSLATE_BISMUTH_ORE);
	public static final RegistryObject<Item> BISMUTH_BLOCK = block(AlexiosmodModBlocks.BISMUTH_BLOCK);
	public static final RegistryObject<Item> BISMUTH_HAMMER = REGISTRY.register("bismuth_hammer", () -> new BismuthHammerItem());
	public static final RegistryObject<Item> FROZEN_CHOCOLATE_CHIP_WAFFLE = REGISTRY.register("frozen_chocolate_chip_waffle", () -> new FrozenChocolateChipWaffleItem());
	public static final RegistryObject<Item> AUTUMN_BIRCH_SAPPLING = block(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING);
	public static final RegistryObject<Item> AUTUMN_BIRCH_LEAVES = block(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES);
	/**
	 * Passes the RegistryObject rather than the entity type, so the type is looked up lazily once
	 * entities exist. The two ints are the egg's colours, in the order the ForgeSpawnEggItem
	 * constructor takes them.
	 */
	public static final RegistryObject<Item> AUTUMN_CREEPER_SPAWN_EGG = REGISTRY.register("autumn_creeper_spawn_egg",
			() -> new ForgeSpawnEggItem(AlexiosmodModEntities.AUTUMN_CREEPER, -24832, -1459911, new Item.Properties()));
	public static final RegistryObject<Item> BLUEBERRY = REGISTRY.register("blueberry", () -> new BlueberryItem());
	public static final RegistryObject<Item> BIRCH_VINES = block(AlexiosmodModBlocks.BIRCH_VINES);
	public static final RegistryObject<Item> BLUEBERRY_VINES = block(AlexiosmodModBlocks.BLUEBERRY_VINES);
	public static final RegistryObject<Item> BIRCH_VINES_PLANT = block(AlexiosmodModBlocks.BIRCH_VINES_PLANT);
	public static final RegistryObject<Item> BLUEBERRY_VINES_PLANT = block(AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT);
	public static final RegistryObject<Item> BLUEBERRY_PIE = REGISTRY.register("blueberry_pie", () -> new BlueberryPieItem());
	public static final RegistryObject<Item> FROZEN_BLUEBERRY_WAFFLE = REGISTRY.register("frozen_blueberry_waffle", () -> new FrozenBlueberryWaffleItem());
	public static final RegistryObject<Item> BLUEBERRY_WAFFLE = REGISTRY.register("blueberry_waffle", () -> new BlueberryWaffleItem());
	public static final RegistryObject<Item> OAK_STUMP = block(AlexiosmodModBlocks.OAK_STUMP);
	public static final RegistryObject<Item> BIRCH_STUMP = block(AlexiosmodModBlocks.BIRCH_STUMP);
	public static final RegistryObject<Item> ACACIA_STUMP = block(AlexiosmodModBlocks.ACACIA_STUMP);
	public static final RegistryObject<Item> DARK_OAK_STUMP = block(AlexiosmodModBlocks.DARK_OAK_STUMP);
	public static final RegistryObject<Item> JUNGLE_STUMP = block(AlexiosmodModBlocks.JUNGLE_STUMP);
	public static final RegistryObject<Item> WARPED_STUMP = block(AlexiosmodModBlocks.WARPED_STUMP);
	public static final RegistryObject<Item> CRIMSON_STUMP = block(AlexiosmodModBlocks.CRIMSON_STUMP);
	public static final RegistryObject<Item> SPRUCE_STUMP = block(AlexiosmodModBlocks.SPRUCE_STUMP);
	public static final RegistryObject<Item> CHERRY_STUMP = block(AlexiosmodModBlocks.CHERRY_STUMP);
	public static final RegistryObject<Item> MANGROVE_STUMP = block(AlexiosmodModBlocks.MANGROVE_STUMP);
	public static final RegistryObject<Item> WOODEN_HORN = REGISTRY.register("wooden_horn", () -> new WoodenHornItem());
	public static final RegistryObject<Item> OCEAN_TORCH = block(AlexiosmodModBlocks.OCEAN_TORCH);
	public static final RegistryObject<Item> BOTTLE_OF_AQUATIC_LUMINESCENCE = REGISTRY.register("bottle_of_aquatic_luminescence", () -> new BottleOfAquaticLuminescenceItem());
	/**
	 * Same lazy entity lookup as the autumn creeper egg. Only these two entities get a spawn egg
	 * in this register.
	 */
	public static final RegistryObject<Item> NEW_CHICKEN_WOO_SPAWN_EGG = REGISTRY.register("new_chicken_woo_spawn_egg",
			() -> new ForgeSpawnEggItem(AlexiosmodModEntities.NEW_CHICKEN_WOO, -4101826, -6402809, new Item.Properties()));
	/**
	 * The id is "alexiosmod:egg", separate from the vanilla egg item because the namespace
	 * differs.
	 */
	public static final RegistryObject<Item> EGG = block(AlexiosmodModBlocks.EGG, new Item.Properties().m_41487_(16));
	public static final RegistryObject<Item> COOKED_EGG = REGISTRY.register("cooked_egg", () -> new CookedEggItem());

	/**
	 * Shorthand for block items that need no special Properties. Each call creates its own new
	 * Properties, so no instance is shared.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * The item id is taken from the block's id through m_135815_, so it can never drift from the
	 * block's name. The BlockItem is built only when Forge invokes the supplier during item
	 * registration, after blocks exist. Properties is captured here and used by that single
	 * construction.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		// getId() works during class initialisation because a RegistryObject's id is fixed when it
		// is registered. get() is deferred into the supplier because the block itself does not
		// exist yet.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
