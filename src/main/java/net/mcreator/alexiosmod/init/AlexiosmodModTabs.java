package net.mcreator.alexiosmod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * On the mod bus because both tab registration and tab-contents building fire there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AlexiosmodModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "alexiosmod");
	public static final RegistryObject<CreativeModeTab> ALEXIOS_MOD = REGISTRY.register("alexios_mod",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.alexiosmod.alexios_mod")).m_257737_(() -> new ItemStack(AlexiosmodModBlocks.ALEXIOS_BLOCK.get())).m_257501_((parameters, tabData) -> {
				// Entries appear in the tab in the order they are added, so reordering these lines
				// reorders the tab.
				tabData.m_246326_(AlexiosmodModBlocks.ALEXIOS_BLOCK.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.FROZEN_WAFFLE.get());
				tabData.m_246326_(AlexiosmodModItems.FROZEN_CHOCOLATE_CHIP_WAFFLE.get());
				tabData.m_246326_(AlexiosmodModItems.WAFFLE.get());
				tabData.m_246326_(AlexiosmodModItems.CHOCOLATE_CHIP_WAFFLE.get());
				tabData.m_246326_(AlexiosmodModBlocks.BLAST_DOOR.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get());
				tabData.m_246326_(AlexiosmodModItems.GUITAR.get());
				tabData.m_246326_(AlexiosmodModItems.ENDERITE_INGOT.get());
				tabData.m_246326_(AlexiosmodModItems.ENDERITE_SCRAP.get());
				tabData.m_246326_(AlexiosmodModBlocks.ENDERITE_BLOCK.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.ENDERITE_ARMOR_UPGRADE.get());
				tabData.m_246326_(AlexiosmodModItems.ENDERITE_SCYTHE.get());
				tabData.m_246326_(AlexiosmodModItems.ENDERITE_HELMET.get());
				tabData.m_246326_(AlexiosmodModItems.ENDERITE_CHESTPLATE.get());
				tabData.m_246326_(AlexiosmodModItems.ENDERITE_LEGGINGS.get());
				tabData.m_246326_(AlexiosmodModItems.ENDERITE_BOOTS.get());
				tabData.m_246326_(AlexiosmodModBlocks.ENDERITE_ORE.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.MOONSTONE_SHARD.get());
				tabData.m_246326_(AlexiosmodModBlocks.MOONSTONE.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.CHISELED_MOONSTONE.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.BISMUTH_INGOT.get());
				tabData.m_246326_(AlexiosmodModItems.RAW_BISMUTH.get());
				tabData.m_246326_(AlexiosmodModBlocks.BISMUTH_ORE.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.DEEPSLATE_BISMUTH_ORE.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.BISMUTH_BLOCK.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.BISMUTH_HAMMER.get());
				tabData.m_246326_(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.BIRCH_VINES.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.AUTUMN_CREEPER_SPAWN_EGG.get());
				tabData.m_246326_(AlexiosmodModItems.BLUEBERRY.get());
				tabData.m_246326_(AlexiosmodModItems.BLUEBERRY_PIE.get());
				tabData.m_246326_(AlexiosmodModItems.FROZEN_BLUEBERRY_WAFFLE.get());
				tabData.m_246326_(AlexiosmodModItems.BLUEBERRY_WAFFLE.get());
				tabData.m_246326_(AlexiosmodModBlocks.OAK_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.BIRCH_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.SPRUCE_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.DARK_OAK_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.ACACIA_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.JUNGLE_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.WARPED_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.CRIMSON_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.MANGROVE_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModBlocks.CHERRY_STUMP.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.WOODEN_HORN.get());
				tabData.m_246326_(AlexiosmodModBlocks.OCEAN_TORCH.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.BOTTLE_OF_AQUATIC_LUMINESCENCE.get());
				tabData.m_246326_(AlexiosmodModItems.NEW_CHICKEN_WOO_SPAWN_EGG.get());
				tabData.m_246326_(AlexiosmodModBlocks.EGG.get().m_5456_());
				tabData.m_246326_(AlexiosmodModItems.COOKED_EGG.get());
			}).withSearchBar().m_257652_());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// This handler runs for every tab, vanilla ones included. Without the key check the star
		// would be added to all of them; the comparison is by key identity.
		if (tabData.getTabKey() == CreativeModeTabs.f_256725_) {
			tabData.m_246326_(AlexiosmodModBlocks.CHRISTMAS_TREE_STAR.get().m_5456_());
		}
	}
}
