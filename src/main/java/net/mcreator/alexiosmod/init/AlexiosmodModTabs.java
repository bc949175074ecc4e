/*
 * Creates the mod's own creative tab and adds one item to the vanilla Natural Blocks tab. The tab
 * is a deferred registry entry whose icon and contents are lambdas, so the block and item holders
 * are read only when the game builds the tab, after registration is done. The separate handler
 * runs for every tab being built and acts only on the one vanilla tab it extends.
 */
package net.mcreator.alexiosmod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Mod bus with no side given, so it is active on both client and server. The tab contents event
 * fires on this bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AlexiosmodModTabs {
	/**
	 * The tab registered here gets the id alexiosmod:alexios_mod. Its title key needs a
	 * translation in the language files, or the raw key is shown.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "alexiosmod");
	/**
	 * The icon is a supplier so the stack is built when the tab is drawn; the block holder has no
	 * value yet when this field is initialised.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ALEXIOS_MOD = REGISTRY.register("alexios_mod",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.alexiosmod.alexios_mod")).icon(() -> new ItemStack(AlexiosmodModBlocks.ALEXIOS_BLOCK.get())).displayItems((parameters, tabData) -> {
				// Entries appear in the tab in the order they are accepted, so moving these lines
				// reorders the tab. Blocks go through asItem() to reach their block item.
				// Vanilla's builder throws if the same stack is added twice to one tab, so every
				// entry must be distinct. Only the output argument of displayItems is used; the
				// display parameters are ignored.
				tabData.accept(AlexiosmodModBlocks.ALEXIOS_BLOCK.get().asItem());
				tabData.accept(AlexiosmodModItems.FROZEN_WAFFLE.get());
				tabData.accept(AlexiosmodModItems.FROZEN_CHOCOLATE_CHIP_WAFFLE.get());
				tabData.accept(AlexiosmodModItems.WAFFLE.get());
				tabData.accept(AlexiosmodModItems.CHOCOLATE_CHIP_WAFFLE.get());
				tabData.accept(AlexiosmodModBlocks.BLAST_DOOR.get().asItem());
				tabData.accept(AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get());
				tabData.accept(AlexiosmodModItems.GUITAR.get());
				tabData.accept(AlexiosmodModItems.ENDERITE_INGOT.get());
				tabData.accept(AlexiosmodModItems.ENDERITE_SCRAP.get());
				tabData.accept(AlexiosmodModBlocks.ENDERITE_BLOCK.get().asItem());
				tabData.accept(AlexiosmodModItems.ENDERITE_ARMOR_UPGRADE.get());
				tabData.accept(AlexiosmodModItems.ENDERITE_SCYTHE.get());
				tabData.accept(AlexiosmodModItems.ENDERITE_HELMET.get());
				tabData.accept(AlexiosmodModItems.ENDERITE_CHESTPLATE.get());
				tabData.accept(AlexiosmodModItems.ENDERITE_LEGGINGS.get());
				tabData.accept(AlexiosmodModItems.ENDERITE_BOOTS.get());
				tabData.accept(AlexiosmodModBlocks.ENDERITE_ORE.get().asItem());
				tabData.accept(AlexiosmodModItems.MOONSTONE_SHARD.get());
				tabData.accept(AlexiosmodModBlocks.MOONSTONE.get().asItem());
				tabData.accept(AlexiosmodModBlocks.CHISELED_MOONSTONE.get().asItem());
				tabData.accept(AlexiosmodModItems.BISMUTH_INGOT.get());
				tabData.accept(AlexiosmodModItems.RAW_BISMUTH.get());
				tabData.accept(AlexiosmodModBlocks.BISMUTH_ORE.get().asItem());
				tabData.accept(AlexiosmodModBlocks.DEEPSLATE_BISMUTH_ORE.get().asItem());
				tabData.accept(AlexiosmodModBlocks.BISMUTH_BLOCK.get().asItem());
				tabData.accept(AlexiosmodModItems.BISMUTH_HAMMER.get());
				tabData.accept(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING.get().asItem());
				tabData.accept(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES.get().asItem());
				tabData.accept(AlexiosmodModBlocks.BIRCH_VINES.get().asItem());
				tabData.accept(AlexiosmodModItems.AUTUMN_CREEPER_SPAWN_EGG.get());
				tabData.accept(AlexiosmodModItems.BLUEBERRY.get());
				tabData.accept(AlexiosmodModItems.BLUEBERRY_PIE.get());
				tabData.accept(AlexiosmodModItems.FROZEN_BLUEBERRY_WAFFLE.get());
				tabData.accept(AlexiosmodModItems.BLUEBERRY_WAFFLE.get());
				tabData.accept(AlexiosmodModBlocks.OAK_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.BIRCH_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.SPRUCE_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.DARK_OAK_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.ACACIA_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.JUNGLE_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.WARPED_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.CRIMSON_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.MANGROVE_STUMP.get().asItem());
				tabData.accept(AlexiosmodModBlocks.CHERRY_STUMP.get().asItem());
				tabData.accept(AlexiosmodModItems.WOODEN_HORN.get());
				tabData.accept(AlexiosmodModBlocks.OCEAN_TORCH.get().asItem());
				tabData.accept(AlexiosmodModItems.BOTTLE_OF_AQUATIC_LUMINESCENCE.get());
				tabData.accept(AlexiosmodModItems.NEW_CHICKEN_WOO_SPAWN_EGG.get());
				tabData.accept(AlexiosmodModBlocks.EGG.get().asItem());
				tabData.accept(AlexiosmodModItems.COOKED_EGG.get());
				tabData.accept(AlexiosmodModItems.CHRISTMAS_TREE_STAR.get());
				tabData.accept(AlexiosmodModItems.BLUEBERRY_VINES.get());
				tabData.accept(AlexiosmodModItems.BIRCH_VINES_PLANT.get());
				tabData.accept(AlexiosmodModItems.BLUEBERRY_VINES_PLANT.get());
				tabData.accept(AlexiosmodModItems.GARLIC.get());
				tabData.accept(AlexiosmodModItems.HARNESS.get());
				tabData.accept(AlexiosmodModItems.CRAB_CLAW.get());
				tabData.accept(AlexiosmodModItems.GLOBE.get());
				tabData.accept(AlexiosmodModItems.TOTEM_OF_ILLUSIONS.get());
				tabData.accept(AlexiosmodModItems.MEDIEVAL_ITEM_UPGRADE.get());
				tabData.accept(AlexiosmodModItems.MEDIVAL_LONG_SWORD.get());
				tabData.accept(AlexiosmodModItems.ROSE_GOLD_INGOT.get());
				tabData.accept(AlexiosmodModItems.PURE_INGOT.get());
				tabData.accept(AlexiosmodModItems.COPPER_NUGGET.get());
				tabData.accept(AlexiosmodModItems.ROSE_GOLD_HORSE_ARMOR.get());
				tabData.accept(AlexiosmodModItems.NETHERITE_HORSE_ARMOR.get());
				tabData.accept(AlexiosmodModItems.ENDERITE_HORSE_ARMOR.get());
				tabData.accept(AlexiosmodModItems.MUSIC_DISC_TEARS.get());
				tabData.accept(AlexiosmodModItems.ILLUSIONER_SPAWN_EGG.get());
				tabData.accept(AlexiosmodModItems.WOOL_SLAB.get());
				tabData.accept(AlexiosmodModItems.WOOL_STAIRS.get());
				tabData.accept(AlexiosmodModItems.SEAT.get());
				tabData.accept(AlexiosmodModItems.SCULK_POT.get());
				tabData.accept(AlexiosmodModItems.GOLDEN_DANDELION.get());
				tabData.accept(AlexiosmodModItems.CHRYSALIS.get());
				tabData.accept(AlexiosmodModItems.SNOWY_SPRUCE_SAPLING.get());
				tabData.accept(AlexiosmodModItems.SNOWY_SPRUCE_LEAVES.get());
				tabData.accept(AlexiosmodModItems.ICE_CRYSTAL.get());
				tabData.accept(AlexiosmodModItems.SULFUR.get());
				tabData.accept(AlexiosmodModItems.SULFUR_GUISER_BLOCK.get());
				tabData.accept(AlexiosmodModItems.OBSIDIAN_SAND.get());
				tabData.accept(AlexiosmodModItems.NETHERITE_STAIRS.get());
				tabData.accept(AlexiosmodModItems.RAW_BISMUTH_BLOCK.get());
				tabData.accept(AlexiosmodModItems.ICICLE.get());
				// After this last entry, withSearchBar gives the tab its own search box over the
				// entries above, and build() completes the tab.
				tabData.accept(AlexiosmodModItems.BLUEBERRY_BUSH.get());
			}).withSearchBar().build());

	/**
	 * Invoked once for each tab whose contents are being built, vanilla and modded alike, so the
	 * key check selects the single tab to extend.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Comparing ResourceKeys with == works because keys are interned. For any other tab the
		// handler adds nothing.
		if (tabData.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
			// Reaches the star through its block holder and asItem(), so the Natural Blocks tab
			// gets that block's item.
			tabData.accept(AlexiosmodModBlocks.CHRISTMAS_TREE_STAR.get().asItem());
		}
	}
}
