/*
 * Declares the mod's item registry: standalone items, block items derived from the block handles,
 * spawn eggs, and a few items built inline from vanilla classes. Every field is filled by a
 * register call during class initialisation, but the item objects are created only when NeoForge
 * runs each supplier at item registration. Block items go through the private block helper, which
 * names each item after its block's id and defers block.get() into the supplier, while
 * hand-written entries name their ids directly. Some fields are aliases of other holders and add
 * no entry of their own.
 */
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
import net.mcreator.alexiosmod.item.GarlicItem;
import net.mcreator.alexiosmod.item.HarnessItem;
import net.mcreator.alexiosmod.item.CrabClawItem;
import net.mcreator.alexiosmod.item.GlobeItem;
import net.mcreator.alexiosmod.item.TotemOfIllusionsItem;
import net.mcreator.alexiosmod.item.MedievalItemUpgradeItem;
import net.mcreator.alexiosmod.item.MedivalLongSwordItem;
import net.mcreator.alexiosmod.item.RoseGoldIngotItem;
import net.mcreator.alexiosmod.item.PureIngotItem;
import net.mcreator.alexiosmod.item.CopperNuggetItem;
import net.mcreator.alexiosmod.item.RoseGoldHorseArmorItem;
import net.mcreator.alexiosmod.item.IllusionerSpawnEggItem;
import net.mcreator.alexiosmod.item.IcicleBlockItem;
import net.minecraft.world.item.AnimalArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * All fields are static final and initialise top to bottom on first access to this class, so their
 * order in the source is the order of the register calls.
 */
