// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.AABB;

/** An entity as plain state: position, motion, rotation, tags, riders and the level it is in. */
public abstract class Entity implements net.minecraft.network.syncher.SyncedDataHolder {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final EntityType<?> type;
	private int id = NEXT_ID.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	private final List<Entity> passengers = new ArrayList<>();
	private Level level;
	private Entity vehicle;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private RemovalReason removalReason;
	public int tickCount;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		this.defineSynchedData(builder);
		this.entityData = builder.build();
		this.dimensions = getDefaultDimensions(Pose.STANDING);
		this.bb = makeBoundingBox();
	}

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	/** A client's copy of an entity takes the id the server gave it. */
	public void setId(int id) {
		this.id = id;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Level level() {
		return level;
	}

	public void tick() {
		baseTick();
	}

	/** The part of a tick every entity shares: the old position and rotation are kept, the tick is counted. */
	public void baseTick() {
		// Only old position, rotation and tick count change here; the game's base tick also burns
		// fire down, checks water and lava and kills entities below the world.
		xo = x;
		yo = y;
		zo = z;
		yRotO = yRot;
		xRotO = xRot;
		tickCount++;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.bb = makeBoundingBox();
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec3 getLookAngle() {
		return Vec3.directionFromRotation(xRot, yRot);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public Set<String> getTags() {
		return tags;
	}

	public boolean addTag(String tag) {
		return tags.add(tag);
	}

	public boolean removeTag(String tag) {
		return tags.remove(tag);
	}

	public boolean startRiding(Entity vehicle, boolean force) {
		// Fails here while already riding; the game first dismounts the old vehicle and then
		// mounts the new one.
		if (vehicle == this || this.vehicle != null || (!force && !vehicle.canAddPassenger(this)))
			return false;
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void stopRiding() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	public List<Entity> getPassengers() {
		return List.copyOf(passengers);
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void remove(RemovalReason reason) {
		// Passengers stay mounted here, and a second call replaces the reason; the game dismounts
		// them and keeps the first reason.
		removalReason = reason;
		stopRiding();
		level.removeEntity(this);
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	/** Moves this entity to another level, unless the travel event is cancelled. */
	public Entity changeDimension(DimensionTransition transition) {
		// The same object moves and is returned here; the game builds a copy in the new level,
		// removes this entity with CHANGED_DIMENSION and returns the copy.
		if (!CommonHooks.onTravelToDimension(this, transition.newLevel().dimension()))
			return null;
		level.removeEntity(this);
		level = transition.newLevel();
		moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
		level.addFreshEntity(this);
		return this;
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
	}

	// ---- entity state used by mobs (entities helper)
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	public double xo, yo, zo;
	public float yRotO, xRotO;
	public float fallDistance;
	public boolean noPhysics;
	public boolean hasImpulse;
	public boolean horizontalCollision;
	public boolean verticalCollision;
	private boolean onGround;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private boolean sprinting;
	private int remainingFireTicks;
	private Component customName;
	private boolean customNameVisible;
	private EntityDimensions dimensions;
	private AABB bb;
	private CompoundTag persistentData;

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
	}

	public RandomSource getRandom() {
		return random;
	}

	/** NeoForge's per-entity data that mods keep their own values in. */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	/** Saves position, motion, rotation, tags, persistent data and the subclass's own values. */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		// X, Y and Z keys here; the game writes Pos, Motion and Rotation lists plus fire, air,
		// custom name and tags.
		tag.putDouble("X", x);
		tag.putDouble("Y", y);
		tag.putDouble("Z", z);
		tag.putFloat("YRot", yRot);
		tag.putFloat("XRot", xRot);
		tag.putUUID("UUID", uuid);
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("YRot"), tag.getFloat("XRot"));
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData").copy();
		readAdditionalSaveData(tag);
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	public void setRemainingFireTicks(int ticks) {
		this.remainingFireTicks = ticks;
	}

	public Component getCustomName() {
		return customName;
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	public void setCustomName(Component name) {
		this.customName = name;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean visible) {
		this.customNameVisible = visible;
	}

	// ---- size and box
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		return type.getDimensions();
	}

	public EntityDimensions getDimensions(Pose pose) {
		return getDefaultDimensions(pose);
	}

	public void refreshDimensions() {
		dimensions = getDimensions(Pose.STANDING);
		bb = makeBoundingBox();
	}

	protected AABB makeBoundingBox() {
		EntityDimensions d = dimensions == null ? EntityDimensions.scalable(0.6F, 1.8F) : dimensions;
		double w = d.width() / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + d.height(), z + w);
	}

	public float getBbWidth() {
		return dimensions.width();
	}

	public float getBbHeight() {
		return dimensions.height();
	}

	public float getEyeHeight() {
		return dimensions.eyeHeight();
	}

	public Vec3 getEyePosition(float partialTicks) {
		// partialTicks is ignored here; the game interpolates between the previous and the current
		// position.
		return getEyePosition();
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, y + getEyeHeight(), z);
	}

	public AABB getBoundingBox() {
		return bb;
	}

	public void setBoundingBox(AABB bb) {
		this.bb = bb;
	}

	public AABB getBoundingBoxForCulling() {
		return getBoundingBox();
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public double distanceToSqr(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.x, other.y, other.z);
	}

	public double distanceToSqr(Vec3 v) {
		return distanceToSqr(v.x, v.y, v.z);
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	public void setDeltaMovement(double dx, double dy, double dz) {
		setDeltaMovement(new Vec3(dx, dy, dz));
	}

	/** Adds the input, turned by this entity's yaw and scaled to speed, to the motion. */
	public void moveRelative(float speed, Vec3 input) {
		double len = input.lengthSqr();
		if (len < 1.0E-7)
			return;
		Vec3 v = (len > 1.0 ? input.normalize() : input).scale(speed);
		float sin = Mth.sin(yRot * ((float) Math.PI / 180F));
		float cos = Mth.cos(yRot * ((float) Math.PI / 180F));
		setDeltaMovement(getDeltaMovement().add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
	}

	/** Moves by the given amount, stopped by blocks with a collision shape, one axis at a time (y, x, z). */
	public void move(MoverType type, Vec3 movement) {
		// Each colliding block is a full cube here and entities never block; the game uses real
		// block shapes, the world border and solid entities such as boats.
		if (noPhysics) {
			setPos(x + movement.x, y + movement.y, z + movement.z);
			return;
		}
		double dy = collideAxis(1, movement.y);
		double dx = collideAxis(0, movement.x);
		double dz = collideAxis(2, movement.z);
		boolean hx = dx != movement.x, hz = dz != movement.z;
		if ((hx || hz) && onGround) {
			float step = this instanceof LivingEntity living ? living.maxUpStep() : 0.0F;
			AABB up = bb.move(0, step, 0);
			if (step > 0 && level.noBlockCollision(up)) {
				// step up onto a low block, as the step height allows
				AABB saved = bb;
				bb = up;
				double sx = collideAxis(0, movement.x), sz = collideAxis(2, movement.z);
				bb = saved;
				if (Math.abs(sx) > Math.abs(dx) || Math.abs(sz) > Math.abs(dz)) {
					bb = up.move(sx - dx, 0, sz - dz);
					double down = collideAxis(1, -step);
					dx = sx;
					dz = sz;
					dy += step + down;
					hx = dx != movement.x;
					hz = dz != movement.z;
				}
			}
		}
		horizontalCollision = hx || hz;
		verticalCollision = dy != movement.y;
		onGround = verticalCollision && movement.y < 0;
		double nx = (bb.minX + bb.maxX) / 2.0;
		double nz = (bb.minZ + bb.maxZ) / 2.0;
		x = nx;
		y = bb.minY;
		z = nz;
		if (hx)
			setDeltaMovement(0, getDeltaMovement().y, getDeltaMovement().z);
		if (hz)
			setDeltaMovement(getDeltaMovement().x, getDeltaMovement().y, 0);
		if (verticalCollision) {
			if (onGround && fallDistance > 0) {
				checkFallDamage();
			}
			setDeltaMovement(getDeltaMovement().x, 0, getDeltaMovement().z);
		} else if (movement.y < 0) {
			fallDistance -= (float) dy;
		}
	}

	private void checkFallDamage() {
		float distance = fallDistance;
		fallDistance = 0;
		// Falls of 3 or less skip causeFallDamage here; in the game the landed-on block calls it
		// and living entities subtract their safe fall distance.
		if (distance > 3.0F)
			causeFallDamage(distance, 1.0F, damageSources().fall());
	}

	/** Moves the box along one axis (0 x, 1 y, 2 z) as far as blocks allow; returns the distance moved. */
	private double collideAxis(int axis, double amount) {
		if (amount == 0)
			return 0;
		double moved = amount;
		AABB target = axis == 0 ? bb.move(amount, 0, 0) : axis == 1 ? bb.move(0, amount, 0) : bb.move(0, 0, amount);
		AABB sweep = bb.minmax(target);
		int x0 = Mth.floor(sweep.minX), x1 = Mth.floor(sweep.maxX - 1.0E-7);
		int y0 = Mth.floor(sweep.minY), y1 = Mth.floor(sweep.maxY - 1.0E-7);
		int z0 = Mth.floor(sweep.minZ), z1 = Mth.floor(sweep.maxZ - 1.0E-7);
		for (int bx = x0; bx <= x1; bx++)
			for (int by = y0; by <= y1; by++)
				for (int bz = z0; bz <= z1; bz++) {
					if (!level.hasBlockCollision(new BlockPos(bx, by, bz)))
						continue;
					if (axis == 1) {
						if (bx + 1 <= bb.minX || bx >= bb.maxX || bz + 1 <= bb.minZ || bz >= bb.maxZ)
							continue;
						moved = amount > 0 ? Math.min(moved, Math.max(0, by - bb.maxY)) : Math.max(moved, Math.min(0, by + 1 - bb.minY));
					} else if (axis == 0) {
						if (by + 1 <= bb.minY || by >= bb.maxY || bz + 1 <= bb.minZ || bz >= bb.maxZ)
							continue;
						moved = amount > 0 ? Math.min(moved, Math.max(0, bx - bb.maxX)) : Math.max(moved, Math.min(0, bx + 1 - bb.minX));
					} else {
						if (by + 1 <= bb.minY || by >= bb.maxY || bx + 1 <= bb.minX || bx >= bb.maxX)
							continue;
						moved = amount > 0 ? Math.min(moved, Math.max(0, bz - bb.maxZ)) : Math.max(moved, Math.min(0, bz + 1 - bb.minZ));
					}
				}
		bb = axis == 0 ? bb.move(moved, 0, 0) : axis == 1 ? bb.move(0, moved, 0) : bb.move(0, 0, moved);
		return moved;
	}

	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		return false;
	}

	public boolean isInWater() {
		// Only the block at the feet counts here; the game tracks whether any part of the box
		// touches water, updated each tick.
		return level.isWaterAt(blockPosition());
	}

	public boolean isPushedByFluid() {
		return true;
	}

	// ---- interaction and damage
	public DamageSources damageSources() {
		return level.damageSources();
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public boolean isPickable() {
		return false;
	}

	public boolean isPushable() {
		return false;
	}

	public boolean isAttackable() {
		return true;
	}

	public boolean canBeHitByProjectile() {
		return isAlive() && isPickable();
	}

	/**
	 * Does nothing here; the game pushes the two entities apart unless they share a vehicle or
	 * either has no physics.
	 */
	public void push(Entity entity) {
	}

	public void push(double dx, double dy, double dz) {
		setDeltaMovement(getDeltaMovement().add(dx, dy, dz));
		hasImpulse = true;
	}

	public void playerTouch(Player player) {
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public InteractionResult interactAt(Player player, Vec3 hitPosition, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void handleEntityEvent(byte id) {
	}

	/** Plays the sound where the entity stands, for the players around it. */
	public void playSound(SoundEvent sound, float volume, float pitch) {
		// Always NEUTRAL and never silenced here; the game skips silent entities and uses the
		// entity's own sound source, such as HOSTILE for monsters.
		level().playSound(null, getX(), getY(), getZ(), sound, net.minecraft.sounds.SoundSource.NEUTRAL, volume, pitch);
	}

	public ItemEntity spawnAtLocation(ItemLike item) {
		return spawnAtLocation(new ItemStack(item));
	}

	/** Drops the stack as an item entity where this entity stands. */
	public ItemEntity spawnAtLocation(ItemStack stack) {
		// No pickup delay here; the game sets the default pickup delay, and NeoForge adds the item
		// to captured drops instead of spawning it while capture is on.
		if (stack.isEmpty() || level.isClientSide())
			return null;
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}

	// ---- riders
	protected boolean canAddPassenger(Entity passenger) {
		return passengers.isEmpty();
	}

	public boolean hasPassenger(Entity entity) {
		return passengers.contains(entity);
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	@FunctionalInterface
	public interface MoveFunction {
		void accept(Entity entity, double x, double y, double z);
	}

	public final void positionRider(Entity passenger) {
		positionRider(passenger, Entity::setPos);
	}

	protected void positionRider(Entity passenger, MoveFunction moveFunction) {
		if (hasPassenger(passenger))
			moveFunction.accept(passenger, x, y + getBbHeight(), z);
	}

	public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
		return new Vec3(x, bb.maxY, z);
	}

	/** A rider's tick: it moves with its vehicle. */
	public void rideTick() {
		setDeltaMovement(Vec3.ZERO);
		tick();
		if (vehicle != null)
			vehicle.positionRider(this);
	}

	public double getEyeY() {
		return y + getEyeHeight();
	}

	public boolean isSpectator() {
		return false;
	}

	// Client mixins helper: the name shown, the swimming pose and turning to look at a point.
	private boolean visuallySwimming;

	/** The custom name, else the name of the entity's type. */
	public Component getName() {
		if (hasCustomName())
			return getCustomName();
		return Component.translatable("entity." + String.valueOf(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(getType())).replace(':', '.'));
	}

	public boolean isVisuallySwimming() {
		return visuallySwimming;
	}

	/** Turns the entity so that the anchor point (feet or eyes) looks at the target. */
	public void lookAt(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor.apply(this);
		double dx = target.x - from.x;
		double dy = target.y - from.y;
		double dz = target.z - from.z;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		// The game also sets the head yaw and the previous rotations to the new values; here they
		// are left as they were.
		setXRot(net.minecraft.util.Mth.wrapDegrees((float) (-(Math.atan2(dy, horizontal) * 180.0F / Math.PI))));
		setYRot(net.minecraft.util.Mth.wrapDegrees((float) (Math.atan2(dz, dx) * 180.0F / Math.PI) - 90.0F));
	}

	public boolean isSwimming() {
		return false;
	}

	public boolean isCrouching() {
		return isShiftKeyDown();
	}

	/** Set when the motion was changed on the server and must reach the client. */
	public boolean hurtMarked;

	public void igniteForSeconds(float seconds) {
		int ticks = (int) Math.floor(seconds * 20.0F);
		if (getRemainingFireTicks() < ticks)
			setRemainingFireTicks(ticks);
	}

	public void teleportTo(double x, double y, double z) {
		moveTo(x, y, z, getYRot(), getXRot());
	}

	public net.minecraft.core.RegistryAccess registryAccess() {
		return level().registryAccess();
	}

	public void resetFallDistance() {
		fallDistance = 0.0F;
	}

	/** The light at the eyes as a fraction: 1 in full light, 0 in the dark. */
	public float getLightLevelDependentMagicValue() {
		// A straight fraction here; the game bends it through the dimension's brightness curve:
		// light 7 gives 7/15 = 0.47, then 0.47 / (4 - 3 x 0.47) = 0.18 in the overworld.
		BlockPos eyes = BlockPos.containing(getX(), getEyeY(), getZ());
		return level().getMaxLocalRawBrightness(eyes) / 15.0F;
	}

	public boolean isSecondaryUseActive() {
		return isShiftKeyDown();
	}

	public boolean startRiding(Entity vehicle) {
		return startRiding(vehicle, false);
	}

	/** Whether the eyes are inside a block that suffocates. */
	public boolean isInWall() {
		if (noPhysics)
			return false;
		BlockPos eyes = BlockPos.containing(getX(), getEyeY(), getZ());
		return level().getBlockState(eyes).isSuffocating(level(), eyes);
	}

	private int ticksFrozen;

	public int getTicksFrozen() {
		return ticksFrozen;
	}

	public void setTicksFrozen(int ticks) {
		ticksFrozen = ticks;
	}

	public int getTicksRequiredToFreeze() {
		return 140;
	}

	public boolean isFullyFrozen() {
		return ticksFrozen >= getTicksRequiredToFreeze();
	}

	public void clearFire() {
		setRemainingFireTicks(0);
	}

	/** Whether the other entity is on this one's team; the stand-in has no teams. */
	public boolean isAlliedTo(Entity other) {
		return false;
	}
}
