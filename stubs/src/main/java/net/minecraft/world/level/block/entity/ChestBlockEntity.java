// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

/** A chest's 27 slots; a chest with a loot table fills from it the first time it is opened or its slots are used. */
public class ChestBlockEntity extends BlockEntity implements Container, MenuProvider {
	private final ItemStack[] items = new ItemStack[27];
	private ResourceKey<LootTable> lootTable;
	private long lootTableSeed;

	public ChestBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.CHEST, pos, state);
		java.util.Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int slot) {
		unpackLootTable(null);
		return items[slot];
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		unpackLootTable(null);
		items[slot] = stack;
	}

	/** The loot table the chest fills from when it is first opened (a structure's chest, or /setblock with LootTable). */
	public void setLootTable(ResourceKey<LootTable> lootTable, long seed) {
		this.lootTable = lootTable;
		this.lootTableSeed = seed;
	}

	public void setLootTable(ResourceKey<LootTable> lootTable) {
		setLootTable(lootTable, 0L);
	}

	/** The loot table not yet rolled, or null once the chest was filled (or never had one, as a player's own chest). */
	public ResourceKey<LootTable> getLootTable() {
		return lootTable;
	}

	/** Fills the chest from its loot table (once: the table is then dropped), with the player who opened it. */
	public void unpackLootTable(Player player) {
		if (lootTable == null || !(level instanceof ServerLevel serverLevel))
			return;
		LootTable table = serverLevel.getServer().reloadableRegistries().getLootTable(lootTable);
		lootTable = null;
		java.util.Map<net.minecraft.world.level.storage.loot.parameters.LootContextParam<?>, Object> params = new java.util.HashMap<>();
		params.put(LootContextParams.ORIGIN, Vec3.atCenterOf(worldPosition));
		if (player != null)
			params.put(LootContextParams.THIS_ENTITY, player);
		table.fill(this, new net.minecraft.world.level.storage.loot.LootParams(serverLevel, params), lootTableSeed);
	}

	@Override
	public Component getDisplayName() {
		return Component.translatable("container.chest");
	}

	/** Opening the chest: its loot is rolled first, then the menu shows its slots. */
	@Override
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
		unpackLootTable(player);
		return ChestMenu.threeRows(containerId, inventory, this);
	}

	/** The player is within reach of the chest (and it is still there). */
	@Override
	public boolean stillValid(Player player) {
		return level != null && level.getBlockEntity(worldPosition) == this && player.distanceToSqr(Vec3.atCenterOf(worldPosition)) <= 64.0;
	}
}
