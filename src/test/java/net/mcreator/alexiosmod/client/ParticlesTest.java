/*
 * Starts a test game in a temporary directory before each test and checks the mod's particles on
 * the client: that each particle type is registered and builds its own class, that leaf roofs, a
 * waterlogged ocean torch and the frostbite potion give off particles, and how a snow flake and an
 * orange leaf move. Particles are either added straight to the client level through spawn, which
 * hands back the newly appended one, or collected over a run of ticks by TestGame.particlesMade.
 * Where particles come from random display ticks, the client level's random is seeded first so the
 * run repeats.
 */
package net.mcreator.alexiosmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.mcreator.alexiosmod.block.OceanTorchBlock;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.client.particle.OrangeLeafParticle;
import net.mcreator.alexiosmod.client.particle.Pines2Particle;
import net.mcreator.alexiosmod.client.particle.Pines3Particle;
import net.mcreator.alexiosmod.client.particle.Pines4Particle;
import net.mcreator.alexiosmod.client.particle.PinesParticle;
import net.mcreator.alexiosmod.client.particle.Snow1Particle;
import net.mcreator.alexiosmod.client.particle.Snow2Particle;
import net.mcreator.alexiosmod.init.AlexiosmodModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.BubbleParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's particles, spawned in the client level and ticked by the client's particle engine. */
class ParticlesTest {
	/**
	 * JUnit makes a fresh directory for each test, so each game starts from its own world.
	 */
	@TempDir
	Path gameDir;
	Minecraft minecraft;

	@BeforeEach
	void start() {
		// Runs before each test, so every test gets its own game and its own particle engine.
		minecraft = TestGame.start(gameDir);
	}

	private Particle spawn(SimpleParticleType type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		// If the count has not grown, no particle was made and null is returned. Otherwise the
		// last entry is taken as the new particle, which relies on the engine appending new
		// particles to the end of its list.
		int before = minecraft.particleEngine.getParticles().size();
		minecraft.level.addParticle(type, x, y, z, xSpeed, ySpeed, zSpeed);
		List<Particle> particles = minecraft.particleEngine.getParticles();
		return particles.size() > before ? particles.get(particles.size() - 1) : null;
	}

	@Test
	void eachTypeIsRegisteredAndItsProviderMakesItsParticle() {
		// Every one of the eight ids must be in the particle type registry under the alexiosmod
		// namespace; the id is the failure message.
		for (String id : List.of("orange_leaf", "snow_1", "snow_2", "snow_3", "pines", "pines_2", "pines_3", "pines_4"))
			assertTrue(BuiltInRegistries.PARTICLE_TYPE.containsKey(ResourceLocation.fromNamespaceAndPath("alexiosmod", id)), id);
		// Each type maps to the class its provider must build, and snow_3 is expected to build a
		// Snow2Particle too. Map.of rejects duplicate keys, so the eight types must be distinct
		// objects.
		Map<SimpleParticleType, Class<?>> providers = Map.of(AlexiosmodModParticleTypes.ORANGE_LEAF.get(), OrangeLeafParticle.class,
				AlexiosmodModParticleTypes.SNOW_1.get(), Snow1Particle.class, AlexiosmodModParticleTypes.SNOW_2.get(), Snow2Particle.class, AlexiosmodModParticleTypes.SNOW_3.get(), Snow2Particle.class,
				AlexiosmodModParticleTypes.PINES.get(), PinesParticle.class, AlexiosmodModParticleTypes.PINES_2.get(), Pines2Particle.class,
				AlexiosmodModParticleTypes.PINES_3.get(), Pines3Particle.class, AlexiosmodModParticleTypes.PINES_4.get(), Pines4Particle.class);
		// Each particle is spawned at y 200 with no speed. A null from spawn fails
		// assertInstanceOf as well.
		providers.forEach((type, particleClass) -> assertInstanceOf(particleClass, spawn(type, 0.5, 200.0, 0.5, 0.0, 0.0, 0.0)));
	}

