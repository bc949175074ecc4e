/*
 * A two-input fletching menu: slot 1 takes arrows, slot 2 takes an addition, and slot 0 shows a
 * result that is recomputed whenever the inputs change. Taking the result, by hand or by
 * shift-click, consumes one of each input on the server and returns a glass bottle when the
 * addition was a potion. Slots 3 to 38 are the player inventory. Optional block-position extra
 * data limits use to 8 blocks from that block. When a server player opens it, the crafting recipes
 * in the "alexiosmod" namespace with paths starting "spectral_arrow_" are unlocked. Inputs left
 * over when the menu closes go back to the player.
 */
package net.mcreator.alexiosmod.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.alexiosmod.init.AlexiosmodModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class FletchingMenu extends RecipeBookMenu<CraftingInput, CraftingRecipe> implements AlexiosmodModMenus.MenuAccessor {
	/**
	 * Returned by getMenuState; nothing here reads it.
	 */
	public final Map<String, Object> menuState = new HashMap<>();

	public final Level world;
	public final Player entity;

	public int x, y, z;
	/**
	 * Stays false when no position was read, which makes stillValid always true.
	 */
	private boolean hasPosition = false;

	/**
	 * Menu slot index to slot for the three custom slots only, keys 0 to 2.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	/**
	 * These indices follow the addSlot order in the constructor; PLAYER_END is exclusive (3 + 27 +
	 * 9 = 39).
	 */
	private static final int OUTPUT = 0;
	private static final int INPUT_ARROW = 1;
	private static final int INPUT_ADDITION = 2;
	private static final int PLAYER_START = 3;
	private static final int PLAYER_END = 39;

	/**
	 * Exact item pairs only; tipped arrows are built separately because they carry the potion's
	 * contents.
	 */
	private static final List<FletchingRecipe> RECIPES = List.of(
			new FletchingRecipe(Items.ARROW, Items.GOLD_NUGGET, Items.SPECTRAL_ARROW, 1),
			new FletchingRecipe(Items.ARROW, Items.GLOWSTONE_DUST, Items.SPECTRAL_ARROW, 2)
	);

	public static List<FletchingRecipe> getBookRecipes() {
		List<FletchingRecipe> display = new ArrayList<>(RECIPES);
		// The display list adds a tipped-arrow entry that findRecipeResult produces through its
		// potion branch.
		display.add(new FletchingRecipe(Items.ARROW, Items.POTION, Items.TIPPED_ARROW, 4));
		return Collections.unmodifiableList(display);
	}

	/**
	 * amount is the result stack size.
	 */
	public record FletchingRecipe(Item first, Item second, Item result, int amount) {
	}

	private final SimpleContainer inputs = new SimpleContainer(2);
	private final SimpleContainer result = new SimpleContainer(1);

	public FletchingMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(AlexiosmodModMenus.FLETCHING.get(), id);

		this.entity = inv.player;
		this.world = inv.player.level();

		// A BlockPos is read as a long, so at least 8 bytes must remain.
		if (extraData != null && extraData.readableBytes() >= 8) {
			var pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			hasPosition = true;
		}

		// The output slot refuses placement; taking from it consumes inputs on the server only.
		addCustomSlot(new Slot(result, OUTPUT, 134, 43) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}

			@Override
			public void onTake(Player player, ItemStack stack) {
				super.onTake(player, stack);
				if (!player.level().isClientSide) {
					consumeIngredients(player);
				}
			}
		});

		addCustomSlot(new Slot(inputs, 0, 30, 43));
		addCustomSlot(new Slot(inputs, 1, 78, 43));

		for (int row = 0; row < 3; ++row) {
			for (int column = 0; column < 9; ++column) {
				// Main inventory indices 9 to 35 are placed in three rows, then hotbar indices 0
				// to 8 below them.
				this.addSlot(new Slot(inv, column + (row + 1) * 9, 8 + column * 18, 104 + row * 18));
			}
		}

		for (int column = 0; column < 9; ++column) {
			this.addSlot(new Slot(inv, column, 8 + column * 18, 162));
		}

		// Any change to the inputs recomputes the result; the direct call fills it in for whatever
		// is already there.
		inputs.addListener(container -> updateResult());
		updateResult();

		if (inv.player instanceof ServerPlayer serverPlayer) {
			List<RecipeHolder<?>> toUnlock = new ArrayList<>();
			for (RecipeHolder<?> recipe : serverPlayer.serverLevel().getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING)) {
				ResourceLocation recipeId = recipe.id();
				if (recipeId.getNamespace().equals("alexiosmod") && recipeId.getPath().startsWith("spectral_arrow_")) {
					toUnlock.add(recipe);
				}
			}
			if (!toUnlock.isEmpty()) {
				serverPlayer.awardRecipes(toUnlock);
			}
		}
	}

	private void addCustomSlot(Slot slot) {
		// The key is the slot count before adding, which equals the new slot's menu index.
		customSlots.put(this.slots.size(), this.addSlot(slot));
	}

	private ItemStack findRecipeResult() {
		ItemStack first = inputs.getItem(0);
		ItemStack second = inputs.getItem(1);

		if (first.isEmpty() || second.isEmpty()) {
			return ItemStack.EMPTY;
		}

		// Checked before RECIPES: an arrow plus any potion, splash or lingering, with potion
		// contents gives 4 tipped arrows carrying those contents.
		if (first.is(Items.ARROW)
				&& (second.is(Items.POTION) || second.is(Items.SPLASH_POTION) || second.is(Items.LINGERING_POTION))
				&& second.has(DataComponents.POTION_CONTENTS)) {
			ItemStack arrows = new ItemStack(Items.TIPPED_ARROW, 4);
			arrows.set(DataComponents.POTION_CONTENTS, second.get(DataComponents.POTION_CONTENTS));
			return arrows;
		}

		for (FletchingRecipe recipe : RECIPES) {
			// The first match wins, and stack counts are ignored because one of each is consumed
			// per craft.
			if (first.is(recipe.first()) && second.is(recipe.second())) {
				return new ItemStack(recipe.result(), recipe.amount());
			}
		}

		return ItemStack.EMPTY;
	}

	private void updateResult() {
		ItemStack updated = findRecipeResult();
		ItemStack current = result.getItem(0);

		// Replaces and broadcasts only when the stack differs, so unchanged inputs cause no extra
		// update.
		if (!ItemStack.matches(current, updated)) {
			result.setItem(0, updated);
			broadcastChanges();
		}
	}

	private void consumeIngredients(Player player) {
		ItemStack addition = inputs.getItem(1);
		// Checked before removal, since removing the last potion leaves an empty stack.
		boolean wasPotion = addition.is(Items.POTION) || addition.is(Items.SPLASH_POTION) || addition.is(Items.LINGERING_POTION);

		inputs.removeItem(0, 1);
		inputs.removeItem(1, 1);

		if (wasPotion) {
			ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
			// If the inventory cannot take the bottle, it is dropped.
			if (!player.getInventory().add(bottle)) {
				player.drop(bottle, false);
			}
		}

		updateResult();
	}

	@Override
	public boolean stillValid(Player player) {
		// 64 is 8 squared: within 8 blocks of the block centre.
		return !hasPosition || player.distanceToSqr(x + 0.5, y + 0.5, z + 0.5) <= 64.0;
	}

	/**
	 * Totals the room for output across the player slots and stops as soon as it is enough, e.g. 4
	 * tipped arrows fit in one empty slot with a limit of 64.
	 */
	private boolean canFitAll(ItemStack output) {
		int capacity = 0;

		for (int i = PLAYER_START; i < PLAYER_END; i++) {
			Slot slot = this.slots.get(i);
			ItemStack existing = slot.getItem();

			if (existing.isEmpty()) {
				capacity += Math.min(slot.getMaxStackSize(output), output.getMaxStackSize());
			} else if (ItemStack.isSameItemSameComponents(existing, output)) {
				// Partial stacks count only with the same item and components, and never count
				// below 0.
				capacity += Math.max(0, Math.min(slot.getMaxStackSize(existing), output.getMaxStackSize()) - existing.getCount());
			}

			if (capacity >= output.getCount()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		if (index < 0 || index >= this.slots.size()) {
			return ItemStack.EMPTY;
		}

		Slot slot = this.slots.get(index);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}

		ItemStack original = slot.getItem();
		ItemStack copy = original.copy();

		// Shift-click on the output is all or nothing, filling from the end of the player range
		// first; the result slot is not cleared here, because consumeIngredients recomputes it
		// from the reduced inputs.
		if (index == OUTPUT) {
			if (!canFitAll(copy)) {
				return ItemStack.EMPTY;
			}

			ItemStack transfer = copy.copy();
			if (this.moveItemStackTo(transfer, PLAYER_START, PLAYER_END, true) && transfer.isEmpty()) {
				if (!player.level().isClientSide) {
					consumeIngredients(player);
				}
				return copy;
			}

			return ItemStack.EMPTY;
		}

		// Input slots empty into the inventory, arrows go only to slot 1, and every other item
		// goes only to slot 2.
		if (index == INPUT_ARROW || index == INPUT_ADDITION) {
			if (!this.moveItemStackTo(original, PLAYER_START, PLAYER_END, false)) {
				return ItemStack.EMPTY;
			}
		} else if (original.is(Items.ARROW)) {
			if (!this.moveItemStackTo(original, INPUT_ARROW, INPUT_ADDITION, false)) {
				return ItemStack.EMPTY;
			}
		} else if (!this.moveItemStackTo(original, INPUT_ADDITION, PLAYER_START, false)) {
			return ItemStack.EMPTY;
		}

		if (original.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}

		// Returning EMPTY when nothing moved stops the caller from repeating the move.
		if (original.getCount() == copy.getCount()) {
			return ItemStack.EMPTY;
		}

		slot.onTake(player, original);
		// Recomputes the result after a stack moves into or out of the inputs.
		updateResult();
		return copy;
	}

	@Override
	public void removed(Player player) {
		super.removed(player);

		if (player.level().isClientSide) {
			return;
		}

		for (int i = 0; i < inputs.getContainerSize(); i++) {
			ItemStack remaining = inputs.removeItemNoUpdate(i);
			if (!remaining.isEmpty()) {
				// Disconnected or dead players get the items dropped, and others get them put back
				// in their inventory.
				if (player instanceof ServerPlayer serverPlayer && (serverPlayer.hasDisconnected() || !serverPlayer.isAlive())) {
					player.drop(remaining, false);
				} else {
					player.getInventory().placeItemBackInInventory(remaining);
				}
			}
		}
	}

	@Override
	public void fillCraftSlotsStackedContents(StackedContents contents) {
		// The recipe book counts only the two input stacks.
		for (int i = 0; i < 2; i++) {
			contents.accountStack(inputs.getItem(i));
		}
	}

	@Override
	public void clearCraftingContent() {
		inputs.setItem(0, ItemStack.EMPTY);
		inputs.setItem(1, ItemStack.EMPTY);
		updateResult();
	}

	@Override
	public boolean recipeMatches(RecipeHolder<CraftingRecipe> holder) {
		// The inputs are given to crafting recipes as a 2-wide, 1-high grid.
		CraftingInput input = CraftingInput.of(2, 1, List.of(inputs.getItem(0), inputs.getItem(1)));
		return holder.value().matches(input, world);
	}

	@Override
	public int getResultSlotIndex() {
		return OUTPUT;
	}

	@Override
	public int getGridWidth() {
		return 2;
	}

	@Override
	public int getGridHeight() {
		return 1;
	}

	@Override
	public int getSize() {
		// Two grid slots plus the result slot.
		return 3;
	}

	@Override
	public RecipeBookType getRecipeBookType() {
		return RecipeBookType.CRAFTING;
	}

	@Override
	public boolean shouldMoveToInventory(int slot) {
		return slot == INPUT_ARROW || slot == INPUT_ADDITION;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// A read-only view of the three custom slots.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
