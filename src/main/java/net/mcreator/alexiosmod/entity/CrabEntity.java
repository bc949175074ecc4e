package net.mcreator.alexiosmod.entity;

import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * Small mob that turns hostile only when bumped or hurt. The server computes the walk and attack
 * flags and syncs them to clients, which use them only to drive the animations.
 */
public class CrabEntity extends PathfinderMob {

	private static final EntityDataAccessor<Boolean> DATA_WALKING =
			SynchedEntityData.defineId(CrabEntity.class, EntityDataSerializers.BOOLEAN);

	private static final EntityDataAccessor<Boolean> DATA_ATTACKING =
			SynchedEntityData.defineId(CrabEntity.class, EntityDataSerializers.BOOLEAN);

	// Animation slots.
	// animationState0 = idle.
	// animationState1 = walk: déclenchée seulement si l'entité bouge vraiment.
	// animationState2 = attack: claque agressive pendant une certaine durée.
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	// Idle très rare: on attend d'abord un long moment, puis l'animation est jouée une seule fois.
	private int idleCooldown = 100;
	private int idleTimer = 0;

	// Durée de l'animation d'attaque claque. Elle doit rester courte pour ne pas écraser le walk.
	private int attackTimer = 0;

	// Durée de colère restante, en ticks.
	private int angerTime = 0;

	// Cooldown anti-spam quand le joueur traverse le hitbox du crabe.
	private int bumpCooldown = 0;

	// Hystérésis server-side: maintient l'état de marche quelques ticks pour que le client
	// ne voie pas de très courts intervalles "walk / idle" qui relancent l'animation marche.
	private int serverWalkHoldTime = 0;

	// Hystérésis client-side pour les variations très fines de position.
	private int clientWaterWalkHoldTime = 0;

	// Dans l'eau, on verrouille une direction horizontale douce et on aligne forcément le modèle
	// dans cette direction.
	private boolean hasStableWaterYaw = false;
	private float stableWaterYaw = 0.0F;

	public CrabEntity(EntityType<CrabEntity> type, Level world) {
		super(type, world);
		this.xpReward = 2;
		this.setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_WALKING, false);
		builder.define(DATA_ATTACKING, false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();

		// Priorité 1: si le crabe a une cible, il attaque avant de se promener.
		this.goalSelector.addGoal(1, new CrabAttackGoal(this));
		// Priorité 2: déplacement beaucoup plus souvent qu'un RandomStrollGoal classique.
		this.goalSelector.addGoal(2, new CrabFrequentStrollGoal(this, 0.78D));
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
		// Si le joueur tape le crabe, l'entité riposte.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
	}

	@Override
	public void playerTouch(Player player) {
		super.playerTouch(player);

		// This runs only on the server, and creative and spectator players never anger the crab.
		// After a bump, 50 ticks (2.5 s) pass before another touch can reset the anger.
		if (!this.level().isClientSide()
				&& this.bumpCooldown <= 0
				&& player.isAlive()
				&& !player.isCreative()
				&& !player.isSpectator()) {
			this.setTarget(player);
			this.angerTime = 220; // environ 11 secondes avant de vraiment se calmer
			this.bumpCooldown = 50; // évite d'appliquer la colère 20 fois par seconde
		}
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Le cactus ne doit pas faire de dégâts de contact au crabe.
		if (source.is(DamageTypes.CACTUS)) {
			return false;
		}

		// La foudre ne fait aucun dégât au crabe.
		if (source.is(DamageTypes.LIGHTNING_BOLT)) {
			return false;
		}

		boolean hurt = super.hurt(source, amount);

		// Anger is set only when damage actually applied and a living entity is behind the source.
		// 260 ticks is 13 seconds.
		if (!this.level().isClientSide() && hurt && source.getEntity() instanceof LivingEntity attacker && attacker.isAlive()) {
			this.setTarget(attacker);
			this.angerTime = 260;
		}

		return hurt;
	}

	@Override
	public boolean doHurtTarget(Entity target) {
		boolean didHit = super.doHurtTarget(target);

		if (didHit) {
			// Effet visuel simple de balancement de bras principal.
			this.swing(InteractionHand.MAIN_HAND);
			// L'animation d'attaque est voulue courte: on force un timer côté serveur.
			this.attackTimer = 16;
			// Quand le crabe a vraiment attaqué, il reste agressif un moment.
			this.angerTime = 180;
			// On repasse sur une animation exclusive: claque, puis marche s'il continue seulement à se déplacer.
			this.serverWalkHoldTime = 0;
			// The flags are set at once so clients switch to the attack animation on this tick.
			// handleServerBrain then keeps ATTACKING true until the 16-tick timer (about 0.8 s)
			// runs out.
			this.entityData.set(DATA_ATTACKING, true);
			this.entityData.set(DATA_WALKING, false);
		}

		return didHit;
	}

