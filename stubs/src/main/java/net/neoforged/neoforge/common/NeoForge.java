// Stand-in for the host (NeoForge 21.1 and its FML): plain working code, not the real loader.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
	/** The game bus: the game posts its events here. */
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
