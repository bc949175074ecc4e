/*
 * Places a sulfur block under a four-high water column and a second water column 26 blocks east as
 * far water, then ticks the client so its tick can find the sulfur. The tests read the water
 * colour through BiomeColors and SulfurWaterTint.waterTint and the underwater fog through
 * FogRenderer. They compare water near the sulfur with water away from it, follow how the tint
 * fades with distance, and check the tint once the sulfur is removed.
 */
package net.mcreator.alexiosmod.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import java.nio.file.Path;
import net.mcreator.alexiosmod.SulfurWaterTint;
import net.mcreator.alexiosmod.TestGame;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SulfurWaterTint: the client tick finds sulfur near the player and tints the water and the underwater fog around it. */
class SulfurWaterTintTest {
	/**
	 * The sulfur sits at y 59, directly under the near column, which fills y 60 to 63 at x 4.
	 */
	private static final BlockPos SULFUR = new BlockPos(4, 59, 4);
	@TempDir
	Path gameDir;
	Minecraft minecraft;
	ServerLevel server;

	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
		server = minecraft.getSingleplayerServer().overworld();
		for (int y = 60; y <= 63; y++) {
			server.setBlock(new BlockPos(4, y, 4), Blocks.WATER.defaultBlockState(), 3);
			server.setBlock(new BlockPos(30, y, 4), Blocks.WATER.defaultBlockState(), 3);
		}
		server.setBlock(SULFUR, BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("alexiosmod", "sulfur")).defaultBlockState(), 3);
		// Ten client ticks after the blocks go in give the client tick time to see them and find
		// the sulfur.
		for (int i = 0; i < 10; i++)
			minecraft.tick();
	}

	private float[] fogSeenFrom(double x, double y, double z) {
		// Moving the player sets where the camera is built; the tests use spots inside the water.
		minecraft.player.moveTo(x, y, z, 0.0F, 0.0F);
		Camera camera = new Camera();
		camera.setup(minecraft.level, minecraft.player, false, false, 1.0F);
		FogRenderer.setupColor(camera, 1.0F, minecraft.level, 12, 0.0F);
		// A copy is returned, so the near and far results stay separate arrays.
		return RenderSystem.getShaderFogColor().clone();
	}

	@Test
	void waterAndUnderwaterFogNearSulfurTurnGreenAndFarWaterKeepsItsColours() {
		BlockPos near = new BlockPos(4, 62, 4);
		BlockPos far = new BlockPos(30, 62, 4);
		// The game's water colour, through OutsideTintMixin.
		assertEquals(0x34BF89, BiomeColors.getAverageWaterColor(minecraft.level, near));
		// Water 26 blocks away keeps the plain value, the same one the removal test passes in.
		assertEquals(0x3F76E4, BiomeColors.getAverageWaterColor(minecraft.level, far));
		// The water sections of the tinted chunks were marked to be redrawn.
		assertTrue(minecraft.levelRenderer.takeDirtySections().contains(SectionPos.asLong(0, 3, 0)));

		// From inside the near column, at y 60.5, the fog takes the green underwater colour with
		// full alpha.
		assertArrayEquals(new float[] { 0x17 / 255.0F, 0x54 / 255.0F, 0x3C / 255.0F, 1.0F }, fogSeenFrom(4.5, 60.5, 4.5), 1.0E-6F);
		float[] farFog = fogSeenFrom(30.5, 60.5, 4.5);
		int waterFog = minecraft.level.getBiome(far).value().getWaterFogColor();
		// The far fog must equal the biome's own water fog colour, split into its red, green and
		// blue channels and divided by 255.
		assertArrayEquals(new float[] { (waterFog >> 16 & 0xFF) / 255.0F, (waterFog >> 8 & 0xFF) / 255.0F, (waterFog & 0xFF) / 255.0F, 1.0F }, farFog, 1.0E-6F);
	}

	@Test
	void theTintIsFullWithinFiveBlocksThenFadesToNothingAtTwenty() {
		// From d 6 on, previous holds the value at d - 1; the starting 256 is never compared,
		// since d 0 to 5 take the first branch.
		int previous = 256;
		for (int d = 0; d <= 21; d++) {
			// Over black the result is the sulfur colour scaled by the strength of the column.
			int green = (SulfurWaterTint.waterTint(SULFUR.offset(d, 3, 0), 0x000000) >> 8) & 0xFF;
			// Offset (d, 3, 0) is at y 62, in the water, d blocks east of the sulfur. Green must
			// be the full 0xBF up to d 5, fall strictly from d 6 to 19, and be zero from 20 on.
			if (d <= 5)
				assertEquals(0xBF, green, "full at " + d);
			else if (d < 20)
				assertTrue(green > 0 && green < previous, "fading at " + d + ": " + green);
			else
				assertEquals(0, green, "none at " + d);
			previous = green;
		}
		// Halfway through the fade (12.5 blocks away, between the columns at 12 and 13) the strength is one half.
		int at12 = (SulfurWaterTint.waterTint(SULFUR.offset(12, 0, 0), 0x000000) >> 8) & 0xFF;
		// Half of 0xBF (191) is 95.5, and 0xBF / 2 is 95 in integer division, so the column at 12
		// must give more than 95 and the one at 13 less than 95.
		int at13 = (SulfurWaterTint.waterTint(SULFUR.offset(13, 0, 0), 0x000000) >> 8) & 0xFF;
		assertTrue(at12 > 0xBF / 2 && at13 < 0xBF / 2, at12 + " " + at13);
	}

	@Test
	void removingTheSulfurClearsTheTint() {
		// The sulfur is replaced with stone, and 40 ticks give the client tick time to notice.
		server.setBlock(SULFUR, Blocks.STONE.defaultBlockState(), 3);
		for (int i = 0; i < 40; i++)
			minecraft.tick();
		// With no sulfur found, waterTint returns the colour it was given, unchanged.
		assertEquals(0x3F76E4, SulfurWaterTint.waterTint(new BlockPos(4, 62, 4), 0x3F76E4));
	}
}
