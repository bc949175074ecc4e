/*
 * Registers a client-only /shaders command. Used bare, it toggles the shader state; with on, off
 * or status it calls the matching AlexiosModShaders method, and that method's int return becomes
 * the command result.
 */
package net.mcreator.alexiosmod.command;

import net.mcreator.alexiosmod.client.AlexiosModShaders;
import net.minecraft.commands.Commands;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

@EventBusSubscriber(modid = "alexiosmod", value = Dist.CLIENT)
public final class ShadersCommand {
	/**
	 * The private constructor keeps this holder of static event handlers from being instantiated.
	 */
	private ShadersCommand() {
	}

	@SubscribeEvent
	public static void registerCommand(RegisterClientCommandsEvent event) {
		// Because it is registered through the client command event, the command runs on the
		// client and is never sent to the server.
		event.getDispatcher().register(
				Commands.literal("shaders")
						.executes(context -> AlexiosModShaders.toggle())
						.then(Commands.literal("on").executes(context -> AlexiosModShaders.enable()))
						.then(Commands.literal("off").executes(context -> AlexiosModShaders.disable()))
						.then(Commands.literal("status").executes(context -> AlexiosModShaders.status())));
	}
}
