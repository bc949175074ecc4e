/*
 * Drives the mod's chat commands from start to finish on a newly started single-player game. Each
 * test checks the message a command prints and the state it leaves behind. A command goes in
 * through the client's runCommand. Its result is then read from the integrated server (game rules,
 * entities, the player's dimension) or from the Iris config and the game directory. The shaders
 * test changes the loader's installed-mod flags through static calls and puts them back before it
 * ends.
 */
package net.mcreator.alexiosmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.irisshaders.iris.Iris;
import net.mcreator.alexiosmod.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
	/**
	 * JUnit gives each test its own empty directory, so a shader pack written under shaderpacks
	 * never carries over into another test.
	 */
	@TempDir
	Path gameDir;
	Minecraft minecraft;
	MinecraftServer server;

	/**
	 * Runs before every test, so each one works on a new client and integrated server rather than
	 * state left by an earlier test.
	 */
	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
		server = minecraft.getSingleplayerServer();
	}

	@Test
	void showcoordsSetsReducedDebugInfo() {
		minecraft.runCommand("/showcoords off");
		// The command works through the vanilla reduced-debug-info rule, so "off" must set that
		// rule true and "on" must set it false.
		assertTrue(server.getGameRules().getBoolean(GameRules.RULE_REDUCEDDEBUGINFO));
		assertEquals("F3 coordinates disabled for all players.", TestGame.lastMessage(minecraft));
		minecraft.runCommand("/showcoords on");
		assertFalse(server.getGameRules().getBoolean(GameRules.RULE_REDUCEDDEBUGINFO));
		assertEquals("F3 coordinates enabled for all players.", TestGame.lastMessage(minecraft));
	}

	@Test
	void horsefightSpawnsTheBossPairInFrontOfThePlayer() {
		// Yaw -90 points the player along +x. With that facing, the pair must appear at x 5.5, y
		// 64.
		minecraft.getServerPlayer().setYRot(-90.0F); // facing +x
		minecraft.runCommand("/horsefight");
		assertEquals("Spawned the Zombie Horse Rider!", TestGame.lastMessage(minecraft));
		List<Entity> entities = server.overworld().getAllEntities();
		// The boss horse is found by its scoreboard tag rather than by its type, and orElseThrow
		// fails the test if no entity carries the tag.
		ZombieHorse horse = (ZombieHorse) entities.stream().filter(e -> e.getTags().contains("alexiosmod_horse_boss")).findFirst().orElseThrow();
		Zombie rider = (Zombie) horse.getPassengers().get(0);
		assertEquals(5.5, horse.getX(), 1e-6);
		assertEquals(64.0, horse.getY(), 1e-6);
		assertTrue(horse.isTamed() && horse.isPersistenceRequired());
		assertEquals(horse.getMaxHealth(), horse.getHealth());
		assertTrue(rider.getTags().contains("alexiosmod_horse_boss_rider"));
		assertEquals(30.0F, rider.getHealth());
		assertEquals(7.0, rider.getAttributeValue(Attributes.ATTACK_DAMAGE));
		assertTrue(rider.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.IRON_AXE));
		assertEquals(0.1F, rider.getEquipmentDropChance(EquipmentSlot.MAINHAND));
		assertEquals(0.05F, rider.getEquipmentDropChance(EquipmentSlot.FEET));

		// A second run, sent through the server's own command source and not the player, must add
		// no entity at all.
		int before = server.overworld().getAllEntities().size();
		server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/horsefight");
		assertEquals(before, server.overworld().getAllEntities().size());
	}

	@Test
	void endportalCloseStopsTravelToTheEnd() {
		ServerPlayer player = minecraft.getServerPlayer();
		// Flag 3 notifies neighbours and also sends the change to clients, so the portal block is
		// placed as a real world edit.
		server.overworld().setBlock(new BlockPos(3, 64, 0), Blocks.END_PORTAL.defaultBlockState(), 3);

		minecraft.runCommand("/endportal close");
		assertEquals("End portals are now closed!", TestGame.lastMessage(minecraft));
		// Block (3, 64, 0) spans x 3 to 4 and z 0 to 1, so (3.5, 0.5) is the middle of the portal
		// block.
		player.moveTo(3.5, 64.0, 0.5, 0.0F, 0.0F); // the player walks into the portal
		// The player stands in the portal for five ticks, yet while portals are closed must still
		// be in the overworld.
		TestGame.ticks(minecraft, 5);
		assertSame(server.overworld(), player.level());

		minecraft.runCommand("/endportal open");
		assertEquals("End portals are now open!", TestGame.lastMessage(minecraft));
		// The player never left the portal block, so one tick after reopening is enough to reach
		// the End.
		minecraft.tick();
		assertSame(server.getLevel(Level.END), player.level());
	}

	@Test
	void shadersNeedIrisThenSwitchToTheModPackAndBack() throws Exception {
		minecraft.runCommand("/shaders on");
		// Until both mods are marked installed, the command only replies and changes nothing.
		assertEquals("[Shaders] Requires Iris and Sodium (NeoForge 1.21.1).", TestGame.lastMessage(minecraft));

		ModLoader.setInstalled("iris", true);
		ModLoader.setInstalled("sodium", true);
		try {
			// Saving a user pack name first gives the command a previous selection to remember now
			// and restore later.
			Iris.getIrisConfig().setShaderPackName("Mine.zip");
			Iris.getIrisConfig().save();
			minecraft.runCommand("/shaders on");
			assertEquals("[Shaders] Shaders enabled. Previous selection saved.", TestGame.lastMessage(minecraft));
			assertTrue(Files.exists(gameDir.resolve("shaderpacks/AlexiosMod-Integrated-Shaders.zip")));
			assertEquals("AlexiosMod-Integrated-Shaders.zip", Iris.getIrisConfig().getShaderPackName().orElseThrow());

			minecraft.runCommand("/shaders status");
			assertEquals("[Shaders] Shaders enabled. Use /shaders off to restore your previous selection.", TestGame.lastMessage(minecraft));

			// With no argument while shaders are on, the command turns them off, puts Mine.zip
			// back as the selection and removes the integrated zip.
			minecraft.runCommand("/shaders");
			assertEquals("[Shaders] Shaders disabled. Previous selection restored.", TestGame.lastMessage(minecraft));
			assertEquals("Mine.zip", Iris.getIrisConfig().getShaderPackName().orElseThrow());
			assertFalse(Files.exists(gameDir.resolve("shaderpacks/AlexiosMod-Integrated-Shaders.zip")));
		} finally {
			// The flags are cleared even when an assertion above fails, because otherwise they
			// would stay set for the tests that run after this one.
			ModLoader.setInstalled("iris", false);
			ModLoader.setInstalled("sodium", false);
		}
	}
}
