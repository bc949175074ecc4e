// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.common.damagesource;

import net.minecraft.world.damagesource.DamageSource;

/** The damage of one hurt as it passes through the damage events: where it came from, and how much is left. */
public class DamageContainer {
	private final DamageSource source;
	private final float originalDamage;
	private float newDamage;

	public DamageContainer(DamageSource source, float originalDamage) {
		this.source = source;
		this.originalDamage = originalDamage;
		this.newDamage = originalDamage;
	}

	public DamageSource getSource() {
		return source;
	}

	public float getNewDamage() {
		return newDamage;
	}

	public void setNewDamage(float damage) {
		this.newDamage = damage;
	}
}
