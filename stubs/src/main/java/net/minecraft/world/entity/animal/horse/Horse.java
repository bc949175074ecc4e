// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
	public Horse(EntityType<? extends Horse> type, Level level) {
		super(type, level);
	}

	@Override
	public boolean canWearBodyArmor() {
		return true;
	}
}
