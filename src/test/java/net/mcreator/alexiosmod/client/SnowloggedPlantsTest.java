/*
 * Checks that plant block models are wrapped and that, when snow sits beside, diagonal to or below
 * a plant, the plant's model adds a thin snow box drawn in the solid layer. Each test places
 * blocks on the server and then rebuilds, through draw, what the chunk renderer would draw from
 * the client level's state. The added snow quads are told apart from the plant's own by
 * restricting draw to the solid layer, which the poppy alone leaves empty.
 */
package net.mcreator.alexiosmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.mcreator.alexiosmod.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SnowloggedPlants: the baked plant models are wrapped, and a plant next to snow is drawn with a snow layer under it. */
class SnowloggedPlantsTest {
	@TempDir
	Path gameDir;
	Minecraft minecraft;
	ServerLevel server;
	BlockModelShaper shaper;
	/**
	 * The fixed seed makes the random-dependent render types and quads the same on every draw.
	 */
	final RandomSource rand = RandomSource.create(0);

	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
		server = minecraft.getSingleplayerServer().overworld();
		shaper = minecraft.getModelManager().getBlockModelShaper();
	}

	/** What the chunk renderer draws for the block at pos: the quads of every layer the model asks for, all sides. */
	private List<BakedQuad> draw(BlockPos pos, RenderType only) {
		BlockState state = minecraft.level.getBlockState(pos);
		BakedModel model = shaper.getBlockModel(state);
		// The model data is fetched for this spot in the client level and passed to every later
		// call, so the wrapped model sees the block's surroundings through it.
		ModelData data = model.getModelData(minecraft.level, pos, state, ModelData.EMPTY);
		List<BakedQuad> quads = new ArrayList<>();
		// When only is null, every layer is kept; otherwise only the layer that is the same object
		// as only.
		for (RenderType layer : model.getRenderTypes(state, rand, data).asList())
			if (only == null || layer == only)
				for (Direction side : new Direction[] { null, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST })
					quads.addAll(model.getQuads(state, side, rand, data, layer));
		return quads;
	}

	private static float minY(BakedQuad quad) {
		float y = Float.MAX_VALUE;
		for (int v = 0; v < 4; v++)
			y = Math.min(y, Float.intBitsToFloat(quad.getVertices()[v * quad.getVertices().length / 4 + 1]));
		return y;
	}

	@Test
	void aPoppyNextToSnowIsDrawnWithTheSnowLayerAndWithoutSnowItIsNot() {
		// The plant models, poppy and oak sapling, are wrapped; stone is not.
		assertTrue(shaper.getBlockModel(Blocks.POPPY.defaultBlockState()) instanceof BakedModelWrapper);
		assertTrue(shaper.getBlockModel(Blocks.OAK_SAPLING.defaultBlockState()) instanceof BakedModelWrapper);
		assertFalse(shaper.getBlockModel(Blocks.STONE.defaultBlockState()) instanceof BakedModelWrapper);
		BlockPos pos = new BlockPos(2, 64, 2);
		// Flag 2 sends the change to clients, and 16 skips the neighbours' shape updates, so
		// neighbouring blocks do not react to the placement.
		server.setBlock(pos, Blocks.POPPY.defaultBlockState(), 2 | 16);
		List<BakedQuad> alone = draw(pos, null);
		// With no snow beside it, the poppy draws nothing in the solid layer.
		assertTrue(draw(pos, RenderType.solid()).isEmpty());

		server.setBlock(pos.east(), Blocks.SNOW.defaultBlockState(), 2 | 16);
		List<BakedQuad> snowy = draw(pos, null);
		List<BakedQuad> snowQuads = draw(pos, RenderType.solid());
		// The six faces of a one-layer snow box (2/16 high), untinted, drawn in the solid layer beside the plant's own.
		assertEquals(6, snowQuads.size());
		// The snowy draw is the plant's own quads plus exactly those six snow faces.
		assertEquals(alone.size() + 6, snowy.size());
		for (BakedQuad quad : snowQuads) {
			assertEquals(-1, quad.getTintIndex());
			// Each snow face either reaches down to 0 or, for the top face, lies at 2/16.
			assertTrue(minY(quad) == 0.0F || minY(quad) == 2.0F / 16.0F);
		}
	}

	@Test
	void snowCountsOnTheDiagonalsAndBelowButTheUpperHalfOfTallGrassNeverGetsIt() {
		BlockPos pos = new BlockPos(5, 64, 5);
		server.setBlock(pos, Blocks.POPPY.defaultBlockState(), 2 | 16);
		// A snow block on the diagonal, north-west, is enough to add the snow box.
		server.setBlock(pos.north().west(), Blocks.SNOW_BLOCK.defaultBlockState(), 2 | 16);
		assertEquals(6, draw(pos, RenderType.solid()).size());
		server.setBlock(pos.north().west(), Blocks.AIR.defaultBlockState(), 2 | 16);
		// Snow one block below and to the south counts as well.
		server.setBlock(pos.below().south(), Blocks.SNOW_BLOCK.defaultBlockState(), 2 | 16);
		assertEquals(6, draw(pos, RenderType.solid()).size());
		server.setBlock(pos.below().south(), Blocks.AIR.defaultBlockState(), 2 | 16);
		// Straight above does not count.
		server.setBlock(pos.above(), Blocks.SNOW_BLOCK.defaultBlockState(), 2 | 16);
		assertTrue(draw(pos, RenderType.solid()).isEmpty());

		BlockPos tall = new BlockPos(9, 65, 9);
		// Only the upper half of the tall grass is placed, with no lower half under it.
		BlockState upper = Blocks.TALL_GRASS.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER);
		server.setBlock(tall, upper, 2 | 16);
		server.setBlock(tall.east(), Blocks.SNOW_BLOCK.defaultBlockState(), 2 | 16);
		// assertSame confirms the client still holds this exact upper-half state after snow went
		// in beside it, so an empty draw comes from the half and not from the grass having been
		// replaced.
		assertSame(upper, minecraft.level.getBlockState(tall));
		assertTrue(draw(tall, RenderType.solid()).isEmpty());
	}
}
