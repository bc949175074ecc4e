/*
 * Adds a right-click ability to the enderite scythe when it carries the end_slice enchantment. The
 * server blinks the player up to 14 blocks along their look, stuns the living entities in a
 * corridor around that path and queues a delayed finishing cut. onRightClick does the blink and
 * the tagging and queues a PendingSlash. onServerTick counts each one down while refreshing the
 * stuns every tick, then applies the finisher, restores mob AI and queues an AfterFreeze that
 * keeps the caster pinned a little longer. PENDING and AFTER exist only in memory, so NO_AI_TAG
 * lets onEntityJoin restore AI to mobs that reload after their slash is gone.
 */
package net.mcreator.alexiosmod;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Registered on the mod bus for setup events. The gameplay handlers are in the nested class, which
 * is registered on the default game bus for the mod id.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class EndSliceWoo {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new EndSliceWoo();
    }

    @net.neoforged.api.distmarker.OnlyIn(net.neoforged.api.distmarker.Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
    }

    @EventBusSubscriber(modid = "alexiosmod")
    private static class EndSliceWooForgeBusEvents {

        /**
         * Item cooldown set on every cast that completes the blink, whether or not anyone was
         * caught; 600 ticks is 30 seconds at 20 ticks per second.
         */
        private static final int COOLDOWN_TICKS = 600;

        // How long the finisher is postponed (ticks)
        private static final int FINISHER_DELAY = 60;

        // Extra casting lock AFTER the finisher (ticks)
        private static final int CASTER_AFTER_FREEZE = 40;

        // Keep re-applying stuns so they can't walk out
        private static final int LOCK_REFRESH_INTERVAL = 1;

        // Small hint particles while waiting
        private static final int WHISPER_PARTICLE_INTERVAL = 10;

        /**
         * Maximum blink length in blocks; findSafeTeleport shortens it when a block is in the way.
         */
        private static final double TELEPORT_DISTANCE = 14.0;
        /**
         * Horizontal reach of the hit corridor, used both to inflate the coarse search box and as
         * the point-to-segment limit, which is compared squared (4.84).
         */
        private static final double CORRIDOR_RADIUS = 2.2;
        /**
         * Durability taken from the scythe on each completed cast.
         */
        private static final int DURABILITY_COST = 6;

        // “Leave 1 heart” for monsters/players
        private static final float LEAVE_HEARTS = 2.0F;

        // Mobs at or below this HP when the finisher hits are killed outright
        private static final float LOW_HEALTH_THRESHOLD = 6.0F;

        // Marks mobs whose AI this ability switched off, so it can be restored after a reload
        private static final String NO_AI_TAG = "alexiosmod_end_slice_no_ai";

        // Finisher pending list
        private static final List<PendingSlash> PENDING = new ArrayList<>();
        /**
         * One queued finisher. targetIds holds every entity caught in the corridor, and noAiMobs
         * is the subset of mobs whose AI this cast switched off. slashStart and slashEnd are the
         * caster's feet before and after the blink, reused for both trails, the waiting particles
         * and the knockback direction. ticksLeft drops by one per server tick, and the finisher
         * fires when it reaches zero.
         */
        private static class PendingSlash {
            final UUID casterId;
            final List<UUID> targetIds;
            final List<UUID> noAiMobs;
            final Vec3 slashStart;
            final Vec3 slashEnd;
            int ticksLeft;

            PendingSlash(UUID casterId, List<UUID> targetIds, List<UUID> noAiMobs, Vec3 slashStart, Vec3 slashEnd, int ticksLeft) {
                this.casterId = casterId;
                this.targetIds = targetIds;
                this.noAiMobs = noAiMobs;
                this.slashStart = slashStart;
                this.slashEnd = slashEnd;
                this.ticksLeft = ticksLeft;
            }
        }

        // After-freeze list (keeps caster locked even after finisher)
        private static final List<AfterFreeze> AFTER = new ArrayList<>();
        /**
         * Post-finisher lock for one caster, counted down once per server tick by onServerTick and
         * dropped when it reaches zero.
         */
        private static class AfterFreeze {
            final UUID playerId;
            int ticksLeft;

            AfterFreeze(UUID playerId, int ticksLeft) {
                this.playerId = playerId;
                this.ticksLeft = ticksLeft;
            }
        }

        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }

        /**
         * Runs when an entity loads into a server level. A mob carrying NO_AI_TAG whose UUID no
         * queued slash holds lost its AI to a slash that is no longer queued, for example one that
         * finished while the mob was unloaded, since restoreNoAi only reaches loaded entities, or
         * one cleared from memory by a restart. Its AI is turned back on here, while mobs still
         * waiting on a slash stay frozen.
         */
        @SubscribeEvent
        public static void onEntityJoin(EntityJoinLevelEvent event) {
            if (event.getLevel().isClientSide()) return;
            if (!(event.getEntity() instanceof Mob mob) || !mob.getTags().contains(NO_AI_TAG)) return;
            for (PendingSlash ps : PENDING) {
                if (ps.noAiMobs.contains(mob.getUUID())) return;
            }
            mob.setNoAi(false);
            mob.removeTag(NO_AI_TAG);
        }

        /**
         * Runs the cast on the server only. The gates are checked in order: item, enchantment
         * level, then cooldown. Failing any of them leaves the event untouched, so normal item use
         * goes on.
         */
        @SubscribeEvent
        public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
            Player player = event.getEntity();
            Level level = event.getLevel();
            InteractionHand hand = event.getHand();
            ItemStack stack = event.getItemStack();

            if (level.isClientSide()) return;

            // ✅ Enderite scythe only
            if (!stack.is(AlexiosmodModItems.ENDERITE_SCYTHE.get())) return;

            // ✅ Must have end_slice enchant
            int enchLevel = getEndSliceLevel(stack, level);
            // A level of 0 also covers the enchantment being missing from the registry.
            if (enchLevel < 1) return;

            // ✅ Cooldown
            if (player.getCooldowns().isOnCooldown(stack.getItem())) return;

            // The cast holds because the client side has already returned.
            ServerLevel sLevel = (ServerLevel) level;

            Vec3 start = player.position();
            // Normalized so that scaling by TELEPORT_DISTANCE gives a length in blocks.
            Vec3 look = player.getLookAngle().normalize();

            // ✅ Intro sounds
            sLevel.playSound(null, BlockPos.containing(start), SoundEvents.ENDERMAN_STARE, SoundSource.PLAYERS, 1.0F, 0.55F);
            sLevel.playSound(null, BlockPos.containing(start), SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.PLAYERS, 1.1F, 0.5F);
            sLevel.playSound(null, BlockPos.containing(start), SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.PLAYERS, 0.9F, 0.6F);

            // ✅ Effervescent start particles
            sLevel.sendParticles(ParticleTypes.REVERSE_PORTAL, start.x, start.y + 1.0, start.z, 120, 0.65, 0.95, 0.65, 0.20);
            sLevel.sendParticles(ParticleTypes.END_ROD, start.x, start.y + 1.0, start.z, 50, 0.45, 0.75, 0.45, 0.05);

            // Teleport but stop at walls/blocks
            Vec3 desired = start.add(look.scale(TELEPORT_DISTANCE));
            // When no clear spot exists, the cast stops after the intro sounds and particles: no
            // teleport, no cooldown, no durability loss, and the event is not canceled.
            Vec3 safe = findSafeTeleport(sLevel, player, start, desired, look);
            if (safe == null) return;

            // Explosion right before teleport
            sLevel.sendParticles(ParticleTypes.PORTAL, start.x, start.y + 1.0, start.z, 180, 0.70, 1.05, 0.70, 0.25);

            sLevel.playSound(null, BlockPos.containing(start), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.10F);

            player.teleportTo(safe.x, safe.y, safe.z);

            // Read back from the player instead of using safe, so the corridor and the trail
            // follow where the teleport actually left them.
            Vec3 end = player.position();

            // Bigger explosion at the end
            sLevel.sendParticles(ParticleTypes.REVERSE_PORTAL, end.x, end.y + 1.0, end.z, 300, 1.05, 1.35, 1.05, 0.28);
            sLevel.sendParticles(ParticleTypes.DRAGON_BREATH, end.x, end.y + 0.9, end.z, 170, 0.95, 0.65, 0.95, 0.02);
            sLevel.sendParticles(ParticleTypes.END_ROD, end.x, end.y + 1.1, end.z, 110, 0.85, 0.60, 0.85, 0.06);

            // Big impact sweep + wing flap
            sLevel.playSound(null, BlockPos.containing(end), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.2F, 0.45F);
            sLevel.playSound(null, BlockPos.containing(end), SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS, 0.95F, 0.70F);

            // ===== FULL STUN ORB IN THE HITBOX USED FOR KILLS =====
            AABB segmentBox = new AABB(
                    Math.min(start.x, end.x), Math.min(start.y, end.y), Math.min(start.z, end.z),
                    Math.max(start.x, end.x), Math.max(start.y, end.y), Math.max(start.z, end.z)
            ).inflate(CORRIDOR_RADIUS, 2.5, CORRIDOR_RADIUS);

            // The box spans start to end, inflated by 2.2 horizontally and 2.5 vertically. It is
            // only a coarse filter; the exact corridor test is in the loop below.
            List<Entity> candidates = sLevel.getEntities(player, segmentBox, e ->
                    e instanceof LivingEntity le && le.isAlive() && le != player
            );

            List<UUID> cutTargets = new ArrayList<>();
            List<UUID> noAiMobs = new ArrayList<>();

            // 5s stun
            final int lockDuration = 20 * 5;

            // A candidate is kept only if its bounding-box center lies within CORRIDOR_RADIUS of
            // the segment. Example: start (0,64,0), end (10,64,0), center (12,65,0). The nearest
            // segment point is the end, the squared distance is 4+1 = 5, and that is above 4.84,
            // so the entity is skipped although it lies inside the box.
            for (Entity e : candidates) {
                LivingEntity le = (LivingEntity) e;

                Vec3 c = le.getBoundingBox().getCenter();
                double dist2 = distanceSquaredPointToSegment(c, start, end);
                double corridor2 = CORRIDOR_RADIUS * CORRIDOR_RADIUS;

                if (dist2 <= corridor2) {
                    // Full stun: can't move + can't attack
                    le.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, lockDuration, 255, false, false, false));
                    le.addEffect(new MobEffectInstance(MobEffects.JUMP, lockDuration, 250, false, false, false));
                    le.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, lockDuration, 3, false, false, false));
                    le.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, lockDuration, 4, false, false, false));
                    le.addEffect(new MobEffectInstance(MobEffects.GLOWING, lockDuration, 0, false, false, false));

                    // Pin them
                    le.setDeltaMovement(0.0D, 0.0D, 0.0D);
                    // Marking the entity makes the server send the zeroed velocity to clients.
                    le.hurtMarked = true;

                    // Disable AI for mobs that have it, so they can't come to you
                    if (le instanceof Mob mob && !mob.isNoAi()) {
                        // Only mobs that had AI are switched off, tagged and recorded, so a later
                        // restore never wakes a mob whose AI was off for another reason.
                        mob.setNoAi(true);
                        mob.addTag(NO_AI_TAG);
                        noAiMobs.add(mob.getUUID());
                    }

                    // Little stun hint particles on them
                    Vec3 p = le.position();
                    sLevel.sendParticles(ParticleTypes.DRAGON_BREATH, p.x, p.y + 1.0, p.z, 18, 0.25, 0.45, 0.25, 0.01);
                    sLevel.sendParticles(ParticleTypes.REVERSE_PORTAL, p.x, p.y + 1.0, p.z, 10, 0.18, 0.30, 0.18, 0.02);

                    // noAiMobs is always a subset of cutTargets, so an empty cutTargets means no
                    // mob was left without AI and nothing needs queuing.
                    cutTargets.add(le.getUUID());
                }
            }

            // Draw persistent trail
            makeTrail(sLevel, start, end);

            // If we have targets, freeze caster and start wind-up
            if (!cutTargets.isEmpty()) {
                // The caster is held through the 60-tick wind-up, and AfterFreeze adds 40 more
                // ticks, about 5 seconds in all.
                int casterLock = FINISHER_DELAY;

                // Full stun for caster (movement+jump prevents jumping)
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, casterLock, 255, false, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.JUMP, casterLock, 250, false, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, casterLock, 4, false, false, false));

                player.setDeltaMovement(0.0D, 0.0D, 0.0D);
                player.hurtMarked = true;

                // Pre-finisher windup stings
                sLevel.playSound(null, BlockPos.containing(end), SoundEvents.END_PORTAL_SPAWN, SoundSource.PLAYERS, 0.08F, 0.45F);

                // The two lists go straight into the queue; the finisher fires once onServerTick
                // has counted ticksLeft down from 60 to 0.
                PENDING.add(new PendingSlash(player.getUUID(), cutTargets, noAiMobs, start, end, FINISHER_DELAY));
            }

            // Apply cooldown + damage item
            player.getCooldowns().addCooldown(stack.getItem(), COOLDOWN_TICKS);
            // Durability is taken from whichever hand slot triggered the event.
            stack.hurtAndBreak(DURABILITY_COST, player, LivingEntity.getSlotForHand(hand));
            player.swing(hand, true);

            // Canceling stops any further item-use handling for this click.
            event.setCanceled(true);
        }

        /**
         * Resolves alexiosmod:end_slice in the level's enchantment registry and reads its level on
         * the stack. It returns 0 when the enchantment is not registered.
         */
        private static int getEndSliceLevel(ItemStack stack, Level level) {
            var registry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            ResourceKey<Enchantment> key = ResourceKey.create(
                    Registries.ENCHANTMENT,
                    ResourceLocation.fromNamespaceAndPath("alexiosmod", "end_slice")
            );

            Optional<Holder.Reference<Enchantment>> holder = registry.getHolder(key);
            if (holder.isEmpty()) return 0;

            return stack.getEnchantments().getLevel(holder.get());
        }

        /**
         * Casts a ray at eye height from start toward desired, stopped by block colliders and
         * ignoring fluids. On a miss the full-distance spot is the candidate; on a hit the
         * candidate is pulled back in front of the obstacle. Vertical nudges are then tried in the
         * fixed order 0, +0.5, +1, -0.5, -1, +1.5, -1.5, and the first one whose moved hitbox has
         * no collision wins. It returns null when none fit.
         */
        private static Vec3 findSafeTeleport(ServerLevel level, Player player, Vec3 start, Vec3 desired, Vec3 look) {
            Vec3 from = start.add(0, player.getEyeHeight(), 0);
            Vec3 to = desired.add(0, player.getEyeHeight(), 0);

            BlockHitResult hit = level.clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

            Vec3 candidate = desired;
            if (hit.getType() != HitResult.Type.MISS) {
                Vec3 hitLoc = hit.getLocation();
                // Backs off 0.9 blocks from the hit point along the look direction. The height is
                // the hit's, lowered from eye height to the feet, and the y offsets below adjust it.
                Vec3 backOff = look.scale(-0.9);
                // Example: feet at y 64, eye height 1.62 and a wall hit straight ahead at x 5.0
                // give a candidate at x 4.1 and y 65.62 - 1.62 = 64.
                candidate = new Vec3(hitLoc.x + backOff.x, hitLoc.y + backOff.y - player.getEyeHeight(), hitLoc.z + backOff.z);
            }

            double[] yOffsets = {0.0, 0.5, 1.0, -0.5, -1.0, 1.5, -1.5};

            for (double dy : yOffsets) {
                Vec3 test = candidate.add(0, dy, 0);
                // Offsets that would put the feet lower than one block above the world's minimum
                // build height are skipped.
                if (test.y < level.getMinBuildHeight() + 1) continue;

                // The current hitbox is shifted by test minus start. Because start is the player's
                // own position, this puts the box's feet at test.
                AABB testBox = player.getBoundingBox().move(test.x - start.x, test.y - start.y, test.z - start.z);

                if (level.noCollision(player, testBox)) return test;
            }

            return null;
        }

        /**
         * Squared distance from p to segment a–b. t is p's projection onto the segment as a
         * fraction of its length, clamped to [0,1] so that points beyond either end measure to
         * that end. A segment with squared length at most 1e-9, as when the blink barely moved, is
         * treated as the point a.
         */
        private static double distanceSquaredPointToSegment(Vec3 p, Vec3 a, Vec3 b) {
            Vec3 ab = b.subtract(a);
            double ab2 = ab.lengthSqr();
            if (ab2 <= 1e-9) return p.distanceToSqr(a);

            double t = p.subtract(a).dot(ab) / ab2;
            if (t < 0.0) t = 0.0;
            else if (t > 1.0) t = 1.0;

            Vec3 proj = a.add(ab.scale(t));
            return p.distanceToSqr(proj);
        }

        /**
         * Samples points+1 evenly spaced positions from start to end, one block up. points is
         * ceil(len*5) capped at 70: 15 for a 3-block blink, 70 for 14 blocks. The 0.001 floor on
         * len keeps points at 1 or more, so t never divides by zero. Every second sample adds an
         * END_ROD and every sixth a DRAGON_BREATH.
         */
        private static void makeTrail(ServerLevel level, Vec3 start, Vec3 end) {
            Vec3 dir = end.subtract(start);
            double len = Math.max(0.001, dir.length());

            int points = (int) Math.min(70, Math.ceil(len * 5.0)); // denser trail

            for (int i = 0; i <= points; i++) {
                double t = (double) i / (double) points;
                Vec3 p = start.add(dir.scale(t));

                level.sendParticles(ParticleTypes.REVERSE_PORTAL, p.x, p.y + 1.0, p.z, 1, 0.02, 0.10, 0.02, 0.0);
                if (i % 2 == 0) level.sendParticles(ParticleTypes.END_ROD, p.x, p.y + 1.0, p.z, 1, 0.02, 0.10, 0.02, 0.0);
                if (i % 6 == 0) level.sendParticles(ParticleTypes.DRAGON_BREATH, p.x, p.y + 1.0, p.z, 1, 0.06, 0.12, 0.06, 0.0);
            }
        }

        /**
         * Searches every server level for a loaded entity with this UUID and returns the first
         * match, or null when the entity is loaded nowhere.
         */
        private static Entity findEntityAnyLevel(net.minecraft.server.MinecraftServer server, UUID id) {
            for (ServerLevel lvl : server.getAllLevels()) {
                Entity e = lvl.getEntity(id);
                if (e != null) return e;
            }
            return null;
        }

        /**
         * Called on each waiting tick. It zeroes motion and reapplies short stuns to the caster
         * and to each target that is still alive and loaded. The refresh length is
         * LOCK_REFRESH_INTERVAL + 5 = 6 ticks, longer than the gap between calls. Missing or dead
         * targets are skipped, but their UUIDs stay in the list for the finisher.
         */
        private static void maintainLock(net.minecraft.server.MinecraftServer server, PendingSlash ps) {
            // Re-apply stun so enemies cannot "walk out"
            Entity ce = findEntityAnyLevel(server, ps.casterId);
            if (ce instanceof Player caster && caster.isAlive()) {
                caster.setDeltaMovement(0.0D, 0.0D, 0.0D);
                caster.hurtMarked = true;

                int refresh = LOCK_REFRESH_INTERVAL + 5;
                caster.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, refresh, 255, false, false, false));
                caster.addEffect(new MobEffectInstance(MobEffects.JUMP, refresh, 250, false, false, false));
                caster.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, refresh, 4, false, false, false));
            }

            for (UUID tid : ps.targetIds) {
                Entity e = findEntityAnyLevel(server, tid);
                if (e instanceof LivingEntity le && le.isAlive()) {
                    le.setDeltaMovement(0.0D, 0.0D, 0.0D);
                    le.hurtMarked = true;

                    int refresh = LOCK_REFRESH_INTERVAL + 5;
                    le.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, refresh, 255, false, false, false));
                    le.addEffect(new MobEffectInstance(MobEffects.JUMP, refresh, 250, false, false, false));
                    le.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, refresh, 3, false, false, false));
                    le.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, refresh, 4, false, false, false));
                }
            }
        }

        /**
         * Turns AI back on and removes the tag for each recorded mob that is loaded right now.
         * Unloaded ones are handled by onEntityJoin when they next load, because by then the slash
         * has left PENDING.
         */
        private static void restoreNoAi(net.minecraft.server.MinecraftServer server, PendingSlash ps) {
            for (UUID mid : ps.noAiMobs) {
                Entity e = findEntityAnyLevel(server, mid);
                if (e instanceof Mob mob) {
                    mob.setNoAi(false);
                    mob.removeTag(NO_AI_TAG);
                }
            }
        }

        /**
         * Same per-tick pin as maintainLock, applied only to the caster and without weakness.
         */
        private static void maintainAfterFreeze(net.minecraft.server.MinecraftServer server, AfterFreeze af) {
            Entity e = findEntityAnyLevel(server, af.playerId);
            if (e instanceof Player p && p.isAlive()) {
                p.setDeltaMovement(0.0D, 0.0D, 0.0D);
                p.hurtMarked = true;

                int refresh = LOCK_REFRESH_INTERVAL + 5;
                p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, refresh, 255, false, false, false));
                p.addEffect(new MobEffectInstance(MobEffects.JUMP, refresh, 250, false, false, false));
                p.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, refresh, 4, false, false, false));
            }
        }

        /**
         * Runs at the end of every server tick. AFTER is processed before PENDING, so a freeze
         * queued by a finisher this tick is first counted down on the next tick. Both lists are
         * walked from the end, so remove(i) never shifts entries that are still to be visited.
         */
        @SubscribeEvent
        public static void onServerTick(ServerTickEvent.Post event) {
            var server = event.getServer();

            // --- AFTER FREEZE HANDLING ---
            if (!AFTER.isEmpty()) {
                for (int i = AFTER.size() - 1; i >= 0; i--) {
                    AfterFreeze af = AFTER.get(i);
                    af.ticksLeft--;

                    // An AfterFreeze created with 40 is maintained while ticksLeft goes from 39
                    // down to 1 and is removed when it reaches 0.
                    if (af.ticksLeft > 0) {
                        maintainAfterFreeze(server, af);
                    } else {
                        AFTER.remove(i);
                    }
                }
            }

            // --- FINISHER HANDLING ---
            if (PENDING.isEmpty()) return;

            for (int i = PENDING.size() - 1; i >= 0; i--) {
                PendingSlash ps = PENDING.get(i);
                ps.ticksLeft--;

                if (ps.ticksLeft <= 0) {
                    // Find caster player (for crediting kills)
                    Player caster = null;
                    // getPlayerByUUID only finds players who are online. When the caster has
                    // logged off, caster stays null and kills are dealt as magic damage instead of
                    // a player attack.
                    for (ServerLevel lvl : server.getAllLevels()) {
                        Player p = lvl.getPlayerByUUID(ps.casterId);
                        if (p != null) { caster = p; break; }
                    }

                    // Level for particles/sounds
                    ServerLevel level = caster != null ? (ServerLevel) caster.level() : server.overworld(); // safe default

                    // Finisher trail FX
                    makeFinisherTrail(level, ps.slashStart, ps.slashEnd);

                    // Finish targets: don't even ask
                    for (UUID tid : ps.targetIds) {
                        Entity found = findEntityAnyLevel(server, tid);
                        // Targets that died in the meantime or are not loaded get nothing, not
                        // even effects.
                        if (found instanceof LivingEntity target && target.isAlive()) {

                            // HARD CUT FX
                            Vec3 tp = target.position();
                            level.sendParticles(ParticleTypes.DRAGON_BREATH, tp.x, tp.y + 1.0, tp.z, 90, 0.55, 0.85, 0.55, 0.01);
                            level.sendParticles(ParticleTypes.REVERSE_PORTAL, tp.x, tp.y + 1.0, tp.z, 40, 0.35, 0.55, 0.35, 0.02);

                            boolean isUndead = target.getType().is(EntityTypeTags.UNDEAD);
                            // Undead and creepers take a lethal hit. Everything else is cut to
                            // LEAVE_HEARTS health, except non-player mobs at or below
                            // LOW_HEALTH_THRESHOLD, which also take the lethal hit; a mob at
                            // exactly 6 health dies.
                            boolean isCreeper = target instanceof Creeper;

                            if (!isUndead && !isCreeper) {
                                // Strip absorption so the clamp below sticks
                                target.setAbsorptionAmount(0.0F);

                                // NON-UNDEAD/NON-CREEPER => reduce to 1 heart (finisher no longer kills)
                                if (target instanceof Player pTarget) {
                                    if (pTarget.getHealth() > LEAVE_HEARTS) pTarget.setHealth(LEAVE_HEARTS);
                                } else if (target instanceof Mob mTarget) {
                                    // If the monster is already low, finish it off with a lethal hit
                                    if (mTarget.getHealth() <= LOW_HEALTH_THRESHOLD) {
                                        // The lethal amount scales with max health: a 20-health
                                        // mob takes 20*50+500 = 1500.
                                        float lethal = mTarget.getMaxHealth() * 50.0F + 500.0F;
                                        if (caster != null) {
                                            mTarget.hurt(level.damageSources().playerAttack(caster), lethal);
                                        } else {
                                            mTarget.hurt(level.damageSources().magic(), lethal);
                                        }
                                    } else {
                                        // Otherwise: clamp down to exactly 1 heart
                                        if (mTarget.getHealth() > LEAVE_HEARTS) mTarget.setHealth(LEAVE_HEARTS);
                                    }
                                } else {
                                    // Any other living entity: clamp to 1 heart
                                    if (target.getHealth() > LEAVE_HEARTS) target.setHealth(LEAVE_HEARTS);
                                }
                            } else {
                                // UNDEAD/CREEPER => DELETED
                                float lethal = target.getMaxHealth() * 50.0F + 500.0F;

                                if (caster != null) {
                                    target.hurt(level.damageSources().playerAttack(caster), lethal);
                                } else {
                                    target.hurt(level.damageSources().magic(), lethal);
                                }
                            }

                            // Knockback
                            Vec3 away = tp.subtract(ps.slashEnd).normalize();
                            // Pushes away from slashEnd, the caster's landing spot. The push uses
                            // the horizontal parts of the unit direction times 1.1 plus a fixed
                            // 0.45 upward, so a target level with slashEnd and due east of it is
                            // pushed 1.1 east.
                            target.push(away.x * 1.1, 0.45, away.z * 1.1);
                        }
                    }

                    // Restore AI for mobs
                    restoreNoAi(server, ps);

                    // Start aftershock lock time, then caster regains control
                    AFTER.add(new AfterFreeze(ps.casterId, CASTER_AFTER_FREEZE));

                    // OMG sounds
                    BlockPos soundPos = BlockPos.containing(ps.slashEnd);
                    // The finisher sounds play at the landing spot in the chosen effects level.
                    level.playSound(null, soundPos, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1.35F, 0.45F);
                    level.playSound(null, soundPos, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 1.15F, 0.70F);
                    level.playSound(null, soundPos, SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 0.95F, 0.85F);
                    level.playSound(null, soundPos, SoundEvents.WITHER_SPAWN, SoundSource.PLAYERS, 0.55F, 0.60F);
                    level.playSound(null, soundPos, SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 0.60F, 0.90F);

                    // Dropping the entry here also means onEntityJoin no longer treats this
                    // slash's mobs as waiting.
                    PENDING.remove(i);
                    continue;
                }

                // While waiting:
                // keep locked (so they can't move)
                if (ps.ticksLeft % LOCK_REFRESH_INTERVAL == 0) {
                    // With LOCK_REFRESH_INTERVAL at 1, the modulo test passes on every waiting
                    // tick, so the lock is refreshed each tick.
                    maintainLock(server, ps);
                }

                // little whisper particles
                if (ps.ticksLeft % WHISPER_PARTICLE_INTERVAL == 0) {
                    // Runs when ticksLeft is 50, 40, 30, 20 or 10 for a 60-tick delay; 0 never
                    // gets here because the finisher branch continues first. Particles go to the
                    // slash midpoint in the caster's level, or in the overworld when the caster is
                    // not loaded.
                    Entity ce = findEntityAnyLevel(server, ps.casterId);
                    ServerLevel level = ce != null ? (ServerLevel) ce.level() : server.overworld();
                    Vec3 mid = ps.slashStart.add(ps.slashEnd).scale(0.5);
                    level.sendParticles(ParticleTypes.END_ROD, mid.x, mid.y + 1.0, mid.z, 2, 0.15, 0.15, 0.15, 0.0);
                }
            }
        }

        /**
         * Like makeTrail but denser: points is ceil(len*6) capped at 90, so a 14-block slash gives
         * 84 steps and 85 samples. Each sample gets DRAGON_BREATH and REVERSE_PORTAL bursts, every
         * fifth adds END_ROD and every ninth adds PORTAL.
         */
        private static void makeFinisherTrail(ServerLevel level, Vec3 start, Vec3 end) {
            Vec3 dir = end.subtract(start);
            double len = Math.max(0.001, dir.length());

            int points = (int) Math.min(90, Math.ceil(len * 6.0)); // denser finisher trail

            for (int i = 0; i <= points; i++) {
                double t = (double) i / (double) points;
                Vec3 p = start.add(dir.scale(t));

                level.sendParticles(ParticleTypes.DRAGON_BREATH, p.x, p.y + 1.0, p.z, 3, 0.18, 0.18, 0.18, 0.0);
                level.sendParticles(ParticleTypes.REVERSE_PORTAL, p.x, p.y + 1.0, p.z, 2, 0.12, 0.20, 0.12, 0.0);

                if (i % 5 == 0) level.sendParticles(ParticleTypes.END_ROD, p.x, p.y + 1.0, p.z, 2, 0.20, 0.22, 0.20, 0.02);
                if (i % 9 == 0) level.sendParticles(ParticleTypes.PORTAL, p.x, p.y + 1.0, p.z, 6, 0.30, 0.35, 0.30, 0.08);
            }
        }
    }
}
