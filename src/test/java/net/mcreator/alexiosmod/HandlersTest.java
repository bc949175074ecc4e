/*
 * Checks the mod's game-bus handlers from outside: each test builds blocks, entities or items in a
 * TestGame world, drives a use, a spawn or ticks, and asserts on what the world then holds. start
 * runs before every test and gives a new game in a fresh temporary directory, its server player
 * and level, and seeds the level's random with 7, so rolls drawn from it repeat from run to run.
 * Helpers count entities, place blocks, open loot chests, throw eggs, count boss horses over many
 * nights, build ice caves and look up crafting recipes. The last test runs data generation into
 * its own temporary directory.
 */
package net.mcreator.alexiosmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;
import net.mcreator.alexiosmod.block.IcicleSegmentBlock;
import net.mcreator.alexiosmod.block.SculkPotBlock;
import net.mcreator.alexiosmod.block.SeatBlock;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The root package's game-bus handlers, run by the stand-in world doing what NeoForge posts their events for. */
class HandlersTest {
	/**
	 * A new directory for each test, so no world data carries over from one test to the next.
	 */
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
		// A fixed seed keeps the random spawn, loot and placement counts asserted below the same
		// on every run.
		level.random.setSeed(7L);
	}

	/**
	 * Counts every entity in the level, not only those near the player.
	 */
	private long count(Predicate<Entity> filter) {
		return level.getAllEntities().stream().filter(filter).count();
	}

	private void set(int x, int y, int z, Block block) {
		// Flag 2 sends the change to clients without neighbour updates, so a placed block doesn't
		// update the blocks around it.
		level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 2);
	}

	/** The items in the chest with the loot table once the player opened it. */
	private List<Item> openChest(BlockPos pos, String lootTable) {
		net.minecraft.world.inventory.AbstractContainerMenu menu = TestGame.openLootChest(player, pos, lootTable);
		// Only the first 27 slots are the chest, and the player inventory slots come after them.
		// Empty slots are dropped, so the list holds one item per filled slot, repeats included.
		return java.util.stream.IntStream.range(0, 27).mapToObj(i -> menu.getSlot(i).getItem()).filter(s -> !s.isEmpty()).map(ItemStack::getItem).toList();
	}

	@Test
	void plainsHouseAndJungleTempleChestsGetTheirExtraItem() {
		// The plains house chest still rolls random vanilla loot, so only membership is checked;
		// the jungle temple chest must hold the upgrade in exactly one slot and nothing else.
		assertTrue(openChest(new BlockPos(0, 64, 2), "chests/village/village_plains_house").contains(AlexiosmodModBlocks.EGG.get().asItem()));
		assertEquals(List.of(AlexiosmodModItems.MEDIEVAL_ITEM_UPGRADE.get()), openChest(new BlockPos(2, 64, 2), "chests/jungle_temple"));
	}

	@Test
	void aGlassOrWaterBottleOnAGlowSquidGivesAquaticLuminescence() {
		Entity squid = TestGame.spawn(level, EntityType.GLOW_SQUID, 2.5, 64.0, 0.5);
		Item result = AlexiosmodModItems.BOTTLE_OF_AQUATIC_LUMINESCENCE.get();
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GLASS_BOTTLE, 2));
		assertEquals(InteractionResult.SUCCESS, player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND));
		// Of the two glass bottles, one is spent and one filled bottle is added.
		assertEquals(1, player.getMainHandItem().getCount());
		assertEquals(1, player.getInventory().countItem(result));
		// A potion with no effects is not water, so this use gives nothing and the count stays at
		// 1.
		player.setItemInHand(InteractionHand.MAIN_HAND, PotionContents.createItemStack(Items.POTION, Holder.direct(new Potion())));
		player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND);
		assertEquals(1, player.getInventory().countItem(result));
		player.setItemInHand(InteractionHand.MAIN_HAND, PotionContents.createItemStack(Items.POTION, Potions.WATER));
		// With instabuild on, the water bottle is kept: a second result is added and the hand
		// still holds its single potion.
		player.getAbilities().instabuild = true;
		player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND);
		assertEquals(2, player.getInventory().countItem(result));
		assertEquals(1, player.getMainHandItem().getCount());
	}

	@Test
	void anAmethystShardOnAGlowSquidGivesTheAmethystTorch() {
		Entity squid = TestGame.spawn(level, EntityType.GLOW_SQUID, 2.5, 64.0, 0.5);
		Entity chicken = TestGame.spawn(level, EntityType.CHICKEN, 4.5, 64.0, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.AMETHYST_SHARD, 3));
		assertEquals(InteractionResult.SUCCESS, player.interactAt(squid, squid.position(), InteractionHand.MAIN_HAND));
		// Using the shards on the chicken must not spend one, so of the 3 shards only the one used
		// on the squid is gone.
		player.interactAt(chicken, chicken.position(), InteractionHand.MAIN_HAND);
		assertEquals(2, player.getMainHandItem().getCount());
		assertEquals(1, player.getInventory().countItem(AlexiosmodModBlocks.AMETHYST_TORCH.get().asItem()));
	}

	@Test
	void chickensNeitherBreedNorLayEggs() {
		Chicken a = TestGame.spawn(level, EntityType.CHICKEN, 5.5, 64.0, 5.5);
		Chicken b = TestGame.spawn(level, EntityType.CHICKEN, 6.5, 64.0, 5.5);
		a.setInLove(player);
		b.setInLove(player);
		// Breeding is called directly, with both chickens in love, yet the count stays at the two
		// parents.
		a.spawnChildFromBreeding(level, b);
		assertEquals(2, count(e -> e instanceof Chicken));
		// A chicken lays an egg as an item with no owner, at its feet.
		a.spawnAtLocation(Items.EGG);
		// The dropped egg must not remain as an item entity.
		assertEquals(0, count(e -> e instanceof ItemEntity item && item.getItem().is(Items.EGG)));
	}

	@Test
	void onlyOwnerlessEggsWithinTwoBlocksOfAChickenAreRemoved() {
		TestGame.spawn(level, EntityType.CHICKEN, 0.5, 64.0, 10.5);
		ItemEntity thrown = new ItemEntity(level, 0.5, 64.0, 10.5, new ItemStack(Items.EGG));
		// An egg with a thrower is owned, so it is kept even right at the chicken.
		thrown.setThrower(player);
		assertTrue(level.addFreshEntity(thrown));
		// Two blocks away along x and ownerless: the level refuses it.
		assertFalse(level.addFreshEntity(new ItemEntity(level, 2.5, 64.0, 10.5, new ItemStack(Items.EGG))));
		// Four blocks away is out of range, so it is kept.
		assertTrue(level.addFreshEntity(new ItemEntity(level, 4.5, 64.0, 10.5, new ItemStack(Items.EGG))));
		// Not an egg, so it is kept even within range.
		assertTrue(level.addFreshEntity(new ItemEntity(level, 0.5, 64.0, 11.5, new ItemStack(Items.GLASS_BOTTLE))));
	}

	/** Throws an egg straight down onto a stone block and ticks until it breaks there. */
	private ThrownEgg throwEggOntoStone(int x) {
		set(x, 60, 0, Blocks.STONE);
		ThrownEgg egg = new ThrownEgg(EntityType.EGG, level);
		egg.setPos(x + 0.5, 63.0, 0.5);
		// Shot straight down at speed 1 with no spread from y 63, the egg drops two blocks onto
		// the stone's top at y 61, well inside the ten-tick limit.
		egg.shoot(0.0, -1.0, 0.0, 1.0F, 0.0F);
		level.addFreshEntity(egg);
		for (int i = 0; i < 10 && !egg.isRemoved(); i++)
			minecraft.tick();
		// The egg must have broken; otherwise the offsets measured from its position would be
		// meaningless.
		assertTrue(egg.isRemoved());
		return egg;
	}

	private boolean babyJoins(Entity egg, double dx, double dy, double dz, boolean baby) {
		Chicken chick = EntityType.CHICKEN.create(level);
		// A negative age makes a baby and 0 an adult. The result is true only if the level
		// accepted the chick and it wasn't removed at once.
		chick.setAge(baby ? -24000 : 0);
		chick.moveTo(egg.getX() + dx, egg.getY() + dy, egg.getZ() + dz, 0.0F, 0.0F);
		return level.addFreshEntity(chick) && !chick.isRemoved();
	}

	@Test
	void babyChickensWithinThreeBlocksOfAnEggImpactInTenTicksAreRemoved() {
		ThrownEgg egg = throwEggOntoStone(20);
		long impact = level.getGameTime();
		// The impact itself must not leave a baby chicken behind.
		assertEquals(0, count(e -> e instanceof Chicken chicken && chicken.isBaby()));
		// Offset (2, 1, 2) is √9 = 3 blocks away, on the range limit, so the baby is refused.
		assertFalse(babyJoins(egg, 2, 1, 2, true));
		// Offset (2, 2, 2) is √12 ≈ 3.46 blocks away, out of range, so the baby joins.
		assertTrue(babyJoins(egg, 2, 2, 2, true));
		// An adult only one block away is kept.
		assertTrue(babyJoins(egg, 1, 0, 0, false));
		while (level.getGameTime() < impact + 10)
			minecraft.tick();
		// On the tenth tick after impact a baby right on the spot is still refused, and one tick
		// later it is accepted.
		assertFalse(babyJoins(egg, 0, 0, 0, true));
		TestGame.ticks(minecraft, 1);
		assertTrue(babyJoins(egg, 0, 0, 0, true));
	}

	private boolean isBoss(Entity e) {
		// Either tag counts, so both the horse and its rider match.
		return e.getTags().contains(HorseBossFightEvents.BOSS_HORSE_TAG) || e.getTags().contains(HorseBossFightEvents.BOSS_RIDER_TAG);
	}

	/** Ticks into the night of each day in turn (twice a night when asked), counting the boss horses that spawn. */
	private int bossNights(int days, long timeOfDay, int ticksPerNight, boolean clear) {
		int spawns = 0;
		for (int day = 1; day <= days; day++) {
			// day × 24000 + timeOfDay sets the clock to the same time on a new day each loop;
			// 13000 is night and 1000 morning.
			level.setDayTime(day * 24000L + timeOfDay);
			TestGame.ticks(minecraft, ticksPerNight);
			spawns += (int) count(e -> e instanceof ZombieHorse && isBoss(e));
			// Clearing lets later nights spawn again; without it a pair that stays would be
			// counted again every following day.
			if (clear)
				level.getAllEntities().stream().filter(this::isBoss).forEach(Entity::discard);
		}
		return spawns;
	}

	@Test
	void aNightRollSpawnsTheTaggedBossPairNearASurvivalPlayer() {
		// Gives an 81 by 81 block square around the origin, at every height, the autumn biome, a
		// biome where bosses may spawn.
		level.fillBiome(new BlockPos(-40, -64, -40), new BlockPos(40, 320, 40), TestGame.biome(level, "alexiosmod", "autumn_biome"));
		// Rolls at most 999 nights, one tick each, and stops at the first boss.
		for (int day = 1; count(this::isBoss) == 0 && day < 1000; day++) {
			level.setDayTime(day * 24000L + 13000L);
			TestGame.ticks(minecraft, 1);
		}
		ZombieHorse horse = (ZombieHorse) level.getAllEntities().stream().filter(e -> e instanceof ZombieHorse && isBoss(e)).findFirst().orElseThrow();
		Entity rider = horse.getPassengers().get(0);
		assertTrue(rider.getTags().contains(HorseBossFightEvents.BOSS_RIDER_TAG));
		// The rider's maximum health must be 28.
		assertEquals(28.0F, ((net.minecraft.world.entity.LivingEntity) rider).getMaxHealth());
		double distance = Math.hypot(horse.getX() - player.getX(), horse.getZ() - player.getZ());
		// Only horizontal distance counts: the pair must appear between 17 and 29.5 blocks from
		// the player.
		assertTrue(distance >= 17.0 && distance <= 29.5, "distance " + distance);
	}

	@Test
	void eachNightRollsOnceAtOneInAHundredAndNeverByDayForCreativeOrElsewhere() {
		level.fillBiome(new BlockPos(-40, -64, -40), new BlockPos(40, 320, 40), TestGame.biome(level, "minecraft", "plains"));
		// 2000 nights at 1 in 100 expects 20 spawns. Two ticks a night would give about 40 if the
		// roll ran every tick, so the band of 8 to 36 also checks there is one roll a night.
		int spawns = bossNights(2000, 13000L, 2, true);
		assertTrue(spawns >= 8 && spawns <= 36, "spawns " + spawns);
		// In the morning, at time 1000, nothing spawns over 500 days.
		assertEquals(0, bossNights(500, 1000L, 1, false));
		player.getAbilities().instabuild = true;
		// With instabuild on, nothing spawns even at night.
		assertEquals(0, bossNights(500, 13000L, 1, false));
		player.getAbilities().instabuild = false;
		level.fillBiome(new BlockPos(-40, -64, -40), new BlockPos(40, 320, 40), TestGame.biome(level, "alexiosmod", "ice_caves"));
		// In the ice caves biome nothing spawns.
		assertEquals(0, bossNights(500, 13000L, 1, false));
	}

	/** A cave over the whole chunk, generated as it is built: ice floor at y 0, air above, maybe a packed ice ceiling at y 11 under stone. */
	private void buildIceCave(ChunkPos chunk, boolean ceiling) {
		for (int x = chunk.getMinBlockX(); x < chunk.getMinBlockX() + 16; x++)
			for (int z = chunk.getMinBlockZ(); z < chunk.getMinBlockZ() + 16; z++) {
				set(x, 0, z, Blocks.ICE);
				// With ceiling false this loop doesn't run, leaving only the ice floor.
				for (int y = 11; ceiling && y <= 20; y++)
					set(x, y, z, y == 11 ? Blocks.PACKED_ICE : Blocks.STONE);
			}
	}

	private int countBlocks(ChunkPos chunk, Predicate<BlockState> test) {
		int found = 0;
		// Scans y 0 to 11 across the chunk, 16 × 12 × 16 = 3072 positions from the floor to the
		// ceiling.
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(chunk.getMinBlockX(), 0, chunk.getMinBlockZ()), new BlockPos(chunk.getMinBlockX() + 15, 11, chunk.getMinBlockZ() + 15)))
			if (test.test(level.getBlockState(pos)))
				found++;
		return found;
	}

	private static boolean isIcicle(BlockState state) {
		// Only segments whose direction is DOWN count, so blocks hanging from the ceiling, not
		// ones standing on the floor.
		return state.getBlock() instanceof IcicleSegmentBlock && state.getValue(IcicleSegmentBlock.VERTICAL_DIRECTION) == Direction.DOWN;
	}

	@Test
	void newIceCaveChunksGetHangingIciclesOneChunkATick() {
		// Two chunks near the player that lie in the ice caves biome.
		List<ChunkPos> caves = TestGame.iceCaveChunks(level, player.blockPosition(), 2);
		buildIceCave(caves.get(0), true);
		buildIceCave(caves.get(1), true);
		TestGame.ticks(minecraft, 1);
		assertTrue(countBlocks(caves.get(0), HandlersTest::isIcicle) > 0);
		// After one tick the second chunk has none yet, so the first chunk in the list is
		// decorated first.
		assertEquals(0, countBlocks(caves.get(1), HandlersTest::isIcicle));
		TestGame.ticks(minecraft, 1);
		// One tick later the second chunk has icicles too, one chunk per tick.
		assertTrue(countBlocks(caves.get(1), HandlersTest::isIcicle) > 0);
	}

	@Test
	void iceCaveFloorsGetCrystalsFromTheFifthTickOnAndOtherBiomesNothing() {
		Block crystal = AlexiosmodModBlocks.ICE_CRYSTAL.get();
		List<ChunkPos> caves = TestGame.iceCaveChunks(level, player.blockPosition(), 12);
		ChunkPos elsewhere = new ChunkPos(60, 0); // no ice caves: far from the round regions' centres
		caves.forEach(chunk -> buildIceCave(chunk, false));
		buildIceCave(elsewhere, true);
		TestGame.ticks(minecraft, 4);
		// After four ticks none of the twelve chunks has a crystal.
		assertEquals(0, caves.stream().mapToInt(chunk -> countBlocks(chunk, state -> state.is(crystal))).sum());
		TestGame.ticks(minecraft, 10);
		// After 14 ticks in all, at least one crystal has appeared somewhere in the twelve chunks.
		assertTrue(caves.stream().mapToInt(chunk -> countBlocks(chunk, state -> state.is(crystal))).sum() > 0);
		for (ChunkPos chunk : caves)
			for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(chunk.getMinBlockX(), 0, chunk.getMinBlockZ()), new BlockPos(chunk.getMinBlockX() + 15, 11, chunk.getMinBlockZ() + 15)))
				if (level.getBlockState(pos).is(crystal))
					assertTrue(pos.getY() == 1 && level.getBlockState(pos.below()).is(Blocks.ICE));
		// The chunk in another biome, even with its ceiling, gets neither crystals nor icicle
		// segments.
		assertEquals(0, countBlocks(elsewhere, state -> state.is(crystal) || state.getBlock() instanceof IcicleSegmentBlock));
	}

	/** A chest as a structure generates it: it still holds the loot table it fills from when first opened. */
	private BlockPos chestAmongSculk(int x, int y, int sculk) {
		for (int i = 0; i < sculk; i++)
			set(x + 2 + i, y - 1, 300, Blocks.SCULK);
		// Flag 3 also sends neighbour updates, unlike set, so the chest block entity is set up
		// normally.
		level.setBlock(new BlockPos(x, y, 300), Blocks.CHEST.defaultBlockState(), 3);
		((ChestBlockEntity) level.getBlockEntity(new BlockPos(x, y, 300))).setLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/ancient_city")));
		return new BlockPos(x, y, 300);
	}

	@Test
	void aDeepChestAmongEnoughSculkBecomesAGeneratedSculkPot() {
		BlockPos chest = chestAmongSculk(300, 0, 4);
		// The same four sculk blocks, but with the chest at y 11, are expected to leave it a
		// chest.
		BlockPos high = chestAmongSculk(340, 11, 4);
		// Three sculk blocks are expected to be too few.
		BlockPos sparse = chestAmongSculk(380, 0, 3);
		// A player's own chest there, with their things in it: no loot table.
		BlockPos own = chestAmongSculk(420, 0, 4);
		ChestBlockEntity ownChest = (ChestBlockEntity) level.getBlockEntity(own);
		// With no loot table the chest counts as the player's, and the diamond marks it as filled.
		ownChest.setLootTable(null);
		ownChest.setItem(0, new ItemStack(Items.DIAMOND));
		TestGame.ticks(minecraft, 3);
		assertTrue(level.getBlockState(chest).is(AlexiosmodModBlocks.SCULK_POT.get()));
		// PLAYER_PLACED false marks the converted pot as generated.
		assertFalse(level.getBlockState(chest).getValue(SculkPotBlock.PLAYER_PLACED));
		assertTrue(level.getBlockState(high).is(Blocks.CHEST));
		assertTrue(level.getBlockState(sparse).is(Blocks.CHEST));
		assertTrue(level.getBlockState(own).is(Blocks.CHEST));
		// The player's chest keeps its diamond in slot 0.
		assertTrue(((ChestBlockEntity) level.getBlockEntity(own)).getItem(0).is(Items.DIAMOND));
	}

	@Test
	void stayingInWaterNearSulfurGivesNauseaUntilLeavingIt() {
		set(0, 64, 0, Blocks.WATER);
		set(20, 64, 0, AlexiosmodModBlocks.SULFUR.get());
		// 150 ticks in water with sulfur 20 blocks away along x give no nausea.
		TestGame.ticks(minecraft, 150);
		assertFalse(player.hasEffect(MobEffects.CONFUSION));
		set(19, 40, 0, AlexiosmodModBlocks.SULFUR.get());
		TestGame.ticks(minecraft, 99);
		// With sulfur at x 19, 24 blocks lower, 99 ticks still give nothing.
		assertFalse(player.hasEffect(MobEffects.CONFUSION));
		TestGame.ticks(minecraft, 1);
		// On the 100th tick nausea starts.
		assertTrue(player.hasEffect(MobEffects.CONFUSION));
		set(0, 64, 0, Blocks.AIR);
		TestGame.ticks(minecraft, 1);
		// One tick after the water is removed the effect is gone.
		assertFalse(player.hasEffect(MobEffects.CONFUSION));
	}

	@Test
	void sulfurGrowsUnderTheCeilingOfSulfurWaterAfterItsTimer() {
		Block sulfur = AlexiosmodModBlocks.SULFUR.get();
		// A 41 × 41 pool: stone floor at y 59, water at y 60 with one sulfur in the middle, stone
		// ceiling at y 63; y 61 and 62 are left as they were.
		for (int x = -20; x <= 20; x++)
			for (int z = -20; z <= 20; z++) {
				set(x, 59, z, Blocks.STONE);
				set(x, 60, z, x == 0 && z == 0 ? sulfur : Blocks.WATER);
				set(x, 63, z, Blocks.STONE);
			}
		long grown = -1;
		// Checks every 40 ticks, up to game time 30000, for sulfur at y 62, just under the
		// ceiling.
		while (grown < 0 && level.getGameTime() < 30000) {
			TestGame.ticks(minecraft, 40);
			for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-20, 62, -20), new BlockPos(20, 62, 20)))
				if (level.getBlockState(pos).is(sulfur))
					grown = level.getGameTime();
		}
		// The recorded time comes from the first 40-tick check that sees the sulfur, so it can
		// trail the real growth by up to 39 ticks; it must be at least 1240.
		assertTrue(grown >= 1240, "grew at " + grown);
	}

	@Test
	void aSpiderBesideAWallClingsToItClimbsAndTakesNoFallDamage() {
		// A wide wall: the spider's climb drifts sideways at random.
		for (int y = 60; y < 80; y++)
			for (int x = 90; x <= 110; x++)
				set(x, y, 99, Blocks.STONE);
		// Spawned next to the wall's south face, which the handler should find as the face to
		// cling to.
		Spider spider = TestGame.spawn(level, EntityType.SPIDER, 100.5, 64.0, 100.8);
		TestGame.ticks(minecraft, 1);
		// The handler stores the face it clings to, here north, in the spider's persistent data
		// and turns its gravity off.
		assertEquals("north", spider.getPersistentData().getString("alexiosmod_attach_face"));
		assertTrue(spider.isNoGravity());
		double y = spider.getY();
		TestGame.ticks(minecraft, 10);
		// Ten ticks later the spider must be higher than where it started.
		assertTrue(spider.getY() > y, "climbed from " + y + " to " + spider.getY());
		float health = spider.getHealth();
		// While clinging, causeFallDamage returns false and health stays the same.
		assertFalse(spider.causeFallDamage(10.0F, 1.0F, level.damageSources().fall()));
		assertEquals(health, spider.getHealth());
		Spider free = TestGame.spawn(level, EntityType.SPIDER, 120.5, 64.0, 120.5);
		// A spider away from any wall still takes fall damage.
		assertTrue(free.causeFallDamage(10.0F, 1.0F, level.damageSources().fall()));
	}

	@Test
	void aSupportedDyeRecoloursASeatAndIsUsed() {
		BlockPos seat = new BlockPos(3, 64, 3);
		level.setBlockAndUpdate(seat, AlexiosmodModBlocks.SEAT.get().defaultBlockState());
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(seat), Direction.UP, seat, false);
		// These DyeItem objects are made here, not taken from the item registry, so success shows
		// the seat goes by the dye colour.
		ItemStack blue = new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties()), 2);
		ItemStack white = new ItemStack(new DyeItem(DyeColor.WHITE, new Item.Properties()), 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, blue);
		assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(player, level, blue, InteractionHand.MAIN_HAND, hit));
		player.setItemInHand(InteractionHand.MAIN_HAND, white);
		// White is not accepted: the seat stays blue and the white stack keeps both items.
		player.gameMode.useItemOn(player, level, white, InteractionHand.MAIN_HAND, hit);
		assertEquals(DyeColor.BLUE, level.getBlockState(seat).getValue(SeatBlock.COLOR));
		// The blue dye was used, 2 - 1 = 1 left.
		assertEquals(1, blue.getCount());
		assertEquals(2, white.getCount());
	}

	private static ItemStack woolSlab(String color) {
		ItemStack slab = new ItemStack(AlexiosmodModItems.WOOL_SLAB.get());
		CompoundTag tag = new CompoundTag();
		// The colour is stored as the string wool_color in the custom data component, the key the
		// recipe test reads back.
		tag.putString("wool_color", color);
		slab.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		return slab;
	}

	/** The crafting recipe the grid matches, as the crafting table looks it up, or null. */
	private net.minecraft.world.item.crafting.CraftingRecipe recipeFor(CraftingInput grid) {
		// Takes the first matching crafting recipe in the manager's order; the tests only check
		// that one exists or what it makes.
		return level.getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING).stream().map(r -> r.value()).filter(r -> r.matches(grid, level)).findFirst().orElse(null);
	}

	private boolean crafts(ItemStack top, ItemStack bottom) {
		// A grid one wide and two tall, top above bottom.
		return recipeFor(CraftingInput.of(1, 2, List.of(top, bottom))) != null;
	}

	@Test
	void aColouredWoolSlabOverAWoodenSlabCraftsASeatOfItsColour() {
		CraftingInput grid = CraftingInput.of(1, 2, List.of(woolSlab("green"), new ItemStack(Items.OAK_SLAB)));
		// The green wool slab over oak gives a seat that keeps the colour in its custom data.
		ItemStack seat = recipeFor(grid).assemble(grid, level.registryAccess());
		assertTrue(seat.is(AlexiosmodModItems.SEAT.get()));
		assertEquals("green", seat.get(DataComponents.CUSTOM_DATA).copyTag().getString("wool_color"));
		// A white wool slab makes no seat.
		assertFalse(crafts(woolSlab("white"), new ItemStack(Items.OAK_SLAB)));
		// A wool slab with no colour data makes no seat.
		assertFalse(crafts(new ItemStack(AlexiosmodModItems.WOOL_SLAB.get()), new ItemStack(Items.OAK_SLAB)));
		// The order matters: wool under wood makes nothing.
		assertFalse(crafts(new ItemStack(Items.OAK_SLAB), woolSlab("green")));
	}

	@Test
	void dataGenerationWritesTheSixteenWoolSlabRecipes(@TempDir Path out) throws Exception {
		net.minecraft.data.Main.run(out, true, false);
		Path recipes = out.resolve("data/alexiosmod/recipe");
		try (var files = Files.list(recipes)) {
			// Exactly 16 wool slab recipe files, one per dye colour.
			assertEquals(16, files.filter(f -> f.toString().endsWith("_wool_slab.json")).count());
		}
		JsonObject white = JsonParser.parseString(Files.readString(recipes.resolve("white_wool_slab.json"))).getAsJsonObject();
		assertEquals("minecraft:white_wool", white.getAsJsonObject("key").getAsJsonObject("W").get("item").getAsString());
		assertEquals("WWW", white.getAsJsonArray("pattern").get(0).getAsString());
		// Three white wool in a row give 6 slabs with no components, so the white slab is the
		// plain item.
		assertEquals(6, white.getAsJsonObject("result").get("count").getAsInt());
		assertFalse(white.getAsJsonObject("result").has("components"));
		JsonObject lime = JsonParser.parseString(Files.readString(recipes.resolve("lime_wool_slab.json"))).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("components");
		assertEquals("lime", lime.getAsJsonObject("minecraft:custom_data").get("wool_color").getAsString());
		// The lime slab carries custom_model_data 5.
		assertEquals(5, lime.get("minecraft:custom_model_data").getAsInt());
		// Each recipe also gets an unlock advancement under recipes/building_blocks.
		assertTrue(Files.exists(out.resolve("data/alexiosmod/advancement/recipes/building_blocks/lime_wool_slab.json")));
		net.minecraft.data.Main.run(out.resolve("client"), false, true);
		// The second run, with the flags swapped, must write no data directory.
		assertFalse(Files.exists(out.resolve("client/data")));
	}
}
