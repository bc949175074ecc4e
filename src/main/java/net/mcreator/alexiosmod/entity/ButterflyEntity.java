/*
 * Runs a flying butterfly mob whose whole behaviour comes from a hand-written state machine in
 * updateAI, run on the server each tick, with no AI goals added. A player tames it by feeding
 * three flowers, and the owner can toggle a sit order with an empty hand. A tamed butterfly near
 * its grounded owner perches on a free shoulder. Feeding a flower to a tamed butterfly starts a
 * love period; two butterflies in love pair up, land side by side on a chosen ground block and
 * spawn the entity registered under CATTERPILLAR_ID. Synced flags carry sitting, perch, shoulder
 * side and owner to clients, which pin perched butterflies and pick animations, while the timers
 * and breeding links stay on the server.
 */
package net.mcreator.alexiosmod.entity;

import java.util.Optional;
import java.util.UUID;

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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class ButterflyEntity extends PathfinderMob {
	/**
	 * animationState0 plays while the butterfly is not sitting and animationState1 while it sits;
	 * tick drives both, on the client only.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();

	/**
	 * Read by clients to choose the animation and by getAmbientSound to go quiet; setPerched also
	 * writes it.
	 */
	private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.defineId(
			ButterflyEntity.class,
			EntityDataSerializers.BOOLEAN
	);

	/**
	 * True while riding a shoulder; the client tick uses it with OWNER and SHOULDER_SIDE to pin
	 * the butterfly in place every tick.
	 */
	private static final EntityDataAccessor<Boolean> PERCHED = SynchedEntityData.defineId(
			ButterflyEntity.class,
			EntityDataSerializers.BOOLEAN
	);

	/**
	 * The owner's sit toggle; it is saved to NBT and cleared whenever a breeding pair forms or
	 * ends.
	 */
	private static final EntityDataAccessor<Boolean> ORDERED_SIT = SynchedEntityData.defineId(
			ButterflyEntity.class,
			EntityDataSerializers.BOOLEAN
	);

	/**
	 * Holds one of SHOULDER_NONE, SHOULDER_LEFT or SHOULDER_RIGHT.
	 */
	private static final EntityDataAccessor<Integer> SHOULDER_SIDE = SynchedEntityData.defineId(
			ButterflyEntity.class,
			EntityDataSerializers.INT
	);

	/**
	 * Presence of a UUID is what makes the butterfly tamed; it stays empty until the third flower
	 * is fed.
	 */
	private static final EntityDataAccessor<Optional<UUID>> OWNER =
			SynchedEntityData.defineId(ButterflyEntity.class, EntityDataSerializers.OPTIONAL_UUID);

	private static final int SHOULDER_NONE = 0;
	private static final int SHOULDER_LEFT = 1;
	private static final int SHOULDER_RIGHT = 2;

	/**
	 * Offsets in blocks from the player's feet: the side offset runs along the (cos, sin) axis of
	 * body yaw, and the small negative value moves the butterfly opposite the player's facing
	 * vector.
	 */
	private static final double SHOULDER_SIDE_OFFSET = 0.24;
	private static final double SHOULDER_HEIGHT_OFFSET = 1.28;
	private static final double SHOULDER_BACK_OFFSET = -0.04;

	/**
	 * Speeds are in blocks per tick and are handed to flyTowards or the wander code; TURN_SPEED is
	 * the largest yaw change in degrees per tick.
	 */
	private static final double FLIGHT_SPEED = 0.17;
	private static final double PANIC_SPEED = 0.28;
	private static final float TURN_SPEED = 4.0F;
	private static final double WANDER_SPEED = 0.13;

	/**
	 * VERTICAL_SPEED bounds the random climb or sink during wandering; above
	 * HIGH_FLIGHT_PREFERENCE blocks over the heightmap, upward wander speeds are set to zero.
	 */
	private static final double VERTICAL_SPEED = 0.045;
	private static final double HIGH_FLIGHT_PREFERENCE = 9.0;

	/**
	 * All in ticks: love lasts 1200, which is 60 seconds at 20 ticks per second. A pair must stay
	 * close for 40 ticks in a row, or it finishes anyway 180 ticks after pairing.
	 */
	private static final int LOVE_DURATION = 1200;
	private static final int BREEDING_COOLDOWN = 2400;
	private static final int BREEDING_GROUND_TIME = 40;
	private static final int BREEDING_FALLBACK_TIME = 180;
	private static final double BREED_APPROACH_SPEED = 0.12;
	private static final double BREED_LANDING_SPEED = 0.055;

	/**
	 * Resolved only when breeding completes; if no type is registered under this id, the pair
	 * stops without a cooldown.
	 */
	private static final ResourceLocation CATTERPILLAR_ID =
			ResourceLocation.parse("alexiosmod:catterpillar");

	/**
	 * A natural rest lasts 60 to 160 ticks and starts with a 1 in 900 chance on each wandering
	 * tick.
	 */
	private static final int MIN_REST_TICKS = 60;
	private static final int MAX_REST_TICKS = 160;
	private static final int NATURAL_REST_CHANCE = 900;

	/**
	 * Counts flowers fed while untamed and is never reset. The player who feeds the third flower
	 * becomes the owner, whoever fed the first two.
	 */
	private int flowerFeeds;
	private int restTimer;
	/**
	 * Set to 100 by hurt; while it is positive, breeding, perching, sitting and resting are all
	 * suspended.
	 */
	private int panicTimer;
	private int flightTimer;
	/**
	 * Ticks until the next flower scan; it starts at 0, so the first free-flight tick scans at
	 * once.
	 */
	private int flowerTimer;
	private int flowerFocusTimer;
	/**
	 * While above zero, the butterfly will not approach the owner's shoulder; stopping a perch,
	 * standing up and breeding all set it.
	 */
	private int perchCooldown;
	/**
	 * Consecutive ticks the owner has been close with a free shoulder; the approach starts at 10.
	 */
	private int stillTicks;
	private int loveTicks;
	private int breedingCooldown;
	/**
	 * Both breeding counters are advanced only by the partner with the smaller UUID, so they count
	 * once per tick for the pair.
	 */
	private int breedingContactTicks;
	private int breedingPairTicks;

	/**
	 * The link must point both ways; getBreedingPartner rejects a partner whose own id does not
	 * point back. It is not saved.
	 */
	private UUID breedingPartnerId;
	private Vec3 breedingGround;
	private boolean landing;

	/**
	 * Shared by landing, where it is the landing spot, and panic flight, where it is the flee
	 * point.
	 */
	private Vec3 flightTarget;
	private Vec3 selectedFlower;
	private double wanderVerticalVelocity;
	private float wanderTargetYaw;
	private int wanderDirectionTimer;

	/**
	 * Gravity is turned off here and again on every AI tick, so all vertical motion comes from the
	 * delta movement the flight helpers set.
	 */
	public ButterflyEntity(EntityType<ButterflyEntity> type, Level level) {
		super(type, level);
		this.xpReward = 0;
		this.setNoGravity(true);
	}

	/**
	 * New butterflies start untamed, not sitting, not perched and with no shoulder side.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);

		builder.define(SITTING, false);
		builder.define(PERCHED, false);
		builder.define(ORDERED_SIT, false);
		builder.define(SHOULDER_SIDE, SHOULDER_NONE);
		builder.define(OWNER, Optional.empty());
	}

	public boolean isSitting() {
		return entityData.get(SITTING);
	}

	public boolean isPerched() {
		return entityData.get(PERCHED);
	}

	public boolean isOrderedToSit() {
		return entityData.get(ORDERED_SIT);
	}

	public boolean isTamed() {
		return entityData.get(OWNER).isPresent();
	}

	public boolean isInLove() {
		return loveTicks > 0;
	}

	public int getShoulderSide() {
		return entityData.get(SHOULDER_SIDE);
	}

	private void setSitting(boolean value) {
		entityData.set(SITTING, value);
	}

	private void setPerched(boolean value) {
		entityData.set(PERCHED, value);

		// Perched butterflies use the sitting pose and ignore collisions.
		this.setSitting(value);
		this.noPhysics = value;
	}

	private void setOrderedToSit(boolean value) {
		entityData.set(ORDERED_SIT, value);
	}

	private void setShoulderSide(int side) {
		entityData.set(SHOULDER_SIDE, side);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
	}

	@Override
	public boolean canBeLeashed() {
		return true;
	}

	@Override
	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		return false;
	}

	/**
	 * nextInt(2) gives 0 or 1, so an 80% roll drops one or two string.
	 */
	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
		super.dropCustomDeathLoot(level, source, recentlyHit);

		if (this.random.nextFloat() < 0.8F) {
			this.spawnAtLocation(new ItemStack(Items.STRING, 1 + this.random.nextInt(2)));
		}
	}

	/**
	 * Only block items whose block's default state is in the FLOWERS tag count; other items fall
	 * through to the owner check in mobInteract.
	 */
	private boolean isFlower(ItemStack stack) {
		return !stack.isEmpty()
				&& stack.getItem() instanceof BlockItem blockItem
				&& blockItem.getBlock().defaultBlockState().is(BlockTags.FLOWERS);
	}

	private boolean holdingFlower(Player player) {
		return isFlower(player.getMainHandItem()) || isFlower(player.getOffhandItem());
	}

	/**
	 * Returns false for an untamed butterfly, since the empty Optional maps to the orElse value.
	 */
	private boolean isOwner(Player player) {
		return entityData.get(OWNER)
				.map(uuid -> uuid.equals(player.getUUID()))
				.orElse(false);
	}

	/**
	 * Searches only the players of this level, so an owner who is offline or in another dimension
	 * gives null, just as an untamed butterfly does.
	 */
	public Player getPerchOwner() {
		Optional<UUID> owner = entityData.get(OWNER);

		if (owner.isEmpty()) {
			return null;
		}

		for (Player player : level().players()) {
			if (player.getUUID().equals(owner.get())) {
				return player;
			}
		}

		return null;
	}

	public float getPerchHeadPitch() {
		return 0.0F;
	}

	/**
	 * While perched, it follows the owner's body yaw so the head matches the player; otherwise it
	 * uses its own yaw.
	 */
	public float getPerchHeadYaw() {
		Player owner = getPerchOwner();
		return isPerched() && owner != null ? owner.yBodyRot : getYRot();
	}

	/**
	 * Runs only on the server and sends count heart particles just above the bounding box.
	 */
	private void showHearts(int count) {
		if (level() instanceof ServerLevel level) {
			level.sendParticles(
					ParticleTypes.HEART,
					getX(),
					getY() + getBbHeight() + 0.2,
					getZ(),
					count,
					0.25,
					0.25,
					0.25,
					0.03
			);
		}
	}

	private void showFailedTamingParticles() {
		if (level() instanceof ServerLevel level) {
			level.sendParticles(
					ParticleTypes.SMOKE,
					getX(),
					getY() + getBbHeight() * 0.6,
					getZ(),
					8,
					0.3,
					0.3,
					0.3,
					0.025
			);
		}
	}

	/**
	 * The flower branch is tested first for any player, so an owner holding a flower feeds rather
	 * than toggling the sit order. The client skips the logic but still returns sidedSuccess, so
	 * the hand swings.
	 */
	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack held = player.getItemInHand(hand);

		if (isFlower(held)) {
			if (!level().isClientSide()) {
				if (!isTamed()) {
					// The flower is used up on every feed while untamed. Feeds one and two show
					// smoke, and feed three sets the owner.
					flowerFeeds++;

					if (!player.getAbilities().instabuild) {
						held.shrink(1);
					}

					if (flowerFeeds >= 3) {
						entityData.set(OWNER, Optional.of(player.getUUID()));
						setPersistenceRequired();
						showHearts(7);

						// Clearing the timers lets a fresh pet start its shoulder approach on the
						// next ticks.
						perchCooldown = 0;
						panicTimer = 0;
						restTimer = 0;
						landing = false;

						playSound(SoundEvents.PARROT_AMBIENT, 0.35F, 1.7F);
					} else {
						showFailedTamingParticles();
						playSound(SoundEvents.BEE_POLLINATE, 0.15F, 1.4F);
					}

					return InteractionResult.sidedSuccess(level().isClientSide());
				}

				// A tamed butterfly takes a flower only when off cooldown and not already in love;
				// otherwise the click still succeeds but consumes nothing.
				if (breedingCooldown == 0 && loveTicks == 0) {
					if (!player.getAbilities().instabuild) {
						held.shrink(1);
					}

					loveTicks = LOVE_DURATION;
					clearBreedingPartner();
					showHearts(5);

					playSound(SoundEvents.BEE_POLLINATE, 0.25F, 1.6F);
				}
			}

			return InteractionResult.sidedSuccess(level().isClientSide());
		}

		// Only the owner with an empty hand can toggle the sit order; while paired for breeding,
		// the click is taken but does nothing.
		if (isTamed() && isOwner(player) && held.isEmpty()) {
			if (!level().isClientSide()) {
				if (breedingPartnerId != null) {
					return InteractionResult.SUCCESS;
				}

				boolean shouldSit = !isOrderedToSit();
				setOrderedToSit(shouldSit);

				if (isPerched()) {
					stopPerching();
				}

				// beginLanding(true) sets no rest timer, so the ordered sit lasts until toggled
				// off; if no landing spot is found now, updateAI keeps retrying.
				if (shouldSit) {
					restTimer = 0;
					landing = false;
					flightTarget = null;
					selectedFlower = null;
					flowerFocusTimer = 0;
					beginLanding(true);
				} else {
					restTimer = 0;
					landing = false;
					setSitting(false);
					// A 30-tick delay keeps the butterfly from flying straight back to the
					// shoulder once it stands up.
					perchCooldown = 30;
					resetWanderFlight();
				}

				playSound(SoundEvents.PARROT_AMBIENT, 0.25F, shouldSit ? 1.3F : 1.8F);
			}

			return InteractionResult.sidedSuccess(level().isClientSide());
		}

		return super.mobInteract(player, hand);
	}

	/**
	 * Clears only this side of the link; callers clear the partner separately.
	 */
	private void clearBreedingPartner() {
		breedingPartnerId = null;
		breedingGround = null;
		breedingContactTicks = 0;
		breedingPairTicks = 0;
	}

	/**
	 * Always null on the client. On the server it needs the partner to be alive, in love, off
	 * cooldown and linked back to this butterfly's UUID.
	 */
	private ButterflyEntity getBreedingPartner() {
		if (breedingPartnerId == null) {
			return null;
		}

		if (level() instanceof ServerLevel serverLevel) {
			Entity entity = serverLevel.getEntity(breedingPartnerId);

			if (entity instanceof ButterflyEntity butterfly) {
				if (butterfly.isAlive() && butterfly.isInLove() && butterfly.breedingCooldown <= 0) {
					if (getUUID().equals(butterfly.breedingPartnerId)) {
						return butterfly;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Looks within 12 blocks of the bounding box for the nearest butterfly in love, skipping those
	 * on cooldown, panicking, leashed or already paired; this butterfly's own state is not checked
	 * here.
	 */
	private ButterflyEntity findAvailableBreedingPartner() {
		ButterflyEntity nearest = null;
		double nearestDistance = Double.MAX_VALUE;

		AABB box = getBoundingBox().inflate(12.0);

		for (ButterflyEntity other : level().getEntitiesOfClass(ButterflyEntity.class, box)) {
			if (other == this) {
				continue;
			}

			if (!other.isAlive() || !other.isInLove()) {
				continue;
			}

			if (other.breedingCooldown > 0) {
				continue;
			}

			if (other.panicTimer > 0 || other.isLeashed()) {
				continue;
			}

			if (other.breedingPartnerId != null) {
				continue;
			}

			double distance = distanceToSqr(other);

			if (distance < nearestDistance) {
				nearestDistance = distance;
				nearest = other;
			}
		}

		return nearest;
	}

	/**
	 * Needs a full-block ground, no collision in the two blocks above it and no fluid at foot
	 * level.
	 */
	private boolean isValidBreedingGround(BlockPos ground) {
		BlockPos feet = ground.above();
		BlockPos head = ground.above(2);

		return level().getBlockState(ground).isCollisionShapeFullBlock(level(), ground)
				&& level().getBlockState(feet).getCollisionShape(level(), feet).isEmpty()
				&& level().getBlockState(head).getCollisionShape(level(), head).isEmpty()
				&& level().getFluidState(feet).isEmpty();
	}

	/**
	 * Scans squares of radius 0 to 6 around the pair's XZ midpoint at the lower Y, taking the
	 * heightmap top of each column. The first valid column in scan order wins, not the nearest,
	 * and columns whose top lies more than 12 blocks from the source Y are skipped.
	 */
	private Vec3 findBreedingGround(ButterflyEntity partner) {
		double centerX = (getX() + partner.getX()) / 2.0;
		double centerZ = (getZ() + partner.getZ()) / 2.0;
		double sourceY = Math.min(getY(), partner.getY());

		BlockPos sourcePos = BlockPos.containing(centerX, sourceY, centerZ);

		for (int radius = 0; radius <= 6; radius++) {
			for (int xOffset = -radius; xOffset <= radius; xOffset++) {
				for (int zOffset = -radius; zOffset <= radius; zOffset++) {
					int x = sourcePos.getX() + xOffset;
					int z = sourcePos.getZ() + zOffset;

					int groundY = level().getHeight(
							Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
							x,
							z
					);

					// The heightmap gives the first free Y above the surface, so the ground block
					// lies one below it.
					BlockPos ground = new BlockPos(x, groundY - 1, z);

					if (!isValidBreedingGround(ground)) {
						continue;
					}

					if (Math.abs(groundY - sourcePos.getY()) > 12) {
						continue;
					}

					return new Vec3(x + 0.5, groundY, z + 0.5);
				}
			}
		}

		return null;
	}

	/**
	 * Does nothing unless both are in love and unpaired, and links nobody if no ground is found;
	 * otherwise both get the same ground and are reset for the descent.
	 */
	private void beginBreedingPair(ButterflyEntity partner) {
		if (!isInLove() || !partner.isInLove()) {
			return;
		}

		if (breedingPartnerId != null || partner.breedingPartnerId != null) {
			return;
		}

		Vec3 ground = findBreedingGround(partner);

		if (ground == null) {
			return;
		}

		breedingPartnerId = partner.getUUID();
		partner.breedingPartnerId = getUUID();

		breedingGround = ground;
		partner.breedingGround = ground;

		prepareForGroundBreeding();
		partner.prepareForGroundBreeding();
	}

	/**
	 * Drops any perch, sit order, landing and flower target; perchCooldown 100 keeps the butterfly
	 * from heading back to a shoulder right after.
	 */
	private void prepareForGroundBreeding() {
		if (isPerched()) {
			stopPerching();
		}

		setOrderedToSit(false);
		setSitting(false);

		noPhysics = false;
		landing = false;
		restTimer = 0;
		stillTicks = 0;
		selectedFlower = null;
		flowerFocusTimer = 0;
		flightTarget = null;
		flightTimer = 0;
		breedingContactTicks = 0;
		breedingPairTicks = 0;

		perchCooldown = 100;
	}

	/**
	 * The two partners sit 0.36 blocks apart along X and 0.08 above the ground; with no ground,
	 * the current position is returned.
	 */
	private Vec3 getBreedingLandingSpot(boolean first) {
		if (breedingGround == null) {
			return position();
		}

		return breedingGround.add(first ? -0.18 : 0.18, 0.08, 0.0);
	}

	/**
	 * Works in three phases. Beyond 0.6 blocks horizontally it flies over the spot, drifting down
	 * at most 0.12 below its current height: at y 70 with the spot at 64.08, the aim is max(64.63,
	 * 69.88) = 69.88. Then it descends straight at landing speed, and within 0.18 vertically it
	 * damps its motion and sits.
	 */
	private void updateBreedingLanding(Vec3 spot) {
		setSitting(false);

		double dx = getX() - spot.x;
		double dz = getZ() - spot.z;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		double vertical = Math.abs(getY() - spot.y);

		if (horizontal > 0.6) {
			Vec3 approach = new Vec3(
					spot.x,
					Math.max(spot.y + 0.55, getY() - 0.12),
					spot.z
			);

			flyTowards(approach, BREED_APPROACH_SPEED);
			return;
		}

		if (vertical > 0.18) {
			Vec3 approach = new Vec3(spot.x, spot.y, spot.z);
			flyTowards(approach, BREED_LANDING_SPEED);
			return;
		}

		setDeltaMovement(getDeltaMovement().scale(0.25));
		setSitting(true);
	}

	/**
	 * Squared horizontal distance under 1.25 means within about 1.12 blocks, and the vertical gap
	 * must also be under 1.25.
	 */
	private boolean isCloseToBreedingGround(Vec3 spot) {
		double dx = getX() - spot.x;
		double dz = getZ() - spot.z;

		return dx * dx + dz * dz < 1.25 && Math.abs(getY() - spot.y) < 1.25;
	}

	/**
	 * Checks love and cooldown again, since either partner may have changed since pairing. A
	 * missing type or a null create ends the pair with love cleared but no cooldown.
	 */
	private void finishBreeding(ButterflyEntity partner, Vec3 ground) {
		if (!(level() instanceof ServerLevel serverLevel)) {
			return;
		}

		if (!isInLove() || !partner.isInLove()) {
			return;
		}

		if (breedingCooldown > 0 || partner.breedingCooldown > 0) {
			return;
		}

		EntityType<?> catterpillarType = BuiltInRegistries.ENTITY_TYPE
				.getOptional(CATTERPILLAR_ID)
				.orElse(null);

		if (catterpillarType == null) {
			stopBreedingPair(partner, false);
			return;
		}

		Entity baby = catterpillarType.create(serverLevel);

		if (baby == null) {
			stopBreedingPair(partner, false);
			return;
		}

		baby.moveTo(
				ground.x,
				ground.y + 0.05,
				ground.z,
				random.nextFloat() * 360.0F,
				0.0F
		);

		// The cooldown is applied only if the world accepted the new entity.
		boolean spawned = serverLevel.addFreshEntity(baby);

		stopBreedingPair(partner, spawned);

		if (spawned) {
			serverLevel.sendParticles(
					ParticleTypes.HEART,
					ground.x,
					ground.y + 0.6,
					ground.z,
					15,
					0.45,
					0.35,
					0.45,
					0.06
			);

			playSound(SoundEvents.PLAYER_LEVELUP, 0.25F, 1.8F);
		}
	}

	/**
	 * Love goes to zero on both, so each must be fed again; the small 0.08 upward push lifts them
	 * off the ground so free flight resumes.
	 */
	private void stopBreedingPair(ButterflyEntity partner, boolean successful) {
		loveTicks = 0;
		partner.loveTicks = 0;

		clearBreedingPartner();
		partner.clearBreedingPartner();

		if (successful) {
			breedingCooldown = BREEDING_COOLDOWN;
			partner.breedingCooldown = BREEDING_COOLDOWN;
		}

		setSitting(false);
		partner.setSitting(false);

		setOrderedToSit(false);
		partner.setOrderedToSit(false);

		noPhysics = false;
		partner.noPhysics = false;

		landing = false;
		partner.landing = false;

		restTimer = 0;
		partner.restTimer = 0;

		resetWanderFlight();
		partner.resetWanderFlight();

		perchCooldown = 60;
		partner.perchCooldown = 60;

		setDeltaMovement(0.0, 0.08, 0.0);
		partner.setDeltaMovement(0.0, 0.08, 0.0);
	}

	/**
	 * Returns true when breeding controls this tick, which makes updateAI skip every other
	 * behaviour. Panic or the end of love drops the link.
	 */
	private boolean updateBreeding() {
		if (!isInLove() || panicTimer > 0) {
			clearBreedingPartner();
			return false;
		}

		ButterflyEntity partner = getBreedingPartner();

		if (partner == null) {
			clearBreedingPartner();

			ButterflyEntity available = findAvailableBreedingPartner();

			if (available == null) {
				return false;
			}

			beginBreedingPair(available);

			// The partner is read back through getBreedingPartner because beginBreedingPair links
			// nobody when no ground is found.
			partner = getBreedingPartner();

			if (partner == null) {
				return false;
			}
		}

		if (breedingGround == null) {
			clearBreedingPartner();
			return false;
		}

		if (isPerched()) {
			stopPerching();
		}

		// Comparing UUIDs gives both partners opposite answers, so exactly one of them runs the
		// pair's counters and decides when breeding ends.
		boolean first = getUUID().compareTo(partner.getUUID()) < 0;

		Vec3 ownSpot = getBreedingLandingSpot(first);
		Vec3 partnerSpot = partner.getBreedingLandingSpot(!first);

		updateBreedingLanding(ownSpot);

		// The second partner only steers itself onto its own spot.
		if (!first) {
			return true;
		}

		breedingPairTicks++;

		boolean bothClose =
				isCloseToBreedingGround(ownSpot)
						&& partner.isCloseToBreedingGround(partnerSpot);

		// Contact resets whenever either partner drifts off; for example, 39 close ticks and then
		// one apart starts the 40 over.
		if (bothClose) {
			breedingContactTicks++;

			if (breedingContactTicks >= BREEDING_GROUND_TIME) {
				finishBreeding(partner, breedingGround);
				return true;
			}
		} else {
			breedingContactTicks = 0;
		}

		// Finishes even if they never both landed, once the first partner has run 180 ticks of
		// pairing.
		if (breedingPairTicks >= BREEDING_FALLBACK_TIME) {
			finishBreeding(partner, breedingGround);
		}

		return true;
	}

	/**
	 * Any of these failing also makes updateAI drop a butterfly that is already perched, for
	 * example when the owner crouches or swims.
	 */
	private boolean ownerCanCarryButterfly(Player player) {
		return player.isAlive()
				&& player.onGround()
				&& !player.isSwimming()
				&& !player.isFallFlying()
				&& !player.isPassenger()
				&& !player.isCrouching();
	}

	/**
	 * Counts other butterflies perched on this same owner within 2 blocks. Left is preferred, and
	 * NONE means both shoulders are taken.
	 */
	private int findAvailableShoulderSide(Player owner) {
		boolean leftTaken = false;
		boolean rightTaken = false;

		AABB box = owner.getBoundingBox().inflate(2.0);

		for (ButterflyEntity butterfly : level().getEntitiesOfClass(ButterflyEntity.class, box)) {
			if (butterfly == this || !butterfly.isPerched() || butterfly.getPerchOwner() != owner) {
				continue;
			}

			if (butterfly.getShoulderSide() == SHOULDER_LEFT) {
				leftTaken = true;
			}

			if (butterfly.getShoulderSide() == SHOULDER_RIGHT) {
				rightTaken = true;
			}
		}

		if (!leftTaken) return SHOULDER_LEFT;
		if (!rightTaken) return SHOULDER_RIGHT;
		return SHOULDER_NONE;
	}

	/**
	 * With yaw 0, the side axis is +X and the (-sin, cos) axis is +Z, so left lands at x - 0.24
	 * and the 0.04 shift goes toward -Z.
	 */
	private Vec3 shoulderPosition(Player player, int side) {
		double yaw = Math.toRadians(player.yBodyRot);

		double backX = -Math.sin(yaw);
		double backZ = Math.cos(yaw);

		double sideX = Math.cos(yaw);
		double sideZ = Math.sin(yaw);

		double sideOffset = side == SHOULDER_LEFT ? -SHOULDER_SIDE_OFFSET : SHOULDER_SIDE_OFFSET;

		return new Vec3(
				player.getX() + sideX * sideOffset + backX * SHOULDER_BACK_OFFSET,
				player.getY() + SHOULDER_HEIGHT_OFFSET,
				player.getZ() + sideZ * sideOffset + backZ * SHOULDER_BACK_OFFSET
		);
	}

	/**
	 * Setting the previous position and rotation fields to the new values stops the renderer from
	 * interpolating between the old spot and the shoulder, so the butterfly does not trail behind
	 * the player.
	 */
	private void positionOnShoulder(Player player, int side) {
		Vec3 shoulder = shoulderPosition(player, side);

		noPhysics = true;
		setNoGravity(true);

		setDeltaMovement(Vec3.ZERO);
		setPos(shoulder.x, shoulder.y, shoulder.z);

		this.xo = shoulder.x;
		this.yo = shoulder.y;
		this.zo = shoulder.z;

		float facing = player.yBodyRot;

		setYRot(facing);
		setYBodyRot(facing);
		setYHeadRot(facing);

		this.yRotO = facing;
		this.yBodyRotO = facing;
		this.yHeadRotO = facing;

		setXRot(0.0F);
		this.xRotO = 0.0F;

		this.fallDistance = 0.0F;
	}

	/**
	 * Refuses while leashed, ordered to sit, paired, or when the owner cannot carry it or has no
	 * free shoulder.
	 */
	private void startPerching(Player player) {
		if (isLeashed() || isOrderedToSit() || breedingPartnerId != null) {
			return;
		}

		if (!ownerCanCarryButterfly(player)) {
			return;
		}

		int side = findAvailableShoulderSide(player);

		if (side == SHOULDER_NONE) {
			return;
		}

		landing = false;
		restTimer = 0;
		flightTimer = 0;
		flightTarget = null;
		selectedFlower = null;
		flowerFocusTimer = 0;

		setShoulderSide(side);
		setPerched(true);
		positionOnShoulder(player, side);
	}

	/**
	 * Does nothing if not perched; the 60-tick cooldown and the 0.15 upward push get it clear
	 * before it can perch again.
	 */
	private void stopPerching() {
		if (!isPerched()) {
			return;
		}

		setPerched(false);
		setShoulderSide(SHOULDER_NONE);
		noPhysics = false;
		setSitting(false);

		perchCooldown = 60;
		stillTicks = 0;

		setXRot(0.0F);
		this.xRotO = 0.0F;

		resetWanderFlight();
		setDeltaMovement(0.0, 0.15, 0.0);
	}

	/**
	 * A zero direction timer makes the next wander tick pick a new heading, starting from the
	 * current yaw.
	 */
	private void resetWanderFlight() {
		wanderDirectionTimer = 0;
		wanderTargetYaw = getYRot();
		wanderVerticalVelocity = 0.0;
		flightTarget = null;
		flightTimer = 0;
	}

	/**
	 * Turns up to 35 degrees, or 65 degrees with a 1 in 7 chance, and keeps the heading for 45 to
	 * 109 ticks. Vertical speed is within ±0.045, or 0.02 to 0.06 upward with a 1 in 6 chance; at
	 * y 80 over a heightmap top of 70, the height of 10 exceeds 9, so an upward value becomes 0.
	 */
	private void chooseNewWanderDirection() {
		float yawOffset = (random.nextFloat() * 2.0F - 1.0F) * 35.0F;

		if (random.nextInt(7) == 0) {
			yawOffset = (random.nextFloat() * 2.0F - 1.0F) * 65.0F;
		}

		wanderTargetYaw = Mth.wrapDegrees(getYRot() + yawOffset);
		wanderDirectionTimer = 45 + random.nextInt(65);

		double verticalSpeed = (random.nextDouble() * 2.0 - 1.0) * VERTICAL_SPEED;

		if (random.nextInt(6) == 0) {
			verticalSpeed = 0.02 + random.nextDouble() * 0.04;
		}

		int groundY = level().getHeight(
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				Mth.floor(getX()),
				Mth.floor(getZ())
		);

		double heightAboveGround = getY() - groundY;

		if (heightAboveGround > HIGH_FLIGHT_PREFERENCE && verticalSpeed > 0.0) {
			verticalSpeed = 0.0;
		}

		wanderVerticalVelocity = verticalSpeed;
	}

	private float turnToward(float targetYaw, float maxTurn) {
		float diff = Mth.wrapDegrees(targetYaw - getYRot());
		float newYaw = getYRot() + Mth.clamp(diff, -maxTurn, maxTurn);

		setYRot(newYaw);
		setYBodyRot(newYaw);
		setYHeadRot(newYaw);

		return Math.abs(diff);
	}

	/**
	 * Turns the short way round, at most maxTurn degrees: from 170 toward -170 the wrapped
	 * difference is 20, clamped to 4, giving 174.
	 */
	private void turnButterfly(float targetYaw, float maxTurn) {
		float diff = Mth.wrapDegrees(targetYaw - getYRot());
		float newYaw = getYRot() + Mth.clamp(diff, -maxTurn, maxTurn);

		setYRot(newYaw);
		setYBodyRot(newYaw);
		setYHeadRot(newYaw);
		setXRot(0.0F);
	}

	/**
	 * Follows the game's yaw convention, where yaw 0 faces +Z and yaw 90 faces -X.
	 */
	private Vec3 forwardVector() {
		double yaw = Math.toRadians(getYRot());
		return new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw));
	}

	private boolean canMove(Vec3 movement) {
		return level().noCollision(this, getBoundingBox().move(movement));
	}

	/**
	 * Returns 0 if the box can move 0.75 blocks ahead. Otherwise it returns the smallest lift, in
	 * 0.4-block steps up to about 4, at which both the raised box and the raised box moved ahead
	 * are free, or -1 if none is.
	 */
	private double getObstacleClimbHeight(Vec3 forward) {
		AABB box = getBoundingBox();
		Vec3 forwardMove = forward.scale(0.75);

		if (level().noCollision(this, box.move(forwardMove))) {
			return 0.0;
		}

		for (double height = 0.4; height <= 4.0; height += 0.4) {
			AABB movedUp = box.move(0.0, height, 0.0);

			if (level().noCollision(this, movedUp) && level().noCollision(this, movedUp.move(forwardMove))) {
				return height;
			}
		}

		return -1.0;
	}

	private void updateWanderingFlight() {
		if (wanderDirectionTimer <= 0) {
			chooseNewWanderDirection();
		}

		wanderDirectionTimer--;

		turnButterfly(wanderTargetYaw, TURN_SPEED);

		Vec3 forward = forwardVector();
		double climbHeight = getObstacleClimbHeight(forward);

		double horizontalSpeed = WANDER_SPEED;
		double verticalSpeed = wanderVerticalVelocity;

		// A climbable obstacle slows the butterfly to 30% while it rises; a wall it cannot climb
		// stops forward motion and turns it 35 degrees to one side.
		if (climbHeight > 0.0) {
			horizontalSpeed *= 0.30;
			verticalSpeed = 0.10;
			wanderDirectionTimer = Math.max(wanderDirectionTimer, 15);
		} else if (climbHeight < 0.0) {
			horizontalSpeed = 0.0;
			verticalSpeed = 0.04;
			wanderTargetYaw = Mth.wrapDegrees(getYRot() + (random.nextBoolean() ? 35.0F : -35.0F));
			wanderDirectionTimer = 30;
		}

		Vec3 wantedMovement = new Vec3(
				forward.x * horizontalSpeed,
				verticalSpeed,
				forward.z * horizontalSpeed
		);

		Vec3 old = getDeltaMovement();

		// Only the forward part of the old velocity carries over, clamped at zero. Starting from
		// rest with a target of 0.13, the blend gives 0.35 × 0.13 = 0.0455.
		double oldForwardSpeed = Math.max(0.0, old.x * forward.x + old.z * forward.z);
		double smoothForwardSpeed = Mth.lerp(0.35, oldForwardSpeed, horizontalSpeed);
		double smoothVertical = Mth.lerp(0.28, old.y, wantedMovement.y);

		Vec3 newMovement = new Vec3(
				forward.x * smoothForwardSpeed,
				Mth.clamp(smoothVertical, -0.07, 0.12),
				forward.z * smoothForwardSpeed
		);

		// If the blended move still collides, it tries a straight 0.12 climb, or else stops and
		// forces a new heading next tick.
		if (!canMove(newMovement)) {
			Vec3 climbTest = new Vec3(0.0, 0.12, 0.0);

			if (canMove(climbTest)) {
				newMovement = climbTest;
			} else {
				newMovement = Vec3.ZERO;
				wanderDirectionTimer = 0;
			}
		}

		setDeltaMovement(newMovement);
		this.hasImpulse = true;
		setXRot(0.0F);
	}

	/**
	 * Within 0.1 block of the target it only halves its velocity. The yaw gap is measured after
	 * turning: over 75 degrees means no forward speed, over 35 means 30%. Aiming 3 blocks ahead
	 * and 1 up from rest at speed 0.17, forward becomes 0.3 × 0.17 = 0.051, and vertical 0.12 is
	 * clamped to 0.08 and blended to 0.02.
	 */
	private void flyTowards(Vec3 target, double speed) {
		Vec3 diff = target.subtract(position());
		double horizontalDistance = Math.sqrt(diff.x * diff.x + diff.z * diff.z);

		if (diff.lengthSqr() < 0.01) {
			setDeltaMovement(getDeltaMovement().scale(0.5));
			return;
		}

		if (horizontalDistance > 0.08) {
			float targetYaw = (float) Math.toDegrees(Math.atan2(-diff.x, diff.z));
			turnButterfly(targetYaw, TURN_SPEED);
		}

		Vec3 forward = forwardVector();

		double yawDiff = 0.0;

		if (horizontalDistance > 0.08) {
			float targetYaw = (float) Math.toDegrees(Math.atan2(-diff.x, diff.z));
			yawDiff = Math.abs(Mth.wrapDegrees(targetYaw - getYRot()));
		}

		double horizontalSpeed = speed;

		if (yawDiff > 75.0) {
			horizontalSpeed = 0.0;
		} else if (yawDiff > 35.0) {
			horizontalSpeed *= 0.30;
		}

		if (horizontalDistance < 1.0) {
			horizontalSpeed *= Mth.clamp(horizontalDistance, 0.0, 1.0);
		}

		double verticalSpeed = Mth.clamp(diff.y * 0.12, -0.08, 0.08);

		double climbHeight = getObstacleClimbHeight(forward);

		if (climbHeight > 0.0 && horizontalDistance > 0.5) {
			horizontalSpeed *= 0.25;
			verticalSpeed = Math.max(verticalSpeed, 0.11);
		} else if (climbHeight < 0.0 && horizontalDistance > 0.5) {
			horizontalSpeed = 0.0;
			verticalSpeed = 0.0;
		}

		Vec3 old = getDeltaMovement();

		double oldForwardSpeed = Math.max(0.0, old.x * forward.x + old.z * forward.z);
		double smoothForwardSpeed = Mth.lerp(0.30, oldForwardSpeed, horizontalSpeed);

		// Capping forward speed at 0.65 of the remaining horizontal distance keeps the butterfly
		// from overshooting close targets.
		smoothForwardSpeed = Math.min(smoothForwardSpeed, horizontalDistance * 0.65);

		Vec3 newMovement = new Vec3(
				forward.x * smoothForwardSpeed,
				Mth.lerp(0.25, old.y, verticalSpeed),
				forward.z * smoothForwardSpeed
		);

		if (!canMove(newMovement)) {
			Vec3 climbTest = new Vec3(0.0, 0.11, 0.0);

			if (canMove(climbTest)) {
				newMovement = climbTest;
			} else {
				newMovement = Vec3.ZERO;
			}
		}

		setDeltaMovement(newMovement);
		this.hasImpulse = true;
		setXRot(0.0F);
	}

	/**
	 * Scans 15 × 9 × 15 = 2025 blocks, so it runs only when flowerTimer runs out. It returns the
	 * point 0.45 above the nearest flower block's center.
	 */
	private Vec3 findFlower() {
		BlockPos origin = blockPosition();

		Vec3 bestPos = null;
		double bestDistance = Double.MAX_VALUE;

		for (int x = -7; x <= 7; x++) {
			for (int y = -4; y <= 4; y++) {
				for (int z = -7; z <= 7; z++) {
					BlockPos pos = origin.offset(x, y, z);
					BlockState state = level().getBlockState(pos);

					if (!state.is(BlockTags.FLOWERS)) {
						continue;
					}

					Vec3 flowerPos = Vec3.atCenterOf(pos).add(0.0, 0.45, 0.0);
					double distance = position().distanceToSqr(flowerPos);

					if (distance < bestDistance) {
						bestDistance = distance;
						bestPos = flowerPos;
					}
				}
			}
		}

		return bestPos;
	}

	/**
	 * Finds the nearest living non-spectator within 10 blocks (100 squared) holding a flower in
	 * either hand.
	 */
	private Player findFlowerPlayer() {
		Player bestPlayer = null;
		double bestDistance = 10.0 * 10.0;

		for (Player player : level().players()) {
			if (!player.isAlive() || player.isSpectator() || !holdingFlower(player)) {
				continue;
			}

			double distance = distanceToSqr(player);

			if (distance < bestDistance) {
				bestDistance = distance;
				bestPlayer = player;
			}
		}

		return bestPlayer;
	}

	/**
	 * Bobs the hover point by up to 0.12 blocks, using tickCount so it moves smoothly.
	 */
	private Vec3 flowerTarget(Vec3 flower) {
		return new Vec3(flower.x, flower.y + Math.sin(tickCount * 0.07) * 0.12, flower.z);
	}

	/**
	 * Like findBreedingGround but needs only the foot block clear, searches radius 0 to 4 around
	 * the butterfly and returns the first valid column in scan order.
	 */
	private Vec3 findLandingPosition() {
		BlockPos origin = blockPosition();

		for (int radius = 0; radius <= 4; radius++) {
			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					int px = origin.getX() + x;
					int pz = origin.getZ() + z;

					int groundY = level().getHeight(
							Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
							px,
							pz
					);

					BlockPos groundPos = new BlockPos(px, groundY - 1, pz);
					BlockPos feetPos = groundPos.above();

					BlockState groundState = level().getBlockState(groundPos);
					BlockState feetState = level().getBlockState(feetPos);

					if (!groundState.isCollisionShapeFullBlock(level(), groundPos)) {
						continue;
					}

					if (!feetState.getCollisionShape(level(), feetPos).isEmpty()) {
						continue;
					}

					if (!level().getFluidState(feetPos).isEmpty()) {
						continue;
					}

					return new Vec3(px + 0.5, groundY, pz + 0.5);
				}
			}
		}

		return null;
	}

	/**
	 * Samples the block 0.08 below the feet. At y 64.0 that is block 63, whose top is within 0.16,
	 * so the result is true; at y 64.1 it samples block 64, which is false unless that block is
	 * full.
	 */
	private boolean actuallyOnGround() {
		BlockPos groundPos = BlockPos.containing(
				getX(),
				getY() - 0.08,
				getZ()
		);

		return level().getBlockState(groundPos).isCollisionShapeFullBlock(level(), groundPos)
				&& Math.abs(getY() - (groundPos.getY() + 1)) < 0.16;
	}

	/**
	 * An owner-ordered landing sets no rest timer; a natural one rests 60 to 160 ticks.
	 */
	private void beginLanding(boolean orderedByOwner) {
		Vec3 landingPos = findLandingPosition();

		if (landingPos == null) {
			landing = false;
			return;
		}

		landing = true;
		flightTarget = landingPos;

		if (!orderedByOwner) {
			restTimer = MIN_REST_TICKS + random.nextInt(MAX_REST_TICKS - MIN_REST_TICKS + 1);
		}
	}

	/**
	 * When the butterfly is within 0.2 blocks (0.04 squared), it snaps onto the target and sits.
	 */
	private void updateLanding() {
		if (!landing) {
			return;
		}

		if (flightTarget == null) {
			beginLanding(isOrderedToSit());
			return;
		}

		Vec3 target = flightTarget;

		if (position().distanceToSqr(target) < 0.04) {
			setPos(target.x, target.y, target.z);
			setDeltaMovement(Vec3.ZERO);

			landing = false;
			flightTarget = null;
			setSitting(true);
			return;
		}

		setSitting(false);
		flyTowards(target, 0.1);
	}

	private void finishNaturalRest() {
		restTimer = 0;
		landing = false;
		setSitting(false);

		setDeltaMovement(0.0, 0.09, 0.0);
		resetWanderFlight();
	}

	/**
	 * Checks behaviours in a fixed priority order, and each branch returns, so one behaviour runs
	 * per tick: breeding, perch, ordered sit, shoulder approach, ordered rest, panic, following
	 * the owner, flower-holding player, landing, natural rest, flower visit, random landing, then
	 * wandering.
	 */
	private void updateAI() {
		this.setNoGravity(true);
		this.fallDistance = 0.0F;

		if (panicTimer > 0) panicTimer--;
		if (perchCooldown > 0) perchCooldown--;
		if (breedingCooldown > 0) breedingCooldown--;

		if (loveTicks > 0) {
			loveTicks--;

			// Shows one heart every 20 ticks while love lasts.
			if (loveTicks % 20 == 0) {
				showHearts(1);
			}

			// When love runs out, both sides of the link are dropped so the partner does not wait
			// on this butterfly.
			if (loveTicks == 0) {
				ButterflyEntity partner = getBreedingPartner();

				if (partner != null) {
					partner.clearBreedingPartner();
				}

				clearBreedingPartner();
			}
		}

		Player owner = getPerchOwner();

		if (isInLove() && panicTimer == 0) {
			if (updateBreeding()) {
				return;
			}
		}

		// A perched butterfly is dropped when the owner is gone or cannot carry it, or when it is
		// leashed, ordered to sit, panicking or has no side; otherwise it is re-pinned and nothing
		// else runs.
		if (isPerched()) {
			if (owner == null
					|| !ownerCanCarryButterfly(owner)
					|| isLeashed()
					|| isOrderedToSit()
					|| panicTimer > 0
					|| getShoulderSide() == SHOULDER_NONE) {
				stopPerching();
			} else {
				positionOnShoulder(owner, getShoulderSide());
				setSitting(true);
				return;
			}
		}

		this.noPhysics = false;

		// Once it sits on solid ground it holds still; otherwise it keeps trying to land, and it
		// hovers in place while no landing spot exists.
		if (isOrderedToSit() && panicTimer == 0) {
			if (isSitting() && actuallyOnGround() && !landing) {
				setDeltaMovement(Vec3.ZERO);
				return;
			}

			if (!landing) {
				beginLanding(true);
			}

			if (landing) {
				updateLanding();
			} else {
				setDeltaMovement(Vec3.ZERO);
			}

			return;
		}

		// Within 4 blocks (16 squared) of a carrying owner with a free shoulder, it waits 10
		// qualifying ticks, flies to the shoulder and perches once within 1 block.
		if (owner != null
				&& owner.isAlive()
				&& !isLeashed()
				&& panicTimer == 0
				&& perchCooldown == 0
				&& ownerCanCarryButterfly(owner)
				&& distanceToSqr(owner) < 16.0) {
			int side = findAvailableShoulderSide(owner);

			if (side != SHOULDER_NONE) {
				stillTicks++;

				if (stillTicks >= 10) {
					Vec3 shoulder = shoulderPosition(owner, side);

					if (position().distanceToSqr(shoulder) < 1.0) {
						startPerching(owner);
						return;
					}

					restTimer = 0;
					landing = false;
					setSitting(false);
					flyTowards(shoulder, FLIGHT_SPEED);
					return;
				}
			} else {
				stillTicks = 0;
			}
		} else {
			stillTicks = 0;
		}

		// Holds a timed rest while sitting on solid ground, until the timer runs out.
		if (isSitting() && restTimer > 0 && panicTimer == 0 && actuallyOnGround()) {
			restTimer--;
			setDeltaMovement(Vec3.ZERO);

			if (restTimer <= 0) {
				finishNaturalRest();
			}

			return;
		}

		// The flee point is re-picked 7 blocks ahead and 1.5 up when it is missing, when 40 ticks
		// have passed or when it is within 1 block.
		if (panicTimer > 0) {
			setSitting(false);
			restTimer = 0;
			landing = false;

			if (flightTarget == null
					|| flightTimer-- <= 0
					|| position().distanceToSqr(flightTarget) < 1.0) {
				Vec3 forward = forwardVector();
				flightTarget = position().add(forward.x * 7.0, 1.5, forward.z * 7.0);
				flightTimer = 40;
			}

			flyTowards(flightTarget, PANIC_SPEED);
			return;
		}

		// Beyond 4 blocks from the owner, it drops flower and landing plans and flies 1.5 blocks
		// above the owner's feet.
		if (owner != null && owner.isAlive() && !isLeashed() && distanceToSqr(owner) > 16.0) {
			setSitting(false);
			landing = false;
			selectedFlower = null;
			flowerFocusTimer = 0;

			flyTowards(owner.position().add(0.0, 1.5, 0.0), FLIGHT_SPEED);
			return;
		}

		// An untamed butterfly hovers at 65% of the flower holder's height and, once within 1
		// block, only damps its velocity.
		if (!isTamed()) {
			Player flowerPlayer = findFlowerPlayer();

			if (flowerPlayer != null && !isLeashed()) {
				setSitting(false);
				landing = false;

				Vec3 playerFlowerPoint = flowerPlayer.position().add(
						0.0,
						flowerPlayer.getBbHeight() * 0.65,
						0.0
				);

				if (position().distanceToSqr(playerFlowerPoint) > 1.0) {
					flyTowards(playerFlowerPoint, FLIGHT_SPEED * 0.75);
				} else {
					setDeltaMovement(getDeltaMovement().scale(0.4));
				}

				return;
			}
		}

		if (landing) {
			updateLanding();
			return;
		}

		// Keeps resting after a natural landing until the timer runs out, even if the sit flag was
		// cleared.
		if (restTimer > 0 && actuallyOnGround()) {
			setSitting(true);
			setDeltaMovement(Vec3.ZERO);
			restTimer--;

			if (restTimer <= 0) {
				finishNaturalRest();
			}

			return;
		}

		setSitting(false);

		// Rescans every 35 to 89 ticks and adopts a found flower 4 times in 5, for 90 to 229
		// ticks.
		flowerTimer--;

		if (flowerTimer <= 0) {
			flowerTimer = 35 + random.nextInt(55);

			Vec3 newFlower = findFlower();

			if (newFlower != null && random.nextInt(5) != 0) {
				selectedFlower = newFlower;
				flowerFocusTimer = 90 + random.nextInt(140);
			}
		}

		// Leashed butterflies skip flower visits and fall through to wandering.
		if (selectedFlower != null && flowerFocusTimer > 0 && !isLeashed()) {
			flowerFocusTimer--;

			Vec3 point = flowerTarget(selectedFlower);

			if (position().distanceToSqr(point) > 0.5) {
				flyTowards(point, FLIGHT_SPEED * 0.6);
			} else {
				setDeltaMovement(getDeltaMovement().scale(0.6));
			}

			if (flowerFocusTimer == 0) {
				selectedFlower = null;
				resetWanderFlight();
			}

			return;
		}

		if (!isLeashed() && random.nextInt(NATURAL_REST_CHANCE) == 0) {
			beginLanding(false);

			if (landing) {
				updateLanding();
				return;
			}
		}

		updateWanderingFlight();
	}

	/**
	 * Fall damage is ignored. Other damage that the superclass accepts, on the server, ends any
	 * perch and breeding, clears love and starts 100 ticks of panic.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (source.is(DamageTypeTags.IS_FALL)) {
			return false;
		}

		boolean result = super.hurt(source, amount);

		if (result && !level().isClientSide()) {
			if (isPerched()) {
				stopPerching();
			}

			ButterflyEntity partner = getBreedingPartner();

			if (partner != null) {
				partner.clearBreedingPartner();
			}

			clearBreedingPartner();
			loveTicks = 0;

			panicTimer = 100;
			restTimer = 0;
			landing = false;
			setSitting(false);

			Entity attacker = source.getEntity();

			if (attacker != null) {
				Vec3 away = position().subtract(attacker.position());

				// An attacker at the same spot gives a zero vector, which would not normalize, so
				// +X is used instead.
				if (away.lengthSqr() < 0.01) {
					away = new Vec3(1.0, 0.0, 0.0);
				}

				away = away.normalize();

				wanderTargetYaw = (float) Math.toDegrees(Math.atan2(-away.x, away.z));

				// The flee point is 8 blocks directly away from the attacker and 2 blocks up.
				flightTarget = position().add(away.x * 8.0, 2.0, away.z * 8.0);
			} else {
				Vec3 forward = forwardVector();
				flightTarget = position().add(forward.x * 8.0, 2.0, forward.z * 8.0);
			}

			flightTimer = 60;
		}

		return result;
	}

	/**
	 * The server runs updateAI unless NoAI is set. The client pins perched butterflies from synced
	 * data itself so they track the player between server updates, and it picks the animation.
	 */
	@Override
	public void tick() {
		super.tick();

		this.fallDistance = 0.0F;

		if (!level().isClientSide()) {
			if (!isNoAi()) {
				updateAI();
			}
		} else {
			if (isPerched()) {
				Player owner = getPerchOwner();

				if (owner != null && getShoulderSide() != SHOULDER_NONE) {
					positionOnShoulder(owner, getShoulderSide());
				}
			} else {
				this.noPhysics = false;
			}

			boolean sitting = isSitting();

			animationState0.animateWhen(!sitting, this.tickCount);
			animationState1.animateWhen(sitting, this.tickCount);
		}
	}

	@Override
	protected SoundEvent getAmbientSound() {
		// A sitting butterfly makes no ambient sound.
		return isSitting() ? null : SoundEvents.BEE_POLLINATE;
	}

	@Override
	public int getAmbientSoundInterval() {
		return 200;
	}

	@Override
	protected float getSoundVolume() {
		return 0.12F;
	}

	@Override
	public float getVoicePitch() {
		return 1.5F + this.random.nextFloat() * 0.3F;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource source) {
		return SoundEvents.BAT_HURT;
	}

	@Override
	public SoundEvent getDeathSound() {
		return SoundEvents.BAT_DEATH;
	}

	/**
	 * Saves only the owner, feeds, sit order, cooldown, love and rest timer; breeding links, perch
	 * and flight state are not stored.
	 */
	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);

		entityData.get(OWNER).ifPresent(uuid -> tag.putUUID("ButterflyOwner", uuid));
		tag.putInt("ButterflyFlowerFeeds", flowerFeeds);
		tag.putBoolean("ButterflyOrderedSit", isOrderedToSit());
		tag.putInt("ButterflyBreedingCooldown", breedingCooldown);
		tag.putInt("ButterflyLoveTicks", loveTicks);
		tag.putInt("ButterflyRestTimer", restTimer);
	}

	/**
	 * After loading, a butterfly is unpaired, off any shoulder and not sitting, while any saved
	 * sit order makes updateAI land it again.
	 */
	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);

		if (tag.hasUUID("ButterflyOwner")) {
			entityData.set(OWNER, Optional.of(tag.getUUID("ButterflyOwner")));
			setPersistenceRequired();
		} else {
			entityData.set(OWNER, Optional.empty());
		}

		flowerFeeds = tag.getInt("ButterflyFlowerFeeds");
		setOrderedToSit(tag.getBoolean("ButterflyOrderedSit"));
		breedingCooldown = tag.getInt("ButterflyBreedingCooldown");
		loveTicks = tag.getInt("ButterflyLoveTicks");
		restTimer = tag.getInt("ButterflyRestTimer");

		clearBreedingPartner();
		setPerched(false);
		setShoulderSide(SHOULDER_NONE);
		setSitting(false);

		landing = false;
		flightTarget = null;
		selectedFlower = null;
		flowerFocusTimer = 0;

		resetWanderFlight();
	}

	/**
	 * Replaces any earlier placement rule: the block below must be in ANIMALS_SPAWNABLE_ON and the
	 * raw light at the spawn position must be above 8.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(
				AlexiosmodModEntities.BUTTERFLY.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(type, world, reason, pos, random) ->
						world.getBlockState(pos.below()).is(BlockTags.ANIMALS_SPAWNABLE_ON)
								&& world.getRawBrightness(pos, 0) > 8,
				RegisterSpawnPlacementsEvent.Operation.REPLACE
		);
	}

	/**
	 * Flight speed in updateAI comes from the constants above; MAX_HEALTH 4 gives two hearts.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.FLYING_SPEED, 0.4)
				.add(Attributes.MAX_HEALTH, 4.0)
				.add(Attributes.ARMOR, 0.0)
				.add(Attributes.FOLLOW_RANGE, 16.0)
				.add(Attributes.STEP_HEIGHT, 0.6);
	}
}
