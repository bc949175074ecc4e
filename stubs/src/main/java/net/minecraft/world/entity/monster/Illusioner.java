// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Illusioner extends Raider {
	public Illusioner(EntityType<? extends Illusioner> type, Level level) {
		super(type, level);
	}
}
