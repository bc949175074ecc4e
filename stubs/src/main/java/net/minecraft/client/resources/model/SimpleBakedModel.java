// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.data.ModelData;

/** A model of fixed quads: those culled by the neighbour on each side, the rest unculled; drawn in one layer. */
public class SimpleBakedModel implements BakedModel {
	private final List<BakedQuad> unculledFaces;
	private final Map<Direction, List<BakedQuad>> culledFaces;
	private final RenderType renderType;

	public SimpleBakedModel(List<BakedQuad> unculledFaces, Map<Direction, List<BakedQuad>> culledFaces, RenderType renderType) {
		this.unculledFaces = unculledFaces;
		this.culledFaces = culledFaces;
		this.renderType = renderType;
	}

	@Override
	public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) {
		return side == null ? unculledFaces : culledFaces.getOrDefault(side, List.of());
	}

	@Override
	public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
		return ChunkRenderTypeSet.of(renderType);
	}
}
