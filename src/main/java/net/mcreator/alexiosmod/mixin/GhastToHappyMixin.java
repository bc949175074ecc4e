/*
 * Freezes ghasts hit by snowballs in the Overworld and, after a fixed frozen time, replaces them
 * with the mod's happy ghast. The hurt injection cancels snowball damage in the Overworld and sets
 * a per-instance frozen flag. Two priority-0 goals added in registerGoals then act on that flag:
 * one holds the ghast near the ground, shakes it and counts frozen ticks, and the other keeps its
 * target cleared. The frozen flag and tick count go into the entity's save data, while the
 * conversion guard lives in memory only. When the count reaches the freeze duration, the frozen
 * goal calls the conversion, which copies the ghast's saved data and state into a new entity and
 * discards the ghast.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.EnumSet;
import java.util.Set;

import net.mcreator.alexiosmod.entity.HappyGhastEntity;
import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Ghast.class)
public abstract class GhastToHappyMixin extends FlyingMob {

    /**
     * Frozen ticks needed before conversion: 20 × 120 = 2400 ticks, two minutes at 20 ticks per
     * second.
     */
    @Unique
    private static final int ALEXIOSMOD_FREEZE_DURATION = 20 * 120;

    /**
     * Maximum number of blocks scanned downward when looking for ground below the ghast.
     */
    @Unique
    private static final int ALEXIOSMOD_GROUND_SEARCH = 64;

    /**
     * Factor applied to horizontal velocity on freezing and on every frozen tick, so sideways
     * drift drops to a tenth each tick.
     */
    @Unique
    private static final double ALEXIOSMOD_FROZEN_SPEED = 0.10D;

    /**
     * Set by the first Overworld snowball hit and saved with the entity; nothing in this class
     * clears it.
     */
    @Unique
    private boolean alexiosmod$frozen = false;

    /**
     * Advanced only by the frozen goal's tick, so it counts ticks actually spent frozen in the
     * Overworld and resumes from the saved value after loading.
     */
    @Unique
    private int alexiosmod$frozenTicks = 0;

    /**
     * Stops the conversion from running twice for the same ghast; not saved, and reset on load.
     */
    @Unique
    private boolean alexiosmod$conversionStarted = false;

    /**
     * Present only to satisfy FlyingMob's constructor so the class compiles; it does no setup of
     * its own.
     */
    protected GhastToHappyMixin(EntityType<? extends FlyingMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Adds both goals at priority 0 after the vanilla goals, so while they run they outrank the
     * ghast's own goals that use the same flags.
     */
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void alexiosmod$addFrozenGoals(CallbackInfo ci) {
        Ghast ghast = (Ghast) (Object) this;
        this.goalSelector.addGoal(0, new AlexiosFrozenGhastGoal(ghast, this));
        this.targetSelector.addGoal(0, new AlexiosFrozenTargetGoal(ghast, this));
    }

    /**
     * Handles snowball hits in the Overworld. The first one freezes the ghast, and every one of
     * them, frozen or not, is canceled by returning false, so the original hurt never runs. Other
     * damage, and anything outside the Overworld, falls through to vanilla.
     */
    @Inject(method = "hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$onSnowballHit(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        Ghast ghast = (Ghast) (Object) this;

        if (ghast.level().dimension() != Level.OVERWORLD) {
            return;
        }

        Entity directEntity = source.getDirectEntity();

        if (!(directEntity instanceof Snowball)) {
            return;
        }

        if (!this.alexiosmod$frozen) {
            this.alexiosmod$frozen = true;
            this.alexiosmod$frozenTicks = 0;
            this.alexiosmod$conversionStarted = false;

            ghast.setPersistenceRequired();
            ghast.setTarget(null);
            ghast.setCharging(false);
            ghast.setAggressive(false);
            ghast.getNavigation().stop();

            // Example: velocity (0.5, 0.2, -0.3) becomes (0.05, 0.0, -0.03); horizontal speed
            // drops to a tenth and any upward motion is removed.
            Vec3 velocity = ghast.getDeltaMovement();
            ghast.setDeltaMovement(
                    velocity.x * ALEXIOSMOD_FROZEN_SPEED,
                    Math.min(velocity.y, 0.0D),
                    velocity.z * ALEXIOSMOD_FROZEN_SPEED
            );

            // Particles and sound are sent only when running on the server; on the client only the
            // state change happens.
            if (ghast.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(
                        ParticleTypes.SNOWFLAKE,
                        ghast.getX(),
                        ghast.getY() + ghast.getBbHeight() * 0.50D,
                        ghast.getZ(),
                        50,
                        ghast.getBbWidth() * 0.55D,
                        ghast.getBbHeight() * 0.45D,
                        ghast.getBbWidth() * 0.55D,
                        0.08D
                );

                serverLevel.sendParticles(
                        ParticleTypes.ITEM_SNOWBALL,
                        ghast.getX(),
                        ghast.getY() + ghast.getBbHeight() * 0.50D,
                        ghast.getZ(),
                        25,
                        ghast.getBbWidth() * 0.45D,
                        ghast.getBbHeight() * 0.40D,
                        ghast.getBbWidth() * 0.45D,
                        0.05D
                );

                serverLevel.playSound(
                        null,
                        ghast.blockPosition(),
                        SoundEvents.GLASS_BREAK,
                        SoundSource.HOSTILE,
                        1.0F,
                        1.6F
                );
            }
        }

        cir.setReturnValue(false);
    }

    /**
     * Leashing is allowed only while frozen, alive and in the Overworld; a frozen ghast in another
     * dimension keeps its flag but cannot be leashed there.
     */
    public boolean canBeLeashed() {
        return this.alexiosmod$frozen
                && this.level().dimension() == Level.OVERWORLD
                && this.isAlive();
    }

    /**
     * Saves the frozen flag and tick count next to the ghast's normal data so the freeze and its
     * progress survive reloads.
     */
    @Inject(method = "addAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("TAIL"))
    private void alexiosmod$saveFrozenState(CompoundTag tag, CallbackInfo ci) {
        tag.putBoolean("AlexiosmodFrozenGhast", this.alexiosmod$frozen);
        tag.putInt("AlexiosmodFrozenGhastTicks", this.alexiosmod$frozenTicks);
    }

    /**
     * Missing keys load as false and 0, so ghasts saved without them start unfrozen; the
     * conversion guard is cleared because it is not saved.
     */
    @Inject(method = "readAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("TAIL"))
    private void alexiosmod$loadFrozenState(CompoundTag tag, CallbackInfo ci) {
        this.alexiosmod$frozen = tag.getBoolean("AlexiosmodFrozenGhast");
        this.alexiosmod$frozenTicks = tag.getInt("AlexiosmodFrozenGhastTicks");
        this.alexiosmod$conversionStarted = false;
    }

    /**
     * Drives the frozen behavior: keeps the ghast passive, shakes its yaw and steers it toward a
     * hover height above the ground. It also damps horizontal drift, shows effects and starts
     * conversion once enough frozen ticks pass. It claims the MOVE and LOOK flags, so
     * lower-priority goals using them cannot run meanwhile.
     */
    @Unique
    private static final class AlexiosFrozenGhastGoal extends Goal {

        private final Ghast ghast;
        private final GhastToHappyMixin owner;
        /**
         * Yaw at the start of the freeze; the shake oscillates around it so the heading does not
         * drift.
         */
        private float baseYaw;
        private boolean capturedYaw = false;

        private AlexiosFrozenGhastGoal(Ghast ghast, GhastToHappyMixin owner) {
            this.ghast = ghast;
            this.owner = owner;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        /**
         * Active only while frozen, alive and in the Overworld, so counting pauses elsewhere and
         * resumes on return.
         */
        @Override
        public boolean canUse() {
            return this.owner.alexiosmod$frozen
                    && this.ghast.isAlive()
                    && this.ghast.level().dimension() == Level.OVERWORLD;
        }

        @Override
        public boolean canContinueToUse() {
            return this.canUse();
        }

        /**
         * Returning true makes the selector call tick on every game tick, so frozenTicks counts
         * real ticks and 2400 equals two minutes.
         */
        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void start() {
            this.baseYaw = this.ghast.getYRot();
            this.capturedYaw = true;
            this.ghast.setTarget(null);
            this.ghast.setCharging(false);
            this.ghast.setAggressive(false);
            this.ghast.getNavigation().stop();
        }

        /**
         * Clearing the capture makes the next activation read a fresh base yaw.
         */
        @Override
        public void stop() {
            this.capturedYaw = false;
        }

        @Override
        public void tick() {
            if (!(this.ghast.level() instanceof ServerLevel serverLevel)) {
                return;
            }

            if (!this.owner.alexiosmod$frozen) {
                return;
            }

            this.ghast.setTarget(null);
            this.ghast.setCharging(false);
            this.ghast.setAggressive(false);
            this.ghast.getNavigation().stop();

            // The counter lives on the owner so it is saved with the entity.
            this.owner.alexiosmod$frozenTicks++;
            int frozenTicks = this.owner.alexiosmod$frozenTicks;

            // Fallback for a tick that arrives without start having captured the yaw.
            if (!this.capturedYaw) {
                this.baseYaw = this.ghast.getYRot();
                this.capturedYaw = true;
            }

            // sin keeps the offset within ±2.25 degrees; the step of 2.3 radians per tick makes
            // consecutive ticks land on different offsets, giving a rapid shake.
            float shakeAmount = (float) (Math.sin(frozenTicks * 2.3D) * 2.25D);
            float displayedYaw = this.baseYaw + shakeAmount;

            this.ghast.setYRot(displayedYaw);
            this.ghast.setYHeadRot(displayedYaw);
            this.ghast.yBodyRot = displayedYaw;

            // Example: a hover target of 71.45 with the ghast at 80 gives a difference of -8.55,
            // and -8.55 × 0.075 = -0.64, clamped to -0.14; at 71.0 the difference 0.45 gives about
            // 0.034, below the 0.065 cap.
            double groundY = GhastToHappyMixin.alexiosmod$findGroundHoverHeight(this.ghast);
            double verticalDifference = groundY - this.ghast.getY();
            double verticalSpeed = Mth.clamp(verticalDifference * 0.075D, -0.14D, 0.065D);

            // Within 0.08 blocks of the target the vertical speed is zeroed so the ghast settles
            // instead of bobbing.
            if (Math.abs(verticalDifference) < 0.08D) {
                verticalSpeed = 0.0D;
            }

            Vec3 oldMovement = this.ghast.getDeltaMovement();

            // Scaling by 0.10 each tick turns a horizontal speed of 0.2 into 0.02 and then 0.002,
            // while the shiver adds at most 0.004 per axis.
            double horizontalX = oldMovement.x * ALEXIOSMOD_FROZEN_SPEED;
            double horizontalZ = oldMovement.z * ALEXIOSMOD_FROZEN_SPEED;

            double shiverX = Math.sin(frozenTicks * 2.6D) * 0.004D;
            double shiverZ = Math.cos(frozenTicks * 2.1D) * 0.004D;

            this.ghast.setDeltaMovement(
                    horizontalX + shiverX,
                    verticalSpeed,
                    horizontalZ + shiverZ
            );

            // Marks the velocity as changed so the new motion is sent to clients.
            this.ghast.hasImpulse = true;

            // Effect cadence: snowflakes every 2 frozen ticks, snowball bits every 7, and a glass
            // sound every 100 ticks (five seconds).
            if (frozenTicks % 2 == 0) {
                serverLevel.sendParticles(
                        ParticleTypes.SNOWFLAKE,
                        this.ghast.getX(),
                        this.ghast.getY() + this.ghast.getBbHeight() * 0.55D,
                        this.ghast.getZ(),
                        6,
                        this.ghast.getBbWidth() * 0.50D,
                        this.ghast.getBbHeight() * 0.45D,
                        this.ghast.getBbWidth() * 0.50D,
                        0.012D
                );
            }

            if (frozenTicks % 7 == 0) {
                serverLevel.sendParticles(
                        ParticleTypes.ITEM_SNOWBALL,
                        this.ghast.getX(),
                        this.ghast.getY() + this.ghast.getBbHeight() * 0.50D,
                        this.ghast.getZ(),
                        4,
                        this.ghast.getBbWidth() * 0.40D,
                        this.ghast.getBbHeight() * 0.40D,
                        this.ghast.getBbWidth() * 0.40D,
                        0.010D
                );
            }

            if (frozenTicks % 100 == 0) {
                serverLevel.playSound(
                        null,
                        this.ghast.blockPosition(),
                        SoundEvents.GLASS_HIT,
                        SoundSource.HOSTILE,
                        0.30F,
                        1.7F + this.ghast.getRandom().nextFloat() * 0.2F
                );
            }

            // Called on every tick from 2400 on; the guard inside the conversion prevents a second
            // run while the ghast is still present.
            if (frozenTicks >= GhastToHappyMixin.ALEXIOSMOD_FREEZE_DURATION) {
                GhastToHappyMixin.alexiosmod$convertToHappyGhast(serverLevel, this.ghast, this.owner);
            }
        }
    }

    /**
     * Keeps a frozen ghast without a target by claiming the TARGET flag at priority 0 and clearing
     * the target and aggression on each tick it runs.
     */
    @Unique
    private static final class AlexiosFrozenTargetGoal extends Goal {

        private final Ghast ghast;
        private final GhastToHappyMixin owner;

        private AlexiosFrozenTargetGoal(Ghast ghast, GhastToHappyMixin owner) {
            this.ghast = ghast;
            this.owner = owner;
            this.setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            return this.owner.alexiosmod$frozen
                    && this.ghast.isAlive()
                    && this.ghast.level().dimension() == Level.OVERWORLD;
        }

        @Override
        public boolean canContinueToUse() {
            return this.canUse();
        }

        @Override
        public void start() {
            this.ghast.setTarget(null);
        }

        @Override
        public void tick() {
            this.ghast.setTarget(null);
            this.ghast.setAggressive(false);
        }
    }

    /**
     * Scans the ghast's block column from one below its feet down 64 blocks or to the world's
     * minimum build height, whichever is higher. It returns 1.45 above the first block with a
     * non-empty collision shape, so a ghast at y 80.3 with the first solid block at y 70 gets
     * 71.45. With no ground in range it returns two blocks below the current height, so the goal
     * keeps steering the ghast downward at the -0.14 clamp.
     */
    @Unique
    private static double alexiosmod$findGroundHoverHeight(Ghast ghast) {
        int blockX = Mth.floor(ghast.getX());
        int blockZ = Mth.floor(ghast.getZ());
        int startY = Mth.floor(ghast.getY());
        int minY = Math.max(ghast.level().getMinBuildHeight(), startY - ALEXIOSMOD_GROUND_SEARCH);

        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos(blockX, startY - 1, blockZ);

        for (int y = startY - 1; y >= minY; y--) {
            checkPos.set(blockX, y, blockZ);

            if (!ghast.level().getBlockState(checkPos).getCollisionShape(ghast.level(), checkPos).isEmpty()) {
                return y + 1.45D;
            }
        }

        return ghast.getY() - 2.0D;
    }

    /**
     * Replaces the ghast with a happy ghast at most once. It captures position, rotation,
     * velocity, health and leash holder before building the new entity, then spawns it, plays the
     * effects and removes the ghast.
     */
    @Unique
    private static void alexiosmod$convertToHappyGhast(ServerLevel serverLevel, Ghast ghast, GhastToHappyMixin owner) {
        if (owner.alexiosmod$conversionStarted) {
            return;
        }

        if (!ghast.isAlive() || ghast.isRemoved()) {
            return;
        }

        owner.alexiosmod$conversionStarted = true;

        double x = ghast.getX();
        double y = ghast.getY();
        double z = ghast.getZ();
        float yaw = ghast.getYRot();
        float pitch = ghast.getXRot();
        Vec3 velocity = ghast.getDeltaMovement();
        float health = ghast.getHealth();
        Entity leashHolder = null;

        if (ghast.isLeashed()) {
            leashHolder = ghast.getLeashHolder();
        }

        // The copied save data is loaded into the new entity. UUID is removed so the new entity
        // does not take the ghast's UUID while the ghast is still in the world, and the freeze
        // keys are removed so they are not carried over.
        CompoundTag originalData = new CompoundTag();
        ghast.saveWithoutId(originalData);
        originalData.remove("UUID");
        originalData.remove("AlexiosmodFrozenGhast");
        originalData.remove("AlexiosmodFrozenGhastTicks");

        HappyGhastEntity happyGhast = AlexiosmodModEntities.HAPPY_GHAST.get().create(serverLevel);

        // If creation fails the guard is reset so the next frozen tick can retry.
        if (happyGhast == null) {
            owner.alexiosmod$conversionStarted = false;
            return;
        }

        // load runs first and the position and velocity are set after it, so those explicit values
        // are the ones that stay.
        happyGhast.load(originalData);
        happyGhast.moveTo(x, y, z, yaw, pitch);
        happyGhast.setDeltaMovement(velocity);

        if (ghast.hasCustomName()) {
            happyGhast.setCustomName(ghast.getCustomName());
            happyGhast.setCustomNameVisible(ghast.isCustomNameVisible());
        }

        for (String tag : ghast.getTags()) {
            happyGhast.addTag(tag);
        }

        // Health is kept but capped at the new entity's maximum; for example, 10 health against a
        // maximum of 8 becomes 8.
        happyGhast.setHealth(Math.min(health, happyGhast.getMaxHealth()));

        serverLevel.addFreshEntity(happyGhast);

        // The leash is attached after the new entity is in the world, and only to a holder that is
        // still alive.
        if (leashHolder != null && leashHolder.isAlive()) {
            happyGhast.setLeashedTo(leashHolder, true);
        }

        serverLevel.sendParticles(
                ParticleTypes.SNOWFLAKE,
                x,
                y + ghast.getBbHeight() * 0.5D,
                z,
                100,
                ghast.getBbWidth() * 0.7D,
                ghast.getBbHeight() * 0.6D,
                ghast.getBbWidth() * 0.7D,
                0.12D
        );

        serverLevel.sendParticles(
                ParticleTypes.ITEM_SNOWBALL,
                x,
                y + ghast.getBbHeight() * 0.5D,
                z,
                50,
                ghast.getBbWidth() * 0.55D,
                ghast.getBbHeight() * 0.5D,
                ghast.getBbWidth() * 0.55D,
                0.08D
        );

        serverLevel.playSound(
                null,
                net.minecraft.core.BlockPos.containing(x, y, z),
                SoundEvents.PLAYER_LEVELUP,
                net.minecraft.sounds.SoundSource.NEUTRAL,
                1.0F,
                1.4F
        );

        // The ghast is removed last, after the replacement is added and the effects are sent from
        // the captured position.
        ghast.discard();
    }
}