	@Override
	public void tick() {
		super.tick();

		if (!this.level().isClientSide()) {
			this.handleServerBrain();
			this.spawnUnderwaterBubbles();
		}

		if (this.isInWater()) {
			// Cleared every tick in water, so distance gathered while sinking never counts as a
			// fall.
			this.fallDistance = 0.0F;
			this.stabilizeUnderwaterRotation();
		} else {
			// Leaving the water drops the locked heading, so the next entry captures a fresh yaw.
			this.hasStableWaterYaw = false;
		}

		if (this.level().isClientSide()) {
			this.handleAnimations();
		}
	}

	private void handleServerBrain() {
		// Nettoie automatiquement la cible si elle est morte/disparue.
		LivingEntity target = this.getTarget();
		// Returning early skips the timer updates for this tick; forgetTarget has already reset
		// them.
		if (target != null && !target.isAlive()) {
			this.forgetTarget();
			return;
		}

		// La colère retombe quand le timer arrive à zéro.
		if (this.angerTime > 0) {
			this.angerTime--;
		} else if (this.getTarget() != null) {
			this.forgetTarget();
			return;
		}

		if (this.bumpCooldown > 0)
			this.bumpCooldown--;

		if (this.attackTimer > 0) {
			this.attackTimer--;
			this.entityData.set(DATA_ATTACKING, true);
		} else {
			this.entityData.set(DATA_ATTACKING, false);
		}

		boolean positionChanged = this.didActuallyMove();
		boolean pathing = this.getNavigation().isInProgress();
		boolean inputMoving = this.zza != 0.0F || this.xxa != 0.0F;
		boolean chasing = this.getTarget() != null && this.angerTime > 0;
		boolean shouldWalk = positionChanged || pathing || inputMoving || chasing;

		// Tant que ces signes de déplacement réel existent, on maintient un vrai état de marche.
		// Dans l'eau, les mouvements peuvent être plus courts/réguliers, donc on laisse maintenir un peu plus longtemps.
		if (shouldWalk && this.attackTimer <= 0) {
			// The walk stays on about 1.1 s in water or 0.5 s on land after the last movement
			// sign.
			this.serverWalkHoldTime = this.isInWater() ? 22 : 10;
		} else if (this.serverWalkHoldTime > 0) {
			this.serverWalkHoldTime--;
		}

		// The two synced flags are exclusive: walking is never set while the attack timer runs.
		this.entityData.set(DATA_WALKING, this.serverWalkHoldTime > 0 && this.attackTimer <= 0);
	}

	/**
	 * Clears the target and all combat and walk state at once and stops the current path, so no
	 * animation flag lingers once anger ends.
	 */
	private void forgetTarget() {
		this.setTarget(null);
		this.angerTime = 0;
		this.attackTimer = 0;
		this.serverWalkHoldTime = 0;
		this.entityData.set(DATA_ATTACKING, false);
		this.entityData.set(DATA_WALKING, false);
		this.getNavigation().stop();
	}

	private boolean didActuallyMove() {
		double dx = this.getX() - this.xo;
		double dz = this.getZ() - this.zo;
		// Seuil très bas mais pas non nul: assez pour ignorer les micro-ajustements de collision.
		return dx * dx + dz * dz > 0.0000003D;
	}

	private void spawnUnderwaterBubbles() {
		if (!this.isInWater() || !(this.level() instanceof ServerLevel serverLevel))
			return;

		// Petites bulles discrètes, plus agréables qu'un écran saturé de particules.
		if (this.random.nextInt(75) == 0) {
			serverLevel.sendParticles(ParticleTypes.BUBBLE,
					this.getX(), this.getY() + 0.25D, this.getZ(),
					1 + this.random.nextInt(2),
					0.22D, 0.08D, 0.22D, 0.03D);
		}
	}

