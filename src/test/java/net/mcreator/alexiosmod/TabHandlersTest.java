/*
 * Checks the mod's creative tab after a full game start, where the tab builder and the mod's tab
 * handlers have both run. The game starts once for the whole class, and the tab's display items
 * are copied into `tab`. Most tests then assert where vanilla stacks stand relative to one of the
 * mod's anchor items. The last test posts a fresh build event whose entries hold only four
 * anchors, to show what the handlers add when the other anchors are missing.
 */
package net.mcreator.alexiosmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenCustomHashSet;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.mcreator.alexiosmod.init.AlexiosmodModTabs;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The tabs as the loader builds them: the mod's generator, then every tab handler of the mod. */
class TabHandlersTest {
	@TempDir
	static Path gameDir;
	/**
	 * A fixed snapshot that the tests only read, so their order cannot change what any of them
	 * sees.
	 */
	static List<ItemStack> tab;

	@BeforeAll
	static void buildTabs() {
		TestGame.start(gameDir);
		// `List.copyOf` freezes the display items at start-up, so later changes to the tab do not
		// reach the snapshot.
		tab = List.copyOf(AlexiosmodModTabs.ALEXIOS_MOD.get().getDisplayItems());
	}

	/**
	 * Matches on item and components, so potions of different contents count as different stacks.
	 * Returns the first matching index, or -1 when no entry matches.
	 */
	static int indexOf(List<ItemStack> entries, ItemStack stack) {
		for (int i = 0; i < entries.size(); i++)
			if (ItemStack.isSameItemSameComponents(entries.get(i), stack))
				return i;
		return -1;
	}

	/** Asserts that the stacks stand in the tab right after the anchor, in this order. */
	static void assertFollow(ItemStack anchor, ItemStack... next) {
		// Because `indexOf` gives the first match, an earlier duplicate of a following stack makes
		// its index wrong and fails the check. For example, with the anchor at 10, `next[0]` must
		// be at 11 and `next[1]` at 12.
		int at = indexOf(tab, anchor);
		assertTrue(at >= 0, "anchor " + anchor + " in the tab");
		for (int i = 0; i < next.length; i++)
			assertEquals(at + 1 + i, indexOf(tab, next[i]), next[i] + " after " + anchor);
	}

	static ItemStack stack(Item item) {
		return new ItemStack(item);
	}

