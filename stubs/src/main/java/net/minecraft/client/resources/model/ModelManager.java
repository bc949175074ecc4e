// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ModelEvent;

/**
 * The baked models of the game. bakeModels() bakes one model for every state of every registered block (the faces
 * of the boxes of its shape, textured with the block's sprite; solid if the block occludes, cut-out otherwise),
 * then posts ModelEvent.ModifyBakingResult so mods can replace models before they are used.
 */
public class ModelManager {
	private Map<ModelResourceLocation, BakedModel> bakedRegistry = Map.of();
	private final BlockModelShaper blockModelShaper = new BlockModelShaper(this);

	public BakedModel getModel(ModelResourceLocation location) {
		return bakedRegistry.get(location);
	}

	public BlockModelShaper getBlockModelShaper() {
		return blockModelShaper;
	}

	public void bakeModels() {
		Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
		for (Block block : BuiltInRegistries.BLOCK)
			for (BlockState state : block.getStateDefinition().getPossibleStates())
				models.put(BlockModelShaper.stateToModelLocation(state), bake(state));
		ModLoader.postModEvent(new ModelEvent.ModifyBakingResult(models));
		bakedRegistry = models;
	}

	private static BakedModel bake(BlockState state) {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
		TextureAtlasSprite sprite = new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
		List<BakedQuad> unculled = new ArrayList<>();
		Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);
		for (AABB box : shapeInEmptyWorld(state).toAabbs())
			for (Direction face : Direction.values()) {
				BakedQuad quad = new BakedQuad(faceVertices(box, face), 0, face, sprite, true);
				if (onBlockSide(box, face))
					culled.computeIfAbsent(face, f -> new ArrayList<>()).add(quad);
				else
					unculled.add(quad);
			}
		return new SimpleBakedModel(unculled, culled, state.canOcclude() ? RenderType.solid() : RenderType.cutout());
	}

	/** The block's shape alone in an empty world; a shape that cannot be had there is taken as a full cube. */
	private static net.minecraft.world.phys.shapes.VoxelShape shapeInEmptyWorld(BlockState state) {
		try {
			return state.getShape(pos -> net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), net.minecraft.core.BlockPos.ZERO);
		} catch (RuntimeException e) {
			return net.minecraft.world.phys.shapes.Shapes.block();
		}
	}

	private static boolean onBlockSide(AABB box, Direction face) {
		return switch (face) {
			case DOWN -> box.minY == 0.0;
			case UP -> box.maxY == 1.0;
			case NORTH -> box.minZ == 0.0;
			case SOUTH -> box.maxZ == 1.0;
			case WEST -> box.minX == 0.0;
			case EAST -> box.maxX == 1.0;
		};
	}

	/** The four corners of one face of the box, 8 ints a vertex as in the block vertex format (x, y, z first). */
	private static int[] faceVertices(AABB box, Direction face) {
		double[][] corners = switch (face) {
			case DOWN -> new double[][] { { box.minX, box.minY, box.maxZ }, { box.minX, box.minY, box.minZ }, { box.maxX, box.minY, box.minZ }, { box.maxX, box.minY, box.maxZ } };
			case UP -> new double[][] { { box.minX, box.maxY, box.minZ }, { box.minX, box.maxY, box.maxZ }, { box.maxX, box.maxY, box.maxZ }, { box.maxX, box.maxY, box.minZ } };
			case NORTH -> new double[][] { { box.maxX, box.maxY, box.minZ }, { box.maxX, box.minY, box.minZ }, { box.minX, box.minY, box.minZ }, { box.minX, box.maxY, box.minZ } };
			case SOUTH -> new double[][] { { box.minX, box.maxY, box.maxZ }, { box.minX, box.minY, box.maxZ }, { box.maxX, box.minY, box.maxZ }, { box.maxX, box.maxY, box.maxZ } };
			case WEST -> new double[][] { { box.minX, box.maxY, box.minZ }, { box.minX, box.minY, box.minZ }, { box.minX, box.minY, box.maxZ }, { box.minX, box.maxY, box.maxZ } };
			case EAST -> new double[][] { { box.maxX, box.maxY, box.maxZ }, { box.maxX, box.minY, box.maxZ }, { box.maxX, box.minY, box.minZ }, { box.maxX, box.maxY, box.minZ } };
		};
		int[] vertices = new int[32];
		for (int v = 0; v < 4; v++) {
			vertices[v * 8] = Float.floatToRawIntBits((float) corners[v][0]);
			vertices[v * 8 + 1] = Float.floatToRawIntBits((float) corners[v][1]);
			vertices[v * 8 + 2] = Float.floatToRawIntBits((float) corners[v][2]);
			vertices[v * 8 + 3] = -1;
		}
		return vertices;
	}
}
