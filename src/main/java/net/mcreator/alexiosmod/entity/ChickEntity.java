/*
 * A baby chicken mob that floats, panics, follows wheat seeds and wanders until it turns into an
 * adult ChickenEntity. On the server, tick adds slow falling while the chick drops and counts
 * growTicks up by one. Once growTicks reaches growUpTargetTicks, tick spawns the adult at the
 * chick's position and rotation, then discards the chick. Feeding wheat seeds in mobInteract moves
 * growTicks forward, capped at the target. On the client, tick only drives animationState1 from
 * the same falling test.
 */
package net.mcreator.alexiosmod.entity;

import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class ChickEntity extends PathfinderMob {

	/** Track client-side anim state (kept for model/anim use). */
	public final AnimationState animationState1 = new AnimationState();

	/** Tuning: growth time (ticks). */
	private static final int GROW_UP_TICKS = 6000;

	/** Each feeding speeds growth by this many ticks. */
	private static final int FEED_SPEEDUP_TICKS = 20 * 60; // 1 minute

	/** Server-only ticks elapsed since spawn (not saved/reloaded). */
	private int growTicks = 0;

	/** Target the ticks for growth to complete (mutable so feeding can adjust). */
	private int growUpTargetTicks = GROW_UP_TICKS;

	/**
	 * An xpReward of 0 means killing a chick gives no experience.
	 */
	public ChickEntity(EntityType<? extends ChickEntity> type, Level world) {
		super(type, world);
		getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6F);
		this.xpReward = 0;
		setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lower numbers take precedence when goals compete: staying afloat first, then panic at
		// 1.45x speed, then following seeds, then strolling with an interval of 25 and looking
		// around.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new PanicGoal(this, 1.45D));
		// Tempting with the feed item helps players speed growth
		this.goalSelector.addGoal(2, new TemptGoal(this, 1.10D, Ingredient.of(Items.WHEAT_SEEDS), false));
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.15D, 25));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.CHICKEN_AMBIENT;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return SoundEvents.CHICKEN_HURT;
	}

	@Override
	public SoundEvent getDeathSound() {
		return SoundEvents.CHICKEN_DEATH;
	}

	@Override
	public float getVoicePitch() {
		return 1.45F;
	}

	@Override
	public void tick() {
		super.tick();

		// Growth and effects run on the server only, since the client branch below only animates.
		if (!level().isClientSide) {
			// effect while falling
			boolean isFalling = !onGround() && getDeltaMovement().y < -0.03D;
			// The effect lasts 10 ticks and is renewed on every falling tick, so it wears off
			// about half a second after landing. The last two arguments make it ambient and hide
			// its particles.
			if (isFalling) {
				addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 10, 0, true, false));
			}

			// --- Server growth logic (not persisted or synced).
			growTicks++;
			// With >=, a chick fed up to exactly the target grows on its next server tick, because
			// growTicks is incremented first.
			if (growTicks >= growUpTargetTicks) {
				// This cast relies on being inside the server-side branch.
				ServerLevel serverLevel = (ServerLevel) level();

				// little pop
				serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
						getX(), getY() + getBbHeight() * 0.6, getZ(), 20,
						0.3, 0.25, 0.3, 0.02);

				// Spawn adult
				EntityType<ChickenEntity> adultType = AlexiosmodModEntities.NEW_CHICKEN_WOO.get();
				// create can return null, and then no adult appears, yet the chick is still
				// discarded below.
				ChickenEntity adult = adultType.create(serverLevel);
				if (adult != null) {
					// The adult copies the chick's position and both rotations, so it stands where
					// the chick stood and faces the same way.
					adult.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
					serverLevel.addFreshEntity(adult);
				}

				// Discard baby.
				discard();
				// Returning here stops any further work this tick on the entity that was just
				// removed.
				return;
			}
		}

		if (level().isClientSide) {
			boolean isFallingAnim = !onGround() && getDeltaMovement().y < -0.03D;
			// animateWhen starts the animation while falling and stops it otherwise, timed from
			// tickCount.
			animationState1.animateWhen(isFallingAnim, this.tickCount);
		}
	}

	// Allow feeding to speed up growth.
	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (stack.is(Items.WHEAT_SEEDS)) {
			// With the default target of 6000 ticks and 1200 ticks per feed, five feeds from spawn
			// reach it: 0, 1200, 2400, 3600, 4800, 6000. Math.min keeps growTicks from passing the
			// target.
			if (!level().isClientSide) {
				// Speed up growth (up to the cap), server-side only.
				growTicks = Math.min(growUpTargetTicks, growTicks + FEED_SPEEDUP_TICKS);

				// Small feedback particles
				ServerLevel serverLevel = (ServerLevel) level();
				serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
						getX(), getY() + getBbHeight() * 0.6, getZ(), 8,
						0.2, 0.2, 0.2, 0.01);

				// Consume the item if not in creative.
				if (!player.getAbilities().instabuild) {
					// Players with instabuild, as in creative, keep their seeds.
					stack.shrink(1);
				}
			}
			// Both sides return here, so feeding never reaches super.mobInteract.
			return InteractionResult.sidedSuccess(level().isClientSide);
		}

		// Any item other than wheat seeds gets the default mob interaction.
		return super.mobInteract(player, hand);
	}

	/**
	 * Replaces any existing spawn placement for the chick. It spawns on the ground at the top
	 * non-leaf motion-blocking block, checked by the standard mob spawn rules.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(
				AlexiosmodModEntities.CHICK.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> Mob.checkMobSpawnRules(entityType, world, reason, pos, random), RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	/**
	 * Adds speed 0.3, 3 health and no armor to the base mob attributes. The constructor separately
	 * sets step height to 0.6.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3D);
		builder = builder.add(Attributes.MAX_HEALTH, 3);
		builder = builder.add(Attributes.ARMOR, 0);
		return builder;
	}
}
