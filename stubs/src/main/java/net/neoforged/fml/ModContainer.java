// Stand-in for the host (NeoForge 21.1 and its FML): plain working code, not the real loader.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}
}