	/** A 5x5 roof of the leaves over the player's head; the game runs 200 ticks, with the client's display tick. */
	private Set<Particle> underRoofOf(Block leaves) {
		// Places twenty-five leaf blocks at y 67, with x and z from -2 to 2. PERSISTENT keeps them
		// from decaying over the 200 ticks, and flag 3 updates neighbours and sends the change to
		// the client.
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				minecraft.getSingleplayerServer().overworld().setBlock(new BlockPos(x, 67, z), leaves.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true), 3);
		// Seeding the client level's random makes the display ticks draw the same numbers on each
		// run, so whether a particle appears does not change between runs.
		minecraft.level.random.setSeed(1L);
		return TestGame.particlesMade(minecraft, 200);
	}

	@Test
	void autumnBirchLeavesDropOrangeLeaves() {
		// One orange leaf particle anywhere among those made is enough.
		assertTrue(underRoofOf(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES.get()).stream().anyMatch(OrangeLeafParticle.class::isInstance));
	}

	@Test
	void snowySpruceLeavesShedSnow() {
		Set<Particle> flakes = underRoofOf(AlexiosmodModBlocks.SNOWY_SPRUCE_LEAVES.get());
		// Both snow classes must appear in the same run, not just one of them.
		assertTrue(flakes.stream().anyMatch(Snow1Particle.class::isInstance) && flakes.stream().anyMatch(Snow2Particle.class::isInstance));
	}

	@Test
	void aWaterloggedOceanTorchGivesOffBubbles() {
		// Stone at y 63 gives the torch at y 64 a block below it.
		minecraft.getSingleplayerServer().overworld().setBlock(new BlockPos(1, 63, 1), Blocks.STONE.defaultBlockState(), 3);
		minecraft.getSingleplayerServer().overworld().setBlock(new BlockPos(1, 64, 1), AlexiosmodModBlocks.OCEAN_TORCH.get().defaultBlockState().setValue(OceanTorchBlock.WATERLOGGED, true), 3);
		minecraft.level.random.setSeed(1L);
		// Only bubbles within 0.1 of x 1.5, the centre of the torch's column, count, so bubbles
		// from anywhere else do not pass the test.
		assertTrue(TestGame.particlesMade(minecraft, 100).stream().anyMatch(p -> p instanceof BubbleParticle && Math.abs(p.getPos().x - 1.5) < 0.1));
	}

	@Test
	void drinkingFrostbiteGivesOffSnowFlakesTillItWearsOff() {
		TestGame.drink(minecraft, AlexiosmodModPotions.FROSTBITE_P);
		// A flake counts only if it is a Snow1Particle within 3 blocks of the player.
		java.util.function.Predicate<Particle> flake = p -> p instanceof Snow1Particle && p.getPos().distanceTo(minecraft.player.position()) < 3.0;
		assertTrue(TestGame.particlesMade(minecraft, 60).stream().anyMatch(flake));
		// The effect ends 400 ticks after drinking; its last flakes are gone within 180 ticks.
		TestGame.ticks(minecraft, 520);
		// By now 60 + 520 = 580 ticks have passed since drinking, which is 400 + 180, so this
		// later 60-tick window must show no flake near the player.
		assertFalse(TestGame.particlesMade(minecraft, 60).stream().anyMatch(flake));
	}

	@Test
	void aSnowFlakeSinksSlowlyDriftsAndIsGoneAfterItsLifetime() {
		// At y 250 with no speed, the flake has open air below it for its whole life.
		Particle flake = spawn(AlexiosmodModParticleTypes.SNOW_1.get(), 0.5, 250.0, 0.5, 0.0, 0.0, 0.0);
		int lifetime = flake.getLifetime();
		// The lifetime must lie in 100..179, and the loop below runs exactly that many ticks.
		assertTrue(lifetime >= 100 && lifetime < 180, "lifetime " + lifetime);
		Vec3 previous = flake.getPos();
		for (int tick = 0; tick < lifetime; tick++) {
			minecraft.tick();
			Vec3 now = flake.getPos();
			// fall is negative while the flake sinks. The 1.0E-9 margins on both ends allow for
			// rounding.
			double fall = now.y - previous.y;
			// Every move sinks between 0.006 and 0.020 a tick.
			assertTrue(fall <= -0.006 + 1.0E-9 && fall >= -0.020 - 1.0E-9, "fall " + fall + " at tick " + tick);
			previous = now;
		}
		// After its life, the flake must be more than 0.01 away, horizontally, from where it
		// started.
		assertTrue(Math.hypot(previous.x - 0.5, previous.z - 0.5) > 0.01, "the wind moved it sideways");
		// The flake is still alive after its counted ticks, and one more tick kills it and takes
		// it out of the engine's list, so its lifetime is counted in whole ticks.
		assertTrue(flake.isAlive());
		minecraft.tick();
		assertFalse(flake.isAlive());
		assertFalse(minecraft.particleEngine.getParticles().contains(flake));
	}

	@Test
	void anOrangeLeafFallsOntoTheGroundAndItsSideSpeedIsClamped() {
		// A 13 by 13 stone floor at y 99, whose top face is at y 100, catches the leaf wherever it
		// drifts.
		for (int x = -6; x <= 6; x++)
			for (int z = -6; z <= 6; z++)
				minecraft.getSingleplayerServer().overworld().setBlock(new BlockPos(x, 99, z), Blocks.STONE.defaultBlockState(), 3);
		// A strong push sideways: after the first tick the leaf may move at most 0.06 a tick on each axis.
		Particle leaf = spawn(AlexiosmodModParticleTypes.ORANGE_LEAF.get(), 0.5, 101.0, 0.5, 0.5, 0.0, -0.5);
		Vec3 previous = leaf.getPos();
		minecraft.tick();
		// The 0.06 limit holds only after the first tick, so that first move goes unchecked and
		// previous restarts from the position after it.
		previous = leaf.getPos();
		for (int tick = 1; tick < 150; tick++) {
			minecraft.tick();
			Vec3 now = leaf.getPos();
			assertTrue(Math.abs(now.x - previous.x) <= 0.06 + 1.0E-9 && Math.abs(now.z - previous.z) <= 0.06 + 1.0E-9, "tick " + tick);
			// The leaf never drops below y 100, the top of the stone.
			assertTrue(now.y >= 100.0, "it stays on top of the stone");
			previous = now;
		}
		// After 150 ticks in all, the leaf rests exactly on the stone.
		assertEquals(100.0, previous.y, 1.0E-9, "it has landed on the stone");
	}
}
