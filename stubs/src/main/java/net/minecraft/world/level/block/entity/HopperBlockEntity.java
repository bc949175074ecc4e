// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.state.BlockState;

/** A hopper's five slots; each tick it may push one item into the container it faces (the stand-in's hopper does not pull). */
public class HopperBlockEntity extends BlockEntity implements Container {
	private final SimpleContainer items = new SimpleContainer(5);
	private int cooldownTime = -1;

	public HopperBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.HOPPER, pos, state);
	}

	@Override
	public int getContainerSize() {
		return items.getContainerSize();
	}

	@Override
	public ItemStack getItem(int slot) {
		return items.getItem(slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items.setItem(slot, stack);
	}

	/** The hopper's ticker: after its cooldown (8 ticks once it moved an item), one item goes into the container it faces. */
	public static void pushItemsTick(Level level, BlockPos pos, BlockState state, HopperBlockEntity hopper) {
		if (--hopper.cooldownTime > 0)
			return;
		hopper.cooldownTime = 0;
		if (level.getBlockEntity(pos.relative(state.getValue(HopperBlock.FACING))) instanceof Container target && ejectItem(hopper, target)) {
			hopper.cooldownTime = 8;
			hopper.setChanged();
		}
	}

	/** Moves one item of the first stack that fits: into a slot that takes it, empty or holding the same item. */
	private static boolean ejectItem(HopperBlockEntity hopper, Container target) {
		for (int i = 0; i < hopper.getContainerSize(); i++) {
			ItemStack stack = hopper.getItem(i);
			for (int slot = 0; !stack.isEmpty() && slot < target.getContainerSize(); slot++) {
				ItemStack there = target.getItem(slot);
				if (!target.canPlaceItem(slot, stack))
					continue;
				if (there.isEmpty())
					target.setItem(slot, hopper.removeItem(i, 1));
				else if (ItemStack.isSameItemSameComponents(there, stack) && there.getCount() < Math.min(there.getMaxStackSize(), target.getMaxStackSize()))
					there.grow(hopper.removeItem(i, 1).getCount());
				else
					continue;
				target.setChanged();
				return true;
			}
		}
		return false;
	}
}
