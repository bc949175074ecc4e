/*
 * A client-only subscriber on the mod bus that binds the FLETCHING menu type to FletchingScreen
 * during screen registration. ScreenAccessor declares a callback for pushing a named element's
 * state into an open screen.
 */
package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.client.gui.FletchingScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class AlexiosmodModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(AlexiosmodModMenus.FLETCHING.get(), FletchingScreen::new);
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
