// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.damagesource.DamageContainer;

/** Posted as damage is applied to a living entity's health: Pre may change the amount, Post reports what was applied. */
public abstract class LivingDamageEvent extends LivingEvent {
	protected final DamageContainer container;

	protected LivingDamageEvent(LivingEntity entity, DamageContainer container) {
		super(entity);
		this.container = container;
	}

	public DamageSource getSource() {
		return container.getSource();
	}

	public float getNewDamage() {
		return container.getNewDamage();
	}

	public static class Pre extends LivingDamageEvent {
		public Pre(LivingEntity entity, DamageContainer container) {
			super(entity, container);
		}

		public void setNewDamage(float damage) {
			container.setNewDamage(damage);
		}
	}

	public static class Post extends LivingDamageEvent {
		public Post(LivingEntity entity, DamageContainer container) {
			super(entity, container);
		}
	}
}
