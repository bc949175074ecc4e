// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
	public Chicken(EntityType<? extends Chicken> type, Level level) {
		super(type, level);
	}

	/** Ticks until the next egg is laid (6000 to 11999 after each egg). */
	public int eggTime = this.random.nextInt(6000) + 6000;

	/** An adult chicken lays an egg (an item with no owner) whenever its egg timer runs out. */
	@Override
	public void aiStep() {
		super.aiStep();
		if (!level().isClientSide() && isAlive() && !isBaby() && --eggTime <= 0) {
			spawnAtLocation(net.minecraft.world.item.Items.EGG);
			eggTime = this.random.nextInt(6000) + 6000;
		}
	}

	@Override
	public net.minecraft.world.entity.AgeableMob getBreedOffspring(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.AgeableMob otherParent) {
		return net.minecraft.world.entity.EntityType.CHICKEN.create(level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 4.0).add(Attributes.MOVEMENT_SPEED, 0.25);
	}
}
