/*
 * A totem that steps in when a hit would leave a player at 1 health or less. The class subscribes
 * itself to damage events. On the server it uses one held totem, cancels the damage, sets health
 * to 1, grants 10 seconds of invisibility, plays the totem sound and broadcasts entity event 120
 * to clients.
 */
package net.mcreator.alexiosmod.item;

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

@EventBusSubscriber(modid = "alexiosmod")
public class TotemOfIllusionsItem extends Item {
    public TotemOfIllusionsItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
    }

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof Player player)) return;

        // Only the server side acts, so the totem is used up once per hit.
        if (player.level().isClientSide()) return;

        float health = player.getHealth();
        float damage = event.getNewDamage();
        float absorption = player.getAbsorptionAmount();
        float healthDamage = Math.max(0, damage - absorption);

        // The threshold is remaining health of 1 or less, so a hit that would not kill also
        // triggers it. For example, 5 health, 4 damage and no absorption leaves 1, which uses a
        // totem.
        if (health - healthDamage > 1.0F) return;

        InteractionHand hand = null;
        // The main hand wins when both hands hold this totem.
        if (player.getMainHandItem().getItem() instanceof TotemOfIllusionsItem) hand = InteractionHand.MAIN_HAND;
        else if (player.getOffhandItem().getItem() instanceof TotemOfIllusionsItem) hand = InteractionHand.OFF_HAND;

        if (hand == null) return;

        ItemStack totem = player.getItemInHand(hand);
        totem.shrink(1);

        event.setNewDamage(0);
        player.setHealth(1.0F);

        // Same 200-tick invisibility as a potion, but with particles and the effect icon both
        // hidden.
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200, 0, false, false, false));

        player.level().playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);

        // Event 120 is broadcast to clients tracking the player.
        player.level().broadcastEntityEvent(player, (byte) 120);
    }
}
