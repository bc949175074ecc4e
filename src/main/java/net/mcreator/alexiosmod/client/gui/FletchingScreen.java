/*
 * Shows the fletching container with an optional recipe book panel to its left. The book lists
 * each fletching recipe whose second ingredient is not a potion, then one tipped-arrow recipe per
 * registered potion, sorted by display name. Opening the book shifts the container right, and the
 * book and page buttons move with it. The page and selected indexes are shared by rendering, hover
 * detection and clicks. Clicking a row selects it, moves one matching item from the player slots
 * into each input slot, and previews the recipe as ghost items whose borders show whether each
 * ingredient is placed, available or missing.
 */
package net.mcreator.alexiosmod.client.gui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.mcreator.alexiosmod.init.AlexiosmodModScreens;
import net.mcreator.alexiosmod.world.inventory.FletchingMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;

public class FletchingScreen extends AbstractContainerScreen<FletchingMenu> implements AlexiosmodModScreens.ScreenAccessor {
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("alexiosmod:textures/screens/fletching.png");
	private static final int BOOK_WIDTH = 210;
	private static final int BOOK_GAP = 4;
	/**
	 * Row n of a page starts at topPos + 24 + n * 27; hoveredEntry and renderBook both use this
	 * grid, so hit areas and drawn rows stay aligned only while both use these constants.
	 */
	private static final int ROWS_PER_PAGE = 5;
	private static final int ROW_HEIGHT = 27;
	/**
	 * Filled once in the constructor; its order fixes which page each recipe appears on, and
	 * selected indexes into it.
	 */
	private final List<DisplayRecipe> recipes = new ArrayList<>();
	private boolean bookOpen = false;

	/**
	 * Zero-based and kept within 0 to pageCount() - 1 by the buttons and the scroll handler.
	 */
	private int page = 0;
	private Button bookButton;
	private Button previousButton;
	private Button nextButton;

	public FletchingScreen(FletchingMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.imageWidth = 176;
		this.imageHeight = 184;
		this.titleLabelX = 8;
		this.titleLabelY = 7;
		this.inventoryLabelX = 8;
		this.inventoryLabelY = 92;
		buildRecipes();
	}

