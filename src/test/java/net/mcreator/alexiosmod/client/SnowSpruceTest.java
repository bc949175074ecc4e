package net.mcreator.alexiosmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.mcreator.alexiosmod.SnowSpruceHandeler;
import net.mcreator.alexiosmod.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SnowSpruceHandeler and SnowSpruceColor: rain in a cold biome fades the spruce leaves and grass toward white. */
class SnowSpruceTest {
	private static final BlockPos COLD = new BlockPos(1, 64, 1);
	private static final BlockPos WARM = new BlockPos(200, 64, 200);
	@TempDir
	Path gameDir;
	Minecraft minecraft;
	ServerLevel server;

	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
		server = minecraft.getSingleplayerServer().overworld();
		server.fillBiome(new BlockPos(-32, 0, -32), new BlockPos(32, 128, 32), TestGame.biome(server, "minecraft", "snowy_plains"));
		minecraft.tick();
	}

	private int color(BlockState state, BlockPos pos) {
		return minecraft.getBlockColors().getColor(state, minecraft.level, pos, 0);
	}

	/** Starts or stops the rain on the server and ticks until the client sees the change. */
	private void setRain(boolean rain) {
		server.setWeatherParameters(0, 6000, rain, false);
		while (minecraft.level.isRaining() != rain)
			minecraft.tick();
	}

	@Test
	void rainInTheColdTurnsSpruceLeavesAndGrassWhiteAndTheyComeBackAfter() {
		BlockState leaves = Blocks.SPRUCE_LEAVES.defaultBlockState();
		BlockState grass = Blocks.GRASS_BLOCK.defaultBlockState();
		int leavesBefore = color(leaves, COLD);
		int warmLeaves = color(leaves, WARM);
		setRain(true);
		for (int i = 0; i < 40; i++)
			minecraft.tick();
		assertEquals(1.0F, SnowSpruceHandeler.getSnowBlend(), 1.0E-4F);
		assertEquals(0xFFFFFF, color(leaves, COLD));
		assertEquals(0xFFFFFF, color(grass, COLD));
		assertEquals(0xFFFFFF, color(Blocks.OAK_SAPLING.defaultBlockState(), COLD));
		// Where the biome is warm it rains instead of snowing: the colour stays.
		assertEquals(warmLeaves, color(leaves, WARM));
		// The chunks around the player were marked to be redrawn while the snow came in.
		assertFalse(minecraft.levelRenderer.takeDirtySections().isEmpty());

		setRain(false);
		for (int i = 0; i < 50; i++)
			minecraft.tick();
		assertEquals(0.0F, SnowSpruceHandeler.getSnowBlend(), 1.0E-4F);
		assertEquals(leavesBefore, color(leaves, COLD));
	}

	@Test
	void farChunksAreRedrawnOnceMoreWhenTheFadeEnds() {
		int chunkX = minecraft.player.blockPosition().getX() >> 4;
		int chunkZ = minecraft.player.blockPosition().getZ() >> 4;
		// The world holds the chunks within the normal render distance (12) around the player, and they reach the client.
		for (int x = -12; x <= 12; x++)
			for (int z = -12; z <= 12; z++)
				server.getChunk(chunkX + x, chunkZ + z);
		minecraft.tick();
		setRain(true);
		while (SnowSpruceHandeler.getSnowBlend() < 0.97F)
			minecraft.tick();
		minecraft.levelRenderer.takeDirtySections();
		// The snow comes in fully on the next tick; a chunk 4 away, out of the near refresh, was redrawn early in the fade.
		for (int i = 0; i < 20; i++)
			minecraft.tick();
		assertEquals(1.0F, SnowSpruceHandeler.getSnowBlend(), 1.0E-4F);
		assertTrue(minecraft.levelRenderer.takeDirtySections().contains(SectionPos.asLong(chunkX + 4, 4, chunkZ)));
	}

	@Test
	void aChunkReachingTheClientIsMarkedToBeRedrawn() {
		minecraft.levelRenderer.takeDirtySections();
		// The player walks on the server 5 chunks east, out of the client's near refresh: the chunks there load and reach the client.
		minecraft.getServerPlayer().moveTo(88.5, 64.0, 0.5, 0.0F, 0.0F);
		minecraft.tick();
		assertTrue(minecraft.levelRenderer.takeDirtySections().contains(SectionPos.asLong(7, 4, 0)));
	}

	@Test
	void theBlendRisesInFortyTicksAndFallsInFiftyMixingTheColourLinearly() {
		BlockState leaves = Blocks.SPRUCE_LEAVES.defaultBlockState();
		int normal = color(leaves, COLD);
		setRain(true);
		float start = SnowSpruceHandeler.getSnowBlend();
		minecraft.tick();
		assertEquals(0.025F, SnowSpruceHandeler.getSnowBlend() - start, 1.0E-4F);
		while (SnowSpruceHandeler.getSnowBlend() < 0.5F - 1.0E-4F)
			minecraft.tick();
		assertEquals(0.5F, SnowSpruceHandeler.getSnowBlend(), 1.0E-4F);
		int half = color(leaves, COLD);
		for (int shift = 0; shift <= 16; shift += 8) {
			int channel = normal >> shift & 0xFF;
			assertEquals(channel + (255 - channel) / 2, half >> shift & 0xFF, 1);
		}
		for (int i = 0; i < 20; i++)
			minecraft.tick();
		setRain(false);
		float top = SnowSpruceHandeler.getSnowBlend();
		minecraft.tick();
		assertEquals(-0.020F, SnowSpruceHandeler.getSnowBlend() - top, 1.0E-4F);
	}

	@Test
	void grassInTheAutumnBiomeHasItsColourAndSpruceLeavesKeepTheirOwn() {
		// A spot where the new world made the autumn biome over the 5 x 5 columns a tint blends, asking the level.
		net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> autumn = TestGame.biome(server, "alexiosmod", "autumn_biome");
		BlockPos spot = null;
		for (int x = -2048; spot == null && x <= 2048; x += 32)
			for (int z = -2048; spot == null && z <= 2048; z += 32) {
				int other = 0;
				for (BlockPos column : BlockPos.betweenClosed(new BlockPos(x - 2, 64, z - 2), new BlockPos(x + 2, 64, z + 2)))
					other += server.getBiome(column).is(autumn) ? 0 : 1;
				spot = other == 0 ? new BlockPos(x, 64, z) : null;
			}
		// The player walks there: the chunks load and reach the client.
		minecraft.getServerPlayer().moveTo(spot.getX() + 0.5, 64.0, spot.getZ() + 0.5, 0.0F, 0.0F);
		minecraft.tick();
		// The grass_color of autumn_biome.json; spruce leaves keep their fixed evergreen colour, not its foliage_color.
		assertEquals(11184459, color(Blocks.GRASS_BLOCK.defaultBlockState(), spot));
		assertEquals(0x619961, color(Blocks.SPRUCE_LEAVES.defaultBlockState(), spot));
	}
}
