/*
 * Runs a mob that walks on land, swims in deep water, slides across ice, eats dropped cod and
 * salmon, hunts live cod and salmon, and climbs into boats that carry a player. Each tick, tick()
 * swaps the navigation, move and look controls between a ground set and a swimming set, runs
 * vanilla ticking, turns the body along its swimming velocity, updates running on the server and
 * updates animations on the client. The goals coordinate through shared entity state: the synced
 * sledding flag, landChillTicks, and the sled direction and airborne velocity fields. travel()
 * applies its own physics for sledding and swimming, and the static members supply the attributes
 * and the spawn rule.
 */
package net.mcreator.alexiosmod.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class PenguinEntity extends PathfinderMob {

    /**
     * Synced so the client can choose the sled animation. Only SleddingGoal's start and stop write
     * it, and most other goals check it so they give way while sliding.
     */
    private static final EntityDataAccessor<Boolean> DATA_SLEDDING =
            SynchedEntityData.defineId(PenguinEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * updateAnimations uses state 0 as the swimming loop and state 1 as the sled loop.
     */
    public final AnimationState animationState0 = new AnimationState();
    public final AnimationState animationState1 = new AnimationState();

    /**
     * State 2 is the common breathing idle and state 4 is the rare look-around idle, both started
     * from playBreath and playLook.
     */
    public final AnimationState animationState2 = new AnimationState();
    public final AnimationState animationState4 = new AnimationState();

    /**
     * Both navigation, move and look sets are built once so updateMovementMode can switch by
     * reassigning references instead of creating new objects.
     */
    private final GroundPathNavigation groundNavigation;
    private final WaterBoundPathNavigation waterNavigation;

    private final MoveControl groundMoveControl;
    private final SmoothSwimmingMoveControl waterMoveControl;

    private final LookControl groundLookControl;
    private final SmoothSwimmingLookControl waterLookControl;

    /**
     * Records which set is currently installed, so the swap only happens when the swimming state
     * actually changes.
     */
    private boolean usingWaterMovement = false;

    private static final double NORMAL_SPEED = 0.30D;
    private static final double RUN_SPEED = 0.35D;
    /**
     * Number of ticks the mob keeps running after taking damage, counted down in updateRunning.
     */
    private static final int HURT_RUN_DURATION = 60;

    private int hurtRunTicks = 0;
    /**
     * The last running state written to the sprint flag and speed attribute, so those writes
     * happen only on a change.
     */
    private boolean oldRunning = false;
    /**
     * Set by LeaveWaterToChillGoal when it ends on land. It only counts down while out of water,
     * and while it is above zero SeekNearbyWaterGoal will not start.
     */
    private int landChillTicks = 0;

    private static final int IDLE_NONE = 0;
    private static final int IDLE_BREATH = 1;
    private static final int IDLE_LOOK = 2;

    private int currentIdleAnimation = IDLE_NONE;
    private int currentIdleAnimationTime = 0;
    /**
     * Starts at 80 so a freshly loaded mob waits 80 idle ticks before its first idle animation.
     */
    private int idleAnimationCooldown = 80;

    /**
     * Holds a horizontal unit vector, or zero when there is no direction. The timer spaces out
     * ledge and slope rescans during sledding.
     */
    private Vec3 sledDirection = Vec3.ZERO;
    private int sledDirectionTimer = 0;

    /**
     * Horizontal velocity captured on the first airborne tick of a slide. travel() reapplies it
     * each airborne tick, so vanilla air drag does not slow the jump.
     */
    private double sledAirVelocityX = 0.0D;
    private double sledAirVelocityZ = 0.0D;
    private boolean sledAirborne = false;

    public PenguinEntity(EntityType<? extends PenguinEntity> type, Level world) {
        super(type, world);
        xpReward = 1;
        setNoAi(false);

        // The cast holds because createNavigation, which the superclass constructor calls, returns
        // a GroundPathNavigation. The default controls become the ground set.
        groundNavigation = (GroundPathNavigation) this.navigation;
        groundMoveControl = this.moveControl;
        groundLookControl = this.lookControl;

        waterNavigation = new WaterBoundPathNavigation(this, world);

        // Arguments in order: maximum pitch turn 85, maximum yaw turn 10, speed modifiers 0.14 in
        // water and 0.12 out of water, and gravity applied.
        waterMoveControl =
                new SmoothSwimmingMoveControl(
                        this,
                        85,
                        10,
                        0.14F,
                        0.12F,
                        true
                );

        // Lets the head turn up to 10 degrees from the body while swimming.
        waterLookControl =
                new SmoothSwimmingLookControl(
                        this,
                        10
                );
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_SLEDDING, false);
    }

    private void setPenguinSledding(boolean sledding) {
        this.entityData.set(DATA_SLEDDING, sledding);
    }

    public boolean isPenguinSledding() {
        return this.entityData.get(DATA_SLEDDING);
    }

    /**
     * Gives rendering code its own name for the synced flag. Today it reads the same value as
     * isPenguinSledding.
     */
    public boolean shouldRenderSledding() {
        return this.isPenguinSledding();
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        this.goalSelector.addGoal(0, new EatDroppedFishGoal(this));
        this.goalSelector.addGoal(0, new JoinPlayerBoatGoal(this));

        this.goalSelector.addGoal(1, new SleddingGoal(this));
        this.goalSelector.addGoal(1, new SeekDeepWaterGoal(this));

        // The melee attack only runs against cod or salmon, which the target selector below
        // supplies, and it stays off while sliding.
        this.goalSelector.addGoal(
                2,
                new MeleeAttackGoal(this, 1.15D, true) {
                    @Override
                    public boolean canUse() {
                        if (PenguinEntity.this.isPenguinSledding()) {
                            return false;
                        }

                        LivingEntity target = PenguinEntity.this.getTarget();
                        if (!(target instanceof Cod) && !(target instanceof Salmon)) {
                            return false;
                        }

                        return super.canUse();
                    }

                    @Override
                    public boolean canContinueToUse() {
                        LivingEntity target = PenguinEntity.this.getTarget();
                        return !PenguinEntity.this.isPenguinSledding()
                                && (target instanceof Cod || target instanceof Salmon)
                                && super.canContinueToUse();
                    }
                }
        );

        this.goalSelector.addGoal(3, new LeaveWaterToChillGoal(this));
        this.goalSelector.addGoal(4, new SeekNearbyWaterGoal(this));
        this.goalSelector.addGoal(5, new PanicGoal(this, 1.05D));
        this.goalSelector.addGoal(6, new PenguinWaterRoamGoal(this));
        this.goalSelector.addGoal(
                7,
                new RandomStrollGoal(this, 0.85D, 25) {
                    @Override
                    public boolean canUse() {
                        return !PenguinEntity.this.isPenguinSwimming()
                                && !PenguinEntity.this.isPenguinSledding()
                                && !PenguinEntity.this.isPassenger()
                                && super.canUse();
                    }

                    @Override
                    public boolean canContinueToUse() {
                        return !PenguinEntity.this.isPenguinSwimming()
                                && !PenguinEntity.this.isPenguinSledding()
                                && !PenguinEntity.this.isPassenger()
                                && super.canContinueToUse();
                    }
                }
        );
        // Looking around is blocked while sledding because SleddingGoal sets yaw, body and head
        // rotation every tick.
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this) {
            @Override
            public boolean canUse() {
                return !PenguinEntity.this.isPenguinSledding()
                        && super.canUse();
            }
        });

        // Cod are checked at a higher priority than salmon. The true argument requires line of
        // sight to the prey.
        this.targetSelector.addGoal(
                1,
                new NearestAttackableTargetGoal<>(this, Cod.class, true)
        );

        this.targetSelector.addGoal(
                2,
                new NearestAttackableTargetGoal<>(this, Salmon.class, true)
        );
    }

    /**
     * Chases the nearest cod or salmon item within 20 blocks horizontally and 10 vertically. It
     * gives up if the item leaves a 25-block radius (625 is 25 squared) and consumes the item once
     * within about 1.41 blocks.
     */
    private static class EatDroppedFishGoal extends Goal {

        private final PenguinEntity penguin;
        private ItemEntity targetItem;

        public EatDroppedFishGoal(PenguinEntity penguin) {
            this.penguin = penguin;
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (penguin.isPassenger() || penguin.isPenguinSledding()) {
                return false;
            }

            // The area is searched again each time the selector polls canUse, so the choice of
            // target tracks newly dropped items.
            targetItem = findNearestFish();
            return targetItem != null;
        }

        @Override
        public boolean canContinueToUse() {
            // Checking isFish again drops the chase if the item entity's stack changes to
            // something else.
            return !penguin.isPenguinSledding()
                    && targetItem != null
                    && targetItem.isAlive()
                    && isFish(targetItem)
                    && penguin.distanceToSqr(targetItem) < 625.0D;
        }

        @Override
        public void stop() {
            targetItem = null;
        }

        @Override
        public void tick() {
            if (targetItem == null || !targetItem.isAlive()) {
                return;
            }

            penguin.getLookControl().setLookAt(targetItem, 30.0F, 30.0F);
            penguin.getNavigation().moveTo(targetItem, 1.25D);
            // Also points the move control straight at the item, in addition to the path request.
            penguin.getMoveControl().setWantedPosition(
                    targetItem.getX(),
                    targetItem.getY(),
                    targetItem.getZ(),
                    1.25D
            );

            // A squared distance under 2.0 means within about 1.41 blocks. Clearing targetItem
            // makes canContinueToUse fail, which ends the goal next tick.
            if (penguin.distanceToSqr(targetItem) < 2.0D) {
                penguin.playSound(SoundEvents.GENERIC_EAT, 1.0F, 0.9F + penguin.getRandom().nextFloat() * 0.2F);
                targetItem.discard();
                targetItem = null;
            }
        }

        private ItemEntity findNearestFish() {
            AABB area = penguin.getBoundingBox().inflate(20.0D, 10.0D, 20.0D);

            List<ItemEntity> items = penguin.level().getEntitiesOfClass(
                    ItemEntity.class,
                    area,
                    item -> item.isAlive() && isFish(item)
            );

            // Picks the closest item by squared distance. The result is null when nothing matched,
            // so canUse returns false.
            return items.stream()
                    .min(Comparator.comparingDouble(penguin::distanceToSqr))
                    .orElse(null);
        }

        private boolean isFish(ItemEntity item) {
            ItemStack stack = item.getItem();
            return stack.is(Items.COD) || stack.is(Items.SALMON);
        }
    }

    private boolean isWaterAt(BlockPos pos) {
        // Matches any block whose fluid is tagged as water, which includes flowing water.
        return this.level().getFluidState(pos).is(FluidTags.WATER);
    }

    /**
     * Counts as deep only when the water is at least two blocks tall here: the block and the one
     * above or below it are both water.
     */
    private boolean isDeepWaterAt(BlockPos pos) {
        if (!isWaterAt(pos)) {
            return false;
        }

        return isWaterAt(pos.above()) || isWaterAt(pos.below());
    }

    /**
     * True only for a single layer of water with air or non-water above and below and a solid
     * floor underneath. Example: standing in a one-deep pool on sand gives true, while water two
     * blocks deep fails the above or below check.
     */
    public boolean isInShallowWalkableWater() {
        if (!this.isInWater()) {
            return false;
        }

        BlockPos pos = blockPosition();
        if (!isWaterAt(pos)) {
            return false;
        }

        if (isWaterAt(pos.above())) {
            return false;
        }

        if (isWaterAt(pos.below())) {
            return false;
        }

        return !this.level().getBlockState(pos.below())
                .getCollisionShape(this.level(), pos.below())
                .isEmpty();
    }

    /**
     * Swimming requires being in water, not wading, and deep water at the mob's own block.
     * Touching water while the block position itself is dry therefore counts as not swimming.
     */
    public boolean isPenguinSwimming() {
        if (!this.isInWater()) {
            return false;
        }

        if (isInShallowWalkableWater()) {
            return false;
        }

        return isDeepWaterAt(blockPosition());
    }

    private boolean isSledBlock(BlockState state) {
        Block block = state.getBlock();

        return block == Blocks.ICE
                || block == Blocks.PACKED_ICE
                || block == Blocks.BLUE_ICE
                || block == Blocks.FROSTED_ICE;
    }

    private boolean isSledSurfaceAt(BlockPos pos) {
        return isSledBlock(this.level().getBlockState(pos));
    }

    /**
     * Both the feet block and the block below are checked because the block position can fall
     * inside the ice block itself or in the air just above it. Water always rules out sledding.
     */
    public boolean isTouchingSledSurface() {
        if (this.isInWater()) {
            return false;
        }

        BlockPos feet = blockPosition();
        return isSledSurfaceAt(feet)
                || isSledSurfaceAt(feet.below());
    }

    /**
     * Starts whenever the mob stands on ice and is not riding, with no random chance. While it
     * runs, the synced flag makes the fish, stroll and attack goals stand aside.
     */
    private static class SleddingGoal extends Goal {

        private final PenguinEntity penguin;

        public SleddingGoal(PenguinEntity penguin) {
            this.penguin = penguin;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return !penguin.isPassenger() && penguin.isTouchingSledSurface();
        }

        /**
         * Stops on entering water, mounting something, or landing on ground that is not ice. While
         * in the air off an ice surface it continues.
         */
        @Override
        public boolean canContinueToUse() {
            if (penguin.isPassenger() || penguin.isInWater()) {
                return false;
            }

            if (penguin.isTouchingSledSurface()) {
                return true;
            }

            // Keep sledding while airborne so a jump off the ice is not cancelled.
            return !penguin.onGround();
        }

        @Override
        public void start() {
            penguin.setPenguinSledding(true);
            penguin.sledAirborne = false;
            // Stops any current path so the navigator does not steer against the sliding velocity.
            penguin.getNavigation().stop();

            // The yaw becomes a unit facing vector using Minecraft's convention that yaw 0 faces
            // +Z. Example: yaw 90 gives (-1, 0, 0), facing -X. A ledge direction takes precedence
            // over this, then a downhill direction; the facing is kept only if neither is found.
            float yaw = penguin.getYRot() * ((float) Math.PI / 180.0F);
            penguin.sledDirection = new Vec3(
                    -Mth.sin(yaw),
                    0.0D,
                    Mth.cos(yaw)
            ).normalize();

            Vec3 ledge = penguin.findSledLedgeDirection();
            if (ledge.lengthSqr() > 0.01D) {
                penguin.sledDirection = ledge;
            } else {
                Vec3 downhill = penguin.findDownhillDirection();
                if (downhill.lengthSqr() > 0.01D) {
                    penguin.sledDirection = downhill;
                }
            }

            // Zero makes the first tick rescan immediately.
            penguin.sledDirectionTimer = 0;
        }

        @Override
        public void stop() {
            penguin.setPenguinSledding(false);
            penguin.sledAirborne = false;
            // Clearing the direction and the captured air velocity keeps an old slide from leaking
            // into the next one.
            penguin.sledDirection = Vec3.ZERO;
            penguin.sledAirVelocityX = 0.0D;
            penguin.sledAirVelocityZ = 0.0D;
        }

        @Override
        public void tick() {
            // Landing, or touching ice, ends the airborne phase. While airborne the method returns
            // early, so no sled acceleration is applied in the air.
            if (penguin.isTouchingSledSurface() || penguin.onGround()) {
                penguin.sledAirborne = false;
            } else {
                if (!penguin.sledAirborne) {
                    // The capture happens only on the first airborne tick. Later airborne ticks
                    // reuse it through travel().
                    Vec3 velocity = penguin.getDeltaMovement();
                    penguin.sledAirVelocityX = velocity.x;
                    penguin.sledAirVelocityZ = velocity.z;
                    penguin.sledAirborne = true;

                    double releaseSpeed = Math.sqrt(
                            velocity.x * velocity.x
                                    + velocity.z * velocity.z
                    );

                    // When leaving the ice too slowly, push the airborne velocity along the sled direction.
                    if (releaseSpeed < 0.12D && penguin.sledDirection.lengthSqr() > 0.01D) {
                        // Example: a release speed of 0.08 along +X, with direction (1, 0, 0),
                        // becomes an air velocity of (0.18, 0).
                        Vec3 direction = penguin.sledDirection.normalize();
                        penguin.sledAirVelocityX = direction.x * 0.18D;
                        penguin.sledAirVelocityZ = direction.z * 0.18D;
                    }
                }

                return;
            }

            // Because of the post-decrement, resetting to 5 makes the rescan run on every sixth
            // tick.
            if (penguin.sledDirectionTimer-- <= 0) {
                penguin.sledDirectionTimer = 5;

                Vec3 ledge = penguin.findSledLedgeDirection();
                if (ledge.lengthSqr() > 0.01D) {
                    penguin.sledDirection = ledge;
                } else {
                    Vec3 downhill = penguin.findDownhillDirection();
                    if (downhill.lengthSqr() > 0.01D) {
                        penguin.sledDirection = downhill;
                    }
                }
            }

            Vec3 direction = penguin.sledDirection;
            // With no usable direction, the current velocity is left unchanged for this tick.
            if (direction.lengthSqr() < 0.01D) {
                return;
            }

            direction = direction.normalize();

            Vec3 velocity = penguin.getDeltaMovement();

            double acceleration = 0.020D;

            // Each tick keeps 98.5% of the old velocity and adds 0.02 along the direction.
            // Uncapped, this would approach about 1.33 blocks per tick, so the 0.36 cap is reached
            // after about 21 ticks starting from rest.
            double newX = velocity.x * 0.985D + direction.x * acceleration;
            double newZ = velocity.z * 0.985D + direction.z * acceleration;

            double speed = Math.sqrt(newX * newX + newZ * newZ);

            // Cap the horizontal sled speed.
            double maxSpeed = 0.36D;

            if (speed > maxSpeed) {
                // Scaling both axes by the same factor keeps the direction. Example: (0.3, 0.3)
                // has speed 0.424, scale 0.849, giving about (0.255, 0.255).
                double scale = maxSpeed / speed;

                newX *= scale;
                newZ *= scale;
            }

            // Vertical velocity is left to gravity and collisions.
            penguin.setDeltaMovement(newX, velocity.y, newZ);

            // Inverts the yaw-to-vector formula used in start. Example: direction (0, 0, 1) gives
            // atan2 of 90 degrees minus 90, so yaw 0.
            float targetYaw =
                    (float) (Mth.atan2(direction.z, direction.x) * (180D / Math.PI) - 90.0D);

            penguin.setYRot(targetYaw);
            penguin.yBodyRot = targetYaw;
            penguin.yHeadRot = targetYaw;
        }
    }

    /**
     * For each of the eight compass and diagonal directions, looks for an ice run of 2 to 10
     * blocks followed by a drop. Every block on the run must have an ice surface and must not rise
     * more than one block per step. The block beyond the run must be lower, or have no surface in
     * range, which counts as a drop of 8. A direction's score is drop times 12 minus half the
     * distance, and the best score wins. Example: three flat ice blocks east, then a surface two
     * blocks lower, scores 24 - 1.5 = 22.5.
     */
    private Vec3 findSledLedgeDirection() {
        BlockPos origin = blockPosition();

        int[][] directions = {
                {1, 0}, {-1, 0}, {0, 1}, {0, -1},
                {1, 1}, {1, -1}, {-1, 1}, {-1, -1}
        };

        Vec3 bestDirection = Vec3.ZERO;
        // Any real ledge scores at least 12 - 5 = 7, so starting at zero lets every ledge found
        // compete, and zero is returned when none is found.
        double bestScore = 0.0D;

        for (int[] direction : directions) {
            int dx = direction[0];
            int dz = direction[1];

            for (int distance = 2; distance <= 10; distance++) {
                boolean validRoute = true;

                // The walk restarts from the origin's own surface for each trial distance, so
                // every route is checked in full.
                int previousSurfaceY =
                        findSurfaceY(origin.getX(), origin.getY(), origin.getZ());

                for (int step = 1; step <= distance; step++) {
                    int x = origin.getX() + dx * step;
                    int z = origin.getZ() + dz * step;

                    int surfaceY = findSurfaceY(x, origin.getY(), z);

                    if (surfaceY == Integer.MIN_VALUE) {
                        validRoute = false;
                        break;
                    }

                    // Stepping up more than one block breaks the route. Drops along the way are
                    // allowed as long as the lower surface is still ice.
                    if (surfaceY > previousSurfaceY + 1) {
                        validRoute = false;
                        break;
                    }

                    BlockPos surfacePos = new BlockPos(x, surfaceY, z);
                    if (!isSledSurfaceAt(surfacePos)) {
                        validRoute = false;
                        break;
                    }

                    previousSurfaceY = surfaceY;
                }

                if (!validRoute) {
                    continue;
                }

                int edgeX = origin.getX() + dx * (distance + 1);
                int edgeZ = origin.getZ() + dz * (distance + 1);
                int edgeY = findSurfaceY(edgeX, origin.getY(), edgeZ);

                int drop;
                // No collidable block between two above and twelve below the origin height is
                // treated as a large drop of 8.
                if (edgeY == Integer.MIN_VALUE) {
                    drop = 8;
                } else {
                    drop = previousSurfaceY - edgeY;
                }

                if (drop >= 1) {
                    double score = drop * 12.0D - distance * 0.5D;

                    if (score > bestScore) {
                        bestScore = score;
                        // Diagonals are normalized so every candidate direction has length 1.
                        bestDirection = new Vec3(dx, 0.0D, dz).normalize();
                    }

                    // Only the nearest ledge in each direction is scored.
                    break;
                }
            }
        }

        return bestDirection;
    }

    /**
     * Compares the surface height of the eight neighbouring columns with the current column and
     * returns the direction of the largest drop. The surface does not have to be ice. Strict
     * comparison keeps the earlier entry in the list on ties, and flat or rising ground returns
     * zero.
     */
    private Vec3 findDownhillDirection() {
        BlockPos origin = blockPosition();

        int currentSurfaceY =
                findSurfaceY(origin.getX(), origin.getY(), origin.getZ());

        if (currentSurfaceY == Integer.MIN_VALUE) {
            return Vec3.ZERO;
        }

        Vec3 bestDirection = Vec3.ZERO;
        int bestDrop = 0;

        int[][] directions = {
                {1, 0}, {-1, 0}, {0, 1}, {0, -1},
                {1, 1}, {1, -1}, {-1, 1}, {-1, -1}
        };

        for (int[] direction : directions) {
            int x = origin.getX() + direction[0];
            int z = origin.getZ() + direction[1];

            int surfaceY = findSurfaceY(x, origin.getY(), z);

            if (surfaceY == Integer.MIN_VALUE) {
                continue;
            }

            int drop = currentSurfaceY - surfaceY;

            if (drop > bestDrop) {
                bestDrop = drop;
                bestDirection = new Vec3(direction[0], 0.0D, direction[1]).normalize();
            }
        }

        return bestDirection;
    }

    /**
     * Scans downward from two blocks above aroundY to twelve below, 15 blocks in all, and returns
     * the Y of the first block with any collision shape. That is the solid block itself, not the
     * air above it. Integer.MIN_VALUE signals that no surface was found.
     */
    private int findSurfaceY(int x, int aroundY, int z) {
        for (int y = aroundY + 2; y >= aroundY - 12; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = this.level().getBlockState(pos);

            if (!state.getCollisionShape(this.level(), pos).isEmpty()) {
                return y;
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * While wading in one-block-deep water, heads toward the nearest deep water within 18 blocks.
     * It rescans on start and every 21 ticks after that, and ends once the mob is no longer
     * wading.
     */
    private static class SeekDeepWaterGoal extends Goal {

        private final PenguinEntity penguin;
        private Vec3 target;
        private int rescanTimer;

        public SeekDeepWaterGoal(PenguinEntity penguin) {
            this.penguin = penguin;
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (penguin.isPenguinSledding() || !penguin.isInShallowWalkableWater()) {
                return false;
            }

            findTarget();
            return target != null;
        }

        @Override
        public boolean canContinueToUse() {
            return target != null
                    && penguin.isInShallowWalkableWater()
                    && !penguin.isPenguinSledding();
        }

        @Override
        public void start() {
            findTarget();
        }

        @Override
        public void tick() {
            if (target == null || rescanTimer-- <= 0) {
                findTarget();
            }

            if (target == null) {
                return;
            }

            // The mob is wading rather than swimming here, so these calls go to the ground
            // navigation and controls.
            penguin.getNavigation().moveTo(target.x, target.y, target.z, 1.25D);
            penguin.getMoveControl().setWantedPosition(target.x, target.y, target.z, 1.25D);
            penguin.getLookControl().setLookAt(target.x, target.y, target.z, 30.0F, 30.0F);
        }

        private void findTarget() {
            rescanTimer = 20;
            target = penguin.findNearestDeepWater(18);
        }
    }

    /**
     * On land, walks toward deep water found within 18 blocks. Searches are spaced at least 60
     * ticks apart, and the goal is suppressed while landChillTicks runs. Only MOVE is claimed, so
     * look goals can still run alongside it.
     */
    private static class SeekNearbyWaterGoal extends Goal {

        private final PenguinEntity penguin;
        private Vec3 target;
        private int nextSearch;

        public SeekNearbyWaterGoal(PenguinEntity penguin) {
            this.penguin = penguin;
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            if (penguin.landChillTicks > 0) {
                return false;
            }

            if (penguin.isPassenger()
                    || penguin.isInWater()
                    || penguin.isPenguinSledding()) {
                return false;
            }

            if (penguin.tickCount < nextSearch) {
                return false;
            }

            // The next search time is set before searching, so a failed search also waits the full
            // 60 ticks.
            nextSearch = penguin.tickCount + 60;
            target = penguin.findNearestDeepWater(18);
            return target != null;
        }

        @Override
        public boolean canContinueToUse() {
            // Ends once the mob is actually swimming, or if a chill period has started.
            return target != null
                    && penguin.landChillTicks <= 0
                    && !penguin.isPenguinSwimming()
                    && !penguin.isPenguinSledding();
        }

        @Override
        public void tick() {
            if (target == null) {
                return;
            }

            penguin.getNavigation().moveTo(target.x, target.y, target.z, 1.0D);
        }
    }

    /**
     * Searches square rings of growing radius around the mob, at heights 3 below to 2 above, and
     * returns the centre of the first deep-water block found. Only the ring's border cells are
     * tested, since inner cells were covered by smaller rings. The result is therefore nearest by
     * ring radius, with the squared straight-line distance deciding only within that ring.
     * Example: a ring-3 cell at (3, 0) is returned before any ring-4 cell, even if one is closer
     * in a straight line.
     */
    private Vec3 findNearestDeepWater(int maxRadius) {
        BlockPos origin = blockPosition();

        for (int radius = 1; radius <= maxRadius; radius++) {
            Vec3 best = null;
            double bestDistance = Double.MAX_VALUE;

            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (Math.abs(x) != radius && Math.abs(z) != radius) {
                        continue;
                    }

                    for (int y = -3; y <= 2; y++) {
                        BlockPos candidate = origin.offset(x, y, z);

                        if (!isDeepWaterAt(candidate)) {
                            continue;
                        }

                        double distance = candidate.distSqr(origin);

                        if (distance < bestDistance) {
                            bestDistance = distance;
                            best = Vec3.atCenterOf(candidate);
                        }
                    }
                }
            }

            if (best != null) {
                return best;
            }
        }

        return null;
    }

    /**
     * While swimming, tries at most once every 200 ticks, with a one-in-three chance, to swim to a
     * nearby shore. If it ends out of water, it starts a rest on land that keeps
     * SeekNearbyWaterGoal from pulling the mob straight back in.
     */
    private static class LeaveWaterToChillGoal extends Goal {

        private final PenguinEntity penguin;
        private Vec3 landTarget;
        private int nextAttempt;

        public LeaveWaterToChillGoal(PenguinEntity penguin) {
            this.penguin = penguin;
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (penguin.isPassenger() || !penguin.isPenguinSwimming()) {
                return false;
            }

            if (penguin.tickCount < nextAttempt) {
                return false;
            }

            // The wait is set before the random roll, so a failed roll also waits 200 ticks.
            nextAttempt = penguin.tickCount + 200;

            if (penguin.getRandom().nextInt(3) != 0) {
                return false;
            }

            landTarget = penguin.findNearbyShore();
            return landTarget != null;
        }

        @Override
        public boolean canContinueToUse() {
            return landTarget != null
                    && !penguin.isPassenger()
                    && penguin.position().distanceToSqr(landTarget) > 2.0D;
        }

        @Override
        public void tick() {
            if (landTarget == null) {
                return;
            }

            penguin.getLookControl().setLookAt(landTarget.x, landTarget.y, landTarget.z, 25.0F, 25.0F);
            penguin.getNavigation().moveTo(landTarget.x, landTarget.y, landTarget.z, 1.15D);
            penguin.getMoveControl().setWantedPosition(landTarget.x, landTarget.y, landTarget.z, 1.15D);
        }

        @Override
        public void stop() {
            if (!penguin.isInWater()) {
                // Gives 300 to 600 ticks inclusive. It is set only if the mob really reached dry
                // land.
                penguin.landChillTicks = 300 + penguin.getRandom().nextInt(301);
            }

            landTarget = null;
        }
    }

    /**
     * Uses the same ring search as findNearestDeepWater, with radii 2 to 14 and heights 3 below to
     * 3 above. A candidate needs dry feet and head blocks with no collision, a floor block with
     * collision, and water next to the feet on at least one of the four sides. The bottom centre
     * of the feet block is returned so the target sits at standing height.
     */
    private Vec3 findNearbyShore() {
        BlockPos origin = blockPosition();

        for (int radius = 2; radius <= 14; radius++) {
            Vec3 best = null;
            double bestDistance = Double.MAX_VALUE;

            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (Math.abs(x) != radius && Math.abs(z) != radius) {
                        continue;
                    }

                    for (int y = -3; y <= 3; y++) {
                        BlockPos feet = origin.offset(x, y, z);
                        BlockPos floor = feet.below();

                        if (isWaterAt(feet) || isWaterAt(feet.above())) {
                            continue;
                        }

                        if (!this.level().getBlockState(feet)
                                .getCollisionShape(this.level(), feet)
                                .isEmpty()) {
                            continue;
                        }

                        if (!this.level().getBlockState(feet.above())
                                .getCollisionShape(this.level(), feet.above())
                                .isEmpty()) {
                            continue;
                        }

                        if (this.level().getBlockState(floor)
                                .getCollisionShape(this.level(), floor)
                                .isEmpty()) {
                            continue;
                        }

                        boolean nextToWater =
                                isWaterAt(feet.north())
                                        || isWaterAt(feet.south())
                                        || isWaterAt(feet.east())
                                        || isWaterAt(feet.west());

                        if (!nextToWater) {
                            continue;
                        }

                        double distance = feet.distSqr(origin);
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            best = Vec3.atBottomCenterOf(feet);
                        }
                    }
                }
            }

            if (best != null) {
                return best;
            }
        }

        return null;
    }

    /**
     * While swimming, looks within 16 blocks horizontally and 8 vertically for a boat carrying a
     * player with fewer than two riders. It paths to the nearest one and mounts it once within the
     * boarding distance. Riding ends the goal through the isPassenger check.
     */
    private static class JoinPlayerBoatGoal extends Goal {

        private final PenguinEntity penguin;
        private Boat boat;

        public JoinPlayerBoatGoal(PenguinEntity penguin) {
            this.penguin = penguin;
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (penguin.isPassenger() || penguin.isPenguinSledding() || !penguin.isPenguinSwimming()) {
                return false;
            }

            boat = findBoat();
            return boat != null;
        }

        @Override
        public boolean canContinueToUse() {
            return boat != null
                    && !boat.isRemoved()
                    && !penguin.isPassenger()
                    && !penguin.isPenguinSledding()
                    && boat.getPassengers().size() < 2
                    && hasPlayer(boat);
        }

        @Override
        public void tick() {
            if (boat == null) {
                return;
            }

            penguin.getLookControl().setLookAt(boat, 30.0F, 30.0F);
            // The mob was swimming when the goal started, so this is normally the water
            // navigation.
            penguin.getNavigation().moveTo(boat, 1.2D);

            // Boarding happens within about 1.7 blocks. Passing false lets the boat decide whether
            // it has room.
            if (penguin.distanceToSqr(boat) < 3.0D
                    && boat.getPassengers().size() < 2) {
                penguin.startRiding(boat, false);
            }
        }

        private Boat findBoat() {
            List<Boat> boats = penguin.level().getEntitiesOfClass(
                    Boat.class,
                    penguin.getBoundingBox().inflate(16.0D, 8.0D, 16.0D),
                    boat -> !boat.isRemoved()
                            && boat.getPassengers().size() < 2
                            && hasPlayer(boat)
            );

            return boats.stream()
                    .min(Comparator.comparingDouble(penguin::distanceToSqr))
                    .orElse(null);
        }

        /**
         * True when any passenger is a player, so an empty boat, or one carrying only mobs, is
         * ignored.
         */
        private boolean hasPlayer(Boat boat) {
            for (Entity passenger : boat.getPassengers()) {
                if (passenger instanceof Player) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * While swimming, keeps choosing random points up to 8 blocks away horizontally and 5
     * vertically that fall in deep water. It picks a new point when the timer runs out, when the
     * mob gets within about 1.22 blocks (1.5 squared), or when navigation is done.
     */
    private static class PenguinWaterRoamGoal extends Goal {

        private final PenguinEntity penguin;
        private Vec3 target;
        private int timer;

        public PenguinWaterRoamGoal(PenguinEntity penguin) {
            this.penguin = penguin;
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return penguin.isPenguinSwimming()
                    && !penguin.isPassenger()
                    && !penguin.isPenguinSledding();
        }

        @Override
        public boolean canContinueToUse() {
            return penguin.isPenguinSwimming()
                    && !penguin.isPassenger()
                    && !penguin.isPenguinSledding();
        }

        @Override
        public void start() {
            pickTarget();
        }

        @Override
        public void tick() {
            // If no point was found, target stays null and picking is tried again on the next
            // tick.
            if (target == null || timer-- <= 0 || penguin.position().distanceToSqr(target) < 1.5D
                    || penguin.getNavigation().isDone()) {
                pickTarget();
            }

            if (target == null) {
                return;
            }

            penguin.getNavigation().moveTo(target.x, target.y, target.z, 1.15D);
            penguin.getLookControl().setLookAt(target.x, target.y, target.z, 16.0F, 16.0F);
        }

        private void pickTarget() {
            // 18 plus a value from 0 to 22 gives 18 to 40 ticks before a forced new pick.
            timer = 18 + penguin.getRandom().nextInt(23);
            target = null;

            for (int i = 0; i < 40; i++) {
                double x = penguin.getX() + (penguin.getRandom().nextDouble() - 0.5D) * 16.0D;
                double y = penguin.getY() + (penguin.getRandom().nextDouble() - 0.5D) * 10.0D;
                double z = penguin.getZ() + (penguin.getRandom().nextDouble() - 0.5D) * 16.0D;
                BlockPos pos = BlockPos.containing(x, y, z);

                if (penguin.isDeepWaterAt(pos)) {
                    // The exact random coordinates are kept, not the block centre, and the first
                    // of up to 40 tries that lands in deep water is used.
                    target = new Vec3(x, y, z);
                    return;
                }
            }
        }
    }

    /**
     * Installs the water or ground navigation and controls to match isPenguinSwimming. It stops
     * the old navigator first so its path does not linger once it is no longer ticked.
     */
    private void updateMovementMode() {
        boolean water = isPenguinSwimming();

        if (water == usingWaterMovement) {
            return;
        }

        this.navigation.stop();
        usingWaterMovement = water;

        if (water) {
            this.navigation = waterNavigation;
            this.moveControl = waterMoveControl;
            this.lookControl = waterLookControl;
        } else {
            this.navigation = groundNavigation;
            this.moveControl = groundMoveControl;
            this.lookControl = groundLookControl;
        }
    }

    /**
     * Four cases: riders use vanilla movement; sledding runs vanilla physics and then restores the
     * horizontal velocity; swimming under this side's control uses its own water motion;
     * everything else uses vanilla movement, with upward motion removed when wading.
     */
    @Override
    public void travel(Vec3 input) {
        if (this.isPassenger()) {
            super.travel(input);
            return;
        }

        if (isPenguinSledding()) {
            Vec3 before = this.getDeltaMovement();

            // In the air, the velocity captured at takeoff is used. On ice, it is the velocity
            // SleddingGoal set this tick.
            double preservedX = this.sledAirborne
                    ? this.sledAirVelocityX
                    : before.x;

            double preservedZ = this.sledAirborne
                    ? this.sledAirVelocityZ
                    : before.z;

            // Run vanilla physics without input for gravity and collisions,
            // then restore the horizontal sled velocity.
            super.travel(Vec3.ZERO);

            // Only the vertical result of the physics pass is kept, so gravity and landing still
            // apply.
            double physicsY = this.getDeltaMovement().y;

            this.setDeltaMovement(preservedX, physicsY, preservedZ);
            return;
        }

        if (this.isEffectiveAi() && isPenguinSwimming()) {
            // Each tick adds the input scaled by the acceleration, moves, then keeps 93% of the
            // velocity. No gravity is applied in this case. With full forward input the speed
            // settles near 13.3 times the acceleration: about 0.32 normally and 0.39 when running.
            float acceleration = isPenguinRunning() ? 0.029F : 0.024F;

            this.moveRelative(acceleration, input);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.93D));
            return;
        }

        super.travel(input);

        // Prevent upward bobbing while wading in shallow water.
        if (isInShallowWalkableWater()) {
            Vec3 motion = this.getDeltaMovement();
            this.setDeltaMovement(
                    motion.x,
                    Math.min(motion.y, 0.0D),
                    motion.z
            );
        }
    }

    /**
     * When not swimming, eases pitch back to level by 20% per tick. While swimming, turns yaw
     * toward the horizontal travel direction by at most 6 degrees per tick for the body and 8 for
     * the head, and eases pitch 18% toward the climb or dive angle clamped to 55 degrees. Example:
     * velocity y -0.1 with horizontal 0.1 gives atan2 of -45 degrees, so pitch +45, which is nose
     * down.
     */
    private void updateSwimmingDirection() {
        if (!isPenguinSwimming() || isPenguinSledding()) {
            this.setXRot(Mth.lerp(0.20F, this.getXRot(), 0.0F));
            return;
        }

        Vec3 velocity = this.getDeltaMovement();

        double horizontal = Math.sqrt(
                velocity.x * velocity.x
                        + velocity.z * velocity.z
        );

        // A nearly stationary swimmer keeps its current orientation, so rounding noise does not
        // make it spin.
        if (horizontal < 0.002D && Math.abs(velocity.y) < 0.002D) {
            return;
        }

        if (horizontal > 0.002D) {
            float yaw =
                    (float) (Mth.atan2(velocity.z, velocity.x) * (180D / Math.PI) - 90.0D);

            this.setYRot(
                    Mth.approachDegrees(this.getYRot(), yaw, 6.0F)
            );

            this.yBodyRot = Mth.approachDegrees(
                    this.yBodyRot,
                    yaw,
                    6.0F
            );

            this.yHeadRot = Mth.approachDegrees(
                    this.yHeadRot,
                    yaw,
                    8.0F
            );
        }

        float pitch = (float) -(
                Mth.atan2(
                        velocity.y,
                        Math.max(horizontal, 0.001D)
                ) * (180D / Math.PI)
        );

        pitch = Mth.clamp(pitch, -55.0F, 55.0F);

        this.setXRot(Mth.lerp(0.18F, this.getXRot(), pitch));
    }

    @Override
    public boolean canBeLeashed() {
        return true;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Drowning damage is rejected before vanilla handling, so it causes no health loss, sound
        // or knockback.
        if (source.is(DamageTypes.DROWN)) {
            return false;
        }

        boolean result = super.hurt(source, amount);

        // Only damage that was accepted starts the 60-tick run.
        if (result) {
            hurtRunTicks = HURT_RUN_DURATION;
        }

        return result;
    }

    @Override
    protected void dropCustomDeathLoot(
            ServerLevel level,
            DamageSource source,
            boolean recentlyHit
    ) {
        // Adds one feather and one to three cod or salmon, chosen 50/50, on top of the superclass
        // drops.
        super.dropCustomDeathLoot(level, source, recentlyHit);
        spawnAtLocation(new ItemStack(Items.FEATHER, 1));

        int amount = 1 + random.nextInt(3);

        spawnAtLocation(
                new ItemStack(
                        random.nextBoolean()
                                ? Items.COD
                                : Items.SALMON,
                        amount
                )
        );
    }

    /**
     * Running is stored as the vanilla sprint flag. travel() reads it to choose the swimming
     * acceleration.
     */
    public boolean isPenguinRunning() {
        return this.isSprinting();
    }

    /**
     * Runs while recently hurt or while leashed. The decrement comes first, so after a hit sets 60
     * the mob runs for the next 59 calls. Only a change writes the sprint flag and switches the
     * base speed between 0.30 and 0.35.
     */
    private void updateRunning() {
        if (hurtRunTicks > 0) {
            hurtRunTicks--;
        }

        boolean running =
                hurtRunTicks > 0
                        || this.isLeashed();

        if (running == oldRunning) {
            return;
        }

        oldRunning = running;

        this.setSprinting(running);

        if (this.getAttribute(Attributes.MOVEMENT_SPEED) != null) {
            this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(
                    running
                            ? RUN_SPEED
                            : NORMAL_SPEED
            );
        }
    }

    /**
     * Movement mode is updated before super.tick so this tick's AI and travel use the matching
     * navigation and controls. A second update after it picks up a change caused by this tick's
     * movement.
     */
    @Override
    public void tick() {
        updateMovementMode();
        super.tick();
        updateMovementMode();

        // The rest timer pauses while in water, so only time spent on land counts.
        if (landChillTicks > 0 && !this.isInWater()) {
            landChillTicks--;
        }

        // Sledding rotation comes from SleddingGoal, so swim orientation is skipped while sliding.
        if (!this.isPassenger() && !isPenguinSledding()) {
            updateSwimmingDirection();
        }

        if (!this.level().isClientSide()) {
            updateRunning();
        }

        if (this.level().isClientSide()) {
            updateAnimations();
        }
    }

    /**
     * Chooses one animation in order of priority: the sled loop, then the swim loop when not
     * riding, then idle animations while standing still. Horizontal speed above 0.02 blocks per
     * tick (0.0004 squared) cancels idles and sets a 40-tick wait. A running idle counts down and
     * then sets an 80 to 200 tick wait. When the wait ends, it plays the breathing idle 98% of the
     * time and the look idle otherwise.
     */
    private void updateAnimations() {
        if (shouldRenderSledding()) {
            animationState0.stop();
            animationState2.stop();
            animationState4.stop();

            animationState1.animateWhen(true, this.tickCount);
            currentIdleAnimation = IDLE_NONE;
            return;
        }

        animationState1.stop();

        if (isPenguinSwimming() && !this.isPassenger()) {
            stopIdleAnimations();
            animationState0.animateWhen(true, this.tickCount);
            return;
        }

        animationState0.stop();

        double movement = this.getDeltaMovement().x * this.getDeltaMovement().x
                + this.getDeltaMovement().z * this.getDeltaMovement().z;

        // A rider is never treated as moving here, so idle animations can play while sitting in a
        // boat.
        if (movement > 0.0004D && !this.isPassenger()) {
            stopIdleAnimations();
            idleAnimationCooldown = 40;
            return;
        }

        if (currentIdleAnimation != IDLE_NONE) {
            currentIdleAnimationTime--;

            if (currentIdleAnimationTime <= 0) {
                stopIdleAnimations();
                idleAnimationCooldown = 80 + this.random.nextInt(121);
            }

            return;
        }

        if (idleAnimationCooldown > 0) {
            idleAnimationCooldown--;
            return;
        }

        if (this.random.nextInt(100) < 98) {
            playBreath();
        } else {
            playLook();
        }
    }

    private void playBreath() {
        stopIdleAnimations();
        currentIdleAnimation = IDLE_BREATH;
        // The breathing idle lasts 40 ticks and the look idle lasts 60. updateAnimations counts
        // both down.
        currentIdleAnimationTime = 40;
        animationState2.start(this.tickCount);
    }

    private void playLook() {
        stopIdleAnimations();
        currentIdleAnimation = IDLE_LOOK;
        currentIdleAnimationTime = 60;
        animationState4.start(this.tickCount);
    }

    private void stopIdleAnimations() {
        animationState2.stop();
        animationState4.stop();
        currentIdleAnimation = IDLE_NONE;
        currentIdleAnimationTime = 0;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Looks the sound up in the registry by its id on every call.
        return BuiltInRegistries.SOUND_EVENT.get(
                ResourceLocation.parse(
                        "alexiosmod:penguin_idle"
                )
        );
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return BuiltInRegistries.SOUND_EVENT.get(
                ResourceLocation.parse(
                        "alexiosmod:penguin_hurt"
                )
        );
    }

    @Override
    protected SoundEvent getDeathSound() {
        return BuiltInRegistries.SOUND_EVENT.get(
                ResourceLocation.parse(
                        "alexiosmod:penguin_death"
                )
        );
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Ten health is five hearts. The base speed matches NORMAL_SPEED so updateRunning can
        // restore it, and 0.6 step height lets the mob walk up slabs.
        return Mob.createMobAttributes()
                .add(
                        Attributes.MOVEMENT_SPEED,
                        NORMAL_SPEED
                )
                .add(
                        Attributes.MAX_HEALTH,
                        10
                )
                .add(
                        Attributes.ATTACK_DAMAGE,
                        3
                )
                .add(
                        Attributes.ARMOR,
                        0
                )
                .add(
                        Attributes.FOLLOW_RANGE,
                        20
                )
                .add(
                        Attributes.STEP_HEIGHT,
                        0.6
                );
    }

    /**
     * Accepts any block tagged as animal-spawnable plus the four ice blocks that also serve as
     * sled surfaces.
     */
    private static boolean isValidPenguinSpawnGround(BlockState state) {
        Block block = state.getBlock();
        return state.is(BlockTags.ANIMALS_SPAWNABLE_ON)
                || block == Blocks.ICE
                || block == Blocks.PACKED_ICE
                || block == Blocks.BLUE_ICE
                || block == Blocks.FROSTED_ICE;
    }

    /**
     * Replaces any earlier placement rule for this entity type. A spawn needs the surface at the
     * top motion-blocking height ignoring leaves, valid ground directly below, daytime in the
     * server level, raw light above 8 with no sky darkening subtracted, and no collision shape at
     * the spawn block.
     */
    public static void init(
            RegisterSpawnPlacementsEvent
                    event
    ) {

        event.register(
                AlexiosmodModEntities.PENGUIN.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (
                        entityType,
                        world,
                        reason,
                        pos,
                        random
                ) ->
                {

                    boolean validGround =
                            isValidPenguinSpawnGround(
                                    world.getBlockState(
                                            pos.below()
                                    )
                            );

                    boolean daytime =
                            world.getLevel()
                                    .isDay();

                    boolean brightEnough =
                            world.getRawBrightness(
                                    pos,
                                    0
                            ) > 8;

                    boolean openSpace =
                            world.getBlockState(
                                            pos
                                    )
                                    .getCollisionShape(
                                            world,
                                            pos
                                    )
                                    .isEmpty();

                    return validGround
                            && daytime
                            && brightEnough
                            && openSpace;
                },
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }
}
