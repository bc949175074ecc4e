package net.mcreator.alexiosmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The root package's game-bus handlers, run by the stand-in world doing what NeoForge posts their events for. */
class HandlersTest {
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
		level.random.setSeed(7L);
	}

	private <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.create(level);
		entity.moveTo(x, y, z, 0.0F, 0.0F);
		level.addFreshEntity(entity);
		return entity;
	}

	private long count(Class<? extends Entity> type, java.util.function.Predicate<Entity> filter) {
		return level.getAllEntities().stream().filter(type::isInstance).filter(filter).count();
	}

	// ---- loot tables (EggInVillageChest, Fnw4jenfew)

	@Test
	void villageHouseAndJungleTempleChestsRollTheirExtraItem() {
		LootParams params = new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, Vec3.ZERO).create(LootContextParamSets.CHEST);
		var tables = minecraft.getSingleplayerServer().reloadableRegistries();
		List<ItemStack> house = tables.getLootTable(BuiltInLootTables.VILLAGE_PLAINS_HOUSE).getRandomItems(params);
		assertEquals(1, house.size());
		assertTrue(house.get(0).is(AlexiosmodModBlocks.EGG.get().asItem()));
		List<ItemStack> temple = tables.getLootTable(BuiltInLootTables.JUNGLE_TEMPLE).getRandomItems(params);
		assertEquals(1, temple.size());
		assertTrue(temple.get(0).is(AlexiosmodModItems.MEDIEVAL_ITEM_UPGRADE.get()));
		// Any other table passes through unchanged (the stand-in's vanilla tables have no pools).
		var desertKey = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.LOOT_TABLE,
				net.minecraft.resources.ResourceLocation.withDefaultNamespace("chests/village/village_desert_house"));
		assertTrue(tables.getLootTable(desertKey).getRandomItems(params).isEmpty());
	}

	// ---- right-clicking a glow squid (BottleSummoner, ToMeMyTorch)

	@Test
	void aBottleOnAGlowSquidGivesAquaticLuminescence() {
		Entity squid = spawn(EntityType.GLOW_SQUID, 2.5, 64.0, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GLASS_BOTTLE, 2));
		assertEquals(InteractionResult.SUCCESS, player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND));
		assertEquals(1, player.getMainHandItem().getCount());
		assertEquals(1, player.getInventory().countItem(AlexiosmodModItems.BOTTLE_OF_AQUATIC_LUMINESCENCE.get()));
	}

	@Test
	void onlyGlassAndWaterBottlesCountAndCreativeKeepsTheBottle() {
		Entity squid = spawn(EntityType.GLOW_SQUID, 2.5, 64.0, 0.5);
		Item bottle = AlexiosmodModItems.BOTTLE_OF_AQUATIC_LUMINESCENCE.get();
		ItemStack otherPotion = net.minecraft.world.item.alchemy.PotionContents.createItemStack(Items.POTION, net.minecraft.core.Holder.direct(new net.minecraft.world.item.alchemy.Potion()));
		player.setItemInHand(InteractionHand.MAIN_HAND, otherPotion);
		player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND);
		assertEquals(0, player.getInventory().countItem(bottle));
		player.setItemInHand(InteractionHand.MAIN_HAND, net.minecraft.world.item.alchemy.PotionContents.createItemStack(Items.POTION, net.minecraft.world.item.alchemy.Potions.WATER));
		player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND);
		assertEquals(1, player.getInventory().countItem(bottle));
		assertTrue(player.getMainHandItem().isEmpty());
		player.getAbilities().instabuild = true;
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GLASS_BOTTLE));
		player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND);
		assertEquals(2, player.getInventory().countItem(bottle));
		assertEquals(1, player.getMainHandItem().getCount());
	}

	@Test
	void anAmethystShardOnAGlowSquidGivesTheAmethystTorch() {
		Entity squid = spawn(EntityType.GLOW_SQUID, 2.5, 64.0, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.AMETHYST_SHARD, 3));
		assertEquals(InteractionResult.SUCCESS, player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND));
		assertEquals(2, player.getMainHandItem().getCount());
		assertEquals(1, player.getInventory().countItem(AlexiosmodModBlocks.AMETHYST_TORCH.get().asItem()));
		// Any other mob is left alone.
		Entity squidless = spawn(EntityType.CHICKEN, 4.5, 64.0, 0.5);
		player.interactAt(squidless, squidless.position(), InteractionHand.MAIN_HAND);
		assertEquals(2, player.getMainHandItem().getCount());
	}

	// ---- chickens (ChickensNotBreeding, NoMoreBabies)

	@Test
	void chickensNeitherBreedNorLayEggs() {
		Chicken a = spawn(EntityType.CHICKEN, 5.5, 64.0, 5.5);
		Chicken b = spawn(EntityType.CHICKEN, 6.5, 64.0, 5.5);
		a.setInLove(player);
		b.setInLove(player);
		a.spawnChildFromBreeding(level, b);
		assertEquals(2, count(Chicken.class, e -> true));
		assertEquals(6000, a.getAge());
		a.eggTime = 1;
		minecraft.tick();
		assertEquals(0, count(ItemEntity.class, e -> ((ItemEntity) e).getItem().is(Items.EGG)));
	}

	@Test
	void onlyOwnerlessEggsWithinTwoBlocksOfAChickenAreRemoved() {
		spawn(EntityType.CHICKEN, 0.5, 64.0, 10.5);
		ItemEntity thrown = new ItemEntity(level, 0.5, 64.0, 10.5, new ItemStack(Items.EGG));
		thrown.setThrower(player);
		assertTrue(level.addFreshEntity(thrown));
		assertFalse(level.addFreshEntity(new ItemEntity(level, 2.5, 64.0, 10.5, new ItemStack(Items.EGG))));
		assertTrue(level.addFreshEntity(new ItemEntity(level, 4.5, 64.0, 10.5, new ItemStack(Items.EGG))));
		assertTrue(level.addFreshEntity(new ItemEntity(level, 0.5, 64.0, 11.5, new ItemStack(Items.STONE))));
	}

	/** Throws an egg straight down onto a stone block and ticks until it breaks there; returns the egg. */
	private ThrownEgg throwEggOntoStone(BlockPos stone) {
		level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
		ThrownEgg egg = new ThrownEgg(EntityType.EGG, level);
		egg.setPos(stone.getX() + 0.5, stone.getY() + 3.0, stone.getZ() + 0.5);
		egg.shoot(0.0, -1.0, 0.0, 1.0F, 0.0F);
		level.addFreshEntity(egg);
		for (int i = 0; i < 10 && !egg.isRemoved(); i++)
			minecraft.tick();
		assertTrue(egg.isRemoved());
		return egg;
	}

	private boolean babyChickenJoins(double x, double y, double z) {
		Chicken chick = EntityType.CHICKEN.create(level);
		chick.setAge(-24000);
		chick.moveTo(x, y, z, 0.0F, 0.0F);
		return level.addFreshEntity(chick) && !chick.isRemoved();
	}

	@Test
	void babyChickensNearAFreshEggImpactAreRemoved() {
		ThrownEgg egg = throwEggOntoStone(new BlockPos(20, 60, 0));
		assertEquals(0, count(Chicken.class, e -> ((Chicken) e).isBaby()));
		assertFalse(babyChickenJoins(egg.getX() + 1, egg.getY() + 1, egg.getZ()));
		Chicken adult = EntityType.CHICKEN.create(level);
		adult.moveTo(egg.getX() + 1, egg.getY() + 1, egg.getZ(), 0.0F, 0.0F);
		assertTrue(level.addFreshEntity(adult));
	}

	@Test
	void eggImpactsCountWithinThreeBlocksForTenTicks() {
		ThrownEgg egg = throwEggOntoStone(new BlockPos(40, 60, 0));
		long impact = level.getGameTime();
		assertFalse(babyChickenJoins(egg.getX() + 2, egg.getY() + 1, egg.getZ() + 2));
		assertTrue(babyChickenJoins(egg.getX() + 2, egg.getY() + 2, egg.getZ() + 2));
		while (level.getGameTime() < impact + 10)
			minecraft.tick();
		assertFalse(babyChickenJoins(egg.getX(), egg.getY(), egg.getZ()));
		minecraft.tick();
		assertTrue(babyChickenJoins(egg.getX(), egg.getY(), egg.getZ()));
	}

	// ---- the night boss (HorseBossFightEvents)

	/** Ticks into the night of each day in turn, until the boss pair is there or the days run out; returns the day. */
	private int nightsUntilBoss(int days) {
		for (int day = 1; day <= days; day++) {
			level.setDayTime(day * 24000L + 13000L);
			minecraft.tick();
			if (count(ZombieHorse.class, e -> e.getTags().contains(HorseBossFightEvents.BOSS_HORSE_TAG)) > 0)
				return day;
		}
		return -1;
	}

	@Test
	void aNightRollSpawnsTheTaggedBossPairNearASurvivalPlayer() {
		assertTrue(nightsUntilBoss(1000) > 0);
		ZombieHorse horse = (ZombieHorse) level.getAllEntities().stream().filter(e -> e.getTags().contains(HorseBossFightEvents.BOSS_HORSE_TAG)).findFirst().get();
		Zombie rider = (Zombie) level.getAllEntities().stream().filter(e -> e.getTags().contains(HorseBossFightEvents.BOSS_RIDER_TAG)).findFirst().get();
		assertSame(horse, rider.getVehicle());
		assertEquals(28.0F, rider.getMaxHealth());
		assertTrue(rider.getMainHandItem().is(Items.IRON_AXE));
		double distance = Math.hypot(horse.getX() - player.getX(), horse.getZ() - player.getZ());
		assertTrue(distance >= 17.0 && distance <= 29.5, "distance " + distance);
	}

	@Test
	void eachNightRollsOnceAtOneInAHundred() {
		int spawns = 0;
		for (int day = 1; day <= 2000; day++) {
			level.setDayTime(day * 24000L + 13000L);
			minecraft.tick();
			minecraft.tick();
			for (Entity e : level.getAllEntities())
				if (e.getTags().contains(HorseBossFightEvents.BOSS_HORSE_TAG) || e.getTags().contains(HorseBossFightEvents.BOSS_RIDER_TAG)) {
					if (e.getTags().contains(HorseBossFightEvents.BOSS_HORSE_TAG))
						spawns++;
					e.discard();
				}
		}
		assertTrue(spawns >= 8 && spawns <= 36, "spawns " + spawns);
	}

	@Test
	void noBossForCreativePlayersOrOutsideTheListedBiomesOrByDay() {
		player.getAbilities().instabuild = true;
		assertEquals(-1, nightsUntilBoss(500));
		player.getAbilities().instabuild = false;
		var desert = new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.BIOME,
				net.minecraft.resources.ResourceLocation.withDefaultNamespace("desert")), new net.minecraft.world.level.biome.Biome());
		level.fillBiome(new BlockPos(-40, -64, -40), new BlockPos(40, 320, 40), desert);
		assertEquals(-1, nightsUntilBoss(500));
		level.fillBiome(new BlockPos(-40, -64, -40), new BlockPos(40, 320, 40), level.getBiome(new BlockPos(1000, 0, 1000)));
		for (int day = 1; day <= 500; day++) {
			level.setDayTime(day * 24000L + 1000L);
			minecraft.tick();
		}
		assertEquals(0, count(ZombieHorse.class, e -> true));
	}

	// ---- ice caves (IceSpawning, JustSpawnBruh)

	private static final net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> ICE_CAVES = new net.minecraft.core.Holder.Reference<>(
			net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.BIOME, net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves")),
			new net.minecraft.world.level.biome.Biome(0.0F));

	/** A cave over the whole chunk, generated as it is built: ice floor at y 0, air above, a packed ice ceiling at y 11 under stone. */
	private void buildIceCave(int cx, int cz, boolean ceiling, net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biome) {
		int x0 = cx * 16, z0 = cz * 16;
		level.fillBiome(new BlockPos(x0, 0, z0), new BlockPos(x0 + 15, 11, z0 + 15), biome);
		for (int x = x0; x < x0 + 16; x++)
			for (int z = z0; z < z0 + 16; z++) {
				level.setBlock(new BlockPos(x, 0, z), Blocks.ICE.defaultBlockState(), 2);
				if (!ceiling)
					continue;
				level.setBlock(new BlockPos(x, 11, z), Blocks.PACKED_ICE.defaultBlockState(), 2);
				for (int y = 12; y <= 20; y++)
					level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 2);
			}
	}

	private int countBlocks(int cx, int cz, java.util.function.Predicate<net.minecraft.world.level.block.state.BlockState> test) {
		int found = 0;
		for (int x = cx * 16; x < cx * 16 + 16; x++)
			for (int z = cz * 16; z < cz * 16 + 16; z++)
				for (int y = 0; y <= 11; y++)
					if (test.test(level.getBlockState(new BlockPos(x, y, z))))
						found++;
		return found;
	}

	private static boolean isIcicle(net.minecraft.world.level.block.state.BlockState state) {
		return state.getBlock() instanceof net.mcreator.alexiosmod.block.IcicleSegmentBlock;
	}

	@Test
	void newIceCaveChunksGetIciclesOneChunkATick() {
		buildIceCave(30, 30, true, ICE_CAVES);
		buildIceCave(31, 30, true, ICE_CAVES);
		minecraft.tick();
		assertTrue(countBlocks(30, 30, HandlersTest::isIcicle) > 0);
		assertEquals(0, countBlocks(31, 30, HandlersTest::isIcicle));
		minecraft.tick();
		assertTrue(countBlocks(31, 30, HandlersTest::isIcicle) > 0);
		// Each hanging icicle ends in its tip and hangs from the ceiling down.
		for (int x = 480; x < 496; x++)
			for (int z = 480; z < 496; z++) {
				net.minecraft.world.level.block.state.BlockState top = level.getBlockState(new BlockPos(x, 10, z));
				if (isIcicle(top))
					assertEquals(net.minecraft.core.Direction.DOWN, top.getValue(net.mcreator.alexiosmod.block.IcicleSegmentBlock.VERTICAL_DIRECTION));
			}
	}

	@Test
	void iceCaveFloorsGetCrystalsAfterFiveTicksAndOtherBiomesNothing() {
		net.minecraft.world.level.block.Block crystal = AlexiosmodModBlocks.ICE_CRYSTAL.get();
		for (int cx = 40; cx < 52; cx++)
			buildIceCave(cx, 40, false, ICE_CAVES);
		buildIceCave(60, 40, true, level.getBiome(BlockPos.ZERO));
		for (int i = 0; i < 4; i++)
			minecraft.tick();
		int crystals = 0;
		for (int cx = 40; cx < 52; cx++)
			crystals += countBlocks(cx, 40, state -> state.is(crystal));
		assertEquals(0, crystals);
		for (int i = 0; i < 10; i++)
			minecraft.tick();
		for (int cx = 40; cx < 52; cx++)
			crystals += countBlocks(cx, 40, state -> state.is(crystal));
		assertTrue(crystals > 0);
		for (int x = 640; x < 656; x++)
			for (int z = 640; z < 656; z++)
				if (level.getBlockState(new BlockPos(x, 1, z)).is(crystal))
					assertTrue(level.getBlockState(new BlockPos(x, 0, z)).is(Blocks.ICE));
		assertEquals(0, countBlocks(60, 40, state -> state.is(crystal) || isIcicle(state)));
	}

	// ---- sculk chests (SculkChestHandler)

	private BlockPos chestAmongSculk(int x, int y, int z, int sculk) {
		BlockPos chest = new BlockPos(x, y, z);
		for (int i = 0; i < sculk; i++)
			level.setBlock(chest.offset(2 + i, -1, 0), Blocks.SCULK.defaultBlockState(), 3);
		level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
		return chest;
	}

	@Test
	void aDeepChestAmongSculkBecomesAGeneratedSculkPot() {
		BlockPos chest = chestAmongSculk(300, 0, 300, 4);
		BlockPos high = chestAmongSculk(340, 11, 300, 4);
		BlockPos sparse = chestAmongSculk(380, 0, 300, 3);
		for (int i = 0; i < 3; i++)
			minecraft.tick();
		net.minecraft.world.level.block.state.BlockState pot = level.getBlockState(chest);
		assertTrue(pot.is(AlexiosmodModBlocks.SCULK_POT.get()));
		assertFalse(pot.getValue(net.mcreator.alexiosmod.block.SculkPotBlock.PLAYER_PLACED));
		assertTrue(level.getBlockState(high).is(Blocks.CHEST));
		assertTrue(level.getBlockState(sparse).is(Blocks.CHEST));
	}

	// ---- sulfur (SulfurWaterUhOH, SulfurRenewable)

	@Test
	void stayingInWaterNearSulfurGivesNauseaUntilLeavingIt() {
		level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.WATER.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(19, 40, 0), AlexiosmodModBlocks.SULFUR.get().defaultBlockState());
		for (int i = 0; i < 99; i++)
			minecraft.tick();
		assertFalse(player.hasEffect(net.minecraft.world.effect.MobEffects.CONFUSION));
		minecraft.tick();
		assertTrue(player.hasEffect(net.minecraft.world.effect.MobEffects.CONFUSION));
		level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.AIR.defaultBlockState());
		minecraft.tick();
		assertFalse(player.hasEffect(net.minecraft.world.effect.MobEffects.CONFUSION));
	}

	@Test
	void sulfurTwentyBlocksAwayIsOutOfReach() {
		level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.WATER.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(20, 64, 0), AlexiosmodModBlocks.SULFUR.get().defaultBlockState());
		for (int i = 0; i < 150; i++)
			minecraft.tick();
		assertFalse(player.hasEffect(net.minecraft.world.effect.MobEffects.CONFUSION));
	}

	@Test
	void sulfurGrowsUnderTheCeilingOfSulfurWaterAfterItsTimer() {
		net.minecraft.world.level.block.Block sulfur = AlexiosmodModBlocks.SULFUR.get();
		for (int x = -20; x <= 20; x++)
			for (int z = -20; z <= 20; z++) {
				level.setBlock(new BlockPos(x, 59, z), Blocks.STONE.defaultBlockState(), 2);
				level.setBlock(new BlockPos(x, 60, z), Blocks.WATER.defaultBlockState(), 2);
				level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 2);
			}
		level.setBlock(new BlockPos(0, 60, 0), sulfur.defaultBlockState(), 2);
		int grown = 0;
		long firstGrowth = -1;
		while (grown == 0 && level.getGameTime() < 30000) {
			minecraft.tick();
			if (level.getGameTime() % 40 == 0)
				for (int x = -20; x <= 20; x++)
					for (int z = -20; z <= 20; z++)
						if (level.getBlockState(new BlockPos(x, 62, z)).is(sulfur))
							grown++;
			if (grown > 0)
				firstGrowth = level.getGameTime();
		}
		assertTrue(grown > 0);
		assertTrue(firstGrowth >= 1240, "grew at " + firstGrowth);
	}

	// ---- spiders (SpidersOnWalls)

	@Test
	void aSpiderBesideAWallClingsToItClimbsAndTakesNoFallDamage() {
		for (int y = 60; y < 80; y++)
			level.setBlock(new BlockPos(100, y, 99), Blocks.STONE.defaultBlockState(), 2);
		net.minecraft.world.entity.monster.Spider spider = spawn(EntityType.SPIDER, 100.5, 64.0, 100.75);
		minecraft.tick();
		assertEquals("north", spider.getPersistentData().getString("alexiosmod_attach_face"));
		assertTrue(spider.isNoGravity());
		double y = spider.getY();
		for (int i = 0; i < 10; i++)
			minecraft.tick();
		assertTrue(spider.getY() > y, "climbed from " + y + " to " + spider.getY());
		float health = spider.getHealth();
		assertFalse(spider.causeFallDamage(10.0F, 1.0F, level.damageSources().fall()));
		assertEquals(health, spider.getHealth());
		net.minecraft.world.entity.monster.Spider grounded = spawn(EntityType.SPIDER, 120.5, 64.0, 120.5);
		assertTrue(grounded.causeFallDamage(10.0F, 1.0F, level.damageSources().fall()));
	}

	@Test
	void theClientTurnsAWallSpidersModelTwentyDegreesARender() {
		for (int y = 60; y < 80; y++)
			level.setBlock(new BlockPos(100, y, 99), Blocks.STONE.defaultBlockState(), 2);
		net.minecraft.world.entity.monster.Spider spider = EntityType.SPIDER.create(minecraft.level);
		spider.moveTo(100.5, 64.0, 100.75, 0.0F, 0.0F);
		org.joml.Vector3f up = null;
		for (int i = 0; i < 5; i++) {
			com.mojang.blaze3d.vertex.PoseStack pose = new com.mojang.blaze3d.vertex.PoseStack();
			net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RenderLivingEvent.Pre<>(spider, null, 0.0F, pose, null, 0));
			up = pose.last().pose().transformDirection(new org.joml.Vector3f(0, 1, 0));
			if (i == 0)
				assertEquals(Math.cos(Math.toRadians(20)), up.y, 1.0e-5);
		}
		assertEquals(0.0F, up.y, 1.0e-5);
		assertEquals(1.0F, up.z, 1.0e-5);
	}

	// ---- seats (ColoredSeatDyeEvents, ColoredSeatRecipe) and the wool slab recipes (WoolSlabRecipie)

	@Test
	void aSupportedDyeRecoloursASeatAndIsUsed() {
		BlockPos seat = new BlockPos(3, 64, 3);
		level.setBlockAndUpdate(seat, AlexiosmodModBlocks.SEAT.get().defaultBlockState());
		net.minecraft.world.phys.BlockHitResult hit = new net.minecraft.world.phys.BlockHitResult(Vec3.atCenterOf(seat), net.minecraft.core.Direction.UP, seat, false);
		ItemStack blue = new ItemStack(new net.minecraft.world.item.DyeItem(net.minecraft.world.item.DyeColor.BLUE, new Item.Properties()), 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, blue);
		assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(player, level, blue, InteractionHand.MAIN_HAND, hit));
		assertEquals(net.minecraft.world.item.DyeColor.BLUE, level.getBlockState(seat).getValue(net.mcreator.alexiosmod.block.SeatBlock.COLOR));
		assertEquals(1, blue.getCount());
		ItemStack white = new ItemStack(new net.minecraft.world.item.DyeItem(net.minecraft.world.item.DyeColor.WHITE, new Item.Properties()), 2);
		player.gameMode.useItemOn(player, level, white, InteractionHand.MAIN_HAND, hit);
		assertEquals(net.minecraft.world.item.DyeColor.BLUE, level.getBlockState(seat).getValue(net.mcreator.alexiosmod.block.SeatBlock.COLOR));
		assertEquals(2, white.getCount());
	}

	private static ItemStack woolSlab(String color) {
		ItemStack slab = new ItemStack(AlexiosmodModItems.WOOL_SLAB.get());
		if (color != null) {
			net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
			tag.putString("wool_color", color);
			slab.set(net.minecraft.core.component.DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.of(tag));
		}
		return slab;
	}

	@Test
	void aColouredWoolSlabOverAWoodenSlabCraftsASeatOfItsColour() {
		var recipes = level.getRecipeManager();
		var grid = net.minecraft.world.item.crafting.CraftingInput.of(1, 2, List.of(woolSlab("green"), new ItemStack(Items.OAK_SLAB)));
		var recipe = recipes.getRecipeFor(net.minecraft.world.item.crafting.RecipeType.CRAFTING, grid, level).orElseThrow().value();
		assertTrue(recipe instanceof ColoredSeatRecipe);
		ItemStack seat = recipe.assemble(grid, level.registryAccess());
		assertTrue(seat.is(AlexiosmodModItems.SEAT.get()));
		assertEquals("green", seat.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA).copyTag().getString("wool_color"));
		for (ItemStack top : List.of(woolSlab(null), woolSlab("white"), woolSlab("Green")))
			assertTrue(recipes.getRecipeFor(net.minecraft.world.item.crafting.RecipeType.CRAFTING,
					net.minecraft.world.item.crafting.CraftingInput.of(1, 2, List.of(top, new ItemStack(Items.OAK_SLAB))), level).isEmpty());
		assertTrue(recipes.getRecipeFor(net.minecraft.world.item.crafting.RecipeType.CRAFTING,
				net.minecraft.world.item.crafting.CraftingInput.of(1, 2, List.of(new ItemStack(Items.OAK_SLAB), woolSlab("green"))), level).isEmpty());
	}

	@Test
	void dataGenerationWritesTheSixteenWoolSlabRecipes(@TempDir Path out) throws java.io.IOException {
		net.minecraft.data.Main.run(out, true, false);
		Path recipes = out.resolve("data/alexiosmod/recipe");
		try (var files = java.nio.file.Files.list(recipes)) {
			assertEquals(16, files.filter(f -> f.getFileName().toString().endsWith("_wool_slab.json")).count());
		}
		var white = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(recipes.resolve("white_wool_slab.json"))).getAsJsonObject();
		assertEquals("minecraft:white_wool", white.getAsJsonObject("key").getAsJsonObject("W").get("item").getAsString());
		assertEquals("WWW", white.getAsJsonArray("pattern").get(0).getAsString());
		assertEquals(6, white.getAsJsonObject("result").get("count").getAsInt());
		assertFalse(white.getAsJsonObject("result").has("components"));
		var lime = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(recipes.resolve("lime_wool_slab.json"))).getAsJsonObject();
		var components = lime.getAsJsonObject("result").getAsJsonObject("components");
		assertEquals("lime", components.getAsJsonObject("minecraft:custom_data").get("wool_color").getAsString());
		assertEquals(5, components.get("minecraft:custom_model_data").getAsInt());
		assertTrue(java.nio.file.Files.exists(out.resolve("data/alexiosmod/advancement/recipes/building_blocks/lime_wool_slab.json")));
		java.nio.file.Path noServer = out.resolve("client-only");
		net.minecraft.data.Main.run(noServer, false, true);
		assertFalse(java.nio.file.Files.exists(noServer.resolve("data")));
	}
}