	/**
	 * Potion-based recipes are skipped here and replaced by entries generated from the potion
	 * registry, one per potion, each turning an arrow and that potion into four tipped arrows.
	 */
	private void buildRecipes() {
		recipes.clear();
		for (FletchingMenu.FletchingRecipe recipe : FletchingMenu.getBookRecipes()) {
			if (recipe.second() == Items.POTION)
				continue;
			recipes.add(new DisplayRecipe(new ItemStack(recipe.result(), recipe.amount()), new ItemStack(recipe.first()), new ItemStack(recipe.second())));
		}
		List<DisplayRecipe> potionRecipes = new ArrayList<>();
		for (Holder.Reference<Potion> potion : BuiltInRegistries.POTION.holders().toList()) {
			ItemStack result = PotionContents.createItemStack(Items.TIPPED_ARROW, potion);
			// The count of 4 appears as the stack number drawn by renderItemDecorations in the
			// book.
			result.setCount(4);
			ItemStack ingredient = PotionContents.createItemStack(Items.POTION, potion);
			potionRecipes.add(new DisplayRecipe(result, new ItemStack(Items.ARROW), ingredient));
		}
		// List.sort is stable, so potions with equal display names keep their registry order.
		potionRecipes.sort(Comparator.comparing(r -> r.output().getHoverName().getString()));
		recipes.addAll(potionRecipes);
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	protected void init() {
		super.init();
		// Runs before the buttons exist, so its null checks skip them; the bounds below then use
		// the already shifted leftPos.
		reposition();
		bookButton = this.addRenderableWidget(Button.builder(Component.literal("Recipes"), button -> {
			bookOpen = !bookOpen;
			reposition();
			refreshButtons();
		}).bounds(this.leftPos + 113, this.topPos + 4, 54, 16).build());
		previousButton = this.addRenderableWidget(Button.builder(Component.literal("<"), button -> {
			if (page > 0)
				page--;
			refreshButtons();
		}).bounds(this.bookLeft() + 8, this.topPos + 162, 32, 18).build());
		nextButton = this.addRenderableWidget(Button.builder(Component.literal(">"), button -> {
			if (page + 1 < pageCount())
				page++;
			refreshButtons();
		}).bounds(this.bookLeft() + BOOK_WIDTH - 40, this.topPos + 162, 32, 18).build());
		refreshButtons();
	}

	private int pageCount() {
		// Ceiling division that never returns less than one page: 12 recipes give (12 + 4) / 5 = 3
		// pages, and 0 recipes still give 1, so the page label reads "Page 1 of 1".
		return Math.max(1, (recipes.size() + ROWS_PER_PAGE - 1) / ROWS_PER_PAGE);
	}

	private void reposition() {
		// The 107-pixel shift is half of book width plus gap (214), which centers container and
		// book together: the book's left edge becomes (width - 176) / 2 - 107 = (width - 390) / 2.
		this.leftPos = (this.width - this.imageWidth) / 2 + (bookOpen ? 107 : 0);
		if (bookButton != null)
			bookButton.setPosition(this.leftPos + 113, this.topPos + 4);
		if (previousButton != null)
			previousButton.setPosition(this.bookLeft() + 8, this.topPos + 162);
		if (nextButton != null)
			nextButton.setPosition(this.bookLeft() + BOOK_WIDTH - 40, this.topPos + 162);
	}

	/**
	 * Returns early until both page buttons exist; it also keeps their enabled state matching the
	 * current page bounds.
	 */
	private void refreshButtons() {
		if (previousButton == null || nextButton == null)
			return;
		previousButton.visible = bookOpen;
		nextButton.visible = bookOpen;
		previousButton.active = page > 0;
		nextButton.active = page + 1 < pageCount();
		if (bookButton != null)
			bookButton.setMessage(Component.literal(bookOpen ? "Close" : "Recipes"));
	}

	/**
	 * The book sits 214 pixels left of the container, leaving a 4-pixel gap.
	 */
	private int bookLeft() {
		return this.leftPos - BOOK_GAP - BOOK_WIDTH;
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// The book and the ingredient ghosts draw after super.render, so they appear over the
		// slots and widgets. Tooltips draw last so they stay on top.
		this.renderBackground(g, mouseX, mouseY, partialTick);
		super.render(g, mouseX, mouseY, partialTick);
		if (bookOpen)
			renderBook(g, mouseX, mouseY);
		if (selected >= 0 && selected < recipes.size()) {
			renderIngredientPreview(g, mouseX, mouseY);
		}
		this.renderTooltip(g, mouseX, mouseY);
		int hovered = hoveredEntry(mouseX, mouseY);
		if (hovered >= 0) {
			DisplayRecipe r = recipes.get(hovered);
			String full = r.output().getHoverName().getString();
			// A full-name tooltip appears only when the row label was truncated, using the same
			// 159-pixel limit given to fitLabel in renderBook.
			if (font.width(full) > BOOK_WIDTH - 51)
				g.renderTooltip(this.font, r.output(), mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
		g.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		g.drawString(this.font, "Fletching Table", 8, 7, 0x404040, false);
		g.drawString(this.font, playerInventoryTitle, 8, 92, 0x404040, false);
	}

	/**
	 * Returns the absolute index into recipes, not the row: on page 1, row 2 yields 7. Each hit
	 * area spans 25 of the 27 row pixels, so the 2-pixel gap between rows hits nothing.
	 */
	private int hoveredEntry(double mouseX, double mouseY) {
		if (!bookOpen)
			return -1;
		int bx = bookLeft();
		for (int row = 0; row < ROWS_PER_PAGE; row++) {
			int index = page * ROWS_PER_PAGE + row;
			if (index >= recipes.size())
				break;
			int y = this.topPos + 24 + row * ROW_HEIGHT;
			if (mouseX >= bx + 7 && mouseX < bx + BOOK_WIDTH - 7 && mouseY >= y && mouseY < y + ROW_HEIGHT - 2)
				return index;
		}
		return -1;
	}

	private String fitLabel(String text, int maxWidth) {
		if (font.width(text) <= maxWidth)
			return text;
		// Keeps as many characters as fit once the ellipsis width is reserved, never asking for
		// less than 1 pixel.
		return font.plainSubstrByWidth(text, Math.max(1, maxWidth - font.width("..."))) + "...";
	}

	private String ingredientLabel(DisplayRecipe recipe) {
		if (recipe.second().is(Items.POTION))
			return "Arrow + " + recipe.second().getHoverName().getString();
		return "Arrow + " + recipe.second().getHoverName().getString();
	}

	/**
	 * Each ingredient counts as available if it already sits in its input slot or in any slot from
	 * index 3 on.
	 */
	private boolean ready(DisplayRecipe r) {
		return (alreadyInSlot(r.first(), 1) || inventoryContains(r.first())) && (alreadyInSlot(r.second(), 2) || inventoryContains(r.second()));
	}

	/**
	 * Draws a beveled panel, the total recipe count, up to five rows for the current page with a
	 * green or red craftability square, and a centered page label.
	 */
	private void renderBook(GuiGraphics g, int mouseX, int mouseY) {
		int x = bookLeft();
		int y = this.topPos;
		g.fill(x, y, x + BOOK_WIDTH, y + this.imageHeight, 0xFF4A4A4A);
		g.fill(x + 2, y + 2, x + BOOK_WIDTH - 2, y + this.imageHeight - 2, 0xFFC6C6C6);
		g.fill(x + 2, y + 2, x + BOOK_WIDTH - 2, y + 3, 0xFFFFFFFF);
		g.fill(x + 2, y + 2, x + 3, y + this.imageHeight - 2, 0xFFFFFFFF);
		g.drawString(this.font, "Fletching Recipes", x + 9, y + 8, 0x404040, false);
		g.drawString(this.font, String.valueOf(recipes.size()), x + BOOK_WIDTH - 22, y + 8, 0x686868, false);
		for (int row = 0; row < ROWS_PER_PAGE; row++) {
			int index = page * ROWS_PER_PAGE + row;
			if (index >= recipes.size())
				break;
			DisplayRecipe r = recipes.get(index);
			int ry = y + 24 + row * ROW_HEIGHT;
			boolean hover = hoveredEntry(mouseX, mouseY) == index;
			boolean active = selected == index;
			boolean craftable = ready(r);
			// The selected highlight takes precedence over the hover highlight.
			int fill = active ? 0xFFEAD6A4 : hover ? 0xFFE3E3E3 : 0xFFAAAAAA;
			g.fill(x + 7, ry, x + BOOK_WIDTH - 7, ry + ROW_HEIGHT - 2, 0xFF555555);
			g.fill(x + 8, ry + 1, x + BOOK_WIDTH - 8, ry + ROW_HEIGHT - 3, fill);
			if (active)
				g.fill(x + 8, ry + 1, x + 10, ry + ROW_HEIGHT - 3, 0xFFD6A34E);

			g.renderItem(r.output(), x + 14, ry + 4);
			g.renderItemDecorations(this.font, r.output(), x + 14, ry + 4);
			String label = r.output().getHoverName().getString();
			g.drawString(this.font, fitLabel(label, BOOK_WIDTH - 51), x + 37, ry + 4, 0x303030, false);
			g.drawString(this.font, fitLabel(ingredientLabel(r), BOOK_WIDTH - 58), x + 37, ry + 15, 0x555555, false);
			int status = craftable ? 0xFF50A64B : 0xFFC45B4C;
			g.fill(x + BOOK_WIDTH - 15, ry + 8, x + BOOK_WIDTH - 11, ry + 12, status);
		}
		// The divider sits at y + 161, just above the page buttons placed at topPos + 162.
		g.fill(x + 7, y + 161, x + BOOK_WIDTH - 7, y + 162, 0xFF999999);
		String pageLabel = "Page " + (page + 1) + " of " + pageCount();
		int labelWidth = font.width(pageLabel);
		int centerX = x + BOOK_WIDTH / 2;
		g.fill(centerX - labelWidth / 2 - 7, y + 164, centerX + labelWidth / 2 + 7, y + 179, 0xFF777777);
		g.fill(centerX - labelWidth / 2 - 6, y + 165, centerX + labelWidth / 2 + 6, y + 178, 0xFF303030);
		g.drawString(this.font, pageLabel, centerX - labelWidth / 2, y + 167, 0xFFFFFFFF, false);
	}

	/**
	 * Potion ingredients match any drinkable, splash or lingering potion with equal potion
	 * contents. Any other ingredient matches by item type alone, ignoring count and components.
	 */
	private boolean sameIngredient(ItemStack stack, ItemStack needed) {
		if (stack.isEmpty())
			return false;
		if (needed.is(Items.POTION))
			return (stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION) || stack.is(Items.LINGERING_POTION))
					&& Objects.equals(stack.get(DataComponents.POTION_CONTENTS), needed.get(DataComponents.POTION_CONTENTS));
		return stack.is(needed.getItem());
	}

	private boolean alreadyInSlot(ItemStack needed, int target) {
		return sameIngredient(this.menu.slots.get(target).getItem(), needed);
	}

	/**
	 * Slots from index 3 onward are searched, past the two input slots; the first match is enough.
	 */
	private boolean inventoryContains(ItemStack needed) {
		for (int i = 3; i < this.menu.slots.size(); i++)
			if (sameIngredient(this.menu.slots.get(i).getItem(), needed))
				return true;
		return false;
	}

	/**
	 * The ghost item is raised to z 250 so it draws over real slot contents. It is tinted green
	 * when it can be fetched and red otherwise. The border is dark green when placed, light green
	 * when available and red when missing.
	 */
	private void ghost(GuiGraphics g, ItemStack ingredient, int target, int x, int y, int mx, int my) {
		boolean placed = alreadyInSlot(ingredient, target);
		boolean available = placed || inventoryContains(ingredient);
		if (!placed) {
			g.pose().pushPose();
			g.pose().translate(0, 0, 250);
			g.renderItem(ingredient, x, y);
			g.fill(x, y, x + 16, y + 16, available ? 0x6600AA22 : 0x66FF2222);
			g.pose().popPose();
		}
		int color = placed ? 0xFF58B855 : available ? 0xFF9ACE6A : 0xFFEE4D4D;
		g.fill(x - 2, y - 2, x + 18, y, color);
		g.fill(x - 2, y + 16, x + 18, y + 18, color);
		g.fill(x - 2, y, x, y + 16, color);
		g.fill(x + 16, y, x + 18, y + 16, color);
	}

	private void renderIngredientPreview(GuiGraphics g, int mouseX, int mouseY) {
		DisplayRecipe r = recipes.get(selected);
		ghost(g, r.first(), 1, leftPos + 30, topPos + 43, mouseX, mouseY);
		ghost(g, r.second(), 2, leftPos + 78, topPos + 43, mouseX, mouseY);
	}

	/**
	 * Does nothing while the cursor holds a stack, when the target already holds a match, or when
	 * the target holds anything else. Otherwise it clicks the first matching stack to pick it up,
	 * right-clicks the target to drop a single item, then clicks the source slot to return the
	 * rest. Each call moves one item.
	 */
	private void placeIngredient(ItemStack needed, int targetIndex) {
		if (minecraft == null || minecraft.player == null || minecraft.gameMode == null)
			return;
		if (!this.menu.getCarried().isEmpty() || alreadyInSlot(needed, targetIndex))
			return;
		if (!this.menu.slots.get(targetIndex).getItem().isEmpty())
			return;
		for (int i = 3; i < this.menu.slots.size(); i++) {
			if (sameIngredient(this.menu.slots.get(i).getItem(), needed)) {
				minecraft.gameMode.handleInventoryMouseClick(this.menu.containerId, i, 0, ClickType.PICKUP, minecraft.player);
				minecraft.gameMode.handleInventoryMouseClick(this.menu.containerId, targetIndex, 1, ClickType.PICKUP, minecraft.player);
				minecraft.gameMode.handleInventoryMouseClick(this.menu.containerId, i, 0, ClickType.PICKUP, minecraft.player);
				return;
			}
		}
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int mouseButton) {
		// Only a left click on a row is handled here; it is consumed so the container does not
		// also react to it.
		if (bookOpen && mouseButton == 0) {
			int hit = hoveredEntry(mouseX, mouseY);
			if (hit >= 0) {
				selected = hit;
				DisplayRecipe r = recipes.get(hit);
				placeIngredient(r.first(), 1);
				placeIngredient(r.second(), 2);
				return true;
			}
		}
		return super.mouseClicked(mouseX, mouseY, mouseButton);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		if (bookOpen && mouseX >= bookLeft() && mouseX < bookLeft() + BOOK_WIDTH) {
			// Scrolling down (negative scrollY) moves to the next page, and the result is clamped
			// to the valid page range. Only scrolling over the book's column is handled.
			page = Math.max(0, Math.min(pageCount() - 1, page + (scrollY < 0 ? 1 : -1)));
			refreshButtons();
			return true;
		}
		return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
	}

	/**
	 * output carries the result count; for generated entries, second carries the potion contents
	 * that sameIngredient compares.
	 */
	private record DisplayRecipe(ItemStack output, ItemStack first, ItemStack second) {
	}
	/**
	 * -1 means no recipe is selected. It is not reset when the page changes, so the ghost preview
	 * stays while browsing other pages.
	 */
	private int selected = -1;
}
