/*
 * Defines a chicken-like farm animal whose server-side goals and timers write synced flags and
 * tick counters that the client reads to run one animation at a time. Each server tick counts the
 * timers down and, while the bird is still, now and then starts a short idle burst. The goals read
 * the same flags to give way to each other: panic, tempting with a cooldown, grass eating, sitting
 * on a hay bale (which lays an egg block) and wandering. Feeding it a seed item starts a cheer,
 * opens a 600-tick window for the hay-bale goal and blocks tempting for 6000 ticks. At night a new
 * one usually gets a baby zombie rider, a check made once per entity.
 */
package net.mcreator.alexiosmod.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class ChickenEntity extends Animal {
	/**
	 * Client-side animation states; startOnly keeps at most one of the five distinct states
	 * running.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	/**
	 * This is the same object as animationState5, so starting or stopping either one affects both.
	 */
	public final AnimationState animationState1 = animationState5;

	/**
	 * Synced flags and tick counters, each given a default in defineSynchedData. The server
	 * changes them and the client reads them in updateAnimationStatesClient.
	 */
	private static final EntityDataAccessor<Boolean> DATA_FEEDING = SynchedEntityData.defineId(ChickenEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.defineId(ChickenEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Integer> DATA_CHEER_TICKS = SynchedEntityData.defineId(ChickenEntity.class, EntityDataSerializers.INT);

	/**
	 * Each of these counters is lowered by one per server tick while it is positive, so tick never
	 * takes it below zero.
	 */
	private static final EntityDataAccessor<Integer> DATA_IDLE_TICKS = SynchedEntityData.defineId(ChickenEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> DATA_PANIC_TICKS = SynchedEntityData.defineId(ChickenEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> DATA_SEEK_CONCRETE_TICKS = SynchedEntityData.defineId(ChickenEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> DATA_TEMPT_COOLDOWN_TICKS = SynchedEntityData.defineId(ChickenEntity.class, EntityDataSerializers.INT);

	/**
	 * Server-only gap between idle bursts. It is neither synced nor saved, so it starts at zero
	 * again after a reload.
	 */
	private int idleCooldownTicks = 0;
	/**
	 * Set before the jockey roll and saved with the entity, so the roll happens once even across
	 * reloads.
	 */
	private boolean alexiosmod$checkedForChickenJockey = false;

	/**
	 * The same seed list drives tempting, isFood (breeding) and the feeding interaction in
	 * mobInteract.
	 */
	private static final Ingredient TEMPT_ITEMS = Ingredient.of(new ItemLike[]{Items.WHEAT_SEEDS, Items.MELON_SEEDS, Items.PUMPKIN_SEEDS, Items.BEETROOT_SEEDS, Items.TORCHFLOWER_SEEDS, Items.PITCHER_POD});

	public ChickenEntity(EntityType<ChickenEntity> type, Level level) {
		super(type, level);
		xpReward = 2;
		setNoAi(false);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Persisting the flag stops a reloaded chicken from rolling for a new zombie rider.
		compound.putBoolean("CheckedForChickenJockey", alexiosmod$checkedForChickenJockey);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// getBoolean returns false when the key is absent, so an entity saved without it still
		// gets its one jockey check.
		alexiosmod$checkedForChickenJockey = compound.getBoolean("CheckedForChickenJockey");
	}

	@Override
	protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
		// Only entities that really ride this chicken are placed.
		if (!this.hasPassenger(passenger))
			return;
		// The rider sits 0.46 up and 0.10 behind. At yaw 0 (facing +Z), dx is 0 and dz is -0.10;
		// at yaw 90, dx is 0.10 and dz is about 0.
		double yOffset = 0.46;
		double backOffset = 0.10;
		double yawRad = Math.toRadians(this.getYRot());
		double dx = Math.sin(yawRad) * backOffset;
		double dz = -Math.cos(yawRad) * backOffset;
		moveFunction.accept(passenger, this.getX() + dx, this.getY() + yOffset, this.getZ() + dz);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// Every accessor read or written elsewhere must be defined here with its default before
		// the entity uses it.
		super.defineSynchedData(builder);
		builder.define(DATA_FEEDING, false);
		builder.define(DATA_SITTING, false);
		builder.define(DATA_CHEER_TICKS, 0);
		builder.define(DATA_IDLE_TICKS, 0);
		builder.define(DATA_PANIC_TICKS, 0);
		builder.define(DATA_SEEK_CONCRETE_TICKS, 0);
		builder.define(DATA_TEMPT_COOLDOWN_TICKS, 0);
	}

	/**
	 * True while the panic counter is positive: hurt sets it to 60 and SyncedPanicGoal holds it at
	 * 10 while running.
	 */
	public boolean isPanickingForAnim() {
		return entityData.get(DATA_PANIC_TICKS) > 0;
	}

	@Override
	protected void registerGoals() {
		// Lower numbers win. Panic outranks tempting, which outranks eating, sitting and
		// wandering; FloatGoal comes last.
		super.registerGoals();
		this.goalSelector.addGoal(0, new SyncedPanicGoal(this, 1.35));
		this.goalSelector.addGoal(1, new CooldownTemptGoal(this, 1.2, TEMPT_ITEMS, false));
		this.goalSelector.addGoal(2, new EatGrassLikeSheepGoal(this));
		this.goalSelector.addGoal(3, new SitOnHayBaleGoal(this, 1.05D, 16));
		this.goalSelector.addGoal(4, new ChickenEntity.ActiveWanderGoal(this, 1.05D));
		this.goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0D));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(7, new FloatGoal(this));
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Breeding accepts the same items that tempt and trigger the feeding interaction.
		return TEMPT_ITEMS.test(stack);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// Offspring are created from the mod's registered chicken entity type.
		return AlexiosmodModEntities.NEW_CHICKEN_WOO.get().create(serverWorld);
	}

	@Override
	public SoundEvent getAmbientSound() {
		// The sounds are looked up by the vanilla chicken sound ids.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.chicken.ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.chicken.hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.chicken.death"));
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState blockIn) {
		this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.chicken.step")), 0.15f, 1);
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource damageSource, boolean checkBoolean) {
		super.dropCustomDeathLoot(serverLevel, damageSource, checkBoolean);
		// nextInt(3) gives 0 to 2 feathers, and a roll of 0 drops none. Babies drop no meat;
		// burning adults drop cooked chicken.
		int feathers = this.random.nextInt(3);
		if (feathers > 0)
			this.spawnAtLocation(new ItemStack(Items.FEATHER, feathers));
		if (!this.isBaby()) {
			if (this.isOnFire())
				this.spawnAtLocation(new ItemStack(Items.COOKED_CHICKEN));
			else
				this.spawnAtLocation(new ItemStack(Items.CHICKEN));
		}
	}

	@Override
	public boolean hurt(DamageSource damageSource, float amount) {
		// Fall damage is ignored completely, which matches the slowed fall in aiStep.
		if (damageSource.is(DamageTypes.FALL))
			return false;
		// Sets a 60-tick panic window for the animation; tick counts it down.
		if (!level().isClientSide())
			entityData.set(DATA_PANIC_TICKS, 60);
		return super.hurt(damageSource, amount);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// While airborne and descending, vertical speed is scaled by 0.6 each step, so -0.5
		// becomes -0.3. Resetting fallDistance keeps fall height from building up.
		if (!this.onGround() && this.getDeltaMovement().y < 0.0) {
			this.setDeltaMovement(this.getDeltaMovement().multiply(1.0, 0.6, 1.0));
			this.fallDistance = 0.0F;
		}
	}

	@Override
	public void tick() {
		super.tick();

		// This runs once per entity on the server, and the saved flag keeps it from repeating after
		// a reload. It waits until the second tick so the
		// entity is already in the level before anything rides it.
		if (!this.level().isClientSide() && !alexiosmod$checkedForChickenJockey && this.tickCount > 1) {
			// The flag is set before the roll, so a failed roll or a failed mount still counts as
			// the one check.
			alexiosmod$checkedForChickenJockey = true;

			if (!this.level().isDay()) {
				// nextInt(20) != 0 passes 19 times in 20, and only when the chicken has no riders.
				if (this.random.nextInt(20) != 0 && !this.isVehicle() && this.getPassengers().isEmpty()) {
					if (this.level() instanceof ServerLevel serverLevel2) {
						Zombie zombie = EntityType.ZOMBIE.create(serverLevel2);
						if (zombie != null) {
							zombie.setBaby(true);
							// The zombie is placed at the chicken's position facing the same way.
							zombie.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
							// The zombie is added to the level before riding. If the forced mount
							// fails it is discarded, so no loose baby zombie is left.
							serverLevel2.addFreshEntity(zombie);
							boolean mounted = zombie.startRiding(this, true);
							if (!mounted)
								zombie.discard();
						}
					}
				}
			}
		}

		if (!level().isClientSide()) {
			// The counters go down here, in server tick only; the client sees each change through
			// synced data.
			int panic = entityData.get(DATA_PANIC_TICKS);
			if (panic > 0)
				entityData.set(DATA_PANIC_TICKS, panic - 1);

			int cheer = entityData.get(DATA_CHEER_TICKS);
			if (cheer > 0)
				entityData.set(DATA_CHEER_TICKS, cheer - 1);

			int idle = entityData.get(DATA_IDLE_TICKS);
			if (idle > 0)
				entityData.set(DATA_IDLE_TICKS, idle - 1);

			int seek = entityData.get(DATA_SEEK_CONCRETE_TICKS);
			if (seek > 0)
				entityData.set(DATA_SEEK_CONCRETE_TICKS, seek - 1);

			int temptCd = entityData.get(DATA_TEMPT_COOLDOWN_TICKS);
			if (temptCd > 0)
				entityData.set(DATA_TEMPT_COOLDOWN_TICKS, temptCd - 1);

			if (idleCooldownTicks > 0)
				idleCooldownTicks--;

			// horizontalDistanceSqr > 0.0025 means horizontal speed above 0.05 blocks per tick.
			boolean moving = this.getDeltaMovement().horizontalDistanceSqr() > 0.0025;
			boolean falling = !this.onGround() && this.getDeltaMovement().y < -0.02;
			boolean feeding = entityData.get(DATA_FEEDING);
			boolean sitting = entityData.get(DATA_SITTING);
			boolean cheering = entityData.get(DATA_CHEER_TICKS) > 0;

			// Any activity cancels a running idle burst at once.
			if (moving || falling || feeding || sitting || cheering) {
				if (entityData.get(DATA_IDLE_TICKS) > 0)
					entityData.set(DATA_IDLE_TICKS, 0);
			} else {
				// With both timers clear, each still tick has a 1 in 240 chance to start a burst
				// of 35 to 89 ticks. A 140 to 339 tick cooldown begins at the same moment, so
				// bursts start at least 140 ticks apart.
				if (idleCooldownTicks <= 0 && entityData.get(DATA_IDLE_TICKS) <= 0) {
					if (random.nextInt(240) == 0) {
						entityData.set(DATA_IDLE_TICKS, 35 + random.nextInt(55));
						idleCooldownTicks = 140 + random.nextInt(200);
					}
				}
			}
		}

		// Animation states are driven only from synced data on the client.
		if (level().isClientSide())
			updateAnimationStatesClient();
	}

	/**
	 * Priority is falling, then feeding, sitting, cheering, idle; the first match plays alone. If
	 * none match, all states are stopped.
	 */
	private void updateAnimationStatesClient() {
		boolean falling = !this.onGround() && this.getDeltaMovement().y < -0.02;
		boolean feeding = entityData.get(DATA_FEEDING);
		boolean sitting = entityData.get(DATA_SITTING);
		boolean cheering = entityData.get(DATA_CHEER_TICKS) > 0;
		boolean idle = entityData.get(DATA_IDLE_TICKS) > 0;

		if (falling) {
			startOnly(animationState4);
			return;
		}
		if (feeding) {
			startOnly(animationState2);
			return;
		}
		if (sitting) {
			startOnly(animationState3);
			return;
		}
		if (cheering) {
			startOnly(animationState5);
			return;
		}
		if (idle) {
			startOnly(animationState0);
			return;
		}
		stop(animationState0, animationState2, animationState3, animationState4, animationState5);
	}

	/**
	 * Stops every other state and starts the target only if it is not already running, so its
	 * start tick stays fixed and it does not restart each tick.
	 */
	private void startOnly(AnimationState toStart) {
		if (toStart != animationState0)
			animationState0.stop();
		if (toStart != animationState2)
			animationState2.stop();
		if (toStart != animationState3)
			animationState3.stop();
		if (toStart != animationState4)
			animationState4.stop();
		if (toStart != animationState5)
			animationState5.stop();
		if (!toStart.isStarted())
			toStart.start(this.tickCount);
	}

	private void stop(AnimationState... states) {
		for (AnimationState s : states)
			s.stop();
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);

		// On the server one seed is used up unless the player is in creative mode. Love mode is
		// entered only at age 0, which excludes babies and adults still on breeding cooldown.
		if (TEMPT_ITEMS.test(stack)) {
			if (!this.level().isClientSide()) {
				if (!player.getAbilities().instabuild)
					stack.shrink(1);

				if (this.getAge() == 0)
					this.setInLove(player);

				// The cheer counter keeps the larger value. A current 50 with a new roll of 40
				// stays 50; the roll range is 35 to 59.
				int newTicks = 35 + this.random.nextInt(25);
				entityData.set(DATA_CHEER_TICKS, Math.max(entityData.get(DATA_CHEER_TICKS), newTicks));

				// 600 ticks is the window in which SitOnHayBaleGoal may start; 6000 ticks blocks
				// CooldownTemptGoal.
				entityData.set(DATA_SEEK_CONCRETE_TICKS, 600);
				entityData.set(DATA_TEMPT_COOLDOWN_TICKS, 6000);

				if (this.level() instanceof ServerLevel sl)
					sl.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.getX(), this.getY() + 0.6, this.getZ(), 10, 0.35, 0.25, 0.35, 0.02);
			}
			// Returns success on both sides, so holding seeds never reaches the parent
			// interaction, even on the client where nothing else happened.
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}

		return super.mobInteract(player, hand);
	}

	/**
	 * Mirrors PanicGoal into the synced panic counter. It is rewritten to 10 each tick so it stays
	 * positive while the goal runs, and stop zeroes it, which also cuts short any 60-tick value
	 * left by hurt.
	 */
	private static final class SyncedPanicGoal extends PanicGoal {
		private final ChickenEntity mob;

		SyncedPanicGoal(ChickenEntity mob, double speed) {
			super(mob, speed);
			this.mob = mob;
		}

		@Override
		public void start() {
			super.start();
			if (!mob.level().isClientSide())
				mob.entityData.set(DATA_PANIC_TICKS, 10);
		}

		@Override
		public void tick() {
			super.tick();
			if (!mob.level().isClientSide())
				mob.entityData.set(DATA_PANIC_TICKS, 10);
		}

		@Override
		public void stop() {
			super.stop();
			if (!mob.level().isClientSide())
				mob.entityData.set(DATA_PANIC_TICKS, 0);
		}
	}

	/**
	 * The cooldown is checked in both canUse and canContinueToUse, so feeding the chicken also
	 * ends a follow already in progress.
	 */
	private static final class CooldownTemptGoal extends TemptGoal {
		private final ChickenEntity mob;

		CooldownTemptGoal(ChickenEntity mob, double speed, Ingredient items, boolean canScare) {
			super(mob, speed, items, canScare);
			this.mob = mob;
		}

		@Override
		public boolean canUse() {
			if (mob.entityData.get(DATA_TEMPT_COOLDOWN_TICKS) > 0)
				return false;
			return super.canUse();
		}

		@Override
		public boolean canContinueToUse() {
			if (mob.entityData.get(DATA_TEMPT_COOLDOWN_TICKS) > 0)
				return false;
			return super.canContinueToUse();
		}
	}

	/**
	 * Takes only the MOVE flag, so look goals can run alongside it.
	 */
	private static final class ActiveWanderGoal extends Goal {
		private final ChickenEntity mob;
		private final double speed;
		private int cooldown;

		ActiveWanderGoal(ChickenEntity mob, double speed) {
			this.mob = mob;
			this.speed = speed;
			this.setFlags(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			// The checks yield to feeding, sitting, cheering and panic, all read from synced data.
			if (!mob.onGround())
				return false;
			if (mob.entityData.get(DATA_FEEDING))
				return false;
			if (mob.entityData.get(DATA_SITTING))
				return false;
			if (mob.entityData.get(DATA_CHEER_TICKS) > 0)
				return false;
			if (mob.entityData.get(DATA_PANIC_TICKS) > 0)
				return false;
			// The cooldown only drops on calls that pass the checks above, so it does not run down
			// while the chicken is busy or airborne.
			if (cooldown > 0) {
				cooldown--;
				return false;
			}
			// Once the cooldown is clear, each call has a 7 in 10 chance to start.
			return mob.getRandom().nextInt(10) < 7;
		}

		@Override
		public void start() {
			BlockPos target = findRandomWalkTarget();
			if (target != null) {
				mob.getNavigation().moveTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5, speed);
				// A found target gives a short 10 to 29 tick pause before the next try; a failed
				// search waits 20 to 49.
				cooldown = 10 + mob.getRandom().nextInt(20);
			} else {
				cooldown = 20 + mob.getRandom().nextInt(30);
			}
		}

		@Override
		public boolean canContinueToUse() {
			if (mob.entityData.get(DATA_FEEDING))
				return false;
			if (mob.entityData.get(DATA_SITTING))
				return false;
			if (mob.entityData.get(DATA_CHEER_TICKS) > 0)
				return false;
			if (mob.entityData.get(DATA_PANIC_TICKS) > 0)
				return false;
			// Runs until the path finishes or one of the busy flags turns on.
			return !mob.getNavigation().isDone();
		}

		@Override
		public void stop() {
			cooldown = 10 + mob.getRandom().nextInt(50);
		}

		/**
		 * Tries up to 12 random columns within 10 blocks on X and Z (nextInt(21) - 10 gives -10 to
		 * 10) and returns the first usable spot, or null.
		 */
		private BlockPos findRandomWalkTarget() {
			Level level = mob.level();
			BlockPos origin = mob.blockPosition();
			net.minecraft.util.RandomSource r = mob.getRandom();
			for (int i = 0; i < 12; i++) {
				int dx = r.nextInt(21) - 10;
				int dz = r.nextInt(21) - 10;
				BlockPos p = origin.offset(dx, 0, dz);
				if (!level.isLoaded(p))
					continue;
				// The heightmap position is the first block above the highest motion-blocking
				// non-leaf block in that column.
				BlockPos top = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, p);
				BlockPos stand = top;
				BlockPos ground = top.below();
				// The standing block must be air and the block below must be solid-ish and not
				// water or lava.
				if (!level.getBlockState(stand).isAir())
					continue;
				if (level.getBlockState(ground).isAir())
					continue;
				BlockState gs = level.getBlockState(ground);
				if (gs.is(net.minecraft.world.level.block.Blocks.WATER) || gs.is(net.minecraft.world.level.block.Blocks.LAVA))
					continue;
				return stand;
			}
			return null;
		}
	}

	/**
	 * With a 1 in 1000 chance per canUse call, a grounded chicken on a grass block starts a
	 * 40-tick eating timer.
	 */
	private static final class EatGrassLikeSheepGoal extends Goal {
		private final ChickenEntity mob;
		private int eatTick;

		EatGrassLikeSheepGoal(ChickenEntity mob) {
			this.mob = mob;
			this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			if (!mob.onGround())
				return false;
			if (mob.entityData.get(DATA_SITTING))
				return false;
			if (mob.entityData.get(DATA_CHEER_TICKS) > 0)
				return false;
			net.minecraft.util.RandomSource r = mob.getRandom();
			if (r.nextInt(1000) != 0)
				return false;
			BlockPos below = mob.blockPosition().below();
			return mob.level().getBlockState(below).is(net.minecraft.world.level.block.Blocks.GRASS_BLOCK);
		}

		@Override
		public void start() {
			eatTick = 40;
			mob.getNavigation().stop();
			mob.entityData.set(DATA_FEEDING, true);
		}

		@Override
		public boolean canContinueToUse() {
			return eatTick > 0;
		}

		@Override
		public void tick() {
			mob.getNavigation().stop();
			// Horizontal motion is damped to 15 percent each tick so the chicken stays put while
			// eating.
			mob.setDeltaMovement(mob.getDeltaMovement().x * 0.15, mob.getDeltaMovement().y, mob.getDeltaMovement().z * 0.15);
			eatTick--;

			// At tick 20 on the server, grass turns to dirt only when mobGriefing allows it, and
			// the timer is forced to 0 so the goal ends.
			if (eatTick == 20 && !mob.level().isClientSide()) {
				if (mob.level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) {
					BlockPos below = mob.blockPosition().below();
					BlockState state = mob.level().getBlockState(below);
					if (state.is(net.minecraft.world.level.block.Blocks.GRASS_BLOCK))
						mob.level().setBlock(below, net.minecraft.world.level.block.Blocks.DIRT.defaultBlockState(), 2);
				}
				eatTick = 0;
				mob.entityData.set(DATA_FEEDING, false);
			}
		}

		@Override
		public void stop() {
			mob.entityData.set(DATA_FEEDING, false);
		}
	}

	/**
	 * Walks to the nearest free hay bale, sits on it for 600 ticks, then lays the mod's egg block
	 * on top. It runs only inside the window set by mobInteract.
	 */
	private static final class SitOnHayBaleGoal extends Goal {
		private final ChickenEntity mob;
		private final double speed;
		private final int radius;

		private BlockPos target;
		private int sitTicks;
		private boolean finishedSitting = false;

		SitOnHayBaleGoal(ChickenEntity mob, double speed, int radius) {
			this.mob = mob;
			this.speed = speed;
			this.radius = radius;
			this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		/**
		 * The box covers the bale and space above it. Only grounded chickens, of either class,
		 * whose block below is the seat count as sitting on it.
		 */
		private boolean isSeatOccupied(BlockPos seatPos) {
			// Seat occupancy: only care about a bird sitting on the bale (above it)
			AABB checkBox = new AABB(seatPos).inflate(0.35, 1.25, 0.35);

			List<LivingEntity> birds = mob.level().getEntitiesOfClass(LivingEntity.class, checkBox, e -> {
				if (e == mob)
					return false;
				if (!(e instanceof ChickenEntity || e instanceof net.minecraft.world.entity.animal.Chicken))
					return false;
				if (!e.onGround())
					return false;
				return e.blockPosition().below().equals(seatPos);
			});

			return !birds.isEmpty();
		}

		@Override
		public boolean canUse() {
			// Without a recent feeding the goal never starts.
			if (mob.entityData.get(DATA_SEEK_CONCRETE_TICKS) <= 0)
				return false;

			if (!mob.onGround())
				return false;
			if (mob.entityData.get(DATA_FEEDING))
				return false;
			if (mob.entityData.get(DATA_CHEER_TICKS) > 0)
				return false;
			if (mob.entityData.get(DATA_SITTING))
				return false;
			if (mob.entityData.get(DATA_PANIC_TICKS) > 0)
				return false;
			// The found bale is kept in target for start and tick.
			target = findNearestFreeHayBale();
			return target != null;
		}

		@Override
		public void start() {
			sitTicks = 0;
			finishedSitting = false;
			if (target != null)
				mob.getNavigation().moveTo(target.getX() + 0.5, target.getY() + 1.0, target.getZ() + 0.5, speed);
		}

		@Override
		public boolean canContinueToUse() {
			// Ends when the sit is done or tick clears target.
			return target != null && !finishedSitting;
		}

		// Ticked every game tick, so the 600-tick sit lasts 30 seconds.
		@Override
		public boolean requiresUpdateEveryTick() {
			return true;
		}

		@Override
		public void tick() {
			if (target == null)
				return;

			// While sitting the chicken is held still and counts down from 600; reaching zero
			// places the egg and ends the goal.
			if (mob.entityData.get(DATA_SITTING)) {
				mob.getNavigation().stop();
				mob.setDeltaMovement(0.0, mob.getDeltaMovement().y, 0.0);
				sitTicks--;

				if (sitTicks <= 0) {
					placeChickenEgg();
					finishedSitting = true; // triggers stop()
				}
				return;
			}

			// Only check occupancy while approaching/seating
			if (isSeatOccupied(target)) {
				// Another chicken took the bale, so the goal gives up.
				target = null;
				mob.getNavigation().stop();
				return;
			}

			// dist2 < 1.5 means within about 1.22 blocks horizontally of the bale centre. The
			// block below only has to be some hay block.
			double dx = (target.getX() + 0.5) - mob.getX();
			double dz = (target.getZ() + 0.5) - mob.getZ();
			double dist2 = dx * dx + dz * dz;

			BlockPos below = mob.blockPosition().below();
			boolean standingOnHay = mob.level().getBlockState(below).is(Blocks.HAY_BLOCK);

			if (dist2 < 1.5 && mob.onGround() && standingOnHay) {
				sitTicks = 600; // 30 seconds
				mob.entityData.set(DATA_SITTING, true);
				mob.getNavigation().stop();
				mob.setDeltaMovement(0.0, mob.getDeltaMovement().y, 0.0);
			} else if (mob.onGround() && mob.getNavigation().isDone()) {
				// The path ended on the ground short of the bale, so the goal ends. Mid-jump onto
				// the bale the path may already be done, hence the ground check.
				target = null;
			}
		}

		/**
		 * The egg is placed above the target only while it is still hay with air above it. Flag 3
		 * also updates neighbours.
		 */
		private void placeChickenEgg() {
			if (!mob.level().isClientSide() && target != null) {
				BlockPos placePos = target.above();
				if (mob.level().getBlockState(target).is(Blocks.HAY_BLOCK) && mob.level().getBlockState(placePos).isAir()) {
					mob.level().setBlock(placePos, AlexiosmodModBlocks.EGG_BLOCK.get().defaultBlockState(), 3);
					mob.level().levelEvent(2001, placePos, Block.getId(AlexiosmodModBlocks.EGG_BLOCK.get().defaultBlockState()));
				}
			}
		}

		@Override
		public void stop() {
			// Only lay the egg if it was actually a successful 30-second sit
			if (finishedSitting)
				placeChickenEgg();

			// Clearing the seek window stops the goal from running again until the next feeding.
			mob.entityData.set(DATA_SITTING, false);
			mob.entityData.set(DATA_SEEK_CONCRETE_TICKS, 0);

			if (finishedSitting) {
				// A finished sit ends with a small hop: 0.20 up and at most 0.075 sideways on each
				// axis.
				mob.setDeltaMovement((mob.getRandom().nextDouble() - 0.5) * 0.15, 0.20, (mob.getRandom().nextDouble() - 0.5) * 0.15);
			}

			target = null;
			sitTicks = 0;
			finishedSitting = false;
		}

		/**
		 * Scans a cube of (2r+1) by 9 by (2r+1) blocks: with radius 16 that is 33 * 9 * 33 = 9801
		 * positions. It keeps the nearest free bale by squared distance, and on a tie the first
		 * one found wins.
		 */
		private BlockPos findNearestFreeHayBale() {
			BlockPos origin = mob.blockPosition();
			Level level = mob.level();

			BlockPos best = null;
			double bestDist2 = Double.MAX_VALUE;

			for (int x = -radius; x <= radius; x++) {
				for (int y = -4; y <= 4; y++) {
					for (int z = -radius; z <= radius; z++) {
						BlockPos pos = origin.offset(x, y, z);
						if (!level.isLoaded(pos))
							continue;

						if (!level.getBlockState(pos).is(Blocks.HAY_BLOCK))
							continue;

						if (!level.getBlockState(pos.above()).isAir())
							continue;

						if (isSeatOccupied(pos))
							continue;

						double d2 = pos.distToCenterSqr(mob.position());
						if (d2 < bestDist2) {
							bestDist2 = d2;
							best = pos.immutable();
						}
					}
				}
			}
			return best;
		}
	}

	/**
	 * Replaces the spawn rule. Peaceful never spawns, and daytime uses the vanilla animal rules.
	 * At night, spawns for reasons other than natural or chunk generation, or spots with block
	 * light of 7 or less, need a valid spawn block below; natural and chunk-generation spawns in
	 * brighter spots are refused.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
			if (world.getDifficulty() == Difficulty.PEACEFUL)
				return false;
			if (world.getLevel().isDay())
				return Animal.checkAnimalSpawnRules(entityType, world, reason, pos, random);
			if (reason != MobSpawnType.NATURAL && reason != MobSpawnType.CHUNK_GENERATION || world.getBrightness(LightLayer.BLOCK, pos) <= 7) {
				return world.getBlockState(pos.below()).isValidSpawn(world, pos.below(), entityType);
			}
			return false;
		}, RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	/**
	 * A frail mob: 4 health, 0.3 speed, no armour or attack, and a step height of 0.6.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 4.0);
		builder = builder.add(Attributes.ARMOR, 0.0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0.0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16.0);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
