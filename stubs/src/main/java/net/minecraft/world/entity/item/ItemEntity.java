// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A stack lying in the world. */
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = stack;
	}

	private java.util.UUID thrower;

	/** Who dropped or threw the stack; null when nobody did (as for an egg a chicken lays). */
	public Entity getOwner() {
		return thrower == null ? null : level().getEntity(thrower);
	}

	public void setThrower(Entity thrower) {
		this.thrower = thrower == null ? null : thrower.getUUID();
	}

	public ItemStack getItem() {
		return item;
	}
}