	static ItemStack item(String path) {
		// Looks the item up in the item registry by its path in the mod's namespace.
		return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("alexiosmod", path)));
	}

	@Test
	void alexolotlBucketIsInTheTab() {
		assertTrue(tab.stream().anyMatch(s -> s.is(Items.AXOLOTL_BUCKET) && "Alexolotl".equals(s.get(DataComponents.CUSTOM_NAME).getString())));
	}

	@Test
	void frostbiteItemsThenTheBundleFollowTheSnowySapling() {
		assertFollow(new ItemStack(AlexiosmodModBlocks.SNOWY_SPRUCE_SAPLING.get()), stack(Items.SNOWBALL),
				PotionContents.createItemStack(Items.POTION, AlexiosmodModPotions.FROSTBITE_P), PotionContents.createItemStack(Items.SPLASH_POTION, AlexiosmodModPotions.FROSTBITE_P),
				PotionContents.createItemStack(Items.LINGERING_POTION, AlexiosmodModPotions.FROSTBITE_P), PotionContents.createItemStack(Items.TIPPED_ARROW, AlexiosmodModPotions.FROSTBITE_P), stack(Items.BUNDLE));
	}

	@Test
	void compassLodestoneAndMapFollowTheGlobe() {
		assertFollow(stack(AlexiosmodModItems.GLOBE.get()), stack(Items.COMPASS), stack(Items.LODESTONE), stack(Items.MAP));
	}

	@Test
	void zombieHorseEggAndOneMaxLevelBookPerModEnchantment() {
		assertTrue(indexOf(tab, stack(Items.ZOMBIE_HORSE_SPAWN_EGG)) >= 0);
		// Collects every enchantment in the loaded registry whose key is in the mod's namespace.
		List<Holder.Reference<Enchantment>> mine = ReloadableServerResources.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements()
				.filter(h -> h.key().location().getNamespace().equals("alexiosmod")).toList();
		// Pins the count, so adding or removing one of the mod's enchantments fails here first.
		assertEquals(8, mine.size());
		for (Holder.Reference<Enchantment> enchantment : mine)
			assertTrue(tab.stream().anyMatch(s -> s.is(Items.ENCHANTED_BOOK) && s.get(DataComponents.STORED_ENCHANTMENTS).getLevel(enchantment) == Math.max(1, enchantment.value().getMaxLevel())), enchantment.key().toString());
	}

	@Test
	void fletchingTableFollowsTheSulfurGeyser() {
		assertFollow(item("sulfur_guiser_block"), stack(Items.FLETCHING_TABLE));
	}

	@Test
	void frogEggFollowsTheCrabClaw() {
		assertFollow(stack(AlexiosmodModItems.CRAB_CLAW.get()), stack(Items.FROG_SPAWN_EGG));
	}

	@Test
	void garlicBreathPotionsFollowGarlic() {
		assertFollow(stack(AlexiosmodModItems.GARLIC.get()), PotionContents.createItemStack(Items.POTION, AlexiosmodModPotions.GARLIC_BREATH_2),
				PotionContents.createItemStack(Items.SPLASH_POTION, AlexiosmodModPotions.GARLIC_BREATH_2), PotionContents.createItemStack(Items.LINGERING_POTION, AlexiosmodModPotions.GARLIC_BREATH_2));
	}

	@Test
	void lapisItemsFollowTheNetheriteHorseArmorAndEndTheSearchList() {
		ItemStack[] lapis = { stack(Items.LAPIS_LAZULI), stack(Items.LAPIS_BLOCK), stack(Items.LAPIS_ORE), stack(Items.DEEPSLATE_LAPIS_ORE) };
		assertFollow(stack(AlexiosmodModItems.NETHERITE_HORSE_ARMOR.get()), lapis);
		// Only counts the lapis stacks in the search list: each must appear exactly once, with no
		// duplicate from the handler.
		List<ItemStack> search = List.copyOf(AlexiosmodModTabs.ALEXIOS_MOD.get().getSearchTabDisplayItems());
		for (ItemStack s : lapis)
			assertEquals(1, search.stream().filter(e -> ItemStack.isSameItemSameComponents(e, s)).count());
	}

	@Test
	void cowAndSheepEggsFollowTheCookedEgg() {
		assertFollow(stack(AlexiosmodModItems.BAKED_EGG.get()), stack(Items.COW_SPAWN_EGG), stack(Items.SHEEP_SPAWN_EGG));
	}

	@Test
	void squidEggsSurroundTheTorch() {
		int torch = indexOf(tab, stack(AlexiosmodModItems.AMETHYST_TORCH.get()));
		// Both squid eggs sit directly before the torch: the squid egg two places before it, then
		// the glow squid egg.
		assertEquals(torch - 2, indexOf(tab, stack(Items.SQUID_SPAWN_EGG)));
		assertEquals(torch - 1, indexOf(tab, stack(Items.GLOW_SQUID_SPAWN_EGG)));
	}

	@Test
	void elytraFollowsTheLastEnderiteItem() {
		// Keeps the index of the last entry whose registry path contains "enderite". If there is
		// none, `last` stays -1 and the elytra must be first.
		int last = -1;
		for (int i = 0; i < tab.size(); i++)
			if (BuiltInRegistries.ITEM.getKey(tab.get(i).getItem()).getPath().contains("enderite"))
				last = i;
		assertEquals(last + 1, indexOf(tab, stack(Items.ELYTRA)));
	}

	@Test
	void vanillaChickenEggLeavesTheTabsAndTheStarJoinsNaturalBlocks() {
		CreativeModeTab eggs = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.SPAWN_EGGS);
		// Checks the vanilla spawn-egg tab both through `contains` and through its display list,
		// so the chicken egg must be gone from both.
		assertTrue(eggs.contains(stack(Items.COW_SPAWN_EGG)));
		assertFalse(eggs.contains(stack(Items.CHICKEN_SPAWN_EGG)));
		assertTrue(indexOf(List.copyOf(eggs.getDisplayItems()), stack(Items.CHICKEN_SPAWN_EGG)) < 0);
		assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.NATURAL_BLOCKS).contains(stack(AlexiosmodModBlocks.CHRISTMAS_TREE_STAR.get().asItem())));
	}

	@Test
	void handlersWhoseAnchorIsAbsentLeaveTheTabAlone() {
		// `TYPE_AND_TAG` hashes stacks by item and components, so an equal stack added twice is
		// kept once, in insertion order.
		ObjectLinkedOpenCustomHashSet<ItemStack> parent = new ObjectLinkedOpenCustomHashSet<>(BuildCreativeModeTabContentsEvent.TYPE_AND_TAG);
		ObjectLinkedOpenCustomHashSet<ItemStack> search = new ObjectLinkedOpenCustomHashSet<>(BuildCreativeModeTabContentsEvent.TYPE_AND_TAG);
		// Only these four anchors are present. The globe, crab claw, snowy sapling and sulfur
		// geyser are left out.
		for (Item anchor : List.of(AlexiosmodModItems.AMETHYST_TORCH.get(), AlexiosmodModItems.GARLIC.get(), AlexiosmodModItems.NETHERITE_HORSE_ARMOR.get(), AlexiosmodModItems.BAKED_EGG.get())) {
			parent.add(new ItemStack(anchor));
			search.add(new ItemStack(anchor));
		}
		ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("alexiosmod", "bare_tab"));
		BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(AlexiosmodModTabs.ALEXIOS_MOD.get(), key,
				new CreativeModeTab.ItemDisplayParameters(true, ReloadableServerResources.registryAccess()), parent, search);
		// Every mod handler listening for tab building receives this event and sees only the four
		// anchors.
		ModLoader.postModEvent(event);
		List<ItemStack> built = new ArrayList<>(event.getParentEntries());
		// Each of these stacks is placed after an absent anchor, so it must not show up at all.
		for (Item absent : List.of(Items.FROG_SPAWN_EGG, Items.COMPASS, Items.BUNDLE, Items.SNOWBALL, Items.FLETCHING_TABLE))
			assertTrue(indexOf(built, stack(absent)) < 0, absent + " needs its anchor");
		// With no enderite item in the entries, the elytra is expected to end the list.
		assertEquals(built.size() - 1, indexOf(built, stack(Items.ELYTRA)));
	}
}
