// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.renderer.RenderType;

/** The layers a block model is drawn in. */
public final class ChunkRenderTypeSet {
	private final Set<RenderType> types;

	private ChunkRenderTypeSet(Set<RenderType> types) {
		this.types = Collections.unmodifiableSet(types);
	}

	public static ChunkRenderTypeSet of(RenderType... types) {
		return new ChunkRenderTypeSet(new LinkedHashSet<>(List.of(types)));
	}

	public static ChunkRenderTypeSet union(ChunkRenderTypeSet... sets) {
		Set<RenderType> all = new LinkedHashSet<>();
		for (ChunkRenderTypeSet set : sets)
			all.addAll(set.types);
		return new ChunkRenderTypeSet(all);
	}

	public List<RenderType> asList() {
		return new ArrayList<>(types);
	}
}
