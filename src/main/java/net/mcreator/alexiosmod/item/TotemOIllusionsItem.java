/*
 * A totem that saves a player from lethal damage. On the server, the nested Events subscriber
 * checks whether incoming damage, after absorption, would reach the player's current health. If a
 * totem is held, it uses one up, cancels the damage, sets health to 1, grants 10 seconds of
 * invisibility and plays a burst of particles with an illusioner sound.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class TotemOIllusionsItem extends Item {
    public TotemOIllusionsItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
    }

    @EventBusSubscriber(modid = "alexiosmod")
    public static class Events {

        @SubscribeEvent
        public static void onFatalDamage(LivingDamageEvent.Pre event) {
            // Only players on the server side are handled; any other entity, or a client level,
            // leaves the event untouched.
            if (!(event.getEntity() instanceof Player player)) return;
            if (!(player.level() instanceof ServerLevel level)) return;

            // Absorption is subtracted first. For example, 10 damage with 4 absorption gives 6,
            // which triggers at 6 health but not at 7.
            float actualDamage = Math.max(0.0F, event.getNewDamage() - player.getAbsorptionAmount());
            if (actualDamage < player.getHealth()) {
                return;
            }

            InteractionHand hand = null;
            // The main hand is checked first, so if both hands hold a totem only the main-hand one
            // is used.
            if (player.getMainHandItem().getItem() instanceof TotemOIllusionsItem) hand = InteractionHand.MAIN_HAND;
            else if (player.getOffhandItem().getItem() instanceof TotemOIllusionsItem) hand = InteractionHand.OFF_HAND;
            if (hand == null) return;

            ItemStack totem = player.getItemInHand(hand);
            totem.shrink(1);

            // Damage is zeroed before health is set, so the hit itself removes nothing and the
            // player ends at exactly 1 health.
            event.setNewDamage(0);

            player.setHealth(1.0F);

            // 200 ticks is 10 seconds, not ambient, with no particles but with the effect icon
            // shown.
            player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200, 0, false, false, true));

            double x = player.getX();
            // Effects are centred at the player's mid-height instead of their feet.
            double y = player.getY() + player.getBbHeight() / 2.0;
            double z = player.getZ();

            level.sendParticles(ParticleTypes.POOF, x, y, z, 55, 0.65, 0.85, 0.65, 0.1);
            level.sendParticles(ParticleTypes.CLOUD, x, y, z, 45, 0.65, 0.75, 0.65, 0.035);
            level.sendParticles(ParticleTypes.BUBBLE_POP, x, y, z, 35, 0.55, 0.75, 0.55, 0.08);

            level.playSound(null, x, y, z, SoundEvents.ILLUSIONER_MIRROR_MOVE, SoundSource.PLAYERS, 1.5F, 0.85F);
        }
    }
}
