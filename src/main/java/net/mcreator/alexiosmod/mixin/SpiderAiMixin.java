/*
 * Adds a wall-seeking movement goal to spiders that are hunting a player. The goal is registered
 * after the vanilla goals. While the spider stands on the ground, its target is a live player at
 * least 4 blocks away, and it is not clinging to a surface, the goal scans nearby blocks for a
 * wall spot and paths there. Every 15 ticks it re-scans, and close to the spot it adds a small
 * push. It ends once the spider reports a non-"down" attach face or reaches the spot, then waits a
 * random cooldown before it may start again.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Spider.class)
public abstract class SpiderAiMixin extends Monster {

    /**
     * Monster has no no-argument constructor, so this one exists only to let the mixin class
     * extend it.
     */
    protected SpiderAiMixin(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void alexiosmod$addWallHuntingAI(CallbackInfo ci) {
        // The cast goes through Object because the compiler sees the mixin class as unrelated to
        // Spider.
        Spider spider = (Spider) (Object) this;
        // Priority 2 with the MOVE flag means this goal competes with the spider's other movement
        // goals.
        this.goalSelector.addGoal(2, new HuntFromWallsGoal(spider));
    }

    /**
     * destination holds the open cell beside the chosen wall, not the wall block. cooldown counts
     * down only while canUse is polled.
     */
    private static class HuntFromWallsGoal extends Goal {
        private final Spider spider;
        private BlockPos destination;
        private int repathTimer = 0;
        private int cooldown = 0;

        HuntFromWallsGoal(Spider spider) {
            this.spider = spider;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }

            LivingEntity target = this.spider.getTarget();

            if (!(target instanceof Player player)) return false;
            if (!player.isAlive()) return false;

            // The attach face lives in the entity's persistent data, so whatever code writes it
            // decides when this goal backs off.
            if (this.isSurfaceAttached()) return false;

            if (!this.spider.onGround()) return false;

            // 16 is the squared distance, so a player within 4 blocks blocks the goal.
            if (this.spider.distanceToSqr(player) < 16.0D) return false;

            // The check passes about 60% of the time. On a failure, the next 30 polls return false
            // before another roll.
            if (this.spider.getRandom().nextFloat() > 0.60F) {
                this.cooldown = 30;
                return false;
            }

            this.destination = findGoodWall(player);
            return this.destination != null;
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = this.spider.getTarget();
            if (!(target instanceof Player)) return false;

            if (this.isSurfaceAttached()) return false;

            if (this.destination == null) return false;

            // Distance is measured from the spider's feet to the block centre at destination Y
            // plus 0.5, so about 1.18 blocks counts as arrived.
            return this.spider.distanceToSqr(Vec3.atCenterOf(this.destination)) > 1.4D;
        }

        @Override
        public void start() {
            this.repathTimer = 0;
            this.moveToDestination();
        }

        @Override
        public void stop() {
            this.destination = null;
            // The cooldown is 60 to 159 polls of canUse.
            this.cooldown = 60 + this.spider.getRandom().nextInt(100);
        }

        @Override
        public void tick() {
            LivingEntity target = this.spider.getTarget();
            if (!(target instanceof Player player)) return;

            // repathTimer is 0 after start, so the first tick already re-scans and re-paths, even
            // though start just sent the spider off.
            this.repathTimer--;

            if (this.repathTimer <= 0) {
                this.repathTimer = 15;

                BlockPos betterWall = findGoodWall(player);
                // A failed scan keeps the old destination rather than clearing it.
                if (betterWall != null) {
                    this.destination = betterWall;
                }

                this.moveToDestination();
            }

            if (this.destination != null) {
                double dx = this.destination.getX() + 0.5D - this.spider.getX();
                double dz = this.destination.getZ() + 0.5D - this.spider.getZ();

                double horizontal = dx * dx + dz * dz;

                // A squared horizontal distance under 3 (about 1.73 blocks) turns on a direct
                // nudge toward the cell's centre.
                if (horizontal < 3.0D) {
                    double length = Math.sqrt(dx * dx + dz * dz);

                    // The length guard avoids dividing by zero when the spider stands right on the
                    // centre.
                    if (length > 0.001D) {
                        dx /= length;
                        dz /= length;

                        Vec3 motion = this.spider.getDeltaMovement();

                        // The unit direction scaled by 0.035 is added to the current velocity
                        // every tick, so the pushes build up while the spider stays close.
                        this.spider.setDeltaMovement(
                                motion.x + dx * 0.035D,
                                motion.y,
                                motion.z + dz * 0.035D
                        );
                    }
                }
            }
        }

        private void moveToDestination() {
            if (this.destination == null) return;

            this.spider.getNavigation().moveTo(
                    this.destination.getX() + 0.5D,
                    this.destination.getY(),
                    this.destination.getZ() + 0.5D,
                    1.18D
            );
        }

        /**
         * The scan covers a disc of radius 10 (x² + z² ≤ 100) and from 2 below to 6 above the
         * spider, clamped to build limits. An approach cell needs a solid wall on one horizontal
         * side, open space at it and above it, and a solid floor. The lowest score wins, and ties
         * keep the first one found. For example, an approach 3 blocks from the spider (9) with the
         * wall 10 from the player (100 × 0.13 = 13), a roof 4 up (−35 + 7.2) and a wall 5 tall
         * (−15) scores −20.8.
         */
        private BlockPos findGoodWall(Player player) {
            Level level = this.spider.level();
            BlockPos origin = this.spider.blockPosition();

            BlockPos best = null;
            double bestScore = Double.MAX_VALUE;

            int radius = 10;
            int minY = Math.max(level.getMinBuildHeight(), origin.getY() - 2);
            // Capping at max build height minus 2 keeps the head-room cell above an approach
            // inside the build limit.
            int maxY = Math.min(level.getMaxBuildHeight() - 2, origin.getY() + 6);

            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + z * z > radius * radius) continue;

                    for (int y = minY; y <= maxY; y++) {
                        BlockPos wall = new BlockPos(origin.getX() + x, y, origin.getZ() + z);

                        if (!isSolid(level, wall)) continue;

                        for (Direction side : Direction.Plane.HORIZONTAL) {
                            BlockPos approach = wall.relative(side);
                            BlockPos headRoom = approach.above();

                            if (!isOpen(level, approach)) continue;
                            if (!isOpen(level, headRoom)) continue;

                            BlockPos floor = approach.below();
                            if (!isSolid(level, floor)) continue;

                            double spiderDistance = distanceSq(approach, this.spider.getX(), this.spider.getY(), this.spider.getZ());
                            double playerDistance = distanceSq(wall, player.getX(), player.getY(), player.getZ());

                            double score = spiderDistance + playerDistance * 0.13D;

                            int roofDistance = findRoofAbove(level, approach, 10);
                            if (roofDistance >= 0) {
                                score -= 35.0D;
                                score += roofDistance * 1.8D;
                            }

                            int wallHeight = countWallHeight(level, wall, 7);
                            score -= wallHeight * 3.0D;

                            if (score < bestScore) {
                                bestScore = score;
                                best = approach;
                            }
                        }
                    }
                }
            }

            return best;
        }

        private int findRoofAbove(Level level, BlockPos pos, int maxDistance) {
            // The count starts at 2 because the cell 1 above the approach is the head room,
            // already checked open.
            for (int i = 2; i <= maxDistance; i++) {
                BlockPos check = pos.above(i);
                if (isSolid(level, check)) {
                    return i;
                }
            }

            return -1;
        }

        private int countWallHeight(Level level, BlockPos wall, int max) {
            int height = 0;

            // Index 0 is the wall block itself, so a found wall counts at least 1, stopping at the
            // first gap or at max.
            for (int i = 0; i < max; i++) {
                if (isSolid(level, wall.above(i))) {
                    height++;
                } else {
                    break;
                }
            }

            return height;
        }

        private boolean isSurfaceAttached() {
            String face = this.spider.getPersistentData().getString("alexiosmod_attach_face");
            // A missing key reads as empty, so both an absent face and "down" count as not
            // attached.
            return !face.isEmpty() && !face.equals("down");
        }

        private static boolean isSolid(Level level, BlockPos pos) {
            return !level.getBlockState(pos).getCollisionShape(level, pos).isEmpty();
        }

        private static boolean isOpen(Level level, BlockPos pos) {
            return level.getBlockState(pos).getCollisionShape(level, pos).isEmpty();
        }

        /**
         * The distance is squared, from the block's centre point to the given coordinates.
         */
        private static double distanceSq(BlockPos pos, double x, double y, double z) {
            double dx = pos.getX() + 0.5D - x;
            double dy = pos.getY() + 0.5D - y;
            double dz = pos.getZ() + 0.5D - z;
            return dx * dx + dy * dy + dz * dz;
        }
    }
}
