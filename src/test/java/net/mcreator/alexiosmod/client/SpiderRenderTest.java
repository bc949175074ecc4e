package net.mcreator.alexiosmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Path;
import net.mcreator.alexiosmod.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.block.Blocks;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SpidersOnWalls, client part: a spider against a wall is drawn turned onto it, 20 degrees more each frame. */
class SpiderRenderTest {
	@TempDir
	Path gameDir;
	Minecraft minecraft;
	ServerLevel server;

	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
		server = minecraft.getSingleplayerServer().overworld();
	}

	/** Draws the spider as the client does (its renderer, through the dispatcher) and gives where its model's up axis pointed as it was drawn. */
	private Vector3f renderedUp(Spider spider) {
		PoseStack poseStack = new PoseStack();
		Vector3f[] up = new Vector3f[1];
		minecraft.getEntityRenderDispatcher().render(spider, 0.0, 0.0, 0.0, 0.0F, 1.0F, poseStack, type -> {
			up[0] = poseStack.pose().transformDirection(new Vector3f(0.0F, 1.0F, 0.0F));
			return color -> null;
		}, 0xF000F0);
		return up[0];
	}

	@Test
	void aSpiderAgainstANorthWallTurnsOntoItAndOneInTheOpenStaysUpright() {
		server.setBlock(new BlockPos(0, 64, -2), Blocks.STONE.defaultBlockState(), 3);
		Spider climber = EntityType.SPIDER.create(server);
		// Its north side 0.1 from the wall's face at z = -1.
		climber.moveTo(0.5, 64.0, -1.0 + climber.getBbWidth() / 2.0 + 0.1, 0.0F, 0.0F);
		for (int frame = 1; frame <= 6; frame++) {
			double pitch = Math.toRadians(Math.min(90, 20 * frame));
			Vector3f up = renderedUp(climber);
			assertEquals(Math.cos(pitch), up.y, 1.0E-5, "frame " + frame);
			assertEquals(Math.sin(pitch), up.z, 1.0E-5, "frame " + frame);
		}
		Spider walker = EntityType.SPIDER.create(server);
		walker.moveTo(20.5, 64.0, 20.5, 0.0F, 0.0F);
		assertEquals(new Vector3f(0.0F, 1.0F, 0.0F), renderedUp(walker));
	}

	@Test
	void aSpiderThatLeftTheClientsLevelIsDrawnAfreshWhenItComesBack() {
		server.setBlock(new BlockPos(0, 64, -2), Blocks.STONE.defaultBlockState(), 3);
		// The client holds a spider against the wall and draws it turned fully onto it.
		Spider climber = EntityType.SPIDER.create(minecraft.level);
		climber.moveTo(0.5, 64.0, -1.0 + climber.getBbWidth() / 2.0 + 0.1, 0.0F, 0.0F);
		minecraft.level.addFreshEntity(climber);
		for (int frame = 1; frame <= 5; frame++)
			renderedUp(climber);
		// It leaves the client's level, then comes back into view (a new copy, the same UUID) in the open: drawn upright.
		climber.discard();
		Spider back = EntityType.SPIDER.create(minecraft.level);
		back.setUUID(climber.getUUID());
		back.moveTo(20.5, 64.0, 20.5, 0.0F, 0.0F);
		minecraft.level.addFreshEntity(back);
		assertEquals(new Vector3f(0.0F, 1.0F, 0.0F), renderedUp(back));
	}
}
