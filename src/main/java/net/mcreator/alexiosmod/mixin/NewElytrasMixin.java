/*
 * Refuses firework boosts while gliding unless the chest slot holds an elytra with the
 * rocket_boost enchantment, and lifts gliding players who pass over lit campfires. The mixin
 * targets both Player and FireworkRocketItem, and each injector first checks the runtime type of
 * this: the rocket hook acts only on the item and the campfire hook only on players. Campfire
 * lifts run on the server after each player tick. They are spaced by a cooldown kept in
 * LAST_BOOST, which is shared by every player and keyed by UUID.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({ Player.class, FireworkRocketItem.class })
public abstract class NewElytrasMixin {

    // Stores the player's own tickCount at their last campfire lift, so the cooldown compares
    // values from the same player's counter.
    private static final Map<UUID, Integer> LAST_BOOST = new HashMap<>();

    // require = 0 keeps the injection optional, so a target class without a matching use method
    // does not fail mixin application.
    @Inject(method = "use", at = @At("HEAD"), cancellable = true, require = 0)
    private void alexiosmod$blockRocketBoost(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        // The same method is also woven into Player, so this guard limits the handler to the
        // rocket item.
        if (!((Object) this instanceof FireworkRocketItem)) {
            return;
        }
        if (!player.isFallFlying()) {
            return;
        }
        ItemStack stack = player.getItemInHand(hand);
        // Returning without touching cir lets vanilla use run, so enchanted elytra wearers launch
        // rockets normally.
        if (alexiosmod$hasRocketBoost(level, player)) {
            return;
        }
        // Both sides get the fail result below, but only the server spawns the 35 smoke particles
        // half a block above the feet and plays the extinguish sound to everyone nearby.
        if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.SMOKE, player.getX(), player.getY() + 0.5, player.getZ(), 35, 0.45, 0.45, 0.45, 0.04);
            level.playSound(null, player.blockPosition(), SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.7F, 1.3F);
        }
        // Setting a return value on a cancellable HEAD injection skips the vanilla body, so no
        // rocket is fired from this use.
        cir.setReturnValue(InteractionResultHolder.fail(stack));
    }

    // Runs after every tick of the target. The instanceof check below drops calls on the rocket
    // item, and client and non-gliding calls return early.
    @Inject(method = "tick", at = @At("TAIL"), require = 0)
    private void alexiosmod$campfireBoost(CallbackInfo ci) {
        if (!((Object) this instanceof Player player)) {
            return;
        }
        if (player.level().isClientSide()) {
            return;
        }
        if (!player.isFallFlying()) {
            return;
        }
        ServerLevel level = (ServerLevel) player.level();
        int tick = player.tickCount;
        // The -9999 default puts a player with no entry far outside the cooldown, so their first
        // lift is never blocked.
        int last = LAST_BOOST.getOrDefault(player.getUUID(), -9999);
        // Skips for 8 ticks after a lift: with last = 100, ticks 100 to 107 return here and tick
        // 108 may lift again. If tick is below the stored value, the cooldown is ignored rather
        // than blocking.
        if (tick >= last && tick - last < 8) {
            return;
        }
        // Search a 3x3 column below the player for a lit campfire whose smoke reaches them
        BlockPos playerPos = player.blockPosition();
        // Scans downward one layer at a time, nearest first, from 1 to 24 blocks below. The first
        // qualifying campfire applies its lift and returns, so at most one lift happens per tick.
        for (int y = 1; y <= 24; y++) {
            BlockPos check = playerPos.below(y);
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos campfirePos = check.offset(x, 0, z);
                    BlockState state = level.getBlockState(campfirePos);
                    boolean campfire = state.is(Blocks.CAMPFIRE) || state.is(Blocks.SOUL_CAMPFIRE);
                    if (!campfire) {
                        continue;
                    }
                    // A campfire state without a LIT property is treated as lit; only an
                    // explicitly unlit one is skipped.
                    if (state.hasProperty(CampfireBlock.LIT) && !state.getValue(CampfireBlock.LIT)) {
                        continue;
                    }
                    boolean hay = level.getBlockState(campfirePos.below()).is(Blocks.HAY_BLOCK);
                    // A hay block directly under the campfire raises the smoke reach from 10 to 24
                    // blocks and strengthens the push below.
                    double smokeHeight = hay ? 24.0 : 10.0;
                    double distanceAboveFire = player.getY() - campfirePos.getY();
                    // Players below the campfire block or beyond the smoke reach get nothing from
                    // this campfire, and the scan continues.
                    if (distanceAboveFire < 0 || distanceAboveFire > smokeHeight) {
                        continue;
                    }
                    // Power falls linearly with height. Without hay at 5 blocks it is 1 - 5/10 =
                    // 0.5, giving up 0.475 and forward 0.09. The 0.15 floor keeps a lift at the
                    // edge: with hay at 24 blocks, up is 1.65 * 0.15 = 0.2475.
                    double smokePower = 1.0 - distanceAboveFire / smokeHeight;
                    smokePower = Math.max(0.15, smokePower);
                    double up = hay ? 1.65 * smokePower : 0.95 * smokePower;
                    double forward = hay ? 0.34 * smokePower : 0.18 * smokePower;
                    Vec3 look = player.getLookAngle();
                    Vec3 motion = player.getDeltaMovement();
                    // Downward speed is cleared to 0 before adding the lift, so a falling player
                    // still rises. The forward push follows only the horizontal x and z parts of
                    // the look direction.
                    player.setDeltaMovement(motion.x + look.x * forward, Math.max(motion.y, 0.0) + up, motion.z + look.z * forward);
                    // Flags the velocity change so the server sends it to the client, which
                    // predicts its own movement.
                    player.hurtMarked = true;
                    LAST_BOOST.put(player.getUUID(), tick);
                    return;
                }
            }
        }
    }

    // Resolves the enchantment by key on each call. If it is not in the registry, the result is
    // false and rockets stay blocked for every glider.
    private static boolean alexiosmod$hasRocketBoost(Level level, Player player) {
        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        if (!chest.is(Items.ELYTRA)) {
            return false;
        }
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("alexiosmod", "rocket_boost"));
        Optional<Holder.Reference<Enchantment>> enchantment = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(key);
        return enchantment.isPresent() && EnchantmentHelper.getItemEnchantmentLevel(enchantment.get(), chest) > 0;
    }
}