	private void handleAnimations() {
		boolean attacking = this.entityData.get(DATA_ATTACKING);
		// Côté client, le serveur synchronise ~20 fois/s. En nage, les micro-changements de position peuvent
		// manquer un paquet ou repasser brièvement à zéro; ce cooldown stabilise l'animation de marche.
		if (this.isInWater() && !attacking) {
			double dx = this.getX() - this.xo;
			double dz = this.getZ() - this.zo;
			// About 0.00022 blocks per tick. This is lower than the server threshold in
			// didActuallyMove, so tiny swimming steps still keep the walk on the client.
			boolean visiblyMovedInWater = dx * dx + dz * dz > 0.00000005D;
			boolean hasWaterMotion = this.getDeltaMovement().horizontalDistanceSqr() > 0.00000005D;
			boolean pathingInWater = this.getNavigation().isInProgress();

			if (visiblyMovedInWater || hasWaterMotion || pathingInWater || this.entityData.get(DATA_WALKING)) {
				this.clientWaterWalkHoldTime = 20;
			} else if (this.clientWaterWalkHoldTime > 0) {
				this.clientWaterWalkHoldTime--;
			}
		} else {
			this.clientWaterWalkHoldTime = 0;
		}

		boolean walking = (this.entityData.get(DATA_WALKING) || this.clientWaterWalkHoldTime > 0) && !attacking;

		if (attacking) {
			this.animationState0.stop();
			this.animationState1.stop();
			if (!this.animationState2.isStarted())
				this.animationState2.start(this.tickCount);
			return;
		}

		this.animationState2.stop();

		if (walking) {
			// Tant que le crabe se déplace, l'animation de marche est exclusive.
			this.animationState0.stop();
			if (!this.animationState1.isStarted())
				this.animationState1.start(this.tickCount);

			// On repart à zéro pour que le tirage du prochain idle reste rare.
			this.idleTimer = 0;
			this.idleCooldown = 100;
			return;
		}

		this.animationState1.stop();

		// Idle rare: environ 5 secondes avant le premier idle, puis une lecture courte.
		if (this.idleCooldown > 0) {
			this.idleCooldown--;
			this.animationState0.stop();
			return;
		}

		if (this.idleTimer <= 0 && !this.animationState0.isStarted()) {
			this.idleTimer = 35; // ~1,75 seconde d'animation idle pour la bloquer pile à la fin.
			if (!this.animationState0.isStarted())
				this.animationState0.start(this.tickCount);
		}

		if (this.idleTimer > 0) {
			this.idleTimer--;
		} else {
			this.animationState0.stop();
			// Prochain idle possible entre 6 et 15 secondes plus tard.
			this.idleCooldown = 120 + this.random.nextInt(180);
		}
	}

	// Public pour être lisible depuis le renderer client.
	public boolean isCrabAttackingAnimation() {
		return this.entityData.get(DATA_ATTACKING);
	}

	@Override
	public boolean isPushedByFluid() {
		return false;
	}

	@Override
	public void travel(Vec3 travelVector) {
		// In water the vanilla travel is replaced entirely. Together with isPushedByFluid
		// returning false, currents do not carry the crab.
		if (this.isInWater()) {
			this.travelSmoothlyUnderwater(travelVector);
		} else {
			super.travel(travelVector);
		}
	}

	private void travelSmoothlyUnderwater(Vec3 travelVector) {
		// Déplacement lent et constant sous l'eau. La vitesse verticale est imposée ci-dessous,
		// pour que le crabe ne soit jamais éjecté vers la surface.
		this.moveRelative(0.075F, travelVector);

		Vec3 motion = this.getDeltaMovement();
		// When pushed against a block while standing on the bottom, a fixed upward 0.13 lets the
		// crab climb. Off the ground it sinks at a steady 0.025 per tick, and on the ground any
		// upward motion is removed.
		if (this.horizontalCollision && this.onGround()) {
			motion = new Vec3(motion.x, 0.13D, motion.z);
		} else if (!this.onGround()) {
			motion = new Vec3(motion.x, -0.025D, motion.z);
		} else if (motion.y > 0.0D) {
			motion = new Vec3(motion.x, 0.0D, motion.z);
		}

		// Limite "anti-balle": même en venant sur un mur, le crabe reste lent.
		double maxSpeed = 0.18D;
		double horizontalSpeed = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
		// Scales x and z together, so the direction is kept: at a speed of 0.36 the scale is 0.5.
		if (horizontalSpeed > maxSpeed) {
			double scale = maxSpeed / horizontalSpeed;
			motion = new Vec3(motion.x * scale, motion.y, motion.z * scale);
		}

		this.move(MoverType.SELF, motion);

		Vec3 afterMove = this.getDeltaMovement();
		// Friction is applied only horizontally, after the move. The vertical speed is set again
		// before every move.
		double friction = this.onGround() ? 0.68D : 0.88D;
		this.setDeltaMovement(afterMove.x * friction, afterMove.y, afterMove.z * friction);
		this.fallDistance = 0.0F;
	}

