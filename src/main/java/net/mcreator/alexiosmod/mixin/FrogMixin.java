/*
 * Makes some frogs poisonous, using the frog's left-handed flag as the poison mark. On its first
 * server tick, a frog that has not been checked gets the mark only if it stands in a jungle-tagged
 * biome. The mark and the checked flag are written to the frog's save data and read back, so the
 * choice survives reloads. Marked frogs poison survival-mode players who stand on their back, once
 * per second. They also poison a player who hits them directly, whenever the frog's hurt sound is
 * looked up.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Frog.class)
public abstract class FrogMixin {

    @Unique
    private static final String POISON_KEY = "alexiosmod_poison_dart";

    @Unique
    private static final String CHECKED_KEY = "alexiosmod_poison_checked";

    @Unique
    private static final TagKey<Biome> JUNGLES = TagKey.create(
            Registries.BIOME,
            ResourceLocation.fromNamespaceAndPath("minecraft", "is_jungle")
    );

    /**
     * Per-instance flag that starts false on new frogs, so the biome test runs once; it becomes
     * true after the first server tick or is restored from save data.
     */
    @Unique
    private boolean alexiosmod$checked = false;

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void alexiosmod$save(CompoundTag tag, CallbackInfo ci) {
        Frog frog = (Frog) (Object) this;

        // Usamos left-handed como marca de rana venenosa y lo guardamos en NBT
        tag.putBoolean(POISON_KEY, frog.isLeftHanded());
        // Saving the checked flag too stops a reloaded frog from redoing its biome test in
        // whatever biome it has wandered into.
        tag.putBoolean(CHECKED_KEY, alexiosmod$checked);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void alexiosmod$load(CompoundTag tag, CallbackInfo ci) {
        Frog frog = (Frog) (Object) this;

        // The contains guards keep the defaults when save data lacks these keys: checked stays
        // false, so the biome test runs on the next tick.
        if (tag.contains(CHECKED_KEY)) this.alexiosmod$checked = tag.getBoolean(CHECKED_KEY);
        if (tag.contains(POISON_KEY)) frog.setLeftHanded(tag.getBoolean(POISON_KEY));
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void alexiosmod$tick(CallbackInfo ci) {
        Frog frog = (Frog) (Object) this;
        // Only the server decides marks and applies effects, so the client copy of the frog stops
        // here.
        if (frog.level().isClientSide()) return;

        // 1) Primera comprobación: ¿está en selva?
        if (!alexiosmod$checked) {
            boolean jungle = frog.level().getBiome(frog.blockPosition()).is(JUNGLES);
            // This overwrites whatever handedness the frog spawned with; for example, a naturally
            // left-handed frog outside a jungle becomes right-handed and harmless.
            frog.setLeftHanded(jungle);
            alexiosmod$checked = true;
        }

        if (!frog.isLeftHanded()) return;

        // 2) Área alrededor de la rana
        AABB frogBox = frog.getBoundingBox();
        // inflate grows each side, by 0.15 in X and Z and by 0.25 in Y, so the search box is 0.3
        // wider and 0.5 taller overall; the checks below then narrow the players it finds.
        AABB nearby = frogBox.inflate(0.15, 0.25, 0.15);

        var players = frog.level().getEntitiesOfClass(Player.class, nearby);

        // 3) Envenenar SOLO si el jugador está realmente arriba de la rana y pisando el suelo
        for (Player player : players) {
            if (player.isCreative() || player.isSpectator()) continue;
            if (!player.onGround()) continue; // que esté pisando suelo (no volando/subiendo)

            // ¿Se solapa “en X/Z” con la rana?
            AABB playerBox = player.getBoundingBox();
            // The inequalities are strict, so a player whose box only shares an edge with the
            // frog's box does not count as overlapping.
            boolean horizontal = playerBox.maxX > frogBox.minX && playerBox.minX < frogBox.maxX
                    && playerBox.maxZ > frogBox.minZ && playerBox.minZ < frogBox.maxZ;

            // ¿Sus pies están “pegados” al top del lomo?
            boolean onTop = player.getY() >= frogBox.maxY - 0.20 && player.getY() <= frogBox.maxY + 0.20;

            if (!horizontal || !onTop) continue;

            // 4) Aplicar Poison (cada 1s, dura 3s, nivel 2)
            if (player.tickCount % 20 == 0) {
                player.addEffect(new MobEffectInstance(MobEffects.POISON, 60, 1));
            }
        }
    }

    /**
     * A HEAD injection that does not cancel, used as a hook for the frog being damaged. Only a
     * player as the direct entity counts, so for an arrow the direct entity is the arrow itself
     * and nobody is poisoned.
     */
    @Inject(method = "getHurtSound", at = @At("HEAD"))
    private void alexiosmod$onAttack(DamageSource damageSource, CallbackInfoReturnable<SoundEvent> cir) {
        Frog frog = (Frog) (Object) this;
        if (frog.level().isClientSide()) return;

        // Solo si es de selva (left-handed = true)
        if (!frog.isLeftHanded()) return;

        if (damageSource.getDirectEntity() instanceof Player player) {
            // Poison 10s
            player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 1));
        }
    }
}
