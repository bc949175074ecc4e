/*
 * Registers an operator-only "/showcoords on|off" command that flips the server-wide
 * reducedDebugInfo game rule, which controls whether the F3 screen shows coordinates. The
 * permission check sits on the root literal, so both subcommands inherit it. A bare "/showcoords"
 * has no executes, so Brigadier rejects it as incomplete.
 */
package net.mcreator.alexiosmod.command;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class ShowCoordsCommand {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // reduce f3 -> false shows coords; true disables them
        event.getDispatcher().register(
                Commands.literal("showcoords")
                        .requires(source -> source.hasPermission(2))  // operators only
                        .then(Commands.literal("on").executes(context -> {
                            MinecraftServer server = context.getSource().getServer();
                            // Passing the server to set lets the rule's change callback push the
                            // new value to connected players at once.
                            server.getGameRules()
                                    .getRule(GameRules.RULE_REDUCEDDEBUGINFO)
                                    .set(false, server);

                            // The true flag also broadcasts this feedback to other operators.
                            context.getSource().sendSuccess(
                                    () -> Component.literal("F3 coordinates enabled for all players."), true);
                            // Returning 1 reports one success to Brigadier.
                            return 1;
                        }))
                        .then(Commands.literal("off").executes(context -> {
                            MinecraftServer server = context.getSource().getServer();
                            // Same path as "on", with the rule set to true.
                            server.getGameRules()
                                    .getRule(GameRules.RULE_REDUCEDDEBUGINFO)
                                    .set(true, server);

                            context.getSource().sendSuccess(
                                    () -> Component.literal("F3 coordinates disabled for all players."), true);
                            return 1;
                        }))
        );
    }
}
