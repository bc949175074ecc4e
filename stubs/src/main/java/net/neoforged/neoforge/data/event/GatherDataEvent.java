// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;

/** Posted on the mod bus during a data run, so mods add their data providers to the generator. */
public class GatherDataEvent extends Event implements net.neoforged.fml.event.IModBusEvent {
	private final DataGenerator generator;
	private final boolean server;
	private final boolean client;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;

	public GatherDataEvent(DataGenerator generator, boolean server, boolean client, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		this.generator = generator;
		this.server = server;
		this.client = client;
		this.lookupProvider = lookupProvider;
	}

	public DataGenerator getGenerator() {
		return generator;
	}

	public boolean includeServer() {
		return server;
	}

	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return lookupProvider;
	}
}
