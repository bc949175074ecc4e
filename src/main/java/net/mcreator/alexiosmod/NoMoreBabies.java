/*
 * On the server, removes baby chickens that appear close to where a thrown egg just hit. Each egg
 * impact is queued with its dimension, position and game time. When a baby Chicken joins a level,
 * the queue is pruned, and a match in the same dimension within 3 blocks cancels the join and
 * discards the chicken. Impacts are appended in game-time order, which pruning from the head
 * relies on.
 */
package net.mcreator.alexiosmod;

import java.util.ArrayDeque;
import java.util.Iterator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NoMoreBabies {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new NoMoreBabies();
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
    }

    @EventBusSubscriber
    private static class NoMoreBabiesForgeBusEvents {

        /**
         * Oldest impact is at the head because entries are always appended with the current game
         * time.
         */
        private static final ArrayDeque<EggImpact> RECENT_EGG_IMPACTS = new ArrayDeque<>();
        /**
         * An impact at tick 100 still matches at tick 110 and is dropped at tick 111, where 111 -
         * 100 = 11 > 10.
         */
        private static final long KEEP_TICKS = 10L;
        /**
         * Distances are compared squared to avoid a square root, so the 3-block radius becomes 9.
         */
        private static final double MAX_DIST_SQ = 3.0 * 3.0;

        private static class EggImpact {
            final String dimensionKey;
            final double x, y, z;
            final long gameTime;

            EggImpact(Level level, double x, double y, double z) {
                // ResourceKey -> ResourceLocation -> String
                this.dimensionKey = level.dimension().location().toString();
                this.x = x;
                this.y = y;
                this.z = z;
                this.gameTime = level.getGameTime();
            }
        }

        /**
         * Stops at the first entry still within KEEP_TICKS; entries behind it are newer given
         * append order.
         */
        private static void pruneOld(Level level) {
            long now = level.getGameTime();
            while (!RECENT_EGG_IMPACTS.isEmpty()) {
                EggImpact first = RECENT_EGG_IMPACTS.peekFirst();
                if (first == null) break;
                if (now - first.gameTime <= KEEP_TICKS) break;
                RECENT_EGG_IMPACTS.pollFirst();
            }
        }

        private static boolean matchesRecentEggImpact(Level level, Entity entity) {
            pruneOld(level);

            final String dim = level.dimension().location().toString();
            final double ex = entity.getX();
            final double ey = entity.getY();
            final double ez = entity.getZ();
            final long now = level.getGameTime();

            Iterator<EggImpact> it = RECENT_EGG_IMPACTS.iterator();
            while (it.hasNext()) {
                EggImpact impact = it.next();
                // This also drops any expired entry that was not at the head and so survived
                // pruneOld.
                if (now - impact.gameTime > KEEP_TICKS) {
                    it.remove();
                    continue;
                }
                // Dimensions are compared by their location string, so equal coordinates in
                // another dimension never match.
                if (!impact.dimensionKey.equals(dim))
                    continue;

                double dx = ex - impact.x;
                double dy = ey - impact.y;
                double dz = ez - impact.z;
                // With an impact at (0,64,0), a chick at (2,64,2) gives 8 and matches, while one
                // at (3,64,1) gives 10 and does not. Impacts are not consumed by a match, so
                // several chicks near one impact all match.
                if ((dx * dx + dy * dy + dz * dz) <= MAX_DIST_SQ)
                    return true;
            }

            return false;
        }

        @SubscribeEvent
        public static void onEggImpact(ProjectileImpactEvent event) {
            Level level = event.getEntity().level();
            if (level.isClientSide)
                return;
            if (!(event.getEntity() instanceof ThrownEgg egg))
                return;

            // The impact is recorded before pruning, so the new entry is never removed in this
            // call.
            RECENT_EGG_IMPACTS.addLast(new EggImpact(level, egg.getX(), egg.getY(), egg.getZ()));
            pruneOld(level);
        }

        @SubscribeEvent
        public static void onEntityJoin(EntityJoinLevelEvent event) {
            Level level = event.getLevel();
            if (level.isClientSide)
                return;

            Entity e = event.getEntity();
            if (!(e instanceof Chicken chicken))
                return;

            // Adult chickens near an impact are left alone; only babies are checked.
            if (!chicken.isBaby())
                return;

            if (matchesRecentEggImpact(level, e)) {
                // The join is cancelled only when the event supports cancellation, but the chicken
                // is discarded either way.
                if (event instanceof ICancellableEvent) {
                    event.setCanceled(true);
                }
                e.discard();
            }
        }

        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }
    }
}
