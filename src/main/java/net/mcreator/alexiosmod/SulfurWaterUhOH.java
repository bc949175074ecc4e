/*
 * Gives nausea on the server to players who stay in water while a sulfur block lies within a
 * horizontal radius of them. Each player tick reads and updates a per-player state record. Death,
 * leaving water or a failed sulfur check resets that record, and removes nausea when the record
 * says it was applied. Otherwise an exposure counter climbs to a delay, after which nausea is
 * applied and topped up whenever it runs low. The sulfur scan walks every loaded chunk section in
 * range, so it is rerun only every few ticks.
 */
package net.mcreator.alexiosmod;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.mcreator.alexiosmod.block.SulfurBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "alexiosmod")
public class SulfurWaterUhOH {

    /**
     * Ticks of unbroken in-water exposure near sulfur before nausea starts.
     */
    private static final int NAUSEA_DELAY = 100;
    /**
     * Radius in blocks, measured in the X-Z plane only; it is squared below so distance tests need
     * no square root.
     */
    private static final int SULFUR_RADIUS = 20;
    private static final int RADIUS_SQUARED = SULFUR_RADIUS * SULFUR_RADIUS;

    /**
     * The scan runs on the first in-water tick, then again each time the timer reaches 10, so once
     * every ten ticks.
     */
    private static final int CHECK_INTERVAL = 10;
    private static final int NAUSEA_DURATION = 600;
    /**
     * Nausea is reapplied once its remaining duration is at or below this, so the 600-tick effect
     * is reset to 600 before it runs out.
     */
    private static final int REFRESH_THRESHOLD = 120;

    /**
     * Used only as a cheap per-section prefilter through maybeHas; the block test is repeated
     * exactly in the scan loop.
     */
    private static final Predicate<BlockState> IS_SULFUR =
            state -> state.getBlock() instanceof SulfurBlock;

    /**
     * Weak keys let an entry go once its Player object is no longer referenced elsewhere; only
     * onPlayerTick reads or writes this map.
     */
    private static final Map<Player, PlayerState> PLAYER_STATES = new WeakHashMap<>();

    private static class PlayerState {
        int exposureTicks = 0;
        int checkTimer = 0;
        /**
         * False forces a scan on the next in-water tick no matter what the timer says.
         */
        boolean checked = false;
        boolean inSulfurWater = false;
        boolean nauseaApplied = false;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Returning on the client here is what makes the ServerLevel cast below hold.
        if (player.level().isClientSide()) return;

        ServerLevel level = (ServerLevel) player.level();
        PlayerState state = PLAYER_STATES.computeIfAbsent(player, p -> new PlayerState());

        if (!player.isAlive() || !player.isInWater()) {
            resetPlayer(player, state);
            return;
        }

        state.checkTimer++;
        // Trace: the first in-water tick has checked false, so it scans and sets the timer to 0;
        // ticks then raise it 1 to 10, and the tenth scans again.
        if (!state.checked || state.checkTimer >= CHECK_INTERVAL) {
            state.checked = true;
            state.checkTimer = 0;
            state.inSulfurWater = isSulfurWater(level, player.blockPosition());
        }

        if (!state.inSulfurWater) {
            resetPlayer(player, state);
            return;
        }

        // Capped at NAUSEA_DELAY so the counter stops growing during long exposure; on the
        // hundredth tick it reaches 100 and the check below passes that same tick.
        if (state.exposureTicks < NAUSEA_DELAY) {
            state.exposureTicks++;
        }

        if (state.exposureTicks < NAUSEA_DELAY) return;

        MobEffectInstance current = player.getEffect(MobEffects.CONFUSION);

        // Applies when this handler has not yet applied nausea, when the effect has gone, or when
        // it is down to REFRESH_THRESHOLD ticks or fewer.
        if (!state.nauseaApplied ||
                current == null ||
                current.getDuration() <= REFRESH_THRESHOLD) {

            // Amplifier 0 is the lowest level; the flags are ambient off, particles shown and icon
            // shown.
            player.addEffect(new MobEffectInstance(
                    MobEffects.CONFUSION,
                    NAUSEA_DURATION,
                    0,
                    false,
                    true,
                    true
            ));

            state.nauseaApplied = true;
        }
    }

    /**
     * Checks only for a sulfur block in range, at any height, since all 16 sections of each chunk
     * column are searched; the water is not tested here.
     */
    private static boolean isSulfurWater(ServerLevel level, BlockPos playerPos) {
        int px = playerPos.getX();
        int pz = playerPos.getZ();

        int minX = px - SULFUR_RADIUS;
        int maxX = px + SULFUR_RADIUS;
        int minZ = pz - SULFUR_RADIUS;
        int maxZ = pz + SULFUR_RADIUS;

        // An arithmetic shift by 4 floors to chunk coordinates, negatives included: px 5 gives
        // minX -15 and chunk -1, maxX 25 and chunk 1, so three chunks per axis.
        int minChunkX = minX >> 4;
        int maxChunkX = maxX >> 4;
        int minChunkZ = minZ >> 4;
        int maxChunkZ = maxZ >> 4;

        for (int cx = minChunkX; cx <= maxChunkX; cx++) {
            for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {

                // Unloaded chunks are skipped, so the scan never loads them and sulfur in them is
                // ignored.
                if (!level.getChunkSource().hasChunk(cx, cz)) continue;

                LevelChunk chunk = level.getChunk(cx, cz);
                LevelChunkSection[] sections = chunk.getSections();

                for (LevelChunkSection section : sections) {
                    // A false result from maybeHas means no sulfur in the section; a true one can
                    // be a false positive, hence the block test below.
                    if (!section.maybeHas(IS_SULFUR)) continue;

                    // Clamps the square's bounds to local 0..15: for chunk -1 (origin -16) and
                    // minX -15, startX is 1 and endX stays 15.
                    int startX = Math.max(0, minX - (cx << 4));
                    int endX = Math.min(15, maxX - (cx << 4));
                    int startZ = Math.max(0, minZ - (cz << 4));
                    int endZ = Math.min(15, maxZ - (cz << 4));

                    for (int x = startX; x <= endX; x++) {
                        int worldX = (cx << 4) + x;
                        double dxSquared = (px - worldX);
                        dxSquared *= dxSquared;
                        // When dx squared alone reaches 400, no z can bring the sum under it, so
                        // the whole column row is skipped.
                        if (dxSquared >= RADIUS_SQUARED) continue;

                        for (int z = startZ; z <= endZ; z++) {
                            int worldZ = (cz << 4) + z;
                            double dzSquared = (pz - worldZ);
                            dzSquared *= dzSquared;
                            // The test is strict, so a block exactly 20 away is outside: dx 12 and
                            // dz 16 give 144 + 256 = 400, which is rejected.
                            if (dxSquared + dzSquared >= RADIUS_SQUARED) continue;

                            for (int y = 0; y < 16; y++) {
                                if (section.getBlockState(x, y, z).getBlock() instanceof SulfurBlock) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Removes the nausea effect only when the flag is set, then clears every field, so the next
     * in-water tick starts a fresh count and scan.
     */
    private static void resetPlayer(Player player, PlayerState state) {
        if (state.nauseaApplied) {
            player.removeEffect(MobEffects.CONFUSION);
        }

        state.exposureTicks = 0;
        state.checkTimer = 0;
        state.checked = false;
        state.inSulfurWater = false;
        state.nauseaApplied = false;
    }
}
