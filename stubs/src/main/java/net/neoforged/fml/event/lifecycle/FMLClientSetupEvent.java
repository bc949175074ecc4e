// Stand-in for the host (NeoForge 21.1 and its FML): plain working code, not the real loader.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event implements net.neoforged.fml.event.IModBusEvent {
	public void enqueueWork(Runnable work) {
		work.run();
	}
}