	private void stabilizeUnderwaterRotation() {
		// Capture la rotation du crabe au moment où il entre dans l'eau.
		if (!this.hasStableWaterYaw) {
			this.stableWaterYaw = this.getYRot();
			this.hasStableWaterYaw = true;
		}

		float wantedYaw = this.stableWaterYaw;
		boolean hasWantedYaw = false;

		// En colère, le crabe se tourne vers sa cible; sinon vers la direction de son déplacement.
		LivingEntity target = this.getTarget();
		if (target != null && target.isAlive() && this.angerTime > 0) {
			double dx = target.getX() - this.getX();
			double dz = target.getZ() - this.getZ();
			double distSqr = dx * dx + dz * dz;
			// This is a squared distance: 0.55 is about 0.74 blocks. Inside that, a target nearly
			// on top of the crab no longer swings its heading.
			if (distSqr > 0.55D) {
				// Converts the direction to Minecraft yaw, where 0 faces +Z. With dx = 0 and dz =
				// 1, atan2 gives 90 degrees, so the yaw becomes 0. The movement branch below uses
				// the same formula.
				wantedYaw = (float) (Mth.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
				hasWantedYaw = true;
			}
		}

		if (!hasWantedYaw) {
			double dx = this.getX() - this.xo;
			double dz = this.getZ() - this.zo;
			double movedSqr = dx * dx + dz * dz;
			// This is about 0.0014 blocks of horizontal movement per tick. Below that the heading
			// is held.
			if (movedSqr > 0.000002D) {
				wantedYaw = (float) (Mth.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
				hasWantedYaw = true;
			}
		}

		// Lissage délibérément lent et sans rebond, pour éviter une rotation nerveuse.
		if (hasWantedYaw) {
			this.stableWaterYaw = this.rotateTowards(this.stableWaterYaw, wantedYaw, 3.25F);
		}

		float yaw = this.stableWaterYaw;
		// Body, head and their previous-tick values all get the same yaw, leaving nothing to
		// interpolate between. This runs on both server and client every tick in water.
		this.setYRot(yaw);
		this.yRotO = yaw;
		this.setYBodyRot(yaw);
		this.yBodyRotO = yaw;
		this.setYHeadRot(yaw);
		this.yHeadRotO = yaw;

		// On ignore complètement le pitch aussi: le modèle doit rester à plat.
		this.setXRot(0.0F);
		this.xRotO = 0.0F;
	}

	private float rotateTowards(float current, float wanted, float maxChange) {
		// wrapDegrees keeps the difference within [-180, 180), so turning from 170 to -170 goes
		// +20 degrees, not -340. The step is then clamped to maxChange per tick.
		float difference = Mth.wrapDegrees(wanted - current);
		if (difference > maxChange)
			difference = maxChange;
		if (difference < -maxChange)
			difference = -maxChange;
		return current + difference;
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean recentlyHitIn) {
		super.dropCustomDeathLoot(serverLevel, source, recentlyHitIn);
		// Half of all deaths drop one claw on top of the normal loot.
		if (this.random.nextFloat() < 0.5F)
			this.spawnAtLocation(new ItemStack(AlexiosmodModItems.CRAB_CLAW.get()));
	}

	@SuppressWarnings("removal")
	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.BAMBOO_HIT;
	}

	@SuppressWarnings("removal")
	public SoundEvent getHurtSound(DamageSource ds) {
		return SoundEvents.TURTLE_HURT;
	}

	@SuppressWarnings("removal")
	public SoundEvent getDeathSound() {
		return SoundEvents.TURTLE_DEATH;
	}

	@SuppressWarnings("removal")
	@Override
	protected void playStepSound(BlockPos pos, BlockState blockIn) {
		this.playSound(SoundEvents.SAND_STEP, 0.2F, 1.45F);
	}

	@Override
	public boolean canDrownInFluidType(FluidType type) {
		return false;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// REPLACE swaps out any placement rule already registered for this type. The placement
		// lets a spawn block through in water or on the ground, the two cases the rules below allow.
		event.register(AlexiosmodModEntities.CRAB.get(),
				(level, pos, type) -> SpawnPlacementTypes.IN_WATER.isSpawnPositionOk(level, pos, type) || SpawnPlacementTypes.ON_GROUND.isSpawnPositionOk(level, pos, type),
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> checkCrabSpawnRules(
						entityType, world, reason, pos, random),
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	private static boolean checkCrabSpawnRules(EntityType<CrabEntity> entityType, ServerLevelAccessor world,
			MobSpawnType reason, BlockPos pos, RandomSource random) {
		BlockState blockAtPos = world.getBlockState(pos);
		BlockState below = world.getBlockState(pos.below());

		boolean goodGround =
				below.is(Blocks.SAND) ||
				below.is(Blocks.RED_SAND) ||
				below.is(Blocks.GRAVEL) ||
				below.is(Blocks.CLAY) ||
				below.is(Blocks.MUD);

		boolean onLand = blockAtPos.isAir();
		boolean underwater = world.getFluidState(pos).is(FluidTags.WATER);

		// Spawning is allowed on sand, red sand, gravel, clay or mud, with air or water at the
		// spawn block. The vanilla mob rules must pass as well.
		return goodGround && (onLand || underwater) && Mob.checkMobSpawnRules(entityType, world, reason, pos, random);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.31D);
		builder = builder.add(Attributes.MAX_HEALTH, 6D);
		builder = builder.add(Attributes.ARMOR, 0D);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 8D);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16D);
		// A step height of 1.1 lets the crab walk up full one-block steps.
		builder = builder.add(Attributes.STEP_HEIGHT, 1.1D);
		return builder;
	}

