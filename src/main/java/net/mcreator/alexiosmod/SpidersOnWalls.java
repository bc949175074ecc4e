/*
 * Makes spiders cling to and crawl along walls and ceilings, with server-side movement and a
 * client-side model tilt. On the server, a per-tick handler picks the surface a spider is attached
 * to (the ceiling, one of the four walls, or DOWN for none), keeps it in the spider's persistent
 * data with roam and smoothing state, turns off gravity, and blends a chasing or wandering surface
 * velocity into its motion. It also eases the spider toward the supporting block. A fall handler
 * cancels fall events while a face is stored. On the client, the render handler works out the face
 * again from nearby blocks, eases pitch and roll toward it in per-spider maps, and the leave
 * handler clears those maps.
 */
package net.mcreator.alexiosmod;

import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Registered on the mod event bus, where its one handler runs at common setup; all spider
 * behaviour lives in the nested class registered on the default game bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SpidersOnWalls {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new SpidersOnWalls();
    }

    /**
     * Holds the spider event handlers and the helpers they share. Server state goes through the
     * spider's persistent data keys below; client state goes through the two maps.
     */
    @EventBusSubscriber
    public static class SpidersOnWallsForgeBusEvents {
        /**
         * Persistent-data key for the attached face's name; a value that does not resolve is read
         * back as DOWN.
         */
        private static final String TAG_ATTACH_FACE = "alexiosmod_attach_face";

        /**
         * Persistent-data keys for the current roam direction's components and for how many more
         * ticks it is kept.
         */
        private static final String TAG_ROAM_X = "alexiosmod_roam_x";
        private static final String TAG_ROAM_Y = "alexiosmod_roam_y";
        private static final String TAG_ROAM_Z = "alexiosmod_roam_z";
        private static final String TAG_ROAM_TIME = "alexiosmod_roam_time";

        /**
         * Persistent-data keys for the smoothed surface velocity, which carries over from one tick
         * to the next.
         */
        private static final String TAG_SMOOTH_DX = "alexiosmod_smooth_dx";
        private static final String TAG_SMOOTH_DY = "alexiosmod_smooth_dy";
        private static final String TAG_SMOOTH_DZ = "alexiosmod_smooth_dz";

        /**
         * Surface speeds in blocks per tick, used as the length of the desired motion vector:
         * roaming on walls and ceilings, chasing a target, and climbing toward a ceiling while
         * hunting.
         */
        private static final double WALL_SPEED = 0.080;
        private static final double CEILING_SPEED = 0.085;
        private static final double TARGET_SPEED = 0.120;
        private static final double HUNT_CLIMB_SPEED = 0.125;

        /**
         * Gap kept between the spider's box and the supporting block face when snapping.
         */
        private static final double WALL_CLEARANCE = 0.045;
        private static final double CEILING_CLEARANCE = 0.045;

        /**
         * Per-axis caps on the final motion; wall motion on y is also floored at -0.015, so a
         * spider sinks down a wall only slowly.
         */
        private static final double MAX_XZ = 0.140;
        private static final double MAX_WALL_Y = 0.130;

        /**
         * Per-tick fractions: how far to move toward the snap position, how much of the gap to the
         * desired surface velocity to close, and how much of the existing motion to keep.
         */
        private static final double SNAP_LERP = 0.42;
        private static final double MOVE_BLEND = 0.30;
        private static final double VELOCITY_DAMP = 0.62;

        /**
         * Number of blocks above the spider's box that are scanned for a ceiling before a hunting
         * spider chooses to climb straight up.
         */
        private static final int CEILING_SEARCH_DISTANCE = 14;

        /**
         * Inclusive range, in ticks, for how long a roam direction is kept; the draw in
         * getRoamSurfaceMotion gives 30 to 80.
         */
        private static final int ROAM_MIN = 30;
        private static final int ROAM_MAX = 80;

        /**
         * Eased render pitch and roll for each spider, carried from one render call to the next.
         * Only the client render handler reads or writes these maps; the client leave handler
         * removes a spider's entries.
         */
        @OnlyIn(Dist.CLIENT)
        private static final Map<UUID, Float> CLIENT_PITCH = new HashMap<>();

        @OnlyIn(Dist.CLIENT)
        private static final Map<UUID, Float> CLIENT_ROLL = new HashMap<>();

        /**
         * Server tick step for every spider. It decides the attached face, detaches when there is
         * none, and otherwise stops navigation, disables gravity, applies surface motion and then
         * snaps toward the support. Motion is set before the snap, so the snap reads the position
         * from before this tick's movement.
         */
        @SubscribeEvent
        public static void onSpiderTick(EntityTickEvent.Pre event) {
            if (!(event.getEntity() instanceof Spider spider))
                return;

            // Attachment state lives in server-side persistent data, so client ticks are ignored
            // here.
            if (spider.level().isClientSide())
                return;

            LivingEntity target = spider.getTarget();

            boolean isHunting = target != null && target.isAlive();

            Direction storedFace = getStoredAttachFace(spider);

            // getStableAttachFace returns DOWN for a grounded spider with no stored wall, so a
            // grounded spider never attaches through the normal path. This branch is what lets a
            // hunting spider that walks into a wall start climbing.
            if (isHunting && storedFace == Direction.DOWN && spider.horizontalCollision) {
                Direction collisionFace = findCollisionWallFace(spider);

                if (collisionFace != Direction.DOWN) {
                    setStoredAttachFace(spider, collisionFace);
                    resetSmoothMovement(spider);

                    // Gravity off and fall distance cleared so the spider neither drops nor
                    // carries built-up fall damage once it leaves the wall.
                    spider.setNoGravity(true);
                    spider.fallDistance = 0.0F;

                    Vec3 oldMotion = spider.getDeltaMovement();

                    // Raises the upward speed to at least 0.160 so the spider lifts off the floor.
                    // For example, a y motion of -0.08 becomes 0.160, while 0.20 is kept.
                    spider.setDeltaMovement(
                            oldMotion.x,
                            Math.max(oldMotion.y, 0.160),
                            oldMotion.z
                    );

                    // If no support block is found yet, the face stays stored and the early return
                    // still happens; the next tick's normal path either keeps the face or
                    // detaches.
                    BlockPos collisionSupport = findSupportBlock(spider, collisionFace);

                    if (collisionSupport != null) {
                        spider.getNavigation().stop();
                        applySmoothSurfaceMovement(spider, collisionFace);
                        safeSnapSpiderToSurface(spider, collisionFace, collisionSupport);
                    }

                    // Returning here skips getStableAttachFace on the tick of attachment, which
                    // would otherwise see onGround and reset the face to DOWN.
                    return;
                }
            }

            Direction face = getStableAttachFace(spider);

            if (face == Direction.DOWN) {
                clearAttachment(spider);
                spider.setNoGravity(false);
                return;
            }

            // The support block is the solid neighbour the spider snaps against; it must exist for
            // the attachment to hold this tick.
            BlockPos support = findSupportBlock(spider, face);

            // The stored face has lost its support, for example after crawling past a wall's edge,
            // so another face is tried before giving up and restoring gravity.
            if (support == null) {
                Direction newFace = findBestAttachFace(spider);

                if (newFace != Direction.DOWN) {
                    face = newFace;
                    setStoredAttachFace(spider, face);
                    resetSmoothMovement(spider);
                    support = findSupportBlock(spider, face);
                }

                if (support == null) {
                    clearAttachment(spider);
                    spider.setNoGravity(false);
                    return;
                }
            }

            // Stopping navigation keeps the pathfinder from steering the spider while surface
            // motion is applied.
            spider.getNavigation().stop();
            spider.setNoGravity(true);
            spider.fallDistance = 0.0F;

            applySmoothSurfaceMovement(spider, face);
            safeSnapSpiderToSurface(spider, face, support);
        }

        /**
         * Picks the nearest horizontal face in contact within 0.160 and returns DOWN when none is.
         * Ties keep the face that comes earlier in the horizontal plane's order, because the
         * comparison is strict.
         */
        private static Direction findCollisionWallFace(Spider spider) {
            Direction bestFace = Direction.DOWN;
            double bestDistance = Double.MAX_VALUE;

            for (Direction check : Direction.Plane.HORIZONTAL) {
                if (!hasSurfaceContact(spider, check, 0.160))
                    continue;

                double distance = distanceToSurface(spider, check);

                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestFace = check;
                }
            }

            return bestFace;
        }

        /**
         * Blends the desired surface velocity into the spider's motion. For example, with a
         * previous smoothed y of 0, a desired 0.12 and a current y motion of 0.05, the smoothed
         * value becomes 0.036 and y becomes 0.05*0.62+0.036 = 0.067, which is inside the clamp.
         * Callers never pass DOWN, so the switch below has no DOWN case.
         */
        private static void applySmoothSurfaceMovement(Spider spider, Direction face) {
            Vec3 currentMotion = spider.getDeltaMovement();

            Vec3 desiredSurfaceMotion = getDesiredSurfaceMotion(spider, face);

            CompoundTag data = spider.getPersistentData();

            Vec3 previousSmooth = new Vec3(
                    data.getDouble(TAG_SMOOTH_DX),
                    data.getDouble(TAG_SMOOTH_DY),
                    data.getDouble(TAG_SMOOTH_DZ)
            );

            // Stored before use, so the next tick blends from this value; resetSmoothMovement
            // zeroes it whenever the face changes.
            Vec3 smoothSurfaceMotion = previousSmooth.lerp(desiredSurfaceMotion, MOVE_BLEND);

            data.putDouble(TAG_SMOOTH_DX, smoothSurfaceMotion.x);
            data.putDouble(TAG_SMOOTH_DY, smoothSurfaceMotion.y);
            data.putDouble(TAG_SMOOTH_DZ, smoothSurfaceMotion.z);

            // The damped old motion stays part of the result, so a speed picked up elsewhere fades
            // over a few ticks instead of stopping at once.
            double x = currentMotion.x * VELOCITY_DAMP;
            double y = currentMotion.y * VELOCITY_DAMP;
            double z = currentMotion.z * VELOCITY_DAMP;

            // The axis pointing into the surface is zeroed, so all movement toward or away from
            // the block is left to safeSnapSpiderToSurface.
            switch (face) {
                case NORTH, SOUTH -> {
                    x += smoothSurfaceMotion.x;
                    y += smoothSurfaceMotion.y;
                    z = 0.0;
                }
                case EAST, WEST -> {
                    x = 0.0;
                    y += smoothSurfaceMotion.y;
                    z += smoothSurfaceMotion.z;
                }
                case UP -> {
                    x += smoothSurfaceMotion.x;
                    y = 0.0;
                    z += smoothSurfaceMotion.z;
                }
            }

            x = Mth.clamp(x, -MAX_XZ, MAX_XZ);
            z = Mth.clamp(z, -MAX_XZ, MAX_XZ);

            // On the ceiling, y is forced to zero again after the switch, so the damped current y
            // is also dropped and the spider holds its height.
            if (face == Direction.UP) {
                y = 0.0;
            } else {
                y = Mth.clamp(y, -0.015, MAX_WALL_Y);
            }

            spider.setDeltaMovement(x, y, z);
        }

        /**
         * Returns the velocity the spider is steering toward. A live target on a wall leads either
         * to a climb toward a ceiling or to motion along the wall toward the target; on the
         * ceiling it leads to horizontal motion toward the target. Otherwise, or when the target
         * direction is shorter than 0.01, the result is the roam motion.
         */
        private static Vec3 getDesiredSurfaceMotion(Spider spider, Direction face) {
            LivingEntity target = spider.getTarget();

            if (target != null && target.isAlive()) {
                Vec3 toTarget = target.position().subtract(spider.position());

                boolean isWallFace =
                        face == Direction.NORTH ||
                                face == Direction.SOUTH ||
                                face == Direction.EAST ||
                                face == Direction.WEST;

                if (isWallFace) {
                    // A result of -1 means no solid block in the column or its four neighbours
                    // within 14 blocks above the box; any other result is the distance.
                    int ceilingDistance = findCeilingAboveSpider(spider, CEILING_SEARCH_DISTANCE);
                    boolean playerBelowSpider = target.getY() < spider.getY() - 2.0;

                    // With a ceiling overhead and the target not far below, climb up the wall
                    if (ceilingDistance >= 0 && !playerBelowSpider) {
                        Vec3 climbDirection;

                        // Sideways drift is a tenth of the offset to the target, limited to 0.30.
                        // For a target 5 blocks east on a north wall, 0.5 is clamped to 0.30;
                        // (0.30,1,0) normalised and scaled by 0.125 gives about (0.036, 0.120, 0).
                        if (face == Direction.NORTH || face == Direction.SOUTH) {
                            climbDirection = new Vec3(
                                    Mth.clamp(toTarget.x * 0.10, -0.30, 0.30),
                                    1.0,
                                    0.0
                            );
                        } else {
                            climbDirection = new Vec3(
                                    0.0,
                                    1.0,
                                    Mth.clamp(toTarget.z * 0.10, -0.30, 0.30)
                            );
                        }

                        return climbDirection.normalize().scale(HUNT_CLIMB_SPEED);
                    }

                    // Drops the part of the target offset that points into the wall; the remainder
                    // is rescaled to 0.120 only if its length is above 0.01, which avoids
                    // normalising a near-zero vector.
                    Vec3 surfaceTargetMotion = projectOntoSurface(toTarget, face);

                    if (surfaceTargetMotion.lengthSqr() > 0.0001) {
                        return surfaceTargetMotion.normalize().scale(TARGET_SPEED);
                    }
                }

                // Reached only for the ceiling face, since every wall face either returned above
                // or has a vector too small to use.
                if (face == Direction.UP) {
                    Vec3 ceilingTargetMotion = new Vec3(toTarget.x, 0.0, toTarget.z);

                    if (ceilingTargetMotion.lengthSqr() > 0.0001) {
                        return ceilingTargetMotion.normalize().scale(TARGET_SPEED);
                    }
                }
            }

            // Used with no live target, and also when the target sits almost exactly along the
            // surface normal.
            return getRoamSurfaceMotion(spider, face);
        }

        /**
         * Keeps one random direction for a stretch of ticks and then draws a new one. A stored
         * time of zero or less forces a redraw, which clearAttachment uses so each new attachment
         * starts with a fresh direction.
         */
        private static Vec3 getRoamSurfaceMotion(Spider spider, Direction face) {
            CompoundTag data = spider.getPersistentData();

            int time = data.getInt(TAG_ROAM_TIME);

            Vec3 surfaceDirection;

            if (time <= 0) {
                surfaceDirection = makeNewRoamDirection(spider, face);

                data.putDouble(TAG_ROAM_X, surfaceDirection.x);
                data.putDouble(TAG_ROAM_Y, surfaceDirection.y);
                data.putDouble(TAG_ROAM_Z, surfaceDirection.z);

                // nextInt(51) gives 0 to 50, so the hold time is 30 to 80 ticks inclusive.
                data.putInt(
                        TAG_ROAM_TIME,
                        ROAM_MIN + spider.getRandom().nextInt(ROAM_MAX - ROAM_MIN + 1)
                );
            } else {
                data.putInt(TAG_ROAM_TIME, time - 1);

                surfaceDirection = new Vec3(
                        data.getDouble(TAG_ROAM_X),
                        data.getDouble(TAG_ROAM_Y),
                        data.getDouble(TAG_ROAM_Z)
                );
            }

            // The stored direction has unit length for wall and ceiling faces, so the result has
            // exactly the face's roam speed.
            double speed = face == Direction.UP ? CEILING_SPEED : WALL_SPEED;

            return surfaceDirection.scale(speed);
        }

        /**
         * Builds a unit roam direction. On the ceiling it is a heading near the spider's yaw; on a
         * wall it points mostly upward with a random sideways lean. Any other face gets ZERO.
         */
        private static Vec3 makeNewRoamDirection(Spider spider, Direction face) {
            float baseYaw = spider.getYRot();
            float randomYawOffset = spider.getRandom().nextFloat() - 0.50F;
            // The offset from nextFloat()-0.5 lies in [-0.5, 0.5), so the heading is within 50
            // degrees either side of the current yaw.
            float yaw = baseYaw + randomYawOffset * 100.0F;

            double radians = Math.toRadians(yaw);

            // Turns the yaw into a horizontal vector with the (-sin, cos) convention, so a yaw of
            // 0 points along +Z.
            if (face == Direction.UP) {
                return new Vec3(
                        -Math.sin(radians),
                        0.0,
                        Math.cos(radians)
                ).normalize();
            }

            // side lies in [-1, 1), so the lean is at most 0.45 against 0.89 upward. For example
            // side = 1 gives (0.45, 0.89), about 27 degrees off vertical after normalising.
            double side = spider.getRandom().nextDouble() * 2.0 - 1.0;

            Vec3 direction = switch (face) {
                case NORTH, SOUTH -> new Vec3(
                        side * 0.45,
                        0.89,
                        0.0
                );

                case EAST, WEST -> new Vec3(
                        0.0,
                        0.89,
                        side * 0.45
                );

                default -> Vec3.ZERO;
            };

            // Wall vectors always have y = 0.89, so only ZERO from the default branch takes the
            // ZERO return.
            return direction.lengthSqr() < 0.0001 ? Vec3.ZERO : direction.normalize();
        }

        /**
         * Removes the component along the face's normal axis; DOWN and any other face give ZERO.
         */
        private static Vec3 projectOntoSurface(Vec3 vector, Direction face) {
            return switch (face) {
                case NORTH, SOUTH -> new Vec3(
                        vector.x,
                        vector.y,
                        0.0
                );

                case EAST, WEST -> new Vec3(
                        0.0,
                        vector.y,
                        vector.z
                );

                case UP -> new Vec3(
                        vector.x,
                        0.0,
                        vector.z
                );

                default -> Vec3.ZERO;
            };
        }

        /**
         * Moves the spider part of the way to the position where its box sits WALL_CLEARANCE or
         * CEILING_CLEARANCE off the support block. For a north wall whose block is at z = 10 and a
         * box 1.4 wide, the target z is 11 + 0.7 + 0.045 = 11.745; from z = 12.0 one tick moves to
         * 12.0 + 0.42*(11.745-12.0) ≈ 11.893.
         */
        private static void safeSnapSpiderToSurface(Spider spider, Direction face, BlockPos support) {
            double x = spider.getX();
            double y = spider.getY();
            double z = spider.getZ();

            // The box is centred on x and z, so half the width reaches from the centre to a side;
            // for the ceiling, the box height measures from the feet to the top.
            double half = spider.getBbWidth() * 0.5;
            double height = spider.getBbHeight();

            double safeX = x;
            double safeY = y;
            double safeZ = z;

            // North and west supports face the spider with their +1 side; south and east supports
            // face it with their block coordinate. The ceiling block's underside is at its own y.
            switch (face) {
                case NORTH -> safeZ = support.getZ() + 1.0 + half + WALL_CLEARANCE;
                case SOUTH -> safeZ = support.getZ() - half - WALL_CLEARANCE;
                case EAST -> safeX = support.getX() - half - WALL_CLEARANCE;
                case WEST -> safeX = support.getX() + 1.0 + half + WALL_CLEARANCE;
                case UP -> safeY = support.getY() - height - CEILING_CLEARANCE;
                default -> {
                    return;
                }
            }

            // Move only part of the way toward the surface each tick
            switch (face) {
                case NORTH, SOUTH -> z = Mth.lerp(SNAP_LERP, z, safeZ);

                case EAST, WEST -> x = Mth.lerp(SNAP_LERP, x, safeX);

                case UP -> y = Mth.lerp(SNAP_LERP, y, safeY);

                default -> {
                    return;
                }
            }

            // The move is tested on the real bounding box, and if the shifted box would collide
            // with anything, the position is left unchanged for this tick.
            double dx = x - spider.getX();
            double dy = y - spider.getY();
            double dz = z - spider.getZ();

            AABB destinationBox = spider.getBoundingBox().move(dx, dy, dz);

            if (spider.level().noCollision(spider, destinationBox)) {
                spider.setPos(x, y, z);
            }
        }

        /**
         * Decides this tick's face and writes it back when it changes. Keeping a face allows a gap
         * of up to 0.300, while findBestAttachFace needs 0.150 or 0.180 to acquire one, so small
         * drifts do not drop the attachment.
         */
        private static Direction getStableAttachFace(Spider spider) {
            Direction stored = getStoredAttachFace(spider);

            // A ceiling attachment is kept ahead of every other check.
            if (stored == Direction.UP && hasSurfaceContact(spider, Direction.UP, 0.300)) {
                return Direction.UP;
            }

            if (stored != Direction.DOWN && stored != Direction.UP) {
                if (hasSurfaceContact(spider, stored, 0.300)) {
                    // A wall with a ceiling close above switches to the ceiling, which is how a
                    // climbing spider moves onto the underside of a block.
                    if (hasSurfaceContact(spider, Direction.UP, 0.150)) {
                        setStoredAttachFace(spider, Direction.UP);
                        resetSmoothMovement(spider);
                        return Direction.UP;
                    }

                    return stored;
                }
            }

            // Standing on the ground always ends the attachment once the stored face has lost
            // contact.
            if (spider.onGround()) {
                setStoredAttachFace(spider, Direction.DOWN);
                return Direction.DOWN;
            }

            // In mid-air without a held face, it re-searches; a DOWN result means nothing is near
            // and the caller restores gravity.
            Direction newFace = findBestAttachFace(spider);

            if (newFace != stored) {
                setStoredAttachFace(spider, newFace);
                resetSmoothMovement(spider);
            }

            return newFace;
        }

        /**
         * Prefers the ceiling within 0.150 and otherwise takes the nearest wall in contact within
         * 0.180. It returns DOWN when none qualifies.
         */
        private static Direction findBestAttachFace(Spider spider) {
            if (hasSurfaceContact(spider, Direction.UP, 0.150)) {
                return Direction.UP;
            }

            Direction bestFace = Direction.DOWN;
            double bestDistance = Double.MAX_VALUE;

            // Strict less-than keeps the earlier face in the horizontal plane's order when two
            // distances are equal.
            for (Direction checkFace : Direction.Plane.HORIZONTAL) {
                if (!hasSurfaceContact(spider, checkFace, 0.180))
                    continue;

                double distance = distanceToSurface(spider, checkFace);

                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestFace = checkFace;
                }
            }

            return bestFace;
        }

        /**
         * Tests whether a solid block lies range blocks beyond the box side for the given face, in
         * line with the spider's centre. Walls are sampled at three heights (middle, and 0.10
         * inside the bottom and top), so a block at foot or head level is enough; the ceiling is a
         * single sample above the top.
         */
        private static boolean hasSurfaceContact(Spider spider, Direction face, double range) {
            Level level = spider.level();

            double y = spider.getBoundingBox().minY + spider.getBbHeight() * 0.5;
            double lower = spider.getBoundingBox().minY + 0.10;
            double upper = spider.getBoundingBox().maxY - 0.10;

            return switch (face) {
                case NORTH -> solidAt(level, spider.getX(), y, spider.getBoundingBox().minZ - range)
                        || solidAt(level, spider.getX(), lower, spider.getBoundingBox().minZ - range)
                        || solidAt(level, spider.getX(), upper, spider.getBoundingBox().minZ - range);

                case SOUTH -> solidAt(level, spider.getX(), y, spider.getBoundingBox().maxZ + range)
                        || solidAt(level, spider.getX(), lower, spider.getBoundingBox().maxZ + range)
                        || solidAt(level, spider.getX(), upper, spider.getBoundingBox().maxZ + range);

                case EAST -> solidAt(level, spider.getBoundingBox().maxX + range, y, spider.getZ())
                        || solidAt(level, spider.getBoundingBox().maxX + range, lower, spider.getZ())
                        || solidAt(level, spider.getBoundingBox().maxX + range, upper, spider.getZ());

                case WEST -> solidAt(level, spider.getBoundingBox().minX - range, y, spider.getZ())
                        || solidAt(level, spider.getBoundingBox().minX - range, lower, spider.getZ())
                        || solidAt(level, spider.getBoundingBox().minX - range, upper, spider.getZ());

                // DOWN and any other face fall to false, so the floor never counts as a surface
                // here.
                case UP -> solidAt(level, spider.getX(), spider.getBoundingBox().maxY + range, spider.getZ());

                default -> false;
            };
        }

        /**
         * Rounds the point down to the block containing it and applies the same solidity test as
         * isSolid.
         */
        private static boolean solidAt(Level level, double x, double y, double z) {
            BlockPos pos = BlockPos.containing(x, y, z);
            return isSolid(level, pos);
        }

        /**
         * Measures how far the spider's centre is from the position where its box would touch the
         * neighbouring block's face. For minZ = 11.1 on the north side, floor(10.92) = 10, the
         * block face is at 11, and with half-width 0.7 a centre at 11.8 gives 0.1. The 0.18 probe
         * is fixed and does not check solidity; callers test contact first.
         */
        private static double distanceToSurface(Spider spider, Direction face) {
            double half = spider.getBbWidth() * 0.5;

            return switch (face) {
                case NORTH -> {
                    int z = Mth.floor(spider.getBoundingBox().minZ - 0.18);
                    double surface = z + 1.0;
                    yield Math.abs(spider.getZ() - (surface + half));
                }

                case SOUTH -> {
                    int z = Mth.floor(spider.getBoundingBox().maxZ + 0.18);
                    double surface = z;
                    yield Math.abs(spider.getZ() - (surface - half));
                }

                case EAST -> {
                    int x = Mth.floor(spider.getBoundingBox().maxX + 0.18);
                    double surface = x;
                    yield Math.abs(spider.getX() - (surface - half));
                }

                case WEST -> {
                    int x = Mth.floor(spider.getBoundingBox().minX - 0.18);
                    double surface = x + 1.0;
                    yield Math.abs(spider.getX() - (surface + half));
                }

                default -> Double.MAX_VALUE;
            };
        }

        /**
         * Returns the first solid block next to the spider on the face's side, checked at mid, top
         * and bottom heights for walls, or above the top for the ceiling. It returns null when
         * none is solid.
         */
        private static BlockPos findSupportBlock(Spider spider, Direction face) {
            Level level = spider.level();

            double y = spider.getBoundingBox().minY + spider.getBbHeight() * 0.5;

            BlockPos center = BlockPos.containing(spider.getX(), y, spider.getZ());
            BlockPos high = BlockPos.containing(spider.getX(), spider.getBoundingBox().maxY - 0.05, spider.getZ());
            BlockPos low = BlockPos.containing(spider.getX(), spider.getBoundingBox().minY + 0.05, spider.getZ());

            BlockPos[] checks = switch (face) {
                case NORTH -> new BlockPos[]{center.north(), high.north(), low.north()};
                case SOUTH -> new BlockPos[]{center.south(), high.south(), low.south()};
                case EAST -> new BlockPos[]{center.east(), high.east(), low.east()};
                case WEST -> new BlockPos[]{center.west(), high.west(), low.west()};
                // The DOWN case has no positions to check, so it always yields null.
                case UP -> new BlockPos[]{high.above(), center.above()};
                default -> new BlockPos[0];
            };

            for (BlockPos pos : checks) {
                if (isSolid(level, pos))
                    return pos;
            }

            return null;
        }

        /**
         * Scans upward one block at a time from just above the box. A hit in the centre column or
         * any of its four horizontal neighbours counts, so a ceiling slightly to one side still
         * triggers a climb.
         */
        private static int findCeilingAboveSpider(Spider spider, int maxDistance) {
            Level level = spider.level();

            for (int distance = 1; distance <= maxDistance; distance++) {
                BlockPos pos = BlockPos.containing(
                        spider.getX(),
                        spider.getBoundingBox().maxY + distance,
                        spider.getZ()
                );

                // Up to five block lookups per step, so a full miss reads 70 block states.
                if (isSolid(level, pos)
                        || isSolid(level, pos.north())
                        || isSolid(level, pos.south())
                        || isSolid(level, pos.east())
                        || isSolid(level, pos.west())) {
                    return distance;
                }
            }

            return -1;
        }

        /**
         * Counts a block only when it is not air and has a non-empty collision shape, so blocks
         * the spider can pass through never serve as a surface.
         */
        private static boolean isSolid(Level level, BlockPos pos) {
            BlockState state = level.getBlockState(pos);
            return !state.isAir() && !state.getCollisionShape(level, pos).isEmpty();
        }

        /**
         * A name that does not resolve to a Direction falls back to DOWN, which is also the result
         * for a spider that was never attached.
         */
        private static Direction getStoredAttachFace(Spider spider) {
            String name = spider.getPersistentData().getString(TAG_ATTACH_FACE);
            Direction direction = Direction.byName(name);
            return direction == null ? Direction.DOWN : direction;
        }

        private static void setStoredAttachFace(Spider spider, Direction face) {
            spider.getPersistentData().putString(TAG_ATTACH_FACE, face.getName());
        }

        /**
         * Zeroing the smoothed velocity makes the blend on a new face start from rest instead of
         * from the previous surface's direction.
         */
        private static void resetSmoothMovement(Spider spider) {
            CompoundTag data = spider.getPersistentData();

            data.putDouble(TAG_SMOOTH_DX, 0.0);
            data.putDouble(TAG_SMOOTH_DY, 0.0);
            data.putDouble(TAG_SMOOTH_DZ, 0.0);
        }

        /**
         * Also zeroes the roam time, so the next attachment draws a new roam direction instead of
         * reusing one chosen for another face.
         */
        private static void clearAttachment(Spider spider) {
            setStoredAttachFace(spider, Direction.DOWN);

            CompoundTag data = spider.getPersistentData();
            data.putInt(TAG_ROAM_TIME, 0);

            resetSmoothMovement(spider);
        }

        /**
         * Cancels the fall event, and clears fall distance, for any spider whose stored face is
         * not DOWN. A spider that detaches mid-air therefore takes no fall handling from this
         * event for as long as a face is still stored.
         */
        @SubscribeEvent
        public static void onSpiderFall(LivingFallEvent event) {
            if (!(event.getEntity() instanceof Spider spider))
                return;

            Direction face = getStoredAttachFace(spider);

            if (face != Direction.DOWN) {
                event.setCanceled(true);
                spider.fallDistance = 0.0F;
            }
        }

        /**
         * Tilts the spider model toward the face it appears to cling to, turning pitch and roll by
         * at most 20 degrees per render call. This is per frame rather than per tick, so the
         * turning speed follows the frame rate.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onSpiderRender(RenderLivingEvent.Pre<?, ?> event) {
            if (!(event.getEntity() instanceof Spider spider))
                return;

            UUID id = spider.getUUID();

            // The face is worked out from nearby blocks rather than from the server's persistent
            // data.
            Direction face = getClientRenderAttachFace(spider);

            float targetPitch = getTargetPitch(face);
            float targetRoll = getTargetRoll(face);

            // A spider with no map entry starts from 0, an upright pose.
            float pitch = approachAngle(CLIENT_PITCH.getOrDefault(id, 0.0F), targetPitch, 20.0F);
            float roll = approachAngle(CLIENT_ROLL.getOrDefault(id, 0.0F), targetRoll, 20.0F);

            CLIENT_PITCH.put(id, pitch);
            CLIENT_ROLL.put(id, roll);

            applySpiderSurfaceRotation(event, spider, pitch, roll);
        }

        /**
         * Runs only for client-level removals and drops the spider's eased angles so the maps do
         * not keep entries for spiders that have gone.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onSpiderLeaveLevel(EntityLeaveLevelEvent event) {
            if (!event.getLevel().isClientSide() || !(event.getEntity() instanceof Spider spider))
                return;

            CLIENT_PITCH.remove(spider.getUUID());
            CLIENT_ROLL.remove(spider.getUUID());
        }

        /**
         * Chooses the face to render: the ceiling within 0.200 when not on the ground, otherwise
         * the nearest wall within 0.240, otherwise DOWN. The wider ranges than the server's let
         * the tilt begin a little before the spider is flush with the surface.
         */
        @OnlyIn(Dist.CLIENT)
        private static Direction getClientRenderAttachFace(Spider spider) {
            if (clientHasSurface(spider, Direction.UP, 0.200)) {
                if (!spider.onGround()) {
                    return Direction.UP;
                }
            }

            Direction bestFace = Direction.DOWN;
            double bestDistance = Double.MAX_VALUE;

            for (Direction check : Direction.Plane.HORIZONTAL) {
                if (!clientHasSurface(spider, check, 0.240))
                    continue;

                // A spider standing on the ground counts a wall only while it is pushing into it,
                // so walking beside a wall keeps it upright.
                if (spider.onGround() && !spider.horizontalCollision) {
                    continue;
                }

                double distance = clientDistanceToSurface(spider, check);

                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestFace = check;
                }
            }

            if (bestFace != Direction.DOWN) {
                return bestFace;
            }

            return Direction.DOWN;
        }

        /**
         * Same sampling as hasSurfaceContact, but the upper and lower samples sit 0.12 inside the
         * box instead of 0.10.
         */
        @OnlyIn(Dist.CLIENT)
        private static boolean clientHasSurface(Spider spider, Direction face, double range) {
            Level level = spider.level();

            double y = spider.getBoundingBox().minY + spider.getBbHeight() * 0.5;
            double lower = spider.getBoundingBox().minY + 0.12;
            double upper = spider.getBoundingBox().maxY - 0.12;

            return switch (face) {
                case NORTH -> clientSolidAt(level, spider.getX(), y, spider.getBoundingBox().minZ - range)
                        || clientSolidAt(level, spider.getX(), lower, spider.getBoundingBox().minZ - range)
                        || clientSolidAt(level, spider.getX(), upper, spider.getBoundingBox().minZ - range);

                case SOUTH -> clientSolidAt(level, spider.getX(), y, spider.getBoundingBox().maxZ + range)
                        || clientSolidAt(level, spider.getX(), lower, spider.getBoundingBox().maxZ + range)
                        || clientSolidAt(level, spider.getX(), upper, spider.getBoundingBox().maxZ + range);

                case EAST -> clientSolidAt(level, spider.getBoundingBox().maxX + range, y, spider.getZ())
                        || clientSolidAt(level, spider.getBoundingBox().maxX + range, lower, spider.getZ())
                        || clientSolidAt(level, spider.getBoundingBox().maxX + range, upper, spider.getZ());

                case WEST -> clientSolidAt(level, spider.getBoundingBox().minX - range, y, spider.getZ())
                        || clientSolidAt(level, spider.getBoundingBox().minX - range, lower, spider.getZ())
                        || clientSolidAt(level, spider.getBoundingBox().minX - range, upper, spider.getZ());

                case UP -> clientSolidAt(level, spider.getX(), spider.getBoundingBox().maxY + range, spider.getZ());

                default -> false;
            };
        }

        @OnlyIn(Dist.CLIENT)
        private static boolean clientSolidAt(Level level, double x, double y, double z) {
            BlockPos pos = BlockPos.containing(x, y, z);
            BlockState state = level.getBlockState(pos);
            return !state.isAir() && !state.getCollisionShape(level, pos).isEmpty();
        }

        /**
         * Same measurement as distanceToSurface, with the probe widened to 0.24 to match the
         * client contact range.
         */
        @OnlyIn(Dist.CLIENT)
        private static double clientDistanceToSurface(Spider spider, Direction face) {
            double half = spider.getBbWidth() * 0.5;

            return switch (face) {
                case NORTH -> {
                    int z = Mth.floor(spider.getBoundingBox().minZ - 0.24);
                    yield Math.abs(spider.getZ() - (z + 1.0 + half));
                }

                case SOUTH -> {
                    int z = Mth.floor(spider.getBoundingBox().maxZ + 0.24);
                    yield Math.abs(spider.getZ() - (z - half));
                }

                case EAST -> {
                    int x = Mth.floor(spider.getBoundingBox().maxX + 0.24);
                    yield Math.abs(spider.getX() - (x - half));
                }

                case WEST -> {
                    int x = Mth.floor(spider.getBoundingBox().minX - 0.24);
                    yield Math.abs(spider.getX() - (x + 1.0 + half));
                }

                default -> Double.MAX_VALUE;
            };
        }

        /**
         * Rotates the pose about a point at half the box height, translating up, rotating and
         * translating back, so the model turns around its middle instead of its feet.
         */
        @OnlyIn(Dist.CLIENT)
        private static void applySpiderSurfaceRotation(
                RenderLivingEvent.Pre<?, ?> event,
                Spider spider,
                float pitch,
                float roll
        ) {
            double pivotY = spider.getBbHeight() * 0.5;

            event.getPoseStack().translate(0.0, pivotY, 0.0);

            // Angles within 0.001 degrees of zero skip the rotation, so an upright spider's pose
            // is left untouched.
            if (Math.abs(pitch) > 0.001F) {
                event.getPoseStack().mulPose(Axis.XP.rotationDegrees(pitch));
            }

            if (Math.abs(roll) > 0.001F) {
                event.getPoseStack().mulPose(Axis.ZP.rotationDegrees(roll));
            }

            event.getPoseStack().translate(0.0, -pivotY, 0.0);
        }

        /**
         * Pitch about the X axis turns the model to face a north or south wall; other faces get 0.
         */
        @OnlyIn(Dist.CLIENT)
        private static float getTargetPitch(Direction face) {
            return switch (face) {
                case NORTH -> 90.0F;
                case SOUTH -> -90.0F;
                default -> 0.0F;
            };
        }

        /**
         * Roll about the Z axis is 180 to hang upside down from a ceiling, or ±90 for east and
         * west walls; other faces get 0.
         */
        @OnlyIn(Dist.CLIENT)
        private static float getTargetRoll(Direction face) {
            return switch (face) {
                case UP -> 180.0F;
                case EAST -> 90.0F;
                case WEST -> -90.0F;
                default -> 0.0F;
            };
        }

        /**
         * Steps current toward target by at most maxStep along the shorter way round. From 0
         * toward 180 with a step of 20 this takes 9 calls. The result is not wrapped, so it can go
         * past ±180.
         */
        @OnlyIn(Dist.CLIENT)
        private static float approachAngle(float current, float target, float maxStep) {
            // Wrapping picks the short direction; for example, current 170 and target -170 gives a
            // difference of 20, not -340, so the angle moves to 190.
            float diff = Mth.wrapDegrees(target - current);
            diff = Mth.clamp(diff, -maxStep, maxStep);
            return current + diff;
        }
    }
}
