/*
 * Squids and glow squids leave a lingering ink cloud when hurt on the server. A burst of black or
 * white dust marks the hit. The cloud's dimension, position, expiry tick and kind are stored at
 * one shared index across four static lists. Each server tick of every player then walks those
 * lists, removes expired clouds and redraws each cloud in that player's dimension. Players in a
 * cloud get blindness (black) or night vision (white). Both hooks first call the world check,
 * which empties the lists whenever a different server is seen.
 */
package net.mcreator.alexiosmod.mixin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class TheSquidInkedMixin {

    /**
     * 80 ticks, so a cloud lasts 4 seconds of game time after the hit.
     */
    @Unique private static final int ALEXIOSMOD_INK_LIFETIME_TICKS = 20 * 4;
    /**
     * Horizontal half-width of the effect box, which makes it 5.2 blocks across.
     */
    @Unique private static final double ALEXIOSMOD_INK_RADIUS = 2.6D;

    @Unique private static final int ALEXIOSMOD_WHITE_GLOW = 1;
    @Unique private static final int ALEXIOSMOD_BLACK_NORMAL = 2;

    @Unique private static final List<ResourceKey<Level>> ALEXIOSMOD_DIMS = new ArrayList<>();
    @Unique private static final List<Vec3> ALEXIOSMOD_POSITIONS = new ArrayList<>();
    @Unique private static final List<Long> ALEXIOSMOD_EXPIRE_TIMES = new ArrayList<>();
    /**
     * All four lists must grow and shrink together, because one index describes one cloud. Only
     * the add and remove helpers change them.
     */
    @Unique private static final List<Integer> ALEXIOSMOD_TYPES = new ArrayList<>();
    /**
     * The server whose levels the clouds belong to. When another world is opened, its server differs
     * and the clouds of the world that was left are dropped.
     */
    @Unique private static WeakReference<MinecraftServer> ALEXIOSMOD_SERVER = new WeakReference<>(null);

    @Inject(method = "hurt", at = @At("TAIL"))
    private void alexiosmod_onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity) (Object) this;

        // The return value is true only when the hurt call applied damage, so blocked or ignored
        // hits make no cloud.
        if (!Boolean.TRUE.equals(cir.getReturnValue())) return;
        if (!(self.level() instanceof ServerLevel serverLevel)) return;
        if (amount <= 0.0F) return;
        // This runs before the squid check, so any living entity hurt on a server can clear clouds
        // left from another world.
        alexiosmod_forgetOtherWorlds(serverLevel.getServer());

        boolean glowSquid = self.getType() == EntityType.GLOW_SQUID;
        boolean normalSquid = self.getType() == EntityType.SQUID;

        if (!glowSquid && !normalSquid) return;

        Vec3 pos = self.position();
        long now = serverLevel.getGameTime();

        if (glowSquid) {
            DustParticleOptions white = new DustParticleOptions(new org.joml.Vector3f(1.0F, 1.0F, 1.0F), 1.8F);

            // 200 particles, spread 0.8/0.5/0.8, are centred at half the body height for the hit
            // burst.
            serverLevel.sendParticles(white, pos.x, pos.y + self.getBbHeight() * 0.5D, pos.z, 200, 0.8D, 0.5D, 0.8D, 0.08D);

            // The cloud is stored 0.4 above the squid's feet, lower than the burst.
            alexiosmod_addCloud(serverLevel.dimension(), new Vec3(pos.x, pos.y + 0.4D, pos.z), now + ALEXIOSMOD_INK_LIFETIME_TICKS, ALEXIOSMOD_WHITE_GLOW);
        }

        if (normalSquid) {
            DustParticleOptions black = new DustParticleOptions(new org.joml.Vector3f(0.01F, 0.01F, 0.01F), 1.8F);

            serverLevel.sendParticles(black, pos.x, pos.y + self.getBbHeight() * 0.5D, pos.z, 200, 0.8D, 0.5D, 0.8D, 0.08D);

            alexiosmod_addCloud(serverLevel.dimension(), new Vec3(pos.x, pos.y + 0.4D, pos.z), now + ALEXIOSMOD_INK_LIFETIME_TICKS, ALEXIOSMOD_BLACK_NORMAL);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void alexiosmod_tick(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;

        // Only player ticks drive the clouds, so with no players on a server level, clouds are
        // neither drawn nor expired.
        if (!(self instanceof Player)) return;
        if (!(self.level() instanceof ServerLevel serverLevel)) return;
        alexiosmod_forgetOtherWorlds(serverLevel.getServer());

        long now = serverLevel.getGameTime();
        ResourceKey<Level> dim = serverLevel.dimension();

        // The loop runs backwards, so removing index i does not shift the entries still to be
        // visited.
        for (int i = ALEXIOSMOD_POSITIONS.size() - 1; i >= 0; i--) {
            // The cloud stays active on the tick equal to its expiry time and is removed on the
            // next.
            if (now > ALEXIOSMOD_EXPIRE_TIMES.get(i)) {
                alexiosmod_removeCloud(i);
                continue;
            }

            if (!ALEXIOSMOD_DIMS.get(i).equals(dim)) continue;

            Vec3 cloudPos = ALEXIOSMOD_POSITIONS.get(i);
            int cloudType = ALEXIOSMOD_TYPES.get(i);

            DustParticleOptions particle = cloudType == ALEXIOSMOD_WHITE_GLOW
                    ? new DustParticleOptions(new org.joml.Vector3f(1.0F, 1.0F, 1.0F), 1.2F)
                    : new DustParticleOptions(new org.joml.Vector3f(0.01F, 0.01F, 0.01F), 1.2F);

            // Every ticking player in the dimension triggers its own redraw, so more players give
            // more particles per tick.
            serverLevel.sendParticles(particle, cloudPos.x, cloudPos.y, cloudPos.z, 25, 0.65D, 0.35D, 0.65D, 0.02D);

            // The box reaches 1.3 above and below the stored centre.
            AABB area = new AABB(
                    cloudPos.x - ALEXIOSMOD_INK_RADIUS, cloudPos.y - 1.3D, cloudPos.z - ALEXIOSMOD_INK_RADIUS, cloudPos.x + ALEXIOSMOD_INK_RADIUS, cloudPos.y + 1.3D, cloudPos.z + ALEXIOSMOD_INK_RADIUS
            );

            for (Player player : serverLevel.getEntitiesOfClass(Player.class, area)) {
                if (cloudType == ALEXIOSMOD_WHITE_GLOW) {
                    // The effects last 80 ticks, are marked ambient, and hide both particles and
                    // icon. Night vision uses amplifier 1, blindness amplifier 0. Staying in the
                    // cloud keeps renewing them.
                    player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 20 * 4, 1, true, false, false));
                } else {
                    player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20 * 4, 0, true, false, false));
                }
            }
        }
    }

    @Unique
    private static void alexiosmod_addCloud(ResourceKey<Level> dim, Vec3 pos, long expireTime, int type) {
        ALEXIOSMOD_DIMS.add(dim);
        ALEXIOSMOD_POSITIONS.add(pos);
        ALEXIOSMOD_EXPIRE_TIMES.add(expireTime);
        ALEXIOSMOD_TYPES.add(type);
    }

    @Unique
    private static void alexiosmod_forgetOtherWorlds(MinecraftServer server) {
        // Compared by reference: the same server instance leaves the clouds alone.
        if (ALEXIOSMOD_SERVER.get() == server) return;
        ALEXIOSMOD_SERVER = new WeakReference<>(server);
        // Clearing from the end keeps indices valid as entries are removed.
        for (int i = ALEXIOSMOD_POSITIONS.size() - 1; i >= 0; i--) alexiosmod_removeCloud(i);
    }

    @Unique
    private static void alexiosmod_removeCloud(int index) {
        // Removing by int index uses List.remove(int), which removes by position rather than by
        // value, even on the list of Long.
        ALEXIOSMOD_DIMS.remove(index);
        ALEXIOSMOD_POSITIONS.remove(index);
        ALEXIOSMOD_EXPIRE_TIMES.remove(index);
        ALEXIOSMOD_TYPES.remove(index);
    }
}
