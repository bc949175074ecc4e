/*
 * Adds an operator command that opens or closes travel to the End for the whole server and cancels
 * such travel while closed. Both the command branches and the travel handler read and write one
 * static flag, which starts as open. Every switch is announced to all online players with a chat
 * message and a sound.
 */
package net.mcreator.alexiosmod.command;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

@EventBusSubscriber
public class EndPortalCommand {

    /**
     * This flag is shared by the command, the travel handler and areEndPortalsOpen, and it lives
     * only in memory, starting as true whenever the class loads.
     */
    private static boolean endPortalsOpen = true;

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(
            Commands.literal("endportal")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("open")
                    .executes(ctx -> {
                        endPortalsOpen = true;
                        MinecraftServer server = ctx.getSource().getServer();
                        server.getPlayerList().broadcastSystemMessage(
                            Component.literal("End portals are now open!")
                                .withStyle(ChatFormatting.GREEN), false);
                        server.getPlayerList().getPlayers().forEach(player ->
                            player.playNotifySound(SoundEvents.END_PORTAL_SPAWN, SoundSource.MASTER, 1.0F, 1.0F));
                        // Returning 1 reports a single success to the command dispatcher.
                        return 1;
                    }))
                .then(Commands.literal("close")
                    .executes(ctx -> {
                        endPortalsOpen = false;
                        MinecraftServer server = ctx.getSource().getServer();
                        server.getPlayerList().broadcastSystemMessage(
                            Component.literal("End portals are now closed!")
                                .withStyle(ChatFormatting.RED), false);
                        server.getPlayerList().getPlayers().forEach(player ->
                            player.playNotifySound(SoundEvents.ENDERMAN_TELEPORT, SoundSource.MASTER, 1.0F, 0.6F));
                        return 1;
                    })));
    }

    @SubscribeEvent
    public static void onDimensionTravel(EntityTravelToDimensionEvent event) {
        // While portals are open the handler returns at once, so nothing is cancelled.
        if (endPortalsOpen) return;
        // Any entity heading to the End dimension is blocked, whatever way it travels.
        if (event.getDimension() == Level.END) {
            event.setCanceled(true);
        }
    }

    /**
     * This read-only accessor lets other code check the current state without changing it.
     */
    public static boolean areEndPortalsOpen() {
        return endPortalsOpen;
    }
}
