/*
 * A small ground mob that wanders, flees when hurt, and ages by one each server tick until it
 * turns itself into a chrysalis block where it stands. A flower near it doubles the aging rate;
 * the flower scan runs every 20 ticks and its result is kept in a field between scans.
 * Right-clicking with a golden dandelion toggles a lock flag in the entity's persistent data,
 * which halts aging, and resets the age. Only the age goes into the save tag, and the client side
 * only drives the walking animation.
 */
package net.mcreator.alexiosmod.entity;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class CatterpillarEntity extends PathfinderMob {

	public final AnimationState animationState0 = new AnimationState();

	/**
	 * Counted in aging points, not ticks: with flowers the rate is 2 per tick, so 4800 points take
	 * 2400 ticks instead of 4800.
	 */
	private static final int CHRYSALIS_TIME = 4800;
	private static final int FLOWER_RADIUS = 3;
	private static final int FLOWER_GROWTH_MULTIPLIER = 2;

	private static final String AGE_TAG = "CatterpillarAge";
	private static final String LOCKED_TAG = "AlexiosmodGoldenDandelionBabyLocked";

	private int caterpillarAge = 0;
	private boolean nearFlowers = false;

	public CatterpillarEntity(EntityType<CatterpillarEntity> type, Level level) {
		super(type, level);
		xpReward = 0;
		setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new PanicGoal(this, 1.65D));
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 0.85D, 100));
	}

	/**
	 * Checks a 7x4x7 box of 196 blocks, from one below to two above the mob's block, and stops at
	 * the first block tagged as a flower.
	 */
	private boolean hasNearbyFlowers() {
		BlockPos center = this.blockPosition();
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
		for (int x = -FLOWER_RADIUS; x <= FLOWER_RADIUS; x++) {
			for (int y = -1; y <= 2; y++) {
				for (int z = -FLOWER_RADIUS; z <= FLOWER_RADIUS; z++) {
					mutablePos.set(center.getX() + x, center.getY() + y, center.getZ() + z);
					BlockState state = this.level().getBlockState(mutablePos);
					if (state.is(BlockTags.FLOWERS)) {
						return true;
					}

				}

			}

		}

		return false;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Moving counts as horizontal speed above 0.005 blocks per tick, because 0.005 squared
			// is 2.5E-5.
			boolean walking = this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 2.5E-5D;
			this.animationState0.animateWhen(walking, this.tickCount);
			return;

		}

		// A locked caterpillar does not age at all, so it can never reach the chrysalis step.
		if (CatterpillarEntity.this.isBabyLocked())
			return;

		// Between scans the cached result is used, so a flower change takes effect up to 20 ticks
		// late. The field is not saved, so it reads false after loading until the next scan.
		if (this.tickCount % 20 == 0)
			this.nearFlowers = this.hasNearbyFlowers();
		this.caterpillarAge += this.nearFlowers ? FLOWER_GROWTH_MULTIPLIER : 1;
		// If the transform returns early, for example because the spot is blocked, the age stays
		// at or above the limit and the attempt repeats on every later tick.
		if (this.caterpillarAge >= CHRYSALIS_TIME) {
			this.transformIntoChrysalis();

		}

	}

	private void transformIntoChrysalis() {
		if (this.level() instanceof ServerLevel serverLevel) {
			if (!this.isAlive())
				return;

			BlockState chrysalis = AlexiosmodModBlocks.CHRYSALIS.get().defaultBlockState();
			BlockPos position = this.blockPosition();
			// The mob's own block must be replaceable and must pass the chrysalis's survival
			// check, or nothing happens on this tick.
			if (!serverLevel.getBlockState(position).canBeReplaced())
				return;

			if (!chrysalis.canSurvive(serverLevel, position))
				return;

			// The caterpillar is removed only if the block was placed. Flag 3 updates neighbours
			// and sends the change to clients.
			if (serverLevel.setBlock(position, chrysalis, 3)) {
				serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.getX(), this.getY() + 0.15D, this.getZ(), 12, 0.2D, 0.15D, 0.2D, 0.01D);
				serverLevel.playSound(null, position, SoundEvents.SLIME_SQUISH_SMALL, SoundSource.NEUTRAL, 0.35F, 1.5F);
				this.discard();

			}

		}

	}

	/**
	 * A missing key reads as false, so a new caterpillar starts unlocked.
	 */
	public boolean isBabyLocked() {
		return this.getPersistentData().getBoolean(LOCKED_TAG);
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (!stack.is(AlexiosmodModBlocks.GOLDEN_DANDELION.get().asItem())) {
			return super.mobInteract(player, hand);

		}

		// Only the server changes state. Both sides still report success, and the dandelion is not
		// used up.
		if (!this.level().isClientSide()) {
			boolean wasLocked = this.isBabyLocked();
			if (wasLocked) {
				this.getPersistentData().remove(LOCKED_TAG);
				this.caterpillarAge = 0;

			} else {
				this.getPersistentData().putBoolean(LOCKED_TAG, true);
				this.caterpillarAge = 0;
				// Locking also stops despawning. Unlocking does not undo this.
				this.setPersistenceRequired();

			}

			if (this.level() instanceof ServerLevel serverLevel) {
				// Hearts and a high pitch mark a lock. Villager sparkles and a low pitch mark an
				// unlock.
				serverLevel.sendParticles(wasLocked ? ParticleTypes.HAPPY_VILLAGER : ParticleTypes.HEART, this.getX(), this.getY() + this.getBbHeight() * 0.7D, this.getZ(),
						wasLocked ? 10 : 8, 0.15D, 0.15D, 0.15D, 0.02D);
				serverLevel.playSound(null, this.blockPosition(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.NEUTRAL, 0.35F, wasLocked ? 0.8F : 1.5F);

			}

		}

		return InteractionResult.sidedSuccess(this.level().isClientSide());
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.SILVERFISH_AMBIENT;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return SoundEvents.SILVERFISH_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.SILVERFISH_DEATH;
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
		this.playSound(SoundEvents.SLIME_SQUISH_SMALL, 0.08F, 1.7F + this.random.nextFloat() * 0.3F);
	}

	@Override
	protected float getSoundVolume() {
		return 0.13F;
	}

	@Override
	public int getAmbientSoundInterval() {
		return 260;
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
		// Drops one string, whoever or whatever caused the death.
		this.spawnAtLocation(new ItemStack(Items.STRING, 1));
	}

	/**
	 * Together with the next override, this keeps the caterpillar from despawning.
	 */
	@Override
	public boolean requiresCustomPersistence() {
		return true;
	}

	@Override
	public boolean removeWhenFarAway(double distance) {
		return false;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt(AGE_TAG, this.caterpillarAge);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		// A save without the tag reads 0, so the caterpillar starts aging from the beginning.
		this.caterpillarAge = tag.getInt(AGE_TAG);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// REPLACE overrides any placement already registered for this type. Ground spawns use the
		// default mob spawn rules.
		event.register(AlexiosmodModEntities.CATTERPILLAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> Mob.checkMobSpawnRules(entityType, world, reason, pos, random), RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	/**
	 * Two health points, which is one heart, so any small hit can kill it.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 2D).add(Attributes.MOVEMENT_SPEED, 0.18D).add(Attributes.ARMOR, 0D).add(Attributes.FOLLOW_RANGE, 8D)
				.add(Attributes.STEP_HEIGHT, 0.5D);
	}
}
