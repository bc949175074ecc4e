/*
 * Implements a large harnessable flying mob that carries one player pilot plus up to four other
 * passengers, lets a sneaking player place blocks on its back, and holds still while anything
 * stands or is built there. Each tick picks one mode in priority order: pilot steering, following
 * a leash holder, climbing out of water, or parking/wandering. The custom move control and the
 * random fly goal both give way whenever a pilot, leash or parked state applies, so wandering only
 * runs in the last mode. The harness flag is synced to clients and saved under its own key; the
 * parked flag and yaw live only in this object.
 */
package net.mcreator.alexiosmod.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class HappyGhastEntity extends PathfinderMob {
	/**
	 * Synced so the client sees harness changes made on the server; defaults to false in
	 * defineSynchedData.
	 */
	private static final EntityDataAccessor<Boolean> HAS_HARNESS = SynchedEntityData.defineId(HappyGhastEntity.class, EntityDataSerializers.BOOLEAN);
	private static final double HITBOX_WIDTH = 4.0D;
	private static final double HITBOX_HEIGHT = 4.0D;
	public final AnimationState animationState0 = new AnimationState();
	/**
	 * Yaw captured when parking starts and re-applied every parked tick, so the ghast keeps facing
	 * one way while things rest on it.
	 */
	private float parkedYaw = 0F;
	private boolean parkedOnTop = false;
	/**
	 * Counts down once per tick; equipping or shearing sets it to 10, so a second harness or
	 * shears use within 10 ticks is ignored.
	 */
	private int harnessInteractionCooldown = 0;
	private static final double PILOT_Y_OFFSET = 1.25D;
	private static final double PASSENGER_Y_OFFSET = 1.775D;
	private static final double STANDING_Y_OFFSET = 1.775D;
	private static final double DISMOUNT_Y_OFFSET = 0.12D;
	private static final int MAX_PASSENGERS = 5;
	private static final int MAX_SUPPORT_PASSENGERS = 4;
	/**
	 * Local (x, z) seat offsets for non-player passengers, indexed by getSupportSeatIndex; z 0.35
	 * is toward the front at yaw 0, z -1.15 toward the back. The length matches
	 * MAX_SUPPORT_PASSENGERS.
	 */
	private static final double[][] SUPPORT_SEATS = {{-1.15D, 0.35D}, {1.15D, 0.35D}, {-1.15D, -1.15D}, {1.15D, -1.15D}};

	public HappyGhastEntity(EntityType<HappyGhastEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoGravity(true);
		this.moveControl = new HappyGhastMoveControl(this);
		this.setNoAi(false);
		// Dimensions are refreshed before the box is rebuilt so both agree on the fixed 4x4 size.
		this.refreshDimensions();
		this.applyHappyGhastHitbox();
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// Eye height is 1.775 + 1.425 = 3.2 blocks, inside the 4-block-tall box.
		return EntityDimensions.fixed((float) HITBOX_WIDTH, (float) HITBOX_HEIGHT).withEyeHeight((float) (PASSENGER_Y_OFFSET + 1.425F));
	}

	private void applyHappyGhastHitbox() {
		double halfWidth = HITBOX_WIDTH / 2D;
		// Builds the box from the feet position: X and Z span 2 blocks each way, Y spans feet to
		// feet + 4.
		this.setBoundingBox(new net.minecraft.world.phys.AABB(this.getX() - halfWidth, this.getY(), this.getZ() - halfWidth, this.getX() + halfWidth, this.getY() + HITBOX_HEIGHT, this.getZ() + halfWidth));
	}

	// Block layer directly above the standing surface on the ghast's back
	private int getPlatformBlockY() {
		// Example: feet at y 64 give maxY 68; 68 + 1.775 = 69.775, floored to 69, plus 1 gives
		// layer 70. Both block placement and hasBlocksOnPlatform use this layer.
		return Mth.floor(this.getBoundingBox().maxY + STANDING_Y_OFFSET) + 1;
	}

	@Override
	public net.minecraft.world.phys.AABB getBoundingBoxForCulling() {
		// Widens the render culling box to 12 blocks across and from 3 below to 11 above the feet,
		// so riders and blocks on the back stay drawn.
		return new net.minecraft.world.phys.AABB(this.getX() - 6.0D, this.getY() - 3.0D, this.getZ() - 6.0D, this.getX() + 6.0D, this.getY() + HITBOX_HEIGHT + 7.0D, this.getZ() + 6.0D);
	}

	@Override
	public boolean isPickable() {
		return true;
	}

	@Override
	public boolean isAttackable() {
		return true;
	}

	@Override
	public boolean canBeHitByProjectile() {
		return true;
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(HAS_HARNESS, false);
	}

	public boolean hasHarness() {
		return this.entityData.get(HAS_HARNESS);
	}

	public void setHarness(boolean value) {
		this.entityData.set(HAS_HARNESS, value);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("HappyGhastHarness", this.hasHarness());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.contains("HappyGhastHarness")) {
			this.setHarness(tag.getBoolean("HappyGhastHarness"));
		}
		// Rebuilt after loading because the saved position may differ from the one the constructor
		// used.
		this.refreshDimensions();
		this.applyHappyGhastHitbox();
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(1, new HappyGhastRandomFlyGoal(this));
		this.goalSelector.addGoal(2, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean canBeLeashed() {
		return true;
	}

	/**
	 * Steers toward the middle height of the leash holder, but only with no passengers. Inside 3
	 * blocks it just damps velocity by 0.82 per tick.
	 */
	private void followLeashHolderFlying() {
		if (!this.isLeashed()) return;
		if (!this.getPassengers().isEmpty()) return;
		Entity holder = this.getLeashHolder();
		if (holder == null) return;

		Vec3 target = holder.position().add(0D, holder.getBbHeight() * 0.5D, 0D);
		Vec3 diff = target.subtract(this.position());
		double distance = diff.length();
		double desiredDistance = 3.0D;

		if (distance <= desiredDistance) {
			this.setDeltaMovement(this.getDeltaMovement().scale(0.82D));
			return;
		}

		// Speed grows with slack: at distance 7, (7 - 3) * 0.025 = 0.1; at 4 it is 0.025, raised
		// to the 0.05 floor; from 11 on it caps at 0.20. The lerp moves 18% of the way to that
		// velocity each tick.
		Vec3 desiredVelocity = diff.normalize().scale(Mth.clamp((distance - desiredDistance) * 0.025D, 0.05D, 0.20D));
		this.setDeltaMovement(this.getDeltaMovement().lerp(desiredVelocity, 0.18D));

		float targetYaw = (float) (-Math.atan2(diff.x, diff.z) * Mth.RAD_TO_DEG);
		double horizontal = Math.sqrt(diff.x * diff.x + diff.z * diff.z);
		float targetPitch = (float) (-Math.atan2(diff.y, horizontal) * Mth.RAD_TO_DEG);
		this.smoothRotate(targetYaw, targetPitch, 0.12F);
	}

	/**
	 * Returns the first Player passenger; canAddPassenger admits at most one Player, so this is
	 * the pilot.
	 */
	private Player getPilot() {
		for (Entity passenger : this.getPassengers()) {
			if (passenger instanceof Player player) {
				return player;
			}
		}
		return null;
	}

	private boolean hasPilot() {
		return this.getPilot() != null;
	}

	private int getSupportPassengerCount() {
		int count = 0;
		for (Entity passenger : this.getPassengers()) {
			if (!(passenger instanceof Player)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The seat index is the passenger's position among non-player passengers only, so when one
	 * dismounts, later ones move up a seat. Returns -1 for players or entities not riding.
	 */
	private int getSupportSeatIndex(Entity passenger) {
		int supportIndex = 0;
		for (Entity current : this.getPassengers()) {
			if (current instanceof Player) {
				continue;
			}
			if (current == passenger) {
				return supportIndex;
			}
			supportIndex++;
		}
		return -1;
	}

	private Vec3 rotateSupportSeatWithGhast(double localX, double localZ) {
		// Rotates a local seat offset by the yaw. At yaw 0 the offset is returned
		// unchanged, so (0, -2) maps to two blocks toward -Z.
		double yaw = Math.toRadians(this.getYRot());
		double cos = Math.cos(yaw);
		double sin = Math.sin(yaw);
		// Standard 2D rotation. At yaw 90, cos 0 and sin 1 turn seat (1.15, 0.35) into world
		// offset (-0.35, 1.15).
		double worldX = localX * cos - localZ * sin;
		double worldZ = localX * sin + localZ * cos;
		return new Vec3(worldX, 0D, worldZ);
	}

	private void smoothRotate(float targetYaw, float targetPitch, float amount) {
		// wrapDegrees keeps the yaw step on the short way round, so 350 to 10 turns 20 degrees,
		// not 340.
		float yawDifference = Mth.wrapDegrees(targetYaw - this.getYRot());
		float newYaw = this.getYRot() + yawDifference * amount;
		float newPitch = this.getXRot() + (targetPitch - this.getXRot()) * amount;
		this.setYRot(newYaw);
		this.setYHeadRot(newYaw);
		this.yBodyRot = newYaw;
		this.yHeadRot = newYaw;
		// Pitch is eased linearly and clamped to plus or minus 80.
		this.setXRot(Mth.clamp(newPitch, -80F, 80F));
	}

	private void controlFromPilot() {
		Player pilot = this.getPilot();
		if (pilot == null) return;

		// Stopping navigation keeps pathfinding from fighting the pilot's velocity.
		this.getNavigation().stop();

		Vec3 look = pilot.getLookAngle().normalize();
		double maximumSpeed = 0.30D;
		Vec3 wantedVelocity = look.scale(maximumSpeed);
		Vec3 currentVelocity = this.getDeltaMovement();
		Vec3 velocityDifference = wantedVelocity.subtract(currentVelocity);
		double maximumAcceleration = 0.035D;
		double differenceLength = velocityDifference.length();
		// Caps each tick's change in velocity at 0.035. From rest, reaching the 0.30 top speed
		// along the look direction takes about 9 ticks (0.30 / 0.035).
		if (differenceLength > maximumAcceleration) {
			velocityDifference = velocityDifference.normalize().scale(maximumAcceleration);
		}
		Vec3 newVelocity = currentVelocity.add(velocityDifference);
		this.setDeltaMovement(newVelocity);
		this.hasImpulse = true;

		float yaw = pilot.getYRot();
		float pitch = Mth.clamp(pilot.getXRot(), -80F, 80F);
		this.setYRot(yaw);
		this.setYHeadRot(yaw);
		this.yBodyRot = yaw;
		this.yHeadRot = yaw;
		this.setXRot(pitch);
		// The previous-tick rotation fields are set to the same values, so rendering does not
		// interpolate from the old facing and the turn snaps with the pilot's view.
		this.yRotO = yaw;
		this.xRotO = pitch;
		this.yBodyRotO = yaw;
		this.yHeadRotO = yaw;
	}

	@Override
	protected boolean canAddPassenger(Entity passenger) {
		// Requires a harness, at most 5 riders total, only one Player as pilot, and at most 4
		// non-player riders.
		if (!this.hasHarness()) return false;
		if (this.getPassengers().size() >= MAX_PASSENGERS) return false;
		if (passenger instanceof Player) {
			return this.getPilot() == null;
		}
		return this.getSupportPassengerCount() < MAX_SUPPORT_PASSENGERS;
	}

	@Override
	protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
		if (!this.hasPassenger(passenger)) return;
		Player pilot = this.getPilot();
		if (passenger == pilot) {
			// The pilot sits centered, 1.25 above the top of the hitbox.
			moveFunction.accept(passenger, this.getX(), this.getBoundingBox().maxY + PILOT_Y_OFFSET, this.getZ());
			passenger.fallDistance = 0F;
			return;
		}
		int supportIndex = this.getSupportSeatIndex(passenger);
		// Non-player riders sit higher, at 1.775 above the top, at their seat offset rotated by
		// the current yaw.
		if (supportIndex >= 0 && supportIndex < SUPPORT_SEATS.length) {
			double localX = SUPPORT_SEATS[supportIndex][0];
			double localZ = SUPPORT_SEATS[supportIndex][1];
			Vec3 offset = this.rotateSupportSeatWithGhast(localX, localZ);
			moveFunction.accept(passenger, this.getX() + offset.x, this.getBoundingBox().maxY + PASSENGER_Y_OFFSET, this.getZ() + offset.z);
			passenger.fallDistance = 0F;
		}
	}

	@Override
	public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
		// Uses the seat rotation with (0, -2), placing riders 2 blocks toward the local back, just
		// 0.12 above the hitbox top.
		Vec3 back = this.rotateSupportSeatWithGhast(0.0D, -2.0D);
		return new Vec3(this.getX() + back.x, this.getBoundingBox().maxY + DISMOUNT_Y_OFFSET, this.getZ() + back.z);
	}

	private boolean tryPlaceBlockOnBack(Player player, ItemStack stack) {
		if (!(stack.getItem() instanceof BlockItem blockItem)) return false;
		if (!player.isShiftKeyDown()) return false;

		Vec3 eye = player.getEyePosition();
		Vec3 look = player.getLookAngle();
		double top = this.getBoundingBox().maxY + STANDING_Y_OFFSET;
		double hitX = this.getX();
		double hitZ = this.getZ();

		// Intersect the player's line of sight with the plane of the ghast's back
		if (Math.abs(look.y) > 0.001D) {
			double distance = (top - eye.y) / look.y;
			if (distance >= 0D && distance <= 10D) {
				hitX = eye.x + look.x * distance;
				hitZ = eye.z + look.z * distance;
			}
		}

		// Keeps the target column at least 0.3 inside the hitbox footprint so the block always
		// lands over the back.
		hitX = Mth.clamp(hitX, this.getBoundingBox().minX + 0.3D, this.getBoundingBox().maxX - 0.3D);
		hitZ = Mth.clamp(hitZ, this.getBoundingBox().minZ + 0.3D, this.getBoundingBox().maxZ - 0.3D);

		BlockPos position = BlockPos.containing(hitX, this.getPlatformBlockY(), hitZ);
		// If the platform cell is taken, one layer higher is tried; with both taken, nothing is
		// placed.
		if (!this.level().getBlockState(position).isAir()) {
			position = position.above();
			if (!this.level().getBlockState(position).isAir()) return false;
		}

		// The client returns true without placing so the hand swings; only the server sets the
		// block, using flag 3 to update neighbours and notify clients.
		if (!this.level().isClientSide()) {
			BlockState state = blockItem.getBlock().defaultBlockState();
			boolean placed = this.level().setBlock(position, state, 3);
			if (!placed) return false;
			if (!player.getAbilities().instabuild) {
				stack.shrink(1);
			}
			// Placing a block parks the ghast immediately, keeping any yaw already captured, and
			// cuts velocity to 15%.
			if (!this.parkedOnTop) {
				this.parkedYaw = this.getYRot();
			}
			this.parkedOnTop = true;
			this.setDeltaMovement(this.getDeltaMovement().scale(0.15D));
		}
		return true;
	}

	private boolean hasBlocksOnPlatform() {
		int y = this.getPlatformBlockY();
		// Scans every column under the footprint inset 0.2 at the platform layer. A ghast centered
		// at x 0.5 covers x -1.3 to 2.3, so columns -2 to 2: 5 by 5 = 25 checks.
		int minX = Mth.floor(this.getBoundingBox().minX + 0.20D);
		int maxX = Mth.floor(this.getBoundingBox().maxX - 0.20D);
		int minZ = Mth.floor(this.getBoundingBox().minZ + 0.20D);
		int maxZ = Mth.floor(this.getBoundingBox().maxZ - 0.20D);
		for (int x = minX; x <= maxX; x++) {
			for (int z = minZ; z <= maxZ; z++) {
				BlockPos pos = new BlockPos(x, y, z);
				if (!this.level().getBlockState(pos).isAir()) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean transferLeashedAnimal(Player player) {
		if (!this.hasHarness()) return false;
		if (this.getSupportPassengerCount() >= MAX_SUPPORT_PASSENGERS) return false;

		// Looks within 10 blocks of the player for live, unmounted mobs leashed to that player;
		// the first one found is taken.
		List<Mob> mobs = this.level().getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(10.0D), candidate -> candidate != this && candidate.isAlive() && !candidate.isPassenger() && candidate.isLeashed() && candidate.getLeashHolder() == player);
		if (mobs.isEmpty()) return false;

		Mob mob = mobs.get(0);
		// The client only reports a match; the server drops the leash and mounts the mob.
		if (this.level().isClientSide()) {
			return true;
		}

		mob.dropLeash(true, false);
		return mob.startRiding(this, true);
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);

		// Branch order matters: harness, shears, lead, block placement, leashed-animal transfer,
		// then mounting. Sneaking with a block therefore places rather than mounts, and a held
		// lead always goes to the leash handling in super.
		if (!this.hasHarness() && stack.is(AlexiosmodModItems.HARNESS.get()) && this.harnessInteractionCooldown <= 0) {
			if (!this.level().isClientSide()) {
				this.setHarness(true);
				this.harnessInteractionCooldown = 10;
				this.playSound(SoundEvents.ARMOR_EQUIP_LEATHER.value(), 1.0F, 1.0F);
				if (!player.getAbilities().instabuild) {
					stack.shrink(1);
				}
			}
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}

		if (this.hasHarness() && stack.is(Items.SHEARS) && this.harnessInteractionCooldown <= 0) {
			if (!this.level().isClientSide()) {
				this.harnessInteractionCooldown = 10;
				// Iterates a copy because stopRiding removes each rider from the live passenger
				// list.
				List<Entity> passengers = List.copyOf(this.getPassengers());
				for (Entity passenger : passengers) {
					passenger.stopRiding();
				}
				this.setHarness(false);
				this.playSound(SoundEvents.SHEEP_SHEAR, 1.0F, 1.0F);
				// The harness returns as a dropped item; riders are unmounted before the flag
				// clears.
				this.spawnAtLocation(new ItemStack(AlexiosmodModItems.HARNESS.get()));
			}
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}

		if (stack.is(Items.LEAD)) {
			return super.mobInteract(player, hand);
		}

		if (player.isShiftKeyDown() && stack.getItem() instanceof BlockItem && this.tryPlaceBlockOnBack(player, stack)) {
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}

		if (this.hasHarness() && this.getSupportPassengerCount() < MAX_SUPPORT_PASSENGERS && this.transferLeashedAnimal(player)) {
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}

		if (this.hasHarness() && this.getPilot() == null && !player.isPassenger() && this.getPassengers().size() < MAX_PASSENGERS) {
			if (!this.level().isClientSide()) {
				// Mounting clears parking, since a pilot takes control in the next tick.
				this.parkedOnTop = false;
				boolean mounted = player.startRiding(this, true);
				if (mounted) {
					player.fallDistance = 0F;
				}
			}
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}

		return super.mobInteract(player, hand);
	}

	private List<Entity> getEntitiesStandingOnTop() {
		double top = this.getBoundingBox().maxY;
		// The box spans from 0.75 below the hitbox top to 0.25 above the standing height, inset 0.1 on each side.
		net.minecraft.world.phys.AABB platformBox = new net.minecraft.world.phys.AABB(this.getBoundingBox().minX + 0.10D, top - 0.75D, this.getBoundingBox().minZ + 0.10D, this.getBoundingBox().maxX - 0.10D, top + STANDING_Y_OFFSET + 0.25D, this.getBoundingBox().maxZ - 0.10D);
		// Passengers are excluded, as positionRider already holds them. With maxY 68 the box spans
		// y 67.25 to 70.025.
		return this.level().getEntities(this, platformBox, entity -> entity.isAlive() && !entity.isPassenger() && entity != this);
	}

	private boolean hasEntityStandingOnTop() {
		return !this.getEntitiesStandingOnTop().isEmpty();
	}

	// Keeps entities standing on the back from falling through it
	private void supportStandingEntities() {
		// Only entities at or above the standing height are left alone; lower ones are lifted to
		// it.
		double top = this.getBoundingBox().maxY + STANDING_Y_OFFSET;
		for (Entity entity : this.getEntitiesStandingOnTop()) {
			if (entity.isPassenger()) continue;
			Vec3 velocity = entity.getDeltaMovement();
			// Only downward motion is cancelled, so entities standing here can still jump and
			// walk.
			if (velocity.y < 0D) {
				entity.setDeltaMovement(velocity.x, 0D, velocity.z);
			}
			if (entity.getY() < top) {
				entity.setPos(entity.getX(), top, entity.getZ());
			}
			entity.fallDistance = 0F;
			entity.setOnGround(true);
		}
	}

	private void updateParkedState() {
		// Any passenger cancels parking, so a ridden ghast never freezes.
		if (!this.getPassengers().isEmpty()) {
			this.parkedOnTop = false;
			return;
		}

		boolean standing = this.hasEntityStandingOnTop();
		boolean blocks = this.hasBlocksOnPlatform();
		boolean shouldPark = standing || blocks;

		// The yaw is captured only on the transition into parking, so it stays fixed while parked.
		if (shouldPark && !this.parkedOnTop) {
			this.parkedYaw = this.getYRot();
		}

		this.parkedOnTop = shouldPark;
		if (this.parkedOnTop) {
			// Velocity decays by 0.45 per tick and snaps to zero below a speed of about 0.017.
			// From 0.1: 0.045, 0.020, then 0.009, which squares to under 0.0003 and is zeroed on
			// the third tick.
			this.setDeltaMovement(this.getDeltaMovement().scale(0.45D));
			if (this.getDeltaMovement().lengthSqr() < 0.0003D) {
				this.setDeltaMovement(Vec3.ZERO);
			}
			this.getNavigation().stop();
			this.setYRot(this.parkedYaw);
			this.setYHeadRot(this.parkedYaw);
			this.yBodyRot = this.parkedYaw;
			this.yHeadRot = this.parkedYaw;
		}
	}

	public boolean isParkedOnTop() {
		return this.parkedOnTop;
	}

	private void removeHurtSupportPassengers() {
		// Runs on the server only: any non-player living rider with hurtTime above zero is thrown
		// off, while the pilot stays.
		if (this.level().isClientSide()) return;
		List<Entity> copy = List.copyOf(this.getPassengers());
		for (Entity passenger : copy) {
			if (passenger instanceof Player) continue;
			if (!(passenger instanceof LivingEntity living)) continue;
			if (living.hurtTime <= 0) continue;
			passenger.stopRiding();
		}
	}

	private boolean isHealingSnowball(DamageSource source) {
		return source.getDirectEntity() instanceof Snowball;
	}

	@Override
	public boolean causeFallDamage(float fallDistance, float damageMultiplier, DamageSource damageSource) {
		this.fallDistance = 0F;
		return false;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Snowballs heal the ghast instead of hurting it
		if (this.isHealingSnowball(source)) {
			if (!this.level().isClientSide()) {
				this.heal(2.0F);
			}
			return false;
		}
		if (source.is(DamageTypes.FALL)) {
			this.fallDistance = 0F;
			return false;
		}
		// Fire-block damage is ignored; other sources, including the drowning damage from tick, go
		// to the normal handling.
		if (source.is(DamageTypes.IN_FIRE)) return false;
		return super.hurt(source, amount);
	}

	private void escapeWater() {
		if (this.hasPilot()) return;
		if (!this.isInWater()) return;
		this.parkedOnTop = false;
		Vec3 motion = this.getDeltaMovement();
		// Keeps 70% of horizontal motion and forces upward speed to at least 0.32, then aims the
		// move control 8 blocks straight up.
		this.setDeltaMovement(motion.x * 0.70D, Math.max(motion.y, 0.32D), motion.z * 0.70D);
		this.getMoveControl().setWantedPosition(this.getX(), this.getY() + 8.0D, this.getZ(), 1.25D);
	}

	@Override
	public void tick() {
		super.tick();
		// Re-applied every tick so nothing that clears the flag makes the ghast fall.
		this.setNoGravity(true);

		if (this.harnessInteractionCooldown > 0) {
			this.harnessInteractionCooldown--;
		}

		// The hitbox is rebuilt both before and after the mode logic so collision and the checks
		// on top use the fixed size at the current position.
		this.applyHappyGhastHitbox();

		if (this.tickCount == 1) {
			this.refreshDimensions();
			this.applyHappyGhastHitbox();
		}
		this.removeHurtSupportPassengers();
		// Only one mode runs per tick: pilot, then leash, then water, then parking. Standing
		// entities are supported only while parked.
		if (this.hasPilot()) {
			this.parkedOnTop = false;
			this.controlFromPilot();
		} else if (this.isLeashed()) {
			this.parkedOnTop = false;
			this.followLeashHolderFlying();
		} else if (this.isInWater()) {
			this.escapeWater();
		} else {
			this.updateParkedState();
			if (this.parkedOnTop) {
				this.supportStandingEntities();
			}
		}

		this.applyHappyGhastHitbox();

		// In water, 1 drowning damage on the server every 20 ticks.
		if (!this.level().isClientSide() && this.isInWater() && this.tickCount % 20 == 0) {
			this.hurt(this.damageSources().drown(), 1.0F);
		}

		if (this.level().isClientSide()) {
			// On the client the looping animation stops only while parked with no passengers and
			// restarts otherwise.
			if (this.parkedOnTop && this.getPassengers().isEmpty()) {
				this.animationState0.stop();
			} else {
				this.animationState0.startIfStopped(this.tickCount);
			}
		}
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("minecraft:entity.ghast.hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("minecraft:entity.ghast.death"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3D);
		builder = builder.add(Attributes.FLYING_SPEED, 0.3D);
		builder = builder.add(Attributes.ARMOR, 0.0D);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32.0D);
		return builder;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	static class HappyGhastMoveControl extends MoveControl {
		private final HappyGhastEntity ghast;
		private int floatDuration;

		public HappyGhastMoveControl(HappyGhastEntity ghast) {
			super(ghast);
			this.ghast = ghast;
		}

		@Override
		public void tick() {
			// WAIT hands velocity to controlFromPilot or followLeashHolderFlying; a parked ghast
			// with no passengers also waits.
			if (this.ghast.hasPilot() || this.ghast.isLeashed()) {
				this.operation = Operation.WAIT;
				return;
			}
			if (this.ghast.isParkedOnTop() && this.ghast.getPassengers().isEmpty()) {
				this.operation = Operation.WAIT;
				return;
			}
			if (this.operation != Operation.MOVE_TO) return;
			// Steering is recomputed only every 2 to 6 ticks: when the countdown passes zero it
			// lands at -1, then nextInt(5) + 2 is added.
			if (this.floatDuration-- > 0) return;
			this.floatDuration += this.ghast.getRandom().nextInt(5) + 2;
			Vec3 direction = new Vec3(this.wantedX - this.ghast.getX(), this.wantedY - this.ghast.getY(), this.wantedZ - this.ghast.getZ());
			double distance = direction.length();
			if (distance < 0.01D) {
				this.operation = Operation.WAIT;
				return;
			}
			// Each update keeps 92% of velocity and adds 0.055 toward the target, so straight
			// flight settles near 0.055 / 0.08, about 0.69 per tick.
			Vec3 acceleration = direction.normalize().scale(0.055D);
			if (this.canReach(direction, distance)) {
				this.ghast.setDeltaMovement(this.ghast.getDeltaMovement().scale(0.92D).add(acceleration));
				Vec3 motion = this.ghast.getDeltaMovement();
				// The body turns 12% of the way toward the heading only when horizontal speed is
				// above about 0.03, so hovering does not spin it.
				if (motion.horizontalDistanceSqr() > 0.001D) {
					float targetYaw = (float) (-Math.atan2(motion.x, motion.z) * Mth.RAD_TO_DEG);
					float difference = Mth.wrapDegrees(targetYaw - this.ghast.getYRot());
					float smoothYaw = this.ghast.getYRot() + difference * 0.12F;
					this.ghast.setYRot(smoothYaw);
					this.ghast.yBodyRot = smoothYaw;
				}
			} else {
				// A blocked path drops to WAIT, which makes hasWanted false, so the fly goal picks
				// a new target.
				this.operation = Operation.WAIT;
			}
		}

		// Steps the bounding box along the path and checks each step for collisions
		private boolean canReach(Vec3 direction, double distance) {
			Vec3 step = direction.scale(1.0D / distance);
			net.minecraft.world.phys.AABB box = this.ghast.getBoundingBox();
			// Moves the box one block at a time along the path; for distance 5.5 it checks 5
			// steps, and under 1 block it checks none.
			for (int i = 1; i < distance; i++) {
				box = box.move(step);
				if (!this.ghast.level().noCollision(this.ghast, box)) {
					return false;
				}
			}
			return true;
		}
	}

	static class HappyGhastRandomFlyGoal extends Goal {
		private final HappyGhastEntity ghast;

		public HappyGhastRandomFlyGoal(HappyGhastEntity ghast) {
			this.ghast = ghast;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			if (this.ghast.hasPilot()) return false;
			if (this.ghast.isLeashed()) return false;
			if (this.ghast.isInWater()) return false;
			if (this.ghast.isParkedOnTop() && this.ghast.getPassengers().isEmpty()) return false;
			MoveControl control = this.ghast.getMoveControl();
			// Wants a new target when there is none, when within 2 blocks of it (squared distance
			// 4), or when it is over 60 blocks away (3600).
			if (!control.hasWanted()) return true;
			double x = control.getWantedX() - this.ghast.getX();
			double y = control.getWantedY() - this.ghast.getY();
			double z = control.getWantedZ() - this.ghast.getZ();
			double distance = x * x + y * y + z * z;
			return distance < 4.0D || distance > 3600.0D;
		}

		private boolean isDryTarget(double x, double y, double z) {
			BlockPos center = BlockPos.containing(x, y, z);
			// Rejects a target if any of the 5 by 5 by 6 block region, from 4 below to 1 above,
			// holds water.
			for (int dy = -4; dy <= 1; dy++) {
				for (int dx = -2; dx <= 2; dx++) {
					for (int dz = -2; dz <= 2; dz++) {
						BlockPos check = center.offset(dx, dy, dz);
						if (this.ghast.level().getFluidState(check).is(FluidTags.WATER)) {
							return false;
						}
					}
				}
			}
			return true;
		}

		@Override
		public boolean canContinueToUse() {
			// Returning false makes the goal act once per selection: start sets a target and the
			// move control flies it.
			return false;
		}

		@Override
		public void start() {
			RandomSource random = this.ghast.getRandom();
			// Tries up to 12 random points within 16 blocks horizontally and 8 vertically; if none
			// is dry, it rises 2 blocks at speed 0.5.
			for (int attempt = 0; attempt < 12; attempt++) {
				double x = this.ghast.getX() + (random.nextFloat() * 2.0F - 1.0F) * 16.0D;
				double y = this.ghast.getY() + (random.nextFloat() * 2.0F - 1.0F) * 8.0D;
				double z = this.ghast.getZ() + (random.nextFloat() * 2.0F - 1.0F) * 16.0D;
				if (this.isDryTarget(x, y, z)) {
					this.ghast.getMoveControl().setWantedPosition(x, y, z, 1.0D);
					return;
				}
			}
			this.ghast.getMoveControl().setWantedPosition(this.ghast.getX(), this.ghast.getY() + 2.0D, this.ghast.getZ(), 0.5D);
		}
	}
}
