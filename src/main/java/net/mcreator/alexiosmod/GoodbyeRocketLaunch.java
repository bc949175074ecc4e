/*
 * Blocks right-click use of an Items.f_42688_ stack while the player passes the m_21255_ check.
 * The event is cancelled with a FAIL result, and on a ServerLevel a burst of particles is spawned
 * above the player. The setup, server-start and client-setup handlers do no work beyond
 * constructing an instance.
 */
package net.mcreator.alexiosmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GoodbyeRocketLaunch {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new GoodbyeRocketLaunch();
    }

    @Mod.EventBusSubscriber
    private static class GoodbyeRocketLaunchForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
        }

        @SubscribeEvent
        public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
            Player player = event.getEntity();
            // Early returns on a null player or level leave the event untouched.
            if (player == null) return;
            Level level = player.m_9236_();
            if (level == null) return;

            ItemStack stack = event.getItemStack();
            // only act while the player is gliding with an elytra
            if (!player.m_21255_()) return;

            // ensure we have an item in hand and it's a Firework Rocket
            if (stack == null || stack.m_41619_()) return;
            // The item comparison is by identity, so only this exact item triggers the block; an
            // empty stack returns first.
            if (stack.m_41720_() != Items.f_42688_) return;

            // cancel the use and prevent the firework from consuming/spawning boosts
            event.setCanceled(true);
            // Because the event is cancelled, FAIL is the interaction result the game receives
            // instead of the item's own use.
            event.setCancellationResult(InteractionResult.FAIL);

            // server-side particle effect
            if (!level.f_46443_ && level instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel) level;
                // The particles are centred one block above the player's stored y, at the player's
                // x and z.
                double x = player.m_20185_();
                double y = player.m_20186_() + 1.0;
                double z = player.m_20189_();

                // firework particles
                serverLevel.m_8767_(ParticleTypes.f_123755_, x, y, z, 18, 0.25, 0.25, 0.25, 0.02);
            }
        }
    }
}