public class AlexiosmodModItems {
	/**
	 * NeoForge registers blocks before items. That order is what lets the suppliers built by block()
	 * call block.get() safely.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "alexiosmod");
	/**
	 * REGISTRY must stay declared above this line. Static fields initialise in order, and block()
	 * reads REGISTRY, which would still be null if it came later. Reading
	 * AlexiosmodModBlocks.ALEXIOS_BLOCK here also forces the block class to initialise first, so
	 * its holder and id exist.
	 */
	public static final DeferredHolder<Item, Item> ALEXIOS_BLOCK = block(AlexiosmodModBlocks.ALEXIOS_BLOCK);
	/**
	 * The id is frozen_waffle but the supplier builds a FrozenSpearItem. The item's behaviour
	 * comes from that class, while saves, recipes and translation keys refer to the id.
	 */
	public static final DeferredHolder<Item, Item> FROZEN_WAFFLE = REGISTRY.register("frozen_waffle", () -> new FrozenSpearItem());
	public static final DeferredHolder<Item, Item> WAFFLE = REGISTRY.register("waffle", () -> new WaffleItem());
	public static final DeferredHolder<Item, Item> CHOCOLATE_CHIP_WAFFLE = REGISTRY.register("chocolate_chip_waffle", () -> new ChocolateChipWaffleItem());
	public static final DeferredHolder<Item, Item> GUITAR = REGISTRY.register("guitar", () -> new GuitarItem());
	public static final DeferredHolder<Item, Item> ENDERITE_INGOT = REGISTRY.register("enderite_ingot", () -> new EnderiteIngotItem());
	public static final DeferredHolder<Item, Item> BONGO_BUSK_MUSIC_DISC = REGISTRY.register("bongo_busk_music_disc", () -> new BongoBuskMusicDiscItem());
	public static final DeferredHolder<Item, Item> CHRISTMAS_TREE_STAR = block(AlexiosmodModBlocks.CHRISTMAS_TREE_STAR);
	/**
	 * Each armour slot is a separate nested class of EnderiteItem under its own id, so the four
	 * pieces are four distinct items.
	 */
	public static final DeferredHolder<Item, Item> ENDERITE_HELMET = REGISTRY.register("enderite_helmet", () -> new EnderiteItem.Helmet());
	public static final DeferredHolder<Item, Item> ENDERITE_CHESTPLATE = REGISTRY.register("enderite_chestplate", () -> new EnderiteItem.Chestplate());
	public static final DeferredHolder<Item, Item> ENDERITE_LEGGINGS = REGISTRY.register("enderite_leggings", () -> new EnderiteItem.Leggings());
	public static final DeferredHolder<Item, Item> ENDERITE_BOOTS = REGISTRY.register("enderite_boots", () -> new EnderiteItem.Boots());
	public static final DeferredHolder<Item, Item> ENDERITE_SCRAP = REGISTRY.register("enderite_scrap", () -> new EnderiteScrapItem());
	public static final DeferredHolder<Item, Item> ENDERITE_ARMOR_UPGRADE = REGISTRY.register("enderite_armor_upgrade", () -> new EnderiteArmorUpgradeItem());
	public static final DeferredHolder<Item, Item> ENDERITE_ORE = block(AlexiosmodModBlocks.ENDERITE_ORE);
	public static final DeferredHolder<Item, Item> MOONSTONE_SHARD = REGISTRY.register("moonstone_shard", () -> new MoonstoneShardItem());
	public static final DeferredHolder<Item, Item> MOONSTONE = block(AlexiosmodModBlocks.MOONSTONE);
	public static final DeferredHolder<Item, Item> CHISELED_MOONSTONE = block(AlexiosmodModBlocks.CHISELED_MOONSTONE);
	/**
	 * Uses the two-argument overload so this item gets Properties with fireResistant() applied, instead
	 * of the plain Properties the one-argument overload supplies.
	 */
	public static final DeferredHolder<Item, Item> ENDERITE_BLOCK = block(AlexiosmodModBlocks.ENDERITE_BLOCK, new Item.Properties().fireResistant());
	public static final DeferredHolder<Item, Item> ENDERITE_SCYTHE = REGISTRY.register("enderite_scythe", () -> new EnderiteScytheItem());
	/**
	 * Custom Properties with stacksTo(1). EGG below passes 16 to the same call. Every other block
	 * item uses unmodified Properties.
	 */
	public static final DeferredHolder<Item, Item> BLAST_DOOR = block(AlexiosmodModBlocks.BLAST_DOOR, new Item.Properties().stacksTo(1));
	/**
	 * Bismuth ingot and raw bismuth are standalone items; their ore and block counterparts below
	 * go through block().
	 */
	public static final DeferredHolder<Item, Item> BISMUTH_INGOT = REGISTRY.register("bismuth_ingot", () -> new BismuthIngotItem());
	public static final DeferredHolder<Item, Item> RAW_BISMUTH = REGISTRY.register("raw_bismuth", () -> new RawBismuthItem());
	public static final DeferredHolder<Item, Item> BISMUTH_ORE = block(AlexiosmodModBlocks.BISMUTH_ORE);
	public static final DeferredHolder<Item, Item> DEEPSLATE_BISMUTH_ORE = block(AlexiosmodModBlocks.DEEPSLATE_BISMUTH_ORE);
	public static final DeferredHolder<Item, Item> BISMUTH_BLOCK = block(AlexiosmodModBlocks.BISMUTH_BLOCK);
	public static final DeferredHolder<Item, Item> BISMUTH_HAMMER = REGISTRY.register("bismuth_hammer", () -> new BismuthHammerItem());
	public static final DeferredHolder<Item, Item> FROZEN_CHOCOLATE_CHIP_WAFFLE = REGISTRY.register("frozen_chocolate_chip_waffle", () -> new FrozenChocolateChipWaffleItem());
	/**
	 * The item id inherits the block's spelling, autumn_birch_sappling, so any recipe or model for
	 * this item must use that same spelling.
	 */
	public static final DeferredHolder<Item, Item> AUTUMN_BIRCH_SAPPLING = block(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING);
	public static final DeferredHolder<Item, Item> AUTUMN_BIRCH_LEAVES = block(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES);
	/**
	 * Passes the DeferredHolder rather than the entity type, so the type is looked up lazily once
	 * entities exist. The two ints are the egg's colours, in the order the DeferredSpawnEggItem
	 * constructor takes them.
	 */
	public static final DeferredHolder<Item, Item> AUTUMN_CREEPER_SPAWN_EGG = REGISTRY.register("autumn_creeper_spawn_egg",
			() -> new DeferredSpawnEggItem(AlexiosmodModEntities.AUTUMN_CREEPER, -24832, -1459911, new Item.Properties()));
	public static final DeferredHolder<Item, Item> BLUEBERRY = REGISTRY.register("blueberry", () -> new BlueberryItem());
	/**
	 * The vine head and vine body blocks each get their own item, which gives four entries for the
	 * two vine kinds.
	 */
	public static final DeferredHolder<Item, Item> BIRCH_VINES = block(AlexiosmodModBlocks.BIRCH_VINES);
	public static final DeferredHolder<Item, Item> BLUEBERRY_VINES = block(AlexiosmodModBlocks.BLUEBERRY_VINES);
	public static final DeferredHolder<Item, Item> BIRCH_VINES_PLANT = block(AlexiosmodModBlocks.BIRCH_VINES_PLANT);
	public static final DeferredHolder<Item, Item> BLUEBERRY_VINES_PLANT = block(AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT);
	public static final DeferredHolder<Item, Item> BLUEBERRY_PIE = REGISTRY.register("blueberry_pie", () -> new BlueberryPieItem());
	public static final DeferredHolder<Item, Item> FROZEN_BLUEBERRY_WAFFLE = REGISTRY.register("frozen_blueberry_waffle", () -> new FrozenBlueberryWaffleItem());
	public static final DeferredHolder<Item, Item> BLUEBERRY_WAFFLE = REGISTRY.register("blueberry_waffle", () -> new BlueberryWaffleItem());
	public static final DeferredHolder<Item, Item> OAK_STUMP = block(AlexiosmodModBlocks.OAK_STUMP);
	public static final DeferredHolder<Item, Item> BIRCH_STUMP = block(AlexiosmodModBlocks.BIRCH_STUMP);
	public static final DeferredHolder<Item, Item> ACACIA_STUMP = block(AlexiosmodModBlocks.ACACIA_STUMP);
	public static final DeferredHolder<Item, Item> DARK_OAK_STUMP = block(AlexiosmodModBlocks.DARK_OAK_STUMP);
	public static final DeferredHolder<Item, Item> JUNGLE_STUMP = block(AlexiosmodModBlocks.JUNGLE_STUMP);
	public static final DeferredHolder<Item, Item> WARPED_STUMP = block(AlexiosmodModBlocks.WARPED_STUMP);
	public static final DeferredHolder<Item, Item> CRIMSON_STUMP = block(AlexiosmodModBlocks.CRIMSON_STUMP);
	public static final DeferredHolder<Item, Item> SPRUCE_STUMP = block(AlexiosmodModBlocks.SPRUCE_STUMP);
	public static final DeferredHolder<Item, Item> CHERRY_STUMP = block(AlexiosmodModBlocks.CHERRY_STUMP);
	public static final DeferredHolder<Item, Item> MANGROVE_STUMP = block(AlexiosmodModBlocks.MANGROVE_STUMP);
	public static final DeferredHolder<Item, Item> WOODEN_HORN = REGISTRY.register("wooden_horn", () -> new WoodenHornItem());
	public static final DeferredHolder<Item, Item> OCEAN_TORCH = block(AlexiosmodModBlocks.OCEAN_TORCH);
	public static final DeferredHolder<Item, Item> BOTTLE_OF_AQUATIC_LUMINESCENCE = REGISTRY.register("bottle_of_aquatic_luminescence", () -> new BottleOfAquaticLuminescenceItem());
	/**
	 * Same deferred pattern as the autumn creeper egg, bound to the NEW_CHICKEN_WOO entity holder
	 * with its own colour pair.
	 */
	public static final DeferredHolder<Item, Item> NEW_CHICKEN_WOO_SPAWN_EGG = REGISTRY.register("new_chicken_woo_spawn_egg",
			() -> new DeferredSpawnEggItem(AlexiosmodModEntities.NEW_CHICKEN_WOO, -4101826, -6402809, new Item.Properties()));
	/**
	 * The BlockItem's id is egg, taken from the EGG block holder. The block-side EGG_BLOCK alias
	 * therefore leads to the same block this item places.
	 */
	public static final DeferredHolder<Item, Item> EGG = block(AlexiosmodModBlocks.EGG, new Item.Properties().stacksTo(16));
	public static final DeferredHolder<Item, Item> COOKED_EGG = REGISTRY.register("cooked_egg", () -> new CookedEggItem());
	/**
	 * BAKED_EGG reuses the cooked_egg holder: no baked_egg id is registered, and both fields
	 * return the same CookedEggItem instance.
	 */
	public static final DeferredHolder<Item, Item> BAKED_EGG = COOKED_EGG;
	/**
	 * Mirrors the block alias: the ocean_torch block item is also reachable as AMETHYST_TORCH,
	 * with no second registration.
	 */
	public static final DeferredHolder<Item, Item> AMETHYST_TORCH = OCEAN_TORCH;
	public static final DeferredHolder<Item, Item> GARLIC = REGISTRY.register("garlic", () -> new GarlicItem());
	public static final DeferredHolder<Item, Item> HARNESS = REGISTRY.register("harness", () -> new HarnessItem());
	public static final DeferredHolder<Item, Item> CRAB_CLAW = REGISTRY.register("crab_claw", () -> new CrabClawItem());
	public static final DeferredHolder<Item, Item> GLOBE = REGISTRY.register("globe", () -> new GlobeItem());
	public static final DeferredHolder<Item, Item> TOTEM_OF_ILLUSIONS = REGISTRY.register("totem_of_illusions", () -> new TotemOfIllusionsItem());
	public static final DeferredHolder<Item, Item> MEDIEVAL_ITEM_UPGRADE = REGISTRY.register("medieval_item_upgrade", () -> new MedievalItemUpgradeItem());
	public static final DeferredHolder<Item, Item> MEDIVAL_LONG_SWORD = REGISTRY.register("medival_long_sword", () -> new MedivalLongSwordItem());
	public static final DeferredHolder<Item, Item> ROSE_GOLD_INGOT = REGISTRY.register("rose_gold_ingot", () -> new RoseGoldIngotItem());
	public static final DeferredHolder<Item, Item> PURE_INGOT = REGISTRY.register("pure_ingot", () -> new PureIngotItem());
	public static final DeferredHolder<Item, Item> COPPER_NUGGET = REGISTRY.register("copper_nugget", () -> new CopperNuggetItem());
	/**
	 * A custom class, unlike the two horse armours below, which are built inline from
	 * AnimalArmorItem.
	 */
	public static final DeferredHolder<Item, Item> ROSE_GOLD_HORSE_ARMOR = REGISTRY.register("rose_gold_horse_armor", () -> new RoseGoldHorseArmorItem());
	/**
	 * An AnimalArmorItem with the vanilla netherite material and the horse body type. The false
	 * argument is the overlay flag, and the Properties make it unstackable and fire resistant.
	 */
	public static final DeferredHolder<Item, Item> NETHERITE_HORSE_ARMOR = REGISTRY.register("netherite_horse_armor",
			() -> new AnimalArmorItem(ArmorMaterials.NETHERITE, AnimalArmorItem.BodyType.EQUESTRIAN, false, new Item.Properties().stacksTo(1).fireResistant()));
	/**
	 * Built with the same arguments as NETHERITE_HORSE_ARMOR, including ArmorMaterials.NETHERITE,
	 * so the two items differ only in their registry id.
	 */
	public static final DeferredHolder<Item, Item> ENDERITE_HORSE_ARMOR = REGISTRY.register("enderite_horse_armor",
			() -> new AnimalArmorItem(ArmorMaterials.NETHERITE, AnimalArmorItem.BodyType.EQUESTRIAN, false, new Item.Properties().stacksTo(1).fireResistant()));
	/**
	 * A plain Item made playable in jukeboxes. The ResourceKey only names alexiosmod:tears in the
	 * JUKEBOX_SONG registry, which is data-driven, so the song itself has to be defined in data
	 * under that id. stacksTo(1) and RARE rarity set the stack size and name colour.
	 */
	public static final DeferredHolder<Item, Item> MUSIC_DISC_TEARS = REGISTRY.register("music_disc_tears", () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("alexiosmod", "tears")))));
	/**
	 * Unlike the other spawn eggs, this is a custom item class and no entity holder is passed
	 * here; what it spawns is decided inside IllusionerSpawnEggItem.
	 */
	public static final DeferredHolder<Item, Item> ILLUSIONER_SPAWN_EGG = REGISTRY.register("illusioner_spawn_egg", () -> new IllusionerSpawnEggItem());
	public static final DeferredHolder<Item, Item> WOOL_SLAB = block(AlexiosmodModBlocks.WOOL_SLAB);
	public static final DeferredHolder<Item, Item> WOOL_STAIRS = block(AlexiosmodModBlocks.WOOL_STAIRS);
	public static final DeferredHolder<Item, Item> SEAT = block(AlexiosmodModBlocks.SEAT);
	public static final DeferredHolder<Item, Item> SCULK_POT = block(AlexiosmodModBlocks.SCULK_POT);
	public static final DeferredHolder<Item, Item> GOLDEN_DANDELION = block(AlexiosmodModBlocks.GOLDEN_DANDELION);
	public static final DeferredHolder<Item, Item> CHRYSALIS = block(AlexiosmodModBlocks.CHRYSALIS);
	public static final DeferredHolder<Item, Item> SNOWY_SPRUCE_SAPLING = block(AlexiosmodModBlocks.SNOWY_SPRUCE_SAPLING);
	public static final DeferredHolder<Item, Item> SNOWY_SPRUCE_LEAVES = block(AlexiosmodModBlocks.SNOWY_SPRUCE_LEAVES);
	public static final DeferredHolder<Item, Item> ICE_CRYSTAL = block(AlexiosmodModBlocks.ICE_CRYSTAL);
	public static final DeferredHolder<Item, Item> SULFUR = block(AlexiosmodModBlocks.SULFUR);
	public static final DeferredHolder<Item, Item> SULFUR_GUISER_BLOCK = block(AlexiosmodModBlocks.SULFUR_GUISER_BLOCK);
	public static final DeferredHolder<Item, Item> OBSIDIAN_SAND = block(AlexiosmodModBlocks.OBSIDIAN_SAND);
	public static final DeferredHolder<Item, Item> NETHERITE_STAIRS = block(AlexiosmodModBlocks.NETHERITE_STAIRS);
	public static final DeferredHolder<Item, Item> RAW_BISMUTH_BLOCK = block(AlexiosmodModBlocks.RAW_BISMUTH_BLOCK);
	public static final DeferredHolder<Item, Item> BLUEBERRY_BUSH = block(AlexiosmodModBlocks.BLUEBERRY_BUSH);
	/**
	 * Registered by hand because it needs IcicleBlockItem rather than a plain BlockItem, but it
	 * keeps the block() pattern of calling get() inside the supplier. The literal "icicle" matches
	 * the block id only because it is typed the same. Passing this block through block() as well
	 * would register "icicle" twice.
	 */
	public static final DeferredHolder<Item, Item> ICICLE = REGISTRY.register("icicle", () -> new IcicleBlockItem(AlexiosmodModBlocks.ICICLE.get(), new Item.Properties()));

	/**
	 * Builds a new Properties per call because Item.Properties methods change the builder in place
	 * and return it. One shared instance would carry any setting added to it into every block item
	 * that uses it.
	 */
	private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * The item id is taken from the block's id through getPath(), so it can never drift from the
	 * block's name. The BlockItem is built only when NeoForge invokes the supplier during item
	 * registration, after blocks exist. Properties is captured here and used by that single
	 * construction.
	 */
	private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// getId() works during class initialisation because a DeferredHolder's id is fixed when it
		// is registered. get() is deferred into the supplier because the block itself does not
		// exist yet.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}
}
