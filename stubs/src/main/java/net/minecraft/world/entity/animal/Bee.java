// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A bee: whether it carries nectar. */
public class Bee extends Animal {
	private boolean hasNectar;

	public Bee(EntityType<? extends Bee> type, Level level) {
		super(type, level);
	}

	@Override
	public void tick() {
		super.tick();
	}

	public boolean hasNectar() {
		return hasNectar;
	}

	public void setHasNectar(boolean hasNectar) {
		this.hasNectar = hasNectar;
	}

	@Override
	public boolean isFood(net.minecraft.world.item.ItemStack stack) {
		return false;
	}
}
