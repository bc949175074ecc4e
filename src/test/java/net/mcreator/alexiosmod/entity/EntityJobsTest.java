/*
 * Drives the mod's mobs and the globe through the calls a player's actions make (interactOn,
 * interactAt, attack, useItemOn, hurt) and by ticking the game. Each test then checks what is left
 * behind: positions, health, flags, blocks, dropped items and sent sound packets. On the client
 * side it checks animation states and model parts. Every test starts a new game with a stone floor
 * from (-12, 63, -12) to (12, 63, 12) and the player at (-6.5, 64, 0.5). Slow behaviours run in
 * capped loops that tick until the awaited change appears, so a failure ends in an assertion
 * rather than a hang.
 */
package net.mcreator.alexiosmod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.mcreator.alexiosmod.init.AlexiosmodModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The entity jobs, in the stand-in world: the mod's entity types, ticked and handled as a player would. */
class EntityJobsTest {
	/**
	 * JUnit supplies a new directory for each test, for the game to write into.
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
		// The floor's top surface is y 64, the height at which every mob here is spawned. It
		// covers 25 by 25 blocks.
		TestGame.stoneFloor(level, new BlockPos(-12, 63, -12), new BlockPos(12, 63, 12));
		player.moveTo(-6.5, 64.0, 0.5, 0.0F, 0.0F);
	}

	/**
	 * Replaces the main-hand stack with a new stack of that item and count.
	 */
	private void hold(Item item, int count) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
	}

	/**
	 * Adds up the counts of every item entity of that item in the level, so stacks that merged on
	 * the ground still count each item. Drops from earlier in the same test are included.
	 */
	private int dropped(Item item) {
		return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(item)).mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
	}

	/**
	 * Keeps live instances of the class, subclasses included, so dead or converted mobs drop out
	 * of the counts.
	 */
	private <T extends Entity> List<T> all(Class<T> type) {
		return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).filter(Entity::isAlive).toList();
	}

	@Test
	void chickenIsTemptedByAndFedSeedsThenLaysTheModsEggOnAFreeHayBale() {
		// The bale sits on the floor 4 blocks east of where the chicken spawns.
		BlockPos hay = new BlockPos(4, 64, 0);
		level.setBlock(hay, Blocks.HAY_BLOCK.defaultBlockState(), 3);
		ChickenEntity chicken = TestGame.spawn(level, AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), 0.5, 64.0, 0.5);
		hold(Items.WHEAT_SEEDS, 3);
		// Squared distances are enough to show the chicken moving toward the player over the 40
		// ticks.
		double before = chicken.distanceToSqr(player);
		TestGame.ticks(minecraft, 40);
		assertTrue(chicken.distanceToSqr(player) < before, "seeds in hand tempt the chicken toward the player");

		// Feeding takes one seed, leaving 2 of the 3, and puts the chicken in love mode.
		assertTrue(player.interactOn(chicken, InteractionHand.MAIN_HAND).consumesAction());
		assertEquals(2, player.getMainHandItem().getCount());
		assertTrue(chicken.isInLove());
		// The seeds leave the hand here, so from this point on nothing in the player's hand tempts
		// the chicken.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);

		for (int i = 0; i < 900 && !level.getBlockState(hay.above()).is(AlexiosmodModBlocks.EGG_BLOCK.get()); i++)
			minecraft.tick();
		// The loop above ticks at most 900 times and stops as soon as the egg block is on top of
		// the bale.
		assertTrue(level.getBlockState(hay.above()).is(AlexiosmodModBlocks.EGG_BLOCK.get()), "after sitting on the bale the chicken laid the egg block on it");
		// The bale itself stays, and the egg goes in the block above it.
		assertTrue(level.getBlockState(hay).is(Blocks.HAY_BLOCK));
	}

	@Test
	void fedChickenGivesUpAHayBaleItCannotReachAndWandersOn() {
		// The only bale stands on a two-block pillar, out of a chicken's reach.
		BlockPos hay = new BlockPos(4, 66, 0);
		// Fills y 64 and 65 at (4, 0), which lifts the bale to y 66, two blocks over the floor.
		TestGame.stoneFloor(level, hay.below(2), hay.below());
		level.setBlock(hay, Blocks.HAY_BLOCK.defaultBlockState(), 3);
		ChickenEntity chicken = TestGame.spawn(level, AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), 0.5, 64.0, 0.5);
		hold(Items.WHEAT_SEEDS, 1);
		assertTrue(player.interactOn(chicken, InteractionHand.MAIN_HAND).consumesAction());
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);

		// These 300 ticks come before the wander check. During them the chicken tries for the bale
		// and gives up.
		TestGame.ticks(minecraft, 300);
		boolean wandered = false;
		for (int i = 0; i < 600 && !wandered; i++) {
			minecraft.tick();
			// A wander goal sends it somewhere other than the top of the bale.
			wandered = chicken.getNavigation().isInProgress() && chicken.getNavigation().getTargetPos().distanceTo(Vec3.atBottomCenterOf(hay.above())) > 1.0;
		}
		assertTrue(wandered, "once its path ends short of the bale the chicken wanders again");
	}

	@Test
	void chickenDropsFeathersAndChicken() {
		int feathers = 0;
		for (int i = 0; i < 12; i++) {
			ChickenEntity chicken = TestGame.spawn(level, AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), 2.5, 64.0, 2.5);
			// 100 damage from a player attack kills each chicken at once, so the drops come from
			// twelve separate deaths.
			chicken.hurt(level.damageSources().playerAttack(player), 100.0F);
			assertFalse(chicken.isAlive());
		}
		feathers = dropped(Items.FEATHER);
		// Raw chicken is fixed at one per death, so there are twelve. Feathers vary from death to
		// death, so only a range is checked for them.
		assertEquals(12, dropped(Items.CHICKEN), "each adult drops one raw chicken");
		assertTrue(feathers > 0 && feathers <= 24, "0 to 2 feathers each: " + feathers);
	}

	@Test
	void chickGrowsIntoTheModsChickenAfterItsTimeAndFasterWithSeeds() {
		ChickEntity chick = TestGame.spawn(level, AlexiosmodModEntities.CHICK.get(), 0.5, 64.0, 3.5);
		// 5990 ticks is 10 short of the 6000-tick (five-minute) growth time.
		TestGame.ticks(minecraft, 5990);
		assertTrue(chick.isAlive());
		assertTrue(all(ChickenEntity.class).isEmpty());
		// Within the next 10 ticks the chick is removed and one of the mod's adult chickens takes
		// its place.
		TestGame.ticks(minecraft, 10);
		assertFalse(chick.isAlive());
		assertEquals(1, all(ChickenEntity.class).size(), "the chick became one of the mod's chickens");

		ChickEntity fed = TestGame.spawn(level, AlexiosmodModEntities.CHICK.get(), 0.5, 64.0, -3.5);
		hold(Items.WHEAT_SEEDS, 5);
		for (int i = 0; i < 4; i++)
			player.interactOn(fed, InteractionHand.MAIN_HAND);
		// The four clicks used 4 of the 5 seeds, and each seed takes 1200 ticks off the growth
		// time.
		assertEquals(1, player.getMainHandItem().getCount());
		// 6000 - 4 * 1200 - 5 = 1195 ticks, which is five short of the shortened 1200-tick wait.
		TestGame.ticks(minecraft, 6000 - 4 * 1200 - 5);
		assertTrue(fed.isAlive(), "four seeds take four minutes off");
		TestGame.ticks(minecraft, 10);
		assertFalse(fed.isAlive());
		// There are now two adults: the first chick's and this one's.
		assertEquals(2, all(ChickenEntity.class).size());
	}

	@Test
	void butterflyIsTamedByThreeFlowersSitsOnAClickAndBreedsACaterpillar() {
		// Both butterflies hover at y 66, two blocks over the floor and 2 blocks apart in z.
		ButterflyEntity first = TestGame.spawn(level, AlexiosmodModEntities.BUTTERFLY.get(), -4.5, 66.0, 0.5);
		ButterflyEntity second = TestGame.spawn(level, AlexiosmodModEntities.BUTTERFLY.get(), -4.5, 66.0, 2.5);
		hold(Items.DANDELION, 10);
		player.interactOn(first, InteractionHand.MAIN_HAND);
		player.interactOn(first, InteractionHand.MAIN_HAND);
		assertFalse(first.isTamed(), "two flowers are not enough");
		// The third dandelion tames it, so taming uses three of the ten.
		player.interactOn(first, InteractionHand.MAIN_HAND);
		assertTrue(first.isTamed());
		assertEquals(7, player.getMainHandItem().getCount());

		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// Each empty-hand click by the owner toggles sitting on or off.
		player.interactOn(first, InteractionHand.MAIN_HAND);
		assertTrue(first.isOrderedToSit(), "an empty-hand click of the owner makes it sit");
		player.interactOn(first, InteractionHand.MAIN_HAND);
		assertFalse(first.isOrderedToSit());

		// Three dandelions tame the second butterfly, and then one more on each puts both in love.
		hold(Items.DANDELION, 10);
		for (int i = 0; i < 3; i++)
			player.interactOn(second, InteractionHand.MAIN_HAND);
		player.interactOn(first, InteractionHand.MAIN_HAND);
		player.interactOn(second, InteractionHand.MAIN_HAND);
		assertTrue(first.isInLove() && second.isInLove());
		for (int i = 0; i < 400 && all(CatterpillarEntity.class).isEmpty(); i++)
			minecraft.tick();
		// The loop above allows up to 400 ticks for the pair to meet. Love mode is cleared once
		// the caterpillar exists.
		assertEquals(1, all(CatterpillarEntity.class).size(), "the pair left a caterpillar");
		assertFalse(first.isInLove() || second.isInLove());
	}

	@Test
	void butterflyHitWhileFacingThePlayerFleesAwayFromThem() {
		// The butterfly starts 4 blocks east of the player.
		ButterflyEntity butterfly = TestGame.spawn(level, AlexiosmodModEntities.BUTTERFLY.get(), -2.5, 66.0, 0.5);
		// Yaw 90 faces -X, toward the player at x -6.5.
		butterfly.setYRot(90.0F);
		player.attack(butterfly);
		double startX = butterfly.getX();
		// It turns 4 degrees a tick and flies once it faces within 75 degrees of its target.
		TestGame.ticks(minecraft, 80);
		// Away from the player means east, and it must get more than 2 blocks that way within 80
		// ticks.
		assertTrue(butterfly.getX() > startX + 2.0, "it flew off on the side away from the player: " + butterfly.getX());
	}

	@Test
	void caterpillarGrowsIntoAChrysalisUnlessAGoldenDandelionLocksIt() {
		CatterpillarEntity locked = TestGame.spawn(level, AlexiosmodModEntities.CATTERPILLAR.get(), 6.5, 64.0, 6.5);
		// Using the golden dandelion on the caterpillar locks it as a baby, so it never ages into
		// a chrysalis.
		hold(AlexiosmodModItems.GOLDEN_DANDELION.get(), 1);
		assertTrue(player.interactOn(locked, InteractionHand.MAIN_HAND).consumesAction());
		assertTrue(locked.isBabyLocked());
		// Walled in, so four minutes of wandering can't take it off the floor.
		for (int[] side : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } })
			for (int y = 64; y <= 65; y++)
				level.setBlock(new BlockPos(-7 + side[0], y, -7 + side[1]), Blocks.STONE.defaultBlockState(), 3);
		// The stone columns above, two blocks high, block all four sides of cell (-7, 64, -7).
		// That is the cell this caterpillar at (-6.5, -6.5) stands in.
		CatterpillarEntity free = TestGame.spawn(level, AlexiosmodModEntities.CATTERPILLAR.get(), -6.5, 64.0, -6.5);
		// Ticks at most 4900 times and stops as soon as the free caterpillar is gone.
		for (int i = 0; i < 4900 && free.isAlive(); i++)
			minecraft.tick();
		assertFalse(free.isAlive());
		// It is replaced by a chrysalis block in the same cell.
		assertTrue(level.getBlockState(free.blockPosition()).is(AlexiosmodModBlocks.CHRYSALIS.get()), "it became a chrysalis block where it stood");
		assertTrue(locked.isAlive(), "the locked one keeps its age");
		// No block appears where the locked caterpillar stands.
		assertTrue(level.getBlockState(locked.blockPosition()).isAir());
	}

	@Test
	void crabTurnsHostileWhenBumpedOrHurtAndCanDropACrabClaw() {
		// Spawned on the player's own spot, so the two touch from the first tick.
		CrabEntity bumped = TestGame.spawn(level, AlexiosmodModEntities.CRAB.get(), -6.5, 64.0, 0.5);
		TestGame.ticks(minecraft, 2);
		assertEquals(player, bumped.getTarget(), "a player touching it makes it angry");

		CrabEntity hurt = TestGame.spawn(level, AlexiosmodModEntities.CRAB.get(), 5.5, 64.0, 5.5);
		// An attack also sets the attacker as the target.
		player.attack(hurt);
		assertEquals(player, hurt.getTarget());

		// Thirty crabs are killed in one corner. The claw count must lie strictly between 0 and
		// 30, so a claw is dropped by some crabs but not by all.
		int crabs = 30;
		for (int i = 0; i < crabs; i++)
			TestGame.spawn(level, AlexiosmodModEntities.CRAB.get(), 8.5, 64.0, -8.5).hurt(level.damageSources().playerAttack(player), 100.0F);
		int claws = dropped(AlexiosmodModItems.CRAB_CLAW.get());
		assertTrue(claws > 0 && claws < crabs, "half the crabs drop a claw: " + claws);
	}

	@Test
	void moobloomShearedDropsDandelionsAndBecomesACowKeepingHealthAndName() {
		MoobloomEntity moobloom = TestGame.spawn(level, AlexiosmodModEntities.MOOBLOOM.get(), 3.5, 64.0, 3.5);
		// A health of 7 and a custom name are set so the conversion can be checked to carry both
		// over.
		moobloom.setHealth(7.0F);
		moobloom.setCustomName(Component.literal("Daisy"));
		hold(Items.SHEARS, 1);
		player.interactOn(moobloom, InteractionHand.MAIN_HAND);
		// The second shear comes while the first change is still running and adds nothing, so the
		// count stays at 3.
		player.interactOn(moobloom, InteractionHand.MAIN_HAND);
		assertEquals(3, dropped(Items.DANDELION), "a second shear while it changes drops nothing");
		// After 11 ticks the moobloom is still alive, and the 12th tick replaces it.
		TestGame.ticks(minecraft, 11);
		assertTrue(moobloom.isAlive(), "the change takes 12 ticks");
		TestGame.ticks(minecraft, 1);
		assertFalse(moobloom.isAlive());
		List<Cow> cows = all(Cow.class);
		assertEquals(1, cows.size());
		// The type is checked exactly, because all(Cow.class) also matches subclasses.
		assertEquals(EntityType.COW, cows.get(0).getType());
		assertEquals(7.0F, cows.get(0).getHealth());
		assertEquals("Daisy", cows.get(0).getCustomName().getString());
	}

	@Test
	void moobloomsFedWheatFindEachOtherAndBreedAMoobloom() {
		// The two mooblooms stand 6 blocks apart and are fed one wheat each.
		MoobloomEntity first = TestGame.spawn(level, AlexiosmodModEntities.MOOBLOOM.get(), 0.5, 64.0, 4.5);
		MoobloomEntity second = TestGame.spawn(level, AlexiosmodModEntities.MOOBLOOM.get(), 6.5, 64.0, 4.5);
		hold(Items.WHEAT, 2);
		player.interactOn(first, InteractionHand.MAIN_HAND);
		player.interactOn(second, InteractionHand.MAIN_HAND);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// Ticks until a third moobloom exists, at most 300 times.
		for (int i = 0; i < 300 && all(MoobloomEntity.class).size() == 2; i++)
			minecraft.tick();
		List<MoobloomEntity> mooblooms = all(MoobloomEntity.class);
		assertEquals(3, mooblooms.size());
		assertTrue(mooblooms.get(2).isBaby());
	}

	@Test
	void penguinEatsDroppedFishAndRunsWhenHurt() {
		PenguinEntity penguin = TestGame.spawn(level, AlexiosmodModEntities.PENGUIN.get(), 0.5, 64.0, 0.5);
		// The cod is dropped 5 blocks east of the penguin.
		ItemEntity fish = new ItemEntity(level, 5.5, 64.0, 0.5, new ItemStack(Items.COD));
		level.addFreshEntity(fish);
		for (int i = 0; i < 300 && fish.isAlive(); i++)
			minecraft.tick();
		assertFalse(fish.isAlive(), "the penguin went to the fish and ate it");
		// The penguin must end within 2 blocks of the fish's spot, that is, at a squared distance
		// below 4.
		assertTrue(penguin.distanceToSqr(5.5, 64.0, 0.5) < 4.0);

		// The base speed is 0.30. A hit raises it to 0.35 for the run, and it goes back to 0.30
		// afterwards.
		assertEquals(0.30, penguin.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
		player.attack(penguin);
		TestGame.ticks(minecraft, 1);
		assertTrue(penguin.isPenguinRunning());
		assertEquals(0.35, penguin.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
		// By 61 ticks after the hit, the run is over.
		TestGame.ticks(minecraft, 60);
		assertFalse(penguin.isPenguinRunning(), "the run lasts 60 ticks");
		assertEquals(0.30, penguin.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
	}

	@Test
	void penguinWadingWithNoDeepWaterNearStillStrolls() {
		// Water one block deep on the stone floor, and no deep water anywhere.
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-4, 64, -4), new BlockPos(8, 64, 8)))
			level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
		// The penguin is spawned in the one-block water, so the wading check is true from the
		// start.
		PenguinEntity penguin = TestGame.spawn(level, AlexiosmodModEntities.PENGUIN.get(), 2.5, 64.0, 2.5);
		assertTrue(penguin.isInShallowWalkableWater());
		Vec3 start = penguin.position();
		double farthest = 0.0;
		// Records the farthest point reached in 600 ticks rather than where the penguin ends, so a
		// walk that comes back still counts.
		for (int i = 0; i < 600; i++) {
			minecraft.tick();
			farthest = Math.max(farthest, penguin.position().distanceTo(start));
		}
		assertTrue(farthest > 2.0, "the penguin strolls through the shallows: " + farthest);
	}

	@Test
	void penguinMakesItsOwnSoundsAsItLivesIsHurtAndDies() {
		PenguinEntity penguin = TestGame.spawn(level, AlexiosmodModEntities.PENGUIN.get(), -4.5, 64.0, 0.5);
		// Seeding the penguin's random makes the timing of its idle sound repeat from one run to
		// the next.
		penguin.getRandom().setSeed(1L);
		TestGame.ticks(minecraft, 200);
		player.attack(penguin);
		TestGame.ticks(minecraft, 11);
		penguin.kill();
		// Collects every sound packet sent to this player's connection. The idle, hurt and death
		// sounds must all be among them.
		List<SoundEvent> heard = player.connection.getSentPackets().stream().filter(ClientboundSoundPacket.class::isInstance).map(p -> ((ClientboundSoundPacket) p).getSound().value()).toList();
		assertTrue(heard.containsAll(List.of(AlexiosmodModSounds.PENGUIN_IDLE.get(), AlexiosmodModSounds.PENGUIN_HURT.get(), AlexiosmodModSounds.PENGUIN_DEATH.get())), heard.toString());
	}

	@Test
	void globeIsPlacedByItsItemShowsCoordinatesIsPickedUpWithSneakAndBreaksAfterFiveHits() {
		ItemStack globeItem = new ItemStack(AlexiosmodModItems.GLOBE.get(), 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, globeItem);
		BlockPos floor = new BlockPos(-3, 63, 4);
		// Clicks the top face of floor block (-3, 63, 4) as a placement does, so the globe appears
		// in the cell above it.
		player.gameMode.useItemOn(player, level, globeItem, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(floor), Direction.UP, floor, false));
		List<GlobeEntityEntity> globes = all(GlobeEntityEntity.class);
		assertEquals(1, globes.size());
		GlobeEntityEntity globe = globes.get(0);
		// Placing the globe uses one of the two items.
		assertEquals(1, globeItem.getCount());
		assertEquals(new BlockPos(-3, 64, 4), globe.blockPosition());

		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// An empty-hand click half a block up the globe asks for its coordinates, and the message
		// shows after one tick.
		player.interactAt(globe, globe.position().add(0, 0.5, 0), InteractionHand.MAIN_HAND);
		TestGame.ticks(minecraft, 1);
		assertEquals("Coordinates: X -3  Y 64  Z 4", TestGame.lastMessage(minecraft));

		// A click while sneaking picks the globe up instead. Shift is released right after, so the
		// hits below are plain ones.
		player.setShiftKeyDown(true);
		player.interactAt(globe, globe.position(), InteractionHand.MAIN_HAND);
		player.setShiftKeyDown(false);
		assertFalse(globe.isAlive());
		// The hand was emptied earlier, so the one globe in the inventory is the one just picked
		// up.
		assertEquals(1, player.getInventory().countItem(AlexiosmodModItems.GLOBE.get()), "picked up into the inventory");

		GlobeEntityEntity hit = TestGame.spawn(level, AlexiosmodModEntities.GLOBE.get(), 2.5, 64.0, 2.5);
		// Damage without a player behind it is refused, and hurt returns false.
		assertFalse(hit.hurt(level.damageSources().magic(), 5.0F), "only players break it");
		// Four player hits leave the globe standing. The fifth breaks it and drops its item.
		for (int i = 0; i < 4; i++)
			player.attack(hit);
		assertTrue(hit.isAlive());
		player.attack(hit);
		assertFalse(hit.isAlive());
		assertEquals(1, dropped(AlexiosmodModItems.GLOBE.get()));

		GlobeEntityEntity creative = TestGame.spawn(level, AlexiosmodModEntities.GLOBE.get(), -2.5, 64.0, -2.5);
		// instabuild is the creative-mode ability, and it is turned off again right after the hit.
		player.getAbilities().instabuild = true;
		player.attack(creative);
		player.getAbilities().instabuild = false;
		assertFalse(creative.isAlive(), "a creative player removes it with one hit");
		// The count stays at the one globe dropped earlier.
		assertEquals(1, dropped(AlexiosmodModItems.GLOBE.get()), "and gets no item");
	}

	@Test
	void mobsIgnoreTheDamageTheirRulesExclude() {
		CrabEntity crab = TestGame.spawn(level, AlexiosmodModEntities.CRAB.get(), 4.5, 64.0, 4.5);
		// The crab ignores cactus and lightning damage, so its health stays at 6.
		assertFalse(crab.hurt(new net.minecraft.world.damagesource.DamageSource(net.minecraft.world.damagesource.DamageTypes.CACTUS), 2.0F));
		assertFalse(crab.hurt(new net.minecraft.world.damagesource.DamageSource(net.minecraft.world.damagesource.DamageTypes.LIGHTNING_BOLT), 2.0F));
		assertEquals(6.0F, crab.getHealth());
		ChickenEntity chicken = TestGame.spawn(level, AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), -4.5, 64.0, 4.5);
		assertFalse(chicken.hurt(level.damageSources().fall(), 3.0F));
		PenguinEntity penguin = TestGame.spawn(level, AlexiosmodModEntities.PENGUIN.get(), 4.5, 64.0, -4.5);
		// The penguin takes no drowning damage, and since the hit was ignored it does not start
		// running.
		assertFalse(penguin.hurt(level.damageSources().drown(), 3.0F));
		assertFalse(penguin.isPenguinRunning());
		// Generic damage still gets through, taking the crab from 6 to 4.
		assertTrue(crab.hurt(level.damageSources().generic(), 2.0F));
		assertEquals(4.0F, crab.getHealth());
	}

	@Test
	void shearsTakeTheHarnessOffTheHappyGhastAndDropItsRiders() {
		// The ghast hovers at y 70, six blocks over the floor.
		HappyGhastEntity ghast = TestGame.spawn(level, AlexiosmodModEntities.HAPPY_GHAST.get(), 0.5, 70.0, 6.5);
		hold(AlexiosmodModItems.HARNESS.get(), 1);
		player.interactOn(ghast, InteractionHand.MAIN_HAND);
		// After the harness goes on, 11 ticks pass before the next click.
		TestGame.ticks(minecraft, 11);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// With the harness on, an empty-hand click mounts the player.
		player.interactOn(ghast, InteractionHand.MAIN_HAND);
		assertTrue(player.isPassenger());
		hold(Items.SHEARS, 1);
		// After another 11 ticks, shearing takes the harness off, unmounts the rider and drops the
		// harness item.
		TestGame.ticks(minecraft, 11);
		player.interactOn(ghast, InteractionHand.MAIN_HAND);
		assertFalse(ghast.hasHarness());
		assertFalse(player.isPassenger());
		assertEquals(1, dropped(AlexiosmodModItems.HARNESS.get()));
	}

	@Test
	void happyGhastTakesAHarnessCarriesItsRiderAndHealsFromSnowballs() {
		HappyGhastEntity ghast = TestGame.spawn(level, AlexiosmodModEntities.HAPPY_GHAST.get(), 0.5, 70.0, 6.5);
		player.moveTo(0.5, 64.0, 2.5, 0.0F, 0.0F);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// With an empty hand and no harness on the ghast, mounting is refused.
		player.interactOn(ghast, InteractionHand.MAIN_HAND);
		assertFalse(player.isPassenger(), "no harness, no ride");

		hold(AlexiosmodModItems.HARNESS.get(), 1);
		// Fitting the harness uses up the one held.
		player.interactOn(ghast, InteractionHand.MAIN_HAND);
		assertTrue(ghast.hasHarness());
		assertTrue(player.getMainHandItem().isEmpty());
		TestGame.ticks(minecraft, 11);
		player.interactOn(ghast, InteractionHand.MAIN_HAND);
		assertEquals(ghast, player.getVehicle());

		// Yaw -90 with pitch 0 looks level along +x.
		player.setYRot(-90.0F);
		player.setXRot(0.0F);
		double startX = ghast.getX();
		TestGame.ticks(minecraft, 40);
		assertTrue(ghast.getX() > startX + 2.0, "the ghast flies where its rider looks (east)");
		assertEquals(ghast.getX(), player.getX(), 1e-6);
		// The rider sits directly over the ghast's x, 1.25 above the top of its hitbox.
		assertEquals(ghast.getBoundingBox().maxY + 1.25, player.getY(), 1e-6);

		player.stopRiding();
		// The player is set 8 blocks west of the ghast, at its height, clear of its body.
		player.moveTo(ghast.getX() - 8.0, ghast.getY(), ghast.getZ(), 0.0F, 0.0F);
		ghast.setHealth(10.0F);
		Snowball snowball = new Snowball(level, player);
		Vec3 aim = ghast.getBoundingBox().getCenter().subtract(snowball.position());
		// A speed of 1.5 with zero inaccuracy sends the snowball straight at the centre of the
		// hitbox.
		snowball.shoot(aim.x, aim.y, aim.z, 1.5F, 0.0F);
		level.addFreshEntity(snowball);
		// Up to 40 ticks for the snowball to hit and be removed.
		for (int i = 0; i < 40 && snowball.isAlive(); i++)
			minecraft.tick();
		assertFalse(snowball.isAlive());
		assertEquals(14.0F, ghast.getHealth(), "the hit heals 2, and the frostbite the snowball gives heals 2 more at once");
	}

	@Test
	void happyGhastStaysParkedWhileAPlayerStandsOnItsBack() {
		HappyGhastEntity ghast = TestGame.spawn(level, AlexiosmodModEntities.HAPPY_GHAST.get(), 0.5, 70.0, 6.5);
		TestGame.ticks(minecraft, 1);
		// 1.775 above the hitbox top is where the back holds those standing on it.
		player.moveTo(ghast.getX(), ghast.getBoundingBox().maxY + 1.775, ghast.getZ(), 0.0F, 0.0F);
		// Parking is checked on every one of the 40 ticks, not only at the end.
		for (int i = 0; i < 40; i++) {
			minecraft.tick();
			assertTrue(ghast.isParkedOnTop(), "parked on tick " + i);
		}
	}

	@Test
	void renderersAreRegisteredAndRenderingAChickAndAChickenRunsTheirAnimations() {
		var textures = new java.util.ArrayList<String>();
		// Records the texture of each render type asked for. The consumer it returns does nothing
		// with the vertices.
		net.minecraft.client.renderer.MultiBufferSource buffers = type -> {
			textures.add(String.valueOf(type.texture()));
			return color -> null;
		};
		// Every mod entity is drawn by its registered renderer (the client fails on a type without one).
		var types = net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE;
		// Renders one new instance of each alexiosmod entity type, created on the client level.
		// Each is drawn at the origin with partial tick 0.5 and light 15728880, the packed
		// full-bright value.
		for (var type : types.stream().filter(t -> types.getKey(t).getNamespace().equals("alexiosmod")).toList())
			minecraft.getEntityRenderDispatcher().render(type.create(minecraft.level), 0, 0, 0, 0.0F, 0.5F, new com.mojang.blaze3d.vertex.PoseStack(), buffers, 15728880);
		// The list must also include the vanilla wooden armor stand texture, which means one of
		// the mod's types draws with it.
		assertTrue(textures.containsAll(List.of("alexiosmod:textures/entities/butterfly.png", "alexiosmod:textures/entities/catterpillar.png", "alexiosmod:textures/entities/crab.png",
				"alexiosmod:textures/entities/happy_ghast.png", "minecraft:textures/entity/armorstand/wood.png")), textures.toString());
		// Only confirms that the spawn egg item is registered; nothing is rendered with it.
		assertNotNull(AlexiosmodModItems.AUTUMN_CREEPER_SPAWN_EGG.get());

		Level client = minecraft.level;
		// The chick is spawned in the client level at y 80, 16 blocks over the floor, so it falls.
		ChickEntity chick = TestGame.spawn(client, AlexiosmodModEntities.CHICK.get(), 0.5, 80.0, 0.5);
		// Downward motion of 0.5 a tick sets off the falling animation on the client.
		chick.setDeltaMovement(0.0, -0.5, 0.0);
		TestGame.ticks(minecraft, 1);
		assertTrue(chick.animationState1.isStarted(), "a falling chick flaps on the client");
		ChickenEntity chicken = TestGame.spawn(client, AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), 0.5, 80.0, 3.5);
		TestGame.ticks(minecraft, 1);
		// The chicken falls too, and its fourth animation state must be started.
		assertTrue(chicken.animationState4.isStarted());

		var renderer = (net.minecraft.client.renderer.entity.LivingEntityRenderer<ChickEntity, ?>) minecraft.getEntityRenderDispatcher().getRenderer(chick);
		var chickModel = (net.mcreator.alexiosmod.client.model.Modelchick<?>) renderer.getModel();
		// Cleared so the count below covers only the next two renders.
		textures.clear();
		minecraft.getEntityRenderDispatcher().render(chick, 0, 0, 0, 0.0F, 0.5F, new com.mojang.blaze3d.vertex.PoseStack(), buffers, 15728880);
		// Rendering applies the running animation to the model, so the left wing ends up rotated.
		assertNotEquals(0.0F, chickModel.left_wing.zRot, "the falling clip moved the wing");

		var chickenRenderer = (net.minecraft.client.renderer.entity.LivingEntityRenderer<ChickenEntity, ?>) minecraft.getEntityRenderDispatcher().getRenderer(chicken);
		var chickenModel = (net.mcreator.alexiosmod.client.model.Modelnew_chicken<?>) chickenRenderer.getModel();
		minecraft.getEntityRenderDispatcher().render(chicken, 0, 0, 0, 0.0F, 0.5F, new com.mojang.blaze3d.vertex.PoseStack(), buffers, 15728880);
		assertNotEquals(0.0F, chickenModel.left_wing.zRot, "the chicken's falling clip moved its wing");
		// One render type is recorded per render: the chick's and the chicken's.
		assertEquals(2, textures.size());
	}
}
