/*
 * The tests drive the fletching table as a player would: a right-click on a vanilla fletching
 * table opens a FletchingMenu, and then slots are clicked, items are taken and the table is
 * closed. Slot 0 is the output, slot 1 the arrow input and slot 2 the addition; the output is
 * worked out again whenever an input changes. The main test is one long chain in which every step
 * depends on the counts the step before it left. The last two tests add the client side, where the
 * FletchingScreen opens and closes together with the server menu, and its recipe book moves items
 * into the inputs on both sides.
 */
package net.mcreator.alexiosmod.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.client.gui.FletchingScreen;
import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.mcreator.alexiosmod.world.inventory.FletchingMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The fletching table: opened by a right-click on the vanilla table, its recipes, taking, shift-clicks, closing, and its screen. */
class FletchingTableTest {
	@TempDir
	Path gameDir;
	Minecraft minecraft;
	ServerPlayer player;
	Inventory inventory;
	/**
	 * Every test puts the table at the same position, two blocks toward +x from the origin.
	 */
	final BlockPos table = new BlockPos(2, 64, 0);

	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
		player = minecraft.getServerPlayer();
		inventory = player.getInventory();
		player.serverLevel().setBlockAndUpdate(table, Blocks.FLETCHING_TABLE.defaultBlockState());
	}

	FletchingMenu rightClickTable() {
		// The hit points at the centre of the table's top face, so the right-click opens it as a
		// normal use would.
		player.gameMode.useItemOn(player, player.serverLevel(), player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(table), Direction.UP, table, false));
		return assertInstanceOf(FletchingMenu.class, player.containerMenu);
	}

	/** Shift-click on the player inventory slot (menu slots 3-29 are inventory 9-35, 30-38 the hotbar 0-8). */
	void shiftClickInventory(FletchingMenu menu, int inventorySlot) {
		// For example, hotbar slot 0 maps to menu slot 30, inventory slot 9 maps to 3 and
		// inventory slot 35 maps to 29.
		menu.clicked(inventorySlot < 9 ? 30 + inventorySlot : inventorySlot - 6, 0, ClickType.QUICK_MOVE, player);
	}

	@Test
	void recipesTakingShiftClicksAndClosing() {
		// Ten arrows, 2 glowstone dust, a frostbite potion and a gold nugget fill the first four
		// hotbar slots; the counts below all come from these.
		inventory.setItem(0, new ItemStack(Items.ARROW, 10));
		inventory.setItem(1, new ItemStack(Items.GLOWSTONE_DUST, 2));
		inventory.setItem(2, PotionContents.createItemStack(Items.POTION, AlexiosmodModPotions.FROSTBITE_P));
		inventory.setItem(3, new ItemStack(Items.GOLD_NUGGET, 1));
		FletchingMenu menu = rightClickTable();

		// Shift-clicks put arrows into the arrow slot and anything else into the addition slot.
		shiftClickInventory(menu, 0);
		shiftClickInventory(menu, 1);
		// All ten arrows fit in the arrow slot, and one arrow with one glowstone dust shows 2
		// spectral arrows as output.
		assertEquals(10, menu.getSlot(1).getItem().getCount());
		assertTrue(menu.getSlot(2).getItem().is(Items.GLOWSTONE_DUST));
		assertTrue(ItemStack.matches(new ItemStack(Items.SPECTRAL_ARROW, 2), menu.getSlot(0).getItem()));

		// Taking the output uses one of each input; the output is computed again.
		menu.clicked(0, 0, ClickType.PICKUP, player);
		// Taking the output once takes 1 arrow and 1 glowstone, which leaves 9 arrows and 1
		// glowstone.
		assertTrue(ItemStack.matches(new ItemStack(Items.SPECTRAL_ARROW, 2), menu.getCarried()));
		assertEquals(9, menu.getSlot(1).getItem().getCount());
		assertEquals(1, menu.getSlot(2).getItem().getCount());
		// The carried stack is cleared instead of put away, so those 2 spectral arrows are not
		// counted in the inventory later.
		menu.setCarried(ItemStack.EMPTY);

		// Shift-clicking the output crafts into the inventory until the glowstone runs out.
		menu.clicked(0, 0, ClickType.QUICK_MOVE, player);
		// Only the one glowstone left allows one more craft, so the shift-click puts exactly 2
		// spectral arrows in the inventory.
		assertEquals(2, inventory.countItem(Items.SPECTRAL_ARROW));
		assertTrue(menu.getSlot(2).getItem().isEmpty());
		assertTrue(menu.getSlot(0).getItem().isEmpty());

		// A potion gives four tipped arrows with its contents, and the bottle comes back.
		shiftClickInventory(menu, 2);
		ItemStack tipped = menu.getSlot(0).getItem();
		assertEquals(4, tipped.getCount());
		assertTrue(tipped.is(Items.TIPPED_ARROW) && tipped.get(DataComponents.POTION_CONTENTS).is(AlexiosmodModPotions.FROSTBITE_P));
		menu.clicked(0, 0, ClickType.PICKUP, player);
		assertEquals(1, inventory.countItem(Items.GLASS_BOTTLE));
		// The arrow count goes from 8 to 7 when the tipped arrows are taken, and the empty bottle
		// goes to the inventory.
		assertEquals(7, menu.getSlot(1).getItem().getCount());
		menu.setCarried(ItemStack.EMPTY);

		// A gold nugget gives one spectral arrow; closing hands both inputs back.
		shiftClickInventory(menu, 3);
		assertTrue(ItemStack.matches(new ItemStack(Items.SPECTRAL_ARROW, 1), menu.getSlot(0).getItem()));
		player.closeContainer();
		// Closing returns the 7 arrows left in the arrow slot, which is how the inventory again
		// holds 7.
		assertEquals(7, inventory.countItem(Items.ARROW));
		assertEquals(1, inventory.countItem(Items.GOLD_NUGGET));
		assertEquals(2, inventory.countItem(Items.SPECTRAL_ARROW));
	}

	@Test
	void recipeMatchingNeedsTheArrowFirstAndAKnownAddition() {
		FletchingMenu menu = rightClickTable();
		// With a gold nugget in the arrow slot and an arrow in the addition slot, the output must
		// stay empty.
		menu.getSlot(1).set(new ItemStack(Items.GOLD_NUGGET));
		menu.getSlot(2).set(new ItemStack(Items.ARROW));
		assertTrue(menu.getSlot(0).getItem().isEmpty());
		menu.getSlot(1).set(new ItemStack(Items.ARROW));
		menu.getSlot(2).set(new ItemStack(Items.POTION));
		// A bare potion item without contents and a glass bottle are both refused as additions.
		assertTrue(menu.getSlot(0).getItem().isEmpty(), "a potion without contents makes nothing");
		menu.getSlot(2).set(new ItemStack(Items.GLASS_BOTTLE));
		assertTrue(menu.getSlot(0).getItem().isEmpty());
		// The output slot refuses items placed by hand.
		assertTrue(!menu.getSlot(0).mayPlace(new ItemStack(Items.ARROW)));
	}

	@Test
	void walkingAwayFromTheTableClosesIt() {
		rightClickTable();
		// At x 8.5 the player is 6 blocks from the table, within the 8-block range, so the screen
		// stays open.
		player.moveTo(8.5, 64.0, 0.5, 0.0F, 0.0F);
		minecraft.tick();
		assertInstanceOf(FletchingScreen.class, minecraft.screen, "still within 8 blocks");
		// At x 22.5 the player is 20 blocks away, and one tick closes both the server menu and the
		// client screen.
		player.moveTo(22.5, 64.0, 0.5, 0.0F, 0.0F);
		minecraft.tick();
		assertNull(player.containerMenu);
		assertNull(minecraft.screen);
	}

	@Test
	void theScreenOpensForTheMenuAndItsRecipeBookFillsTheInputs() {
		inventory.setItem(0, new ItemStack(Items.ARROW, 5));
		inventory.setItem(1, new ItemStack(Items.GOLD_NUGGET, 3));
		FletchingMenu serverMenu = rightClickTable();
		FletchingScreen screen = assertInstanceOf(FletchingScreen.class, minecraft.screen);
		FletchingMenu clientMenu = screen.getMenu();
		// The client menu's x, y and z must give back the table position, so the screen is tied to
		// this table.
		assertEquals(table, new BlockPos(clientMenu.x, clientMenu.y, clientMenu.z));

		// The recipe book button is found by its "Recipes" label, and a click just inside its
		// corner opens the book.
		AbstractWidget book = screen.children().stream().filter(w -> w.getMessage().getString().equals("Recipes")).findFirst().orElseThrow();
		screen.mouseClicked(book.getX() + 1, book.getY() + 1, 0);
		GuiGraphics graphics = new GuiGraphics(screen.width, screen.height);
		screen.render(graphics, 0, 0, 0);
		// The panel title is drawn at a spot set by offsets from the button's position, so moving
		// the button moves the expected text as well.
		assertTrue(graphics.drawn().contains(new GuiGraphics.Text("Fletching Recipes", book.getX() - 113 - 214 + 9, book.getY() - 4 + 8, 0x404040)));
		// The book shows the spectral arrow output with a count of 2, which is the glowstone
		// recipe.
		assertTrue(graphics.drawn().stream().anyMatch(d -> d instanceof GuiGraphics.Item item && item.stack().is(Items.SPECTRAL_ARROW) && item.stack().getCount() == 2));

		// Clicking the first book row (arrow + gold nugget) moves one of each into the inputs, on both sides.
		screen.mouseClicked(book.getX() - 113 - 214 + 20, book.getY() - 4 + 30, 0);
		assertEquals(1, serverMenu.getSlot(1).getItem().getCount());
		assertTrue(serverMenu.getSlot(2).getItem().is(Items.GOLD_NUGGET));
		assertTrue(ItemStack.matches(new ItemStack(Items.SPECTRAL_ARROW, 1), serverMenu.getSlot(0).getItem()));
		assertEquals(4, inventory.countItem(Items.ARROW));

		// Closing the screen closes the server menu too and returns the arrow from the input,
		// which brings the count back to 5.
		screen.onClose();
		assertNull(minecraft.screen);
		assertNull(player.containerMenu);
		assertEquals(5, inventory.countItem(Items.ARROW));
	}
}
