/*
 * A cow variant that breeds with wheat, drops beef and dandelions on death, and turns into an
 * ordinary cow when sheared. On the server, shearing freezes the mob, plays effects, drops three
 * dandelions and starts a 12-tick countdown. It also broadcasts entity event 60 so clients start
 * animationState1 and run their own countdown. tick decrements the countdown on both sides. When
 * it hits zero, the server spawns a cow that copies this mob's position, rotation, health, baby
 * flag, name and persistence, then discards the moobloom. init registers where the mob may spawn
 * naturally.
 */
package net.mcreator.alexiosmod.entity;

import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class MoobloomEntity extends Cow {
    /**
     * Started on the client when event 60 arrives, with this entity's tickCount as its start time.
     */
    public final AnimationState animationState1 = new AnimationState();

    /**
     * Ticks left in the shear-to-cow transformation, where zero means idle. mobInteract sets it to
     * 12 on the server, handleEntityEvent sets it to 12 on the client, and tick lowers it by one
     * each tick.
     */
    private int transformAnimationTicks = 0;

    public MoobloomEntity(EntityType<MoobloomEntity> type, Level world) {
        super(type, world);
        xpReward = 1;
        setNoAi(false);
    }

    @Override
    public SoundEvent getAmbientSound() {
        return SoundEvents.COW_AMBIENT;
    }

    @Override
    public SoundEvent getHurtSound(DamageSource ds) {
        return SoundEvents.COW_HURT;
    }

    @Override
    public SoundEvent getDeathSound() {
        return SoundEvents.COW_DEATH;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only wheat counts as food, so only wheat lets two mooblooms breed.
        return stack.is(Items.WHEAT);
    }

    @Override
    public MoobloomEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob otherParent) {
        // Offspring is always a new moobloom, not a cow.
        return AlexiosmodModEntities.MOOBLOOM.get().create(serverLevel);
    }

    public boolean isTransforming() {
        return transformAnimationTicks > 0;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        // Shears are handled here; any other item falls through to the normal cow behaviour at the
        // end.
        if (itemstack.is(Items.SHEARS)) {

            // Server-only, and skipped while a countdown is running, so a second shear during the
            // 12 ticks drops nothing and costs no durability but still reports success.
            if (!level().isClientSide && !isTransforming()) {
                ServerLevel serverLevel = (ServerLevel) level();

                // Horizontal motion is zeroed but vertical speed is kept, so the mob can still
                // fall while frozen; AI stays off because the entity is discarded when the
                // countdown ends.
                this.setDeltaMovement(0, this.getDeltaMovement().y, 0);
                this.getNavigation().stop();
                this.setNoAi(true);

                serverLevel.sendParticles(
                        net.minecraft.core.particles.ParticleTypes.POOF,
                        this.getX(),
                        this.getY() + 0.7,
                        this.getZ(),
                        30,
                        0.4,
                        0.4,
                        0.4,
                        0.02
                );

                serverLevel.sendParticles(
                        net.minecraft.core.particles.ParticleTypes.HAPPY_VILLAGER,
                        this.getX(),
                        this.getY() + 1.0,
                        this.getZ(),
                        20,
                        0.5,
                        0.5,
                        0.5,
                        0.02
                );

                this.level().playSound(
                        null,
                        this.blockPosition(),
                        net.minecraft.sounds.SoundEvents.MOOSHROOM_SHEAR,
                        net.minecraft.sounds.SoundSource.PLAYERS,
                        1.0F,
                        1.0F
                );

                this.spawnAtLocation(new ItemStack(Items.DANDELION, 3));

                // With 12 here, tick reaches zero on the 12th following tick and swaps in the cow.
                transformAnimationTicks = 12;
                // Event 60 is matched in handleEntityEvent on clients to start the animation
                // there.
                this.level().broadcastEntityEvent(this, (byte) 60);

                itemstack.hurtAndBreak(1, player, net.minecraft.world.entity.LivingEntity.getSlotForHand(hand));
            }

            // Returns success on both sides so the client swings the hand even though all the work
            // is server-side.
            return InteractionResult.sidedSuccess(level().isClientSide());
        }



        return super.mobInteract(player, hand);
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == 60) {
            this.animationState1.start(this.tickCount);
            this.transformAnimationTicks = 12;
            this.setDeltaMovement(0, this.getDeltaMovement().y, 0);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void tick() {
        super.tick();

        if (isTransforming()) {
            this.setDeltaMovement(0, this.getDeltaMovement().y, 0);
            this.getNavigation().stop();

            transformAnimationTicks--;
            // Clients also count down to zero but never spawn; only the server creates the cow,
            // and the discard then removes the moobloom everywhere.
            if (transformAnimationTicks == 0 && !level().isClientSide()) {

                // If creation returns null, no cow is added but the moobloom is still discarded
                // below.
                Cow cow = EntityType.COW.create(level());

                if (cow != null) {
                    cow.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
                    cow.setHealth(this.getHealth());
                    cow.yBodyRot = this.yBodyRot;
                    cow.yHeadRot = this.yHeadRot;

                    if (this.isBaby()) {
                        cow.setBaby(true);
                    }

                    if (this.hasCustomName()) {
                        cow.setCustomName(this.getCustomName());
                        cow.setCustomNameVisible(this.isCustomNameVisible());
                    }

                    if (this.isPersistenceRequired()) {
                        cow.setPersistenceRequired();
                    }

                    level().addFreshEntity(cow);
                }

                this.discard();
            }
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);

        if (!this.isBaby()) {
            // 50% chance of one beef, cooked if the mob died burning.
            if (this.random.nextFloat() < 0.5F) {
                this.spawnAtLocation(this.isOnFire()
                        ? Items.COOKED_BEEF
                        : Items.BEEF);
            }

            if (this.random.nextFloat() < 0.75F) {
                // nextInt(3) yields 0 to 2, so 1 to 3 dandelions drop, with a 75% chance overall;
                // babies drop neither.
                int dandelionAmount = 1 + this.random.nextInt(3);
                this.spawnAtLocation(new ItemStack(Items.DANDELION, dandelionAmount));
            }
        }
    }

    /**
     * REPLACE overrides any existing placement rule for this type: ground spawns on the
     * motion-blocking surface (ignoring leaves), using the standard animal spawn check.
     */
    public static void init(RegisterSpawnPlacementsEvent event) {
        event.register(
                AlexiosmodModEntities.MOOBLOOM.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Animal::checkAnimalSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the same attribute set as a vanilla cow.
        return Cow.createAttributes();
    }
}
