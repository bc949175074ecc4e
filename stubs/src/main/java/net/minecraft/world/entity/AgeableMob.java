// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	// ---- age (entities helper): below zero is a baby, above zero is the breeding cooldown
	private int age;

	/** The baby two parents of this kind make (none unless the kind says). */
	public AgeableMob getBreedOffspring(net.minecraft.server.level.ServerLevel level, AgeableMob otherParent) {
		return null;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	@Override
	public boolean isBaby() {
		return age < 0;
	}

	public void setBaby(boolean baby) {
		setAge(baby ? -24000 : 0);
	}

	/** Babies grow up and the breeding cooldown runs down, one a tick. */
	@Override
	public void aiStep() {
		super.aiStep();
		if (!level().isClientSide() && isAlive()) {
			if (age < 0)
				setAge(age + 1);
			else if (age > 0)
				setAge(age - 1);
		}
	}

	@Override
	public void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("Age", age);
	}

	@Override
	public void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		setAge(tag.getInt("Age"));
	}
}