	private static class CrabAttackGoal extends MeleeAttackGoal {
		private final CrabEntity crab;

		public CrabAttackGoal(CrabEntity crab) {
			super(crab, 1.12D, false);
			this.crab = crab;
		}

		@Override
		public boolean canUse() {
			// Attacking needs remaining anger as well as a target. A target set without angerTime
			// never starts this goal.
			return this.crab.getTarget() != null && this.crab.angerTime > 0 && super.canUse();
		}

		@Override
		public boolean canContinueToUse() {
			return this.crab.getTarget() != null && this.crab.angerTime > 0 && super.canContinueToUse();
		}
	}

	private static class CrabFrequentStrollGoal extends RandomStrollGoal {
		private final CrabEntity crab;

		public CrabFrequentStrollGoal(CrabEntity crab, double speed) {
			// Intervalle court: environ un déclenchement par seconde.
			super(crab, speed, 18);
			this.crab = crab;
		}

		@Override
		public boolean canUse() {
			// Pas de balade tant que le crabe a une cible.
			return this.crab.getTarget() == null && super.canUse();
		}

		@Override
		public boolean canContinueToUse() {
			return this.crab.getTarget() == null && super.canContinueToUse();
		}

		@Override
		protected Vec3 getPosition() {
			// Cherche un sol sûr dans un rayon de 7 blocs, en 20 essais au plus.
			for (int attempt = 0; attempt < 20; attempt++) {
				// Offsets range from -7 to 7 on x and z, and from -2 to 2 on y, around the crab's
				// block.
				int x = Mth.floor(this.crab.getX()) + this.crab.getRandom().nextInt(15) - 7;
				int z = Mth.floor(this.crab.getZ()) + this.crab.getRandom().nextInt(15) - 7;
				int y = Mth.floor(this.crab.getY()) + this.crab.getRandom().nextInt(5) - 2;
				BlockPos start = new BlockPos(x, y, z);
				// A crab in water only picks spots whose block is water; on land it only picks
				// spots whose block is air.
				BlockPos floor = this.findSafeFloor(this.crab.level(), start, this.crab.isInWater());
				if (floor != null) {
					// The walk target is the centre of the block above the floor: floor (3, 62, 5)
					// gives (3.5, 63, 5.5).
					return Vec3.atBottomCenterOf(floor.above());
				}
			}
			// If no spot is found in 20 tries, returning null keeps the stroll from starting this
			// time.
			return null;
		}

		private BlockPos findSafeFloor(Level level, BlockPos start, boolean underwater) {
			BlockPos.MutableBlockPos check = start.mutable();
			// Scans at most 10 blocks down from start, and the floor must have a sturdy top face.
			for (int i = 0; i < 10; i++) {
				BlockPos below = check.below();
				if (level.getBlockState(below).isFaceSturdy(level, below, Direction.UP)) {
					if (underwater && level.getFluidState(check).is(FluidTags.WATER))
						return below;
					if (!underwater && level.getBlockState(check).isAir())
						return below;
				}
				check.move(Direction.DOWN);
			}
			return null;
		}
	}

}
