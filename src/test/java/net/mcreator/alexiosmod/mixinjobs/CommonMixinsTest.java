/*
 * Tests behaviour the mod adds to vanilla content by driving vanilla classes directly and checking
 * the changed outcomes. It covers allays, rabbits and chickens, frogs, raids, jukeboxes, surface
 * rules, strongholds, biomes, ice caves, squid ink, turtles, zombie horses, spiders, mounts,
 * rockets, recipes, leaves and village farms. Before each test a new game is started, a stone
 * floor is laid from -12 to 12 on x and z at y 63, and the player is moved to (-8.5, 64, -8.5), so
 * mobs spawned near the origin stand on solid ground a few blocks from the player. Random
 * behaviour is run many times and checked against a range of counts, not an exact number. The
 * jukebox playlist tests share disc(), and the biome tests share ICE_CAVES.
 */
package net.mcreator.alexiosmod.mixinjobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import com.google.gson.JsonParser;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import java.util.List;
import java.util.Map;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.mcreator.alexiosmod.init.AlexiosmodModBiomes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.ConcentricRingsStructurePlacement;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The common mixins' jobs on vanilla content, as the Mixin library applies them to the stand-in. */
class CommonMixinsTest {
	/**
	 * The key of the mod's ice_caves biome, shared by the surface-rule test and the
	 * world-generation test.
	 */
	static final ResourceKey<Biome> ICE_CAVES = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves"));
	@TempDir
	Path gameDir;
	Minecraft minecraft;
	ServerPlayer player;
	ServerLevel level;

	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
		player = minecraft.getServerPlayer();
		level = player.serverLevel();
		// The floor's top is y 63, so entities spawned at y 64 stand on it.
		TestGame.stoneFloor(level, new BlockPos(-12, 63, -12), new BlockPos(12, 63, 12));
		player.moveTo(-8.5, 64.0, -8.5, 0.0F, 0.0F);
	}

	@Test
	void allayTakesAWeaponAndHitsWhatHurtItsOwner() {
		Allay allay = TestGame.spawn(level, EntityType.ALLAY, 2.5, 64.0, 0.5);
		Zombie zombie = TestGame.spawn(level, EntityType.ZOMBIE, 3.5, 64.0, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
		// Giving the allay an iron axe succeeds and takes the axe from the hand. It also makes the
		// allay persistent and stores the player's UUID under AlexiosmodOwner in the saved data.
		assertEquals(InteractionResult.SUCCESS, allay.interact(player, InteractionHand.MAIN_HAND));
		assertTrue(player.getMainHandItem().isEmpty());
		assertTrue(allay.isPersistenceRequired());
		CompoundTag saved = new CompoundTag();
		allay.saveWithoutId(saved);
		assertEquals(player.getUUID(), saved.getUUID("AlexiosmodOwner"));

		// Marks the zombie as the last mob that hurt the owner. A single allay tick then hits it
		// for 3 damage.
		player.setLastHurtByMob(zombie);
		float before = zombie.getHealth();
		allay.tick();
		assertEquals(before - 3.0F, zombie.getHealth(), 1.0E-4F);
		allay.tick();
		assertEquals(before - 3.0F, zombie.getHealth(), 1.0E-4F); // 20-tick cooldown
	}

	@Test
	void allaysLeaveAnAllayTheirOwnerHitsAlone() {
		Allay struck = TestGame.spawn(level, EntityType.ALLAY, 2.5, 64.0, 0.5);
		Allay other = TestGame.spawn(level, EntityType.ALLAY, 3.5, 64.0, 0.5);
		for (Allay allay : List.of(struck, other)) {
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
			allay.interact(player, InteractionHand.MAIN_HAND);
		}
		// The owner hits one of its own allays. Forty ticks later that allay's health has not
		// changed, so the other allay did not attack it.
		player.attack(struck);
		float after = struck.getHealth();
		TestGame.ticks(minecraft, 40);
		assertEquals(after, struck.getHealth(), 1.0E-4F);
	}

	@Test
	void rabbitsAndVanillaChickensAreRemoved() {
		// A rabbit is removed as soon as it is created. A chicken survives being spawned and is
		// removed on its first tick.
		assertTrue(EntityType.RABBIT.create(level).isRemoved());
		Entity chicken = TestGame.spawn(level, EntityType.CHICKEN, 0.5, 64.0, 0.5);
		assertFalse(chicken.isRemoved());
		chicken.tick();
		assertTrue(chicken.isRemoved());
	}

	@Test
	void jungleFrogsPoisonWhoHitsThem() {
		// Fills a jungle area from -4 to 4 on x and z. The frog at (0.5, 0.5) stands inside it and
		// the frog at (9.5, 9.5) stands outside it.
		level.fillBiome(new BlockPos(-4, 60, -4), new BlockPos(4, 70, 4), TestGame.biome(level, "minecraft", "jungle"));
		Frog jungleFrog = TestGame.spawn(level, EntityType.FROG, 0.5, 64.0, 0.5);
		Frog plainsFrog = TestGame.spawn(level, EntityType.FROG, 9.5, 64.0, 9.5);
		jungleFrog.tick();
		plainsFrog.tick();
		// After one tick only the jungle frog is left-handed.
		assertTrue(jungleFrog.isLeftHanded());
		assertFalse(plainsFrog.isLeftHanded());
		// A player's attack on the jungle frog poisons that player.
		jungleFrog.hurt(level.damageSources().playerAttack(player), 1.0F);
		assertTrue(player.hasEffect(MobEffects.POISON));
	}

	@Test
	void theFinalRaidWaveSometimesBringsAnIllusioner() {
		int withIllusioner = 0;
		// Runs 300 raids with omen levels 1 and 2 in turn (1 + i % 2).
		for (int i = 0; i < 300; i++) {
			int omen = 1 + i % 2;
			// Bad Omen turned Raid Omen (level 1 or 2) in a village there; the raid starts as the Raid Omen runs out.
			player.setRaidOmenPosition(new BlockPos(0, 64, 0));
			// The effect lasts 1 tick, so it runs out on the next tick. Its amplifier is omen - 1.
			player.addEffect(new MobEffectInstance(MobEffects.RAID_OMEN, 1, omen - 1));
			// Then a wave spawns each tick the last one is gone: 3 waves, and a bonus wave at level 2.
			int lastWave = 0;
			// Six ticks are enough for the raid to start and for every wave to spawn at either
			// level.
			for (int tick = 0; tick < 6; tick++) {
				minecraft.tick();
				// Discarding every raider in the box after reading it clears the wave, so the next
				// wave spawns on the following tick.
				for (Raider raider : level.getEntitiesOfClass(Raider.class, new AABB(-20, 50, -20, 20, 80, 20))) {
					lastWave = raider.getWave();
					if (raider instanceof Illusioner) {
						// An illusioner may appear only in the final wave: wave 3 at omen 1 and
						// wave 4 at omen 2.
						assertEquals(2 + omen, raider.getWave());
						withIllusioner++;
					}
					raider.discard();
				}
			}
			// Checks that the raid reached its final wave, 2 + omen, on every run.
			assertEquals(2 + omen, lastWave);
		}
		// Illusioners must appear at least once and in fewer than 60 of the 300 raids, so they
		// show up sometimes but not every time.
		assertTrue(withIllusioner > 0 && withIllusioner < 60, "illusioners: " + withIllusioner);
	}

	@Test
	void jukeboxGivesNoRedstone() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, Blocks.JUKEBOX.defaultBlockState(), 3);
		BlockState state = level.getBlockState(pos);
		// The jukebox still counts as a signal source, but both its direct signal and its
		// comparator output read zero.
		assertTrue(state.isSignalSource());
		assertEquals(0, state.getSignal(level, pos, net.minecraft.core.Direction.UP));
		assertFalse(state.hasAnalogOutputSignal());
		assertEquals(0, state.getAnalogOutputSignal(level, pos));
	}

	@Test
	void surfaceRulesGainTheModBiomesInTheOverworldOnly() {
		// Settings whose only surface rule always gives stone.
		NoiseGeneratorSettings settings = new NoiseGeneratorSettings(SurfaceRules.state(Blocks.STONE.defaultBlockState()));
		// The ice-cave context used for the snow checks below; the context built with false must
		// stay stone.
		SurfaceRules.Context iceFloor = new SurfaceRules.Context(ICE_CAVES, true);
		assertSame(Blocks.STONE.defaultBlockState(), settings.surfaceRule().tryApply(iceFloor));
		// The cast goes through Object to the mod's interface on the settings class, which exposes
		// the dimension type setter.
		AlexiosmodModBiomes.AlexiosmodModNoiseGeneratorSettings hook = (AlexiosmodModBiomes.AlexiosmodModNoiseGeneratorSettings) (Object) settings;
		// With the nether type set the rule still gives stone. With the overworld type set it
		// gives snow, but only for the true context.
		hook.setalexiosmodDimensionTypeReference(new Holder.Reference<>(BuiltinDimensionTypes.NETHER, new DimensionType(0, 256)));
		assertSame(Blocks.STONE.defaultBlockState(), settings.surfaceRule().tryApply(iceFloor));
		hook.setalexiosmodDimensionTypeReference(new Holder.Reference<>(BuiltinDimensionTypes.OVERWORLD, new DimensionType(-64, 384)));
		assertSame(Blocks.SNOW_BLOCK.defaultBlockState(), settings.surfaceRule().tryApply(iceFloor));
		assertSame(Blocks.STONE.defaultBlockState(), settings.surfaceRule().tryApply(new SurfaceRules.Context(ICE_CAVES, false)));
		// the game's start (ServerAboutToStartEvent) has already set each dimension's type on its noise settings
		for (ServerLevel dimension : level.getServer().getAllLevels())
			assertSame(dimension == level.getServer().overworld() ? Blocks.SNOW_BLOCK.defaultBlockState() : Blocks.STONE.defaultBlockState(),
					((NoiseBasedChunkGenerator) dimension.getChunkSource().getGenerator()).generatorSettings().value().surfaceRule().tryApply(iceFloor));
	}

	@Test
	void onlyFourStrongholds() {
		ConcentricRingsStructurePlacement rings = new ConcentricRingsStructurePlacement(32, 3, 128);
		ChunkGeneratorStructureState state = new ChunkGeneratorStructureState(42L, List.of(Holder.direct(new StructureSet(rings))));
		// With seed 42, the placement yields exactly these four chunk positions, at ±625 on both
		// axes, in this order.
		assertEquals(List.of(new ChunkPos(625, 625), new ChunkPos(625, -625), new ChunkPos(-625, 625), new ChunkPos(-625, -625)), state.getRingPositionsFor(rings));
	}

	@Test
	void aNewWorldHasIceCavesOnlyUnderColdGroundInRoundRegionsAndAnAutumnBiome() {
		int iceCaves = 0, coldWithout = 0;
		boolean autumn = false;
		// Samples a 129 × 129 grid of points every 32 blocks from -2048 to 2048 on both axes
		// around the player.
		for (int x = -2048; x <= 2048; x += 32)
			for (int z = -2048; z <= 2048; z += 32) {
				BlockPos ground = player.blockPosition().offset(x, 0, z);
				autumn |= level.getBiome(ground).is(ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "autumn_biome")));
				// Ground counts as cold when the surface biome's base temperature is at most 0.3.
				boolean cold = level.getBiome(ground).value().getBaseTemperature() <= 0.3F;
				// The ice-cave check looks 64 blocks below the surface point. Every ice cave found
				// must sit under cold ground.
				if (level.getBiome(ground.below(64)).is(ICE_CAVES)) {
					assertTrue(cold, ground.toString());
					iceCaves++;
				} else if (cold)
					coldWithout++;
			}
		assertTrue(autumn);
		// without the thinning every cave under cold ground would be ice caves
		assertTrue(iceCaves > 0 && coldWithout > iceCaves, iceCaves + " " + coldWithout);
	}

	@Test
	void iceCaveRockIsReskinnedByTheChunkDecoration() {
		BlockPos corner = new BlockPos(160, 0, 160); // chunk (10, 10)
		// Fills the chunk from y -4 to 8 with stone but skips x and z 4 to 11 at y 0 to 3. That
		// leaves an 8 × 8 × 4 room whose floor is the stone at y -1.
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = -4; y <= 8; y++)
					if (y < 0 || y > 3 || x < 4 || x > 11 || z < 4 || z > 11)
						level.setBlock(corner.offset(x, y, z), Blocks.STONE.defaultBlockState(), 2);
		// Makes the whole chunk ice_caves, from 8 below to 12 above the corner, before decorating
		// it.
		level.fillBiome(corner.offset(0, -8, 0), corner.offset(15, 12, 15), TestGame.biome(level, "alexiosmod", "ice_caves"));
		// Runs biome decoration on chunk (10, 10), which must reskin the exposed rock.
		level.getGenerator().applyBiomeDecoration(level, level.getChunk(10, 10), new net.minecraft.world.level.StructureManager());
		// The block under the middle of the room touches air and must become one of the five cold
		// blocks. The stone two blocks further down is not exposed and must stay stone.
		BlockState floor = level.getBlockState(corner.offset(8, -1, 8));
		assertTrue(floor.is(Blocks.SNOW_BLOCK) || floor.is(Blocks.CALCITE) || floor.is(Blocks.ICE) || floor.is(Blocks.PACKED_ICE) || floor.is(Blocks.BLUE_ICE), floor.toString());
		assertTrue(level.getBlockState(corner.offset(8, -3, 8)).is(Blocks.STONE)); // not exposed
	}

	@Test
	void iceCaveZombiesThrowSnowballs() {
		// TestGame gives the first ice-cave chunk near the player.
		ChunkPos cave = TestGame.iceCaveChunks(level, player.blockPosition(), 1).get(0);
		// Packed ice at y 0 and y 11 across the whole chunk gives a closed room for the zombie and
		// the player.
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(cave.getMinBlockX(), 0, cave.getMinBlockZ()), new BlockPos(cave.getMinBlockX() + 15, 11, cave.getMinBlockZ() + 15)))
			if (pos.getY() == 0 || pos.getY() == 11)
				level.setBlock(pos, Blocks.PACKED_ICE.defaultBlockState(), 2);
		// The zombie and the player stand 7 blocks apart on x, and the zombie targets the player.
		Zombie zombie = TestGame.spawn(level, EntityType.ZOMBIE, cave.getMinBlockX() + 2.5, 1.0, cave.getMinBlockZ() + 8.5);
		player.moveTo(cave.getMinBlockX() + 9.5, 1.0, cave.getMinBlockZ() + 8.5, 0.0F, 0.0F);
		zombie.setTarget(player);
		int ticks = 0;
		// Ticks until a snowball owned by this zombie exists, or for at most 100 ticks.
		while (ticks < 100 && level.getAllEntities().stream().noneMatch(e -> e instanceof Snowball s && s.getOwner() == zombie)) {
			TestGame.ticks(minecraft, 1);
			ticks++;
		}
		assertTrue(zombie.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.SNOWBALL));
		// The zombie must hold a snowball, and its first throw must come after at least 40 ticks
		// and before 100.
		assertTrue(ticks >= 40 && ticks < 100, "ticks " + ticks);
	}

	@Test
	void squidsLeaveInkThatBlindsPlayers() {
		Entity squid = TestGame.spawn(level, EntityType.SQUID, 0.5, 64.0, 0.5);
		player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
		// The hit must land (hurt returns true). One player tick at the squid's spot then applies
		// blindness.
		assertTrue(squid.hurt(level.damageSources().playerAttack(player), 1.0F));
		player.tick();
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
	}

	@Test
	void inkOfAWorldThatWasLeftStaysOutOfTheNextWorld() {
		Entity squid = TestGame.spawn(level, EntityType.SQUID, 0.5, 64.0, 0.5);
		// Attacking the squid and ticking 10 times leaves ink in the first world.
		player.attack(squid);
		TestGame.ticks(minecraft, 10);
		// Another world opens at once, its game time below the first one's; the player stands where the ink was.
		minecraft.startSingleplayer("Player");
		ServerPlayer next = minecraft.getServerPlayer();
		TestGame.ticks(minecraft, 5);
		// Five ticks into the next world, its new player has no blindness from the old world's
		// ink.
		assertFalse(next.hasEffect(MobEffects.BLINDNESS));
	}

	@Test
	void adultTurtlesSometimesDropAScute() {
		for (int i = 0; i < 100; i++) {
			Turtle turtle = TestGame.spawn(level, EntityType.TURTLE, 0.5, 64.0, 0.5);
			// Even i makes a baby, so 50 of the 100 turtles are adults. Each one is killed with
			// 1000 damage.
			turtle.setBaby(i % 2 == 0);
			turtle.hurt(level.damageSources().generic(), 1000.0F);
		}
		long scutes = TestGame.countItems(level, Items.TURTLE_SCUTE);
		// TestGame must count at least one scute and fewer than 40 from the 50 adults, so the drop
		// happens sometimes but not for every turtle.
		assertTrue(scutes > 0 && scutes < 40, "scutes: " + scutes);
	}

	@Test
	void zombieHorsesBurnInSunlightUnlessArmored() {
		// Day time 1000 is in the daylight part of the day, so the sunlight check applies.
		level.setDayTime(1000L);
		ZombieHorse bare = TestGame.spawn(level, EntityType.ZOMBIE_HORSE, 0.5, 64.0, 0.5);
		ZombieHorse armored = TestGame.spawn(level, EntityType.ZOMBIE_HORSE, 5.5, 64.0, 0.5);
		// The leather chestplate in the body slot counts as armour and keeps this horse from
		// burning.
		armored.setItemSlot(EquipmentSlot.BODY, new ItemStack(Items.LEATHER_CHESTPLATE));
		bare.aiStep();
		armored.aiStep();
		assertTrue(bare.isOnFire());
		assertFalse(armored.isOnFire());
	}

	@Test
	void zombieHorsesAreTamedAndRidden() {
		ZombieHorse horse = TestGame.spawn(level, EntityType.ZOMBIE_HORSE, 0.5, 64.0, 0.5);
		assertFalse(horse.isTamed());
		// Using an empty hand on an untamed zombie horse tames it and seats the player on it, all
		// in one interaction.
		assertTrue(horse.interact(player, InteractionHand.MAIN_HAND).consumesAction());
		assertTrue(horse.isTamed());
		assertSame(horse, player.getVehicle());
	}

	@Test
	void spidersOnWallsDoNotSuffocate() {
		Spider spider = TestGame.spawn(level, EntityType.SPIDER, 0.5, 64.0, 0.5);
		// A stone block at the spider's eye height puts it inside a wall.
		level.setBlock(BlockPos.containing(0.5, spider.getEyeY(), 0.5), Blocks.STONE.defaultBlockState(), 3);
		assertTrue(spider.isInWall());
		// Setting the attach face in its persistent data makes isInWall false. A tick then does no
		// suffocation damage.
		spider.getPersistentData().putString("alexiosmod_attach_face", "north");
		assertFalse(spider.isInWall());
		float health = spider.getHealth();
		spider.tick();
		assertEquals(health, spider.getHealth());
		// The goal is found by its class name, so any class whose name contains HuntFromWallsGoal
		// passes.
		assertTrue(spider.getGoalSelector().getAvailableGoals().stream().anyMatch(g -> g.getGoal().getClass().getName().contains("HuntFromWallsGoal")));
	}

	@Test
	void mountsWithARiderFloatOnWater() {
		ZombieHorse horse = TestGame.spawn(level, EntityType.ZOMBIE_HORSE, 0.5, 64.0, 0.5);
		level.setBlock(new BlockPos(0, 64, 0), Blocks.WATER.defaultBlockState(), 3);
		horse.setDeltaMovement(0.0, -0.3, 0.0);
		// Without a rider, baseTick in water leaves the downward speed of -0.3 unchanged.
		horse.baseTick();
		assertEquals(-0.3, horse.getDeltaMovement().y, 1.0E-9); // no rider
		player.startRiding(horse, true);
		horse.baseTick();
		// With a rider, the same tick sets the vertical speed to exactly 0.04.
		assertEquals(0.04, horse.getDeltaMovement().y, 1.0E-9);
	}

	@Test
	void rocketsNeedRocketBoostWhileCampfiresLift() {
		player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
		player.setFallFlying(true);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.FIREWORK_ROCKET, 3));
		// While gliding with elytra, using a rocket does nothing and the stack stays at 3.
		assertFalse(player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND).getResult().consumesAction());
		assertEquals(3, player.getMainHandItem().getCount());

		level.setBlock(new BlockPos(0, 64, 0), Blocks.CAMPFIRE.defaultBlockState(), 3);
		// The player is 4 blocks above the campfire and falling at -0.2. One tick must turn that
		// into a lift above 0.3.
		player.moveTo(0.5, 68.0, 0.5, 0.0F, 0.0F);
		player.setDeltaMovement(0.0, -0.2, 0.0);
		player.tick();
		assertTrue(player.getDeltaMovement().y > 0.3, "lift: " + player.getDeltaMovement());
	}

	@Test
	void theBossHorseRunsDownThePlayer() {
		ZombieHorse horse = TestGame.spawn(level, EntityType.ZOMBIE_HORSE, 0.5, 64.0, 0.5);
		// The tag marks the boss horse. A zombie rides it, and the player stands 1.5 blocks away
		// on x.
		horse.addTag("alexiosmod_horse_boss");
		TestGame.spawn(level, EntityType.ZOMBIE, 0.5, 64.0, 0.5).startRiding(horse, true);
		player.moveTo(2.0, 64.0, 0.5, 0.0F, 0.0F);
		float health = player.getHealth();
		// One aiStep deals exactly 5 damage to the player and sets the horse sprinting.
		horse.aiStep();
		assertEquals(health - 5.0F, player.getHealth(), 1.0E-4F);
		assertTrue(horse.isSprinting());
	}

	@Test
	void aFeedingHopperTakesTheFinishedDiscOutAndPutsInTheNext() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, Blocks.JUKEBOX.defaultBlockState(), 3);
		// The hopper sits east of the jukebox and faces west, into it.
		level.setBlock(pos.east(), Blocks.HOPPER.defaultBlockState().setValue(HopperBlock.FACING, Direction.WEST), 3);
		HopperBlockEntity hopper = (HopperBlockEntity) level.getBlockEntity(pos.east());
		hopper.setItem(0, new ItemStack(AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get()));
		hopper.setItem(1, new ItemStack(AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get()));
		// 120 s × 20 ticks = 2400 ticks, plus 20 more for the hopper to swap the discs.
		TestGame.ticks(Minecraft.getInstance(), 120 * 20 + 20); // the song is 120 s long
		// TestGame counts exactly one bongo disc, the hopper's second slot is empty, and the
		// jukebox is playing again.
		assertEquals(1, TestGame.countItems(level, AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get()));
		assertTrue(hopper.getItem(1).isEmpty());
		assertTrue(((JukeboxBlockEntity) level.getBlockEntity(pos)).getSongPlayer().isPlaying());
	}

	@Test
	void theLodestoneRecipeIsDroppedOnEachRecipeLoad() {
		// The stand-in reads no vanilla shaped recipes, so both files use the one registered recipe type.
		ResourceLocation seat = ResourceLocation.fromNamespaceAndPath("alexiosmod", "colored_seat");
		RecipeManager recipes = new RecipeManager();
		// Both entries use the one recipe type that can be parsed. After loading, only the
		// colored_seat id remains and the lodestone id is gone.
		recipes.apply(Map.of(ResourceLocation.withDefaultNamespace("lodestone"), JsonParser.parseString("{\"type\": \"alexiosmod:colored_seat_crafting\"}"), seat,
				JsonParser.parseString("{\"type\": \"alexiosmod:colored_seat_crafting\"}")), new MultiPackResourceManager("data"), InactiveProfiler.INSTANCE);
		assertEquals(List.of(seat), recipes.getRecipes().stream().map(RecipeHolder::id).toList());
	}

	@Test
	void aChestAboveTheJukeboxFeedsTheNextDiscAndTakesTheFinishedOneBack() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, Blocks.JUKEBOX.defaultBlockState(), 3);
		level.setBlock(pos.above(), Blocks.CHEST.defaultBlockState(), 3);
		ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(pos.above());
		// The discs start in chest slots 3 and 7. When the first song ends the chest's discs move
		// to the front, with the snowball disc going into the jukebox and the finished egg disc
		// placed after the axe.
		chest.setItem(3, disc(Items.SNOWBALL));
		chest.setItem(7, disc(Items.IRON_AXE));
		player.setItemInHand(InteractionHand.MAIN_HAND, disc(Items.EGG));
		TestGame.rightClick(player, pos); // put in by hand: it plays, and the chest makes it a playlist
		TestGame.ticks(Minecraft.getInstance(), 120 * 20 + 5);
		JukeboxBlockEntity jukebox = (JukeboxBlockEntity) level.getBlockEntity(pos);
		assertTrue(jukebox.getTheItem().is(Items.SNOWBALL));
		assertTrue(jukebox.getSongPlayer().isPlaying());
		assertTrue(chest.getItem(0).is(Items.IRON_AXE));
		assertTrue(chest.getItem(1).is(Items.EGG));
		assertTrue(chest.getItem(2).isEmpty());
	}

	@Test
	void aRedstoneBlockBesideTheJukeboxStartsThePlaylistAndBreakingItPutsTheDiscBack() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, Blocks.JUKEBOX.defaultBlockState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, disc(Items.EGG));
		TestGame.rightClick(player, pos);
		TestGame.ticks(Minecraft.getInstance(), 120 * 20 + 5); // no chest yet: the finished disc stays in
		level.setBlock(pos.above(), Blocks.CHEST.defaultBlockState(), 3);
		ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(pos.above());
		chest.setItem(0, disc(Items.SNOWBALL));
		JukeboxBlockEntity jukebox = (JukeboxBlockEntity) level.getBlockEntity(pos);
		// A redstone block beside the jukebox plus one tick restarts the egg disc. After a full
		// song the chest's snowball disc has replaced it.
		level.setBlock(pos.east(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		TestGame.ticks(Minecraft.getInstance(), 1);
		assertTrue(jukebox.getTheItem().is(Items.EGG) && jukebox.getSongPlayer().isPlaying());
		TestGame.ticks(Minecraft.getInstance(), 120 * 20 + 5);
		assertTrue(jukebox.getTheItem().is(Items.SNOWBALL) && jukebox.getSongPlayer().isPlaying());
		// Breaking the redstone block stops the music and empties the jukebox. The playing disc
		// goes back into the chest after the egg disc.
		level.destroyBlock(pos.east(), false);
		TestGame.ticks(Minecraft.getInstance(), 1);
		assertTrue(jukebox.getTheItem().isEmpty() && !jukebox.getSongPlayer().isPlaying());
		assertTrue(chest.getItem(0).is(Items.EGG) && chest.getItem(1).is(Items.SNOWBALL));
	}

	/**
	 * Gives any item a jukebox-playable component that points at the bongo_busk song, so plain
	 * items can be used as discs.
	 */
	private static ItemStack disc(net.minecraft.world.item.Item item) {
		ItemStack disc = new ItemStack(item);
		disc.set(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("alexiosmod", "bongo_busk"))));
		return disc;
	}

	@Test
	void spruceLeavesShedPineNeedlesOtherLeavesDoNot() {
		// A 5x5 roof of leaves over the client's player; the display tick runs the leaves' animateTick.
		for (net.minecraft.world.level.block.Block leaves : List.of(Blocks.OAK_LEAVES, Blocks.SPRUCE_LEAVES)) {
			for (int x = -2; x <= 2; x++)
				for (int z = -2; z <= 2; z++)
					level.setBlock(new BlockPos(x, 67, z), leaves.defaultBlockState().setValue(net.minecraft.world.level.block.LeavesBlock.PERSISTENT, true), 3);
			// Seeds the client level's random, so each run makes the same particles.
			Minecraft.getInstance().level.random.setSeed(5L);
			// Keeps only the particles whose class name is Pines, or Pines followed by one digit,
			// then Particle.
			List<net.minecraft.client.particle.Particle> pines = TestGame.particlesMade(Minecraft.getInstance(), 200).stream().filter(p -> p.getClass().getSimpleName().matches("Pines\\d?Particle")).toList();
			// Spruce leaves must make at least one needle particle and oak leaves none. The
			// message gives the count.
			assertEquals(leaves == Blocks.SPRUCE_LEAVES, !pines.isEmpty(), leaves + ": " + pines.size());
			// Every needle must be below the roof at y 67 and no lower than y 64.
			assertTrue(pines.stream().allMatch(p -> p.getPos().y < 67.0 && p.getPos().y >= 64.0), pines.toString());
		}
	}

	@Test
	void someVillageFarmCropsBecomeGarlic() {
		// The farm template places farmland at y 0 and wheat at y 1 over 10 × 10 positions.
		// Farmland is also set in the world at y 70 first.
		Map<BlockPos, BlockState> farm = new java.util.HashMap<>();
		for (int x = 0; x < 10; x++)
			for (int z = 0; z < 10; z++) {
				farm.put(new BlockPos(x, 0, z), Blocks.FARMLAND.defaultBlockState());
				level.setBlock(new BlockPos(x, 70, z), Blocks.FARMLAND.defaultBlockState(), 2); // so no wheat is placed before its farmland
				farm.put(new BlockPos(x, 1, z), Blocks.WHEAT.defaultBlockState());
			}
		// The box covers the whole of chunk (0, 0) from y -64 to 320.
		BoundingBox chunkBox = new BoundingBox(0, -64, 0, 15, 320, 15);
		for (String template : List.of("village/plains/houses/plains_small_farm_1", "village/plains/houses/plains_small_house_1")) {
			// The piece is placed at y 70, so the template's wheat at y 1 lands on world y 71.
			PoolElementStructurePiece piece = new PoolElementStructurePiece(new StructurePoolElement(ResourceLocation.withDefaultNamespace(template), farm), new BlockPos(0, 70, 0), new BoundingBox(0, 70, 0, 9, 71, 9));
			// The fixed seed 3 makes the crop swap repeatable.
			piece.postProcess(level, new net.minecraft.world.level.StructureManager(), level.getGenerator(), RandomSource.create(3L), chunkBox, new ChunkPos(0, 0), BlockPos.ZERO);
			int garlic = 0;
			for (int x = 0; x < 10; x++)
				for (int z = 0; z < 10; z++)
					if (level.getBlockState(new BlockPos(x, 71, z)).is(AlexiosmodModBlocks.GARLIC_GROW.get())) // wheat without age: stage 1
						garlic++;
					else
						assertTrue(level.getBlockState(new BlockPos(x, 71, z)).is(Blocks.WHEAT));
			if (template.contains("farm"))
				assertTrue(garlic > 3 && garlic < 35, "garlic: " + garlic);
			else
				assertEquals(0, garlic);
		}
	}
}
