/*
 * Gives zombies that start inside the ice caves biome a snowball attack. On its first server tick,
 * each zombie is tagged once in its persistent data, so a zombie that later walks into or out of
 * the biome keeps that first result. A tagged zombie with a visible target within 16 blocks counts
 * down a per-zombie cooldown and throws a snowball when the cooldown reaches zero.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Zombie.class)
public abstract class IceSnowZombiesMixin {

    private static final ResourceKey<Biome> ICE_CAVES = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves"));
    private static final String SNOW_ZOMBIE = "alexiosmod_ice_snow_zombie";
    private static final String SNOW_COOLDOWN = "alexiosmod_snowball_cooldown";

    @Inject(method = "tick", at = @At("TAIL"))
    private void alexiosmod$iceZombieTick(CallbackInfo ci) {
        Zombie zombie = (Zombie) (Object) this;
        if (!(zombie.level() instanceof ServerLevel level) || !zombie.isAlive()) return;

        CompoundTag data = zombie.getPersistentData();
        // The key is written even when false, so the biome lookup happens only once per zombie.
        if (!data.contains(SNOW_ZOMBIE)) {
            boolean inIceCaves = level.getBiome(zombie.blockPosition()).is(ICE_CAVES);
            data.putBoolean(SNOW_ZOMBIE, inIceCaves);
            if (inIceCaves) {
                zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.SNOWBALL));
                zombie.setDropChance(EquipmentSlot.MAINHAND, 0.0F);
                // The first throw waits 40 to 79 ticks.
                data.putInt(SNOW_COOLDOWN, 40 + zombie.getRandom().nextInt(40));
            }
        }

        if (!data.getBoolean(SNOW_ZOMBIE)) return;

        LivingEntity target = zombie.getTarget();
        // The squared distance is compared with 256, so no square root is needed; the cooldown
        // only counts down while all these target checks pass.
        if (target == null || !target.isAlive() || zombie.distanceToSqr(target) > 16.0 * 16.0 || !zombie.getSensing().hasLineOfSight(target)) return;

        int cooldown = data.getInt(SNOW_COOLDOWN);
        if (cooldown > 0) {
            data.putInt(SNOW_COOLDOWN, cooldown - 1);
            return;
        }

        Snowball snowball = new Snowball(level, zombie);
        // Aims at 65% of the target's height; 1.4 is the speed and 4.0 the spread.
        Vec3 targetPos = target.position().add(0.0, target.getBbHeight() * 0.65, 0.0);
        snowball.shoot(targetPos.x - snowball.getX(), targetPos.y - snowball.getY(), targetPos.z - snowball.getZ(), 1.4F, 4.0F);
        level.addFreshEntity(snowball);
        zombie.swing(zombie.getUsedItemHand());
        // Pitch varies between 0.9 and 1.1.
        level.playSound(null, zombie.blockPosition(), SoundEvents.SNOWBALL_THROW, SoundSource.HOSTILE, 1.0F, 0.9F + zombie.getRandom().nextFloat() * 0.2F);
        data.putInt(SNOW_COOLDOWN, 40 + zombie.getRandom().nextInt(40));
    }
}
