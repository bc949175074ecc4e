/*
 * On the client, after the packet listener handles an entity event, plays the item-activation
 * overlay with the Totem of Illusions item. This happens only for event id 120 aimed at the local
 * player. It does nothing when no player or level is loaded yet, because the packet's entity is
 * looked up in the current level.
 */
package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public abstract class TotemIllusionsAnimationMixin {

    @Inject(method = "handleEntityEvent", at = @At("TAIL"))
    private void alexiosmod$customTotemAnimation(ClientboundEntityEventPacket packet, CallbackInfo ci) {
        Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.player == null || minecraft.level == null) {
            return;
        }

        if (packet.getEventId() != 120) {
            return;
        }

        // The reference comparison ignores the event when it targets any other entity.
        if (packet.getEntity(minecraft.level) != minecraft.player) {
            return;
        }

        minecraft.gameRenderer.displayItemActivation(new ItemStack(AlexiosmodModItems.TOTEM_OF_ILLUSIONS.get()));
    }
}
