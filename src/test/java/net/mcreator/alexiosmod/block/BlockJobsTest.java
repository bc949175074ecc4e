/*
 * Drives the mod's blocks through a running single-player game. A new game starts before each
 * test, and its server player and overworld are kept in fields. Blocks are placed with `setBlock`,
 * then changed through `click` and `breakWith`, which go through the player's game mode, and
 * `TestGame.ticks` advances time. Tests use distinct coordinates. Drops are read back by
 * collecting nearby item entities, and `dropsNear` discards them so a later read does not count
 * them again.
 */
package net.mcreator.alexiosmod.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.entity.ChickEntity;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The block jobs, through the mod's registered blocks, as a player or the world causes them. */
class BlockJobsTest {
	/**
	 * Not static, so JUnit gives each test its own directory, and each `start` opens its own world
	 * there.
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
	}

	/** The player right-clicks the face of the block at pos with the stack. */
	private void click(BlockPos pos, Direction face, ItemStack stack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The hit point is the centre of the clicked face. Clicking UP on (50,63,50) hits
		// (50.5,64.0,50.5).
		Vec3 hit = Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5);
		// Passes `stack` directly, so stack sizes and damage change on the caller's object. Later
		// tests read those back.
		player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
	}

	/** The player breaks the block holding the stack; returns what fell out there. */
	private List<ItemStack> breakWith(BlockPos pos, ItemStack tool) {
		player.setItemInHand(InteractionHand.MAIN_HAND, tool);
		// Breaks the block the way the player does, so tool and harvest rules decide the drops.
		player.gameMode.destroyBlock(pos);
		return dropsNear(pos);
	}

	/** Picks up the item entities around pos. */
	private List<ItemStack> dropsNear(BlockPos pos) {
		// The box is the block's cube grown by 2 on every side, so drops that land more than 2
		// blocks away are missed.
		return level.getEntitiesOfClass(ItemEntity.class, new net.minecraft.world.phys.AABB(pos).inflate(2)).stream().map(e -> {
			ItemStack s = e.getItem();
			// Discarding each entity keeps a later `dropsNear` or `countItems` from counting it
			// twice.
			e.discard();
			return s;
		}).toList();
	}

	private static int count(List<ItemStack> drops, Item item) {
		// Sums stack counts rather than counting stacks, so one stack of 3 gives 3.
		return drops.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
	}

	private Block block(net.neoforged.neoforge.registries.DeferredHolder<Block, Block> holder) {
		return holder.get();
	}

	private void fastRandomTicks() {
		// Raises the random tick speed to 4096 so random-tick growth finishes within a few hundred
		// ticks. The setting stays for the rest of that test's world.
		level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(4096, level.getServer());
	}

	@Test
	void aGreenSeatPlacesGreenAndDropsGreen() {
		BlockPos pos = new BlockPos(50, 64, 50);
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(pos, block(AlexiosmodModBlocks.WOOL_SLAB).defaultBlockState().setValue(WoolSlabBlock.COLOR, DyeColor.GREEN), 3);
		// Breaks the green slab to get its dropped item, then lays it over an oak slab in a
		// 1-wide, 2-high crafting grid. The first crafting recipe that matches assembles the seat.
		var grid = net.minecraft.world.item.crafting.CraftingInput.of(1, 2, List.of(breakWith(pos, ItemStack.EMPTY).get(0), new ItemStack(Items.OAK_SLAB)));
		ItemStack seat = level.getRecipeManager().getAllRecipesFor(net.minecraft.world.item.crafting.RecipeType.CRAFTING).stream().map(r -> r.value()).filter(r -> r.matches(grid, level)).findFirst().get().assemble(grid, level.registryAccess());
		click(pos.below(), Direction.UP, seat);
		// The placed seat must keep the green colour that came through the crafting.
		assertEquals(DyeColor.GREEN, level.getBlockState(pos).getValue(SeatBlock.COLOR));
		ItemStack drop = breakWith(pos, ItemStack.EMPTY).get(0);
		assertTrue(drop.is(AlexiosmodModItems.SEAT.get()));
		// The broken seat carries its colour as the string `wool_color` in its custom data.
		assertEquals("green", drop.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA).copyTag().getString("wool_color"));
	}

	@Test
	void aColumnOfThreeIciclesGivesBackThreeMinedOrFallen() {
		BlockPos ceiling = new BlockPos(60, 90, 60);
		Item icicle = AlexiosmodModItems.ICICLE.get();
		// Two passes, each on a freshly rebuilt ceiling with a three-piece column. Pass 0 mines
		// the pieces, and pass 1 lets them fall.
		for (int fall = 0; fall < 2; fall++) {
			level.setBlock(ceiling, Blocks.STONE.defaultBlockState(), 3);
			click(ceiling, Direction.DOWN, new ItemStack(icicle));
			click(ceiling.below(), Direction.NORTH, new ItemStack(icicle));
			click(ceiling.below(), Direction.NORTH, new ItemStack(icicle));
			if (fall == 0)
				assertEquals(3, java.util.stream.IntStream.of(3, 2, 1).map(i -> count(breakWith(ceiling.below(i), ItemStack.EMPTY), icicle)).sum());
			else {
				// One stone block 8 below the ceiling catches the falling column.
				TestGame.stoneFloor(level, ceiling.below(8), ceiling.below(8));
				breakWith(ceiling, ItemStack.EMPTY);
				TestGame.ticks(minecraft, 60);
				// `countItems` counts item entities, so three separate dropped entities are
				// expected after 60 ticks.
				assertEquals(3, TestGame.countItems(level, icicle));
			}
		}
	}

	@Test
	void eggHatchesAChick2400TicksAfterPlacement() {
		BlockPos pos = new BlockPos(100, 80, 100);
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(pos, block(AlexiosmodModBlocks.EGG_BLOCK).defaultBlockState(), 3);
		// After 2399 ticks the egg has not hatched yet. One tick later the block is air, with
		// exactly one chick within a block of it.
		TestGame.ticks(minecraft, 2399);
		assertTrue(level.getBlockState(pos).is(block(AlexiosmodModBlocks.EGG)));
		TestGame.ticks(minecraft, 1);
		assertTrue(level.getBlockState(pos).isAir());
		assertEquals(1, level.getEntitiesOfClass(ChickEntity.class, new net.minecraft.world.phys.AABB(pos).inflate(1)).size());
	}

	@Test
	void autumnSaplingGrowsWithBonemealAndRandomTicks() {
		BlockPos pos = new BlockPos(200, 70, 200);
		level.setBlock(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		level.setBlock(pos, block(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING).defaultBlockState(), 3);
		// Four bone meal are held, and one click moves the sapling from stage 0 to stage 1.
		click(pos, Direction.UP, new ItemStack(Items.BONE_MEAL, 4));
		assertEquals(1, level.getBlockState(pos).getValue(AutumnBirchSapplingBlock.STAGE));
		fastRandomTicks();
		// Stops as soon as the sapling position becomes a birch log, with at most 400 ticks
		// allowed.
		for (int i = 0; i < 400 && !level.getBlockState(pos).is(Blocks.BIRCH_LOG); i++)
			TestGame.ticks(minecraft, 1);
		assertTrue(level.getBlockState(pos).is(Blocks.BIRCH_LOG));
		// The trunk reaches at least 5 blocks above the sapling, and leaves stand at 6 up, one
		// block east.
		assertTrue(level.getBlockState(pos.above(5)).is(Blocks.BIRCH_LOG));
		assertTrue(level.getBlockState(pos.above(6).east()).is(block(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES)));
	}

	@Test
	void aGrownAutumnBirchIsRoofedOverItsTrunkAndItsVinesHangOnIt() {
		BlockPos pos = new BlockPos(230, 70, 200);
		level.setBlock(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		// Starts at stage 1, so the next growth step grows the tree.
		level.setBlock(pos, block(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING).defaultBlockState().setValue(AutumnBirchSapplingBlock.STAGE, 1), 3);
		fastRandomTicks();
		for (int i = 0; i < 400 && !level.getBlockState(pos).is(Blocks.BIRCH_LOG); i++)
			TestGame.ticks(minecraft, 1);
		BlockPos top = pos;
		// Climbs the trunk to its highest log.
		while (level.getBlockState(top.above()).is(Blocks.BIRCH_LOG))
			top = top.above();
		// The two layers over the last log close the crown in its middle.
		assertTrue(level.getBlockState(top.above()).is(block(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES)));
		assertTrue(level.getBlockState(top.above(2)).is(block(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES)));
		// The edge leaves that rolled a vine have it hanging by a face that holds it.
		int vines = 0;
		// Scans 4 blocks to each side of the top, from 8 below it to 4 above. Every vine found
		// must be able to stay where it is.
		for (BlockPos p : BlockPos.betweenClosed(top.offset(-4, -8, -4), top.offset(4, 4, 4)))
			if (level.getBlockState(p).is(Blocks.VINE)) {
				vines++;
				assertTrue(level.getBlockState(p).canSurvive(level, p), "vine at " + p);
			}
		assertTrue(vines > 0);
	}

	@Test
	void saplingStaysWhenTheTreeHasNoRoom() {
		BlockPos pos = new BlockPos(210, 70, 200);
		level.setBlock(pos.below(), Blocks.DIRT.defaultBlockState(), 3);
		// Stone 3 blocks up leaves too little height. After 200 fast-random-tick ticks the sapling
		// must remain and nothing may grow above it.
		level.setBlock(pos.above(3), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(pos, block(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING).defaultBlockState().setValue(AutumnBirchSapplingBlock.STAGE, 1), 3);
		fastRandomTicks();
		TestGame.ticks(minecraft, 200);
		assertTrue(level.getBlockState(pos).is(block(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING)));
		assertTrue(level.getBlockState(pos.above()).isAir());
	}

	@Test
	void autumnLeavesDropThemselvesOnlyToShears() {
		BlockPos pos = new BlockPos(220, 70, 200);
		Block leaves = block(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES);
		level.setBlock(pos, leaves.defaultBlockState(), 3);
		// Shears give back exactly one leaves block, and an empty hand gives none.
		assertEquals(1, count(breakWith(pos, new ItemStack(Items.SHEARS)), leaves.asItem()));
		level.setBlock(pos, leaves.defaultBlockState(), 3);
		assertEquals(0, count(breakWith(pos, ItemStack.EMPTY), leaves.asItem()));
	}

	@Test
	void birchVinesHangLetEntitiesClimbAndRipenIntoBlueberriesThatShearsPick() {
		BlockPos top = new BlockPos(300, 90, 300);
		level.setBlock(top, Blocks.STONE.defaultBlockState(), 3);
		BlockPos vine = top.below();
		// Random ticks are off, so any change later in the test comes from something other than
		// random growth.
		level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(0, level.getServer());
		click(top, Direction.DOWN, new ItemStack(AlexiosmodModItems.BIRCH_VINES.get()));
		assertTrue(level.getBlockState(vine).is(block(AlexiosmodModBlocks.BIRCH_VINES)));
		Zombie zombie = EntityType.ZOMBIE.create(level);
		// The zombie stands inside the vine block with gravity off and a downward speed of 0.6.
		// After one tick its vertical speed must be exactly -0.15.
		zombie.moveTo(vine.getX() + 0.5, vine.getY() - 0.9, vine.getZ() + 0.5, 0, 0);
		zombie.setNoGravity(true);
		level.addFreshEntity(zombie);
		zombie.setDeltaMovement(0, -0.6, 0);
		TestGame.ticks(minecraft, 1);
		assertEquals(-0.15, zombie.getDeltaMovement().y, 1e-9);
		zombie.discard();
		// After 1800 ticks with random ticks off, the birch vine must have turned into blueberry
		// vines.
		TestGame.ticks(minecraft, 1800);
		assertTrue(level.getBlockState(vine).is(block(AlexiosmodModBlocks.BLUEBERRY_VINES)));
		ItemStack shears = new ItemStack(Items.SHEARS);
		// Shearing the ripe vine turns it back to birch vines, costs the shears one point of
		// damage, and drops 1 or 2 blueberries.
		click(vine, Direction.NORTH, shears);
		assertTrue(level.getBlockState(vine).is(block(AlexiosmodModBlocks.BIRCH_VINES)));
		assertEquals(1, shears.getDamageValue());
		int berries = count(dropsNear(vine), AlexiosmodModItems.BLUEBERRY.get());
		assertTrue(berries >= 1 && berries <= 2, "blueberries: " + berries);
		// Removing the stone above takes away the vine's support, and the vine is gone right away.
		level.setBlock(top, Blocks.AIR.defaultBlockState(), 3);
		assertTrue(level.getBlockState(vine).isAir());
	}

	@Test
	void oceanTorchStandsOnFloorsAndGlowsBrighterInWater() {
		BlockPos floor = new BlockPos(400, 64, 400);
		level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(floor.east(), Blocks.STONE.defaultBlockState(), 3);
		Item torch = AlexiosmodModItems.OCEAN_TORCH.get();
		// A click on a side face places nothing, because the torch only stands on floors.
		click(floor, Direction.NORTH, new ItemStack(torch));
		assertTrue(level.getBlockState(floor.north()).isAir());
		click(floor, Direction.UP, new ItemStack(torch));
		BlockState dry = level.getBlockState(floor.above());
		assertTrue(dry.is(block(AlexiosmodModBlocks.AMETHYST_TORCH)));
		// In dry air the torch gives block light 3. Placed into water, it becomes waterlogged,
		// emits 15, and leaves the water a source.
		assertEquals(3, level.getBrightness(LightLayer.BLOCK, floor.above()));
		level.setBlock(floor.east().above(), Blocks.WATER.defaultBlockState(), 3);
		click(floor.east(), Direction.UP, new ItemStack(torch));
		BlockState wet = level.getBlockState(floor.east().above());
		assertTrue(wet.getValue(OceanTorchBlock.WATERLOGGED));
		assertEquals(15, wet.getLightEmission());
		assertTrue(level.getFluidState(floor.east().above()).isSource());
		// Removing the floor under the dry torch removes the torch as well.
		level.setBlock(floor, Blocks.AIR.defaultBlockState(), 3);
		assertTrue(level.getBlockState(floor.above()).isAir());
	}

	@Test
	void garlicGrowsOnLitFarmlandAndTheLastStageGivesGarlic() {
		BlockPos pos = new BlockPos(500, 64, 500);
		level.setBlock(pos.below(), Blocks.FARMLAND.defaultBlockState(), 3);
		level.setBlock(pos, block(AlexiosmodModBlocks.GARLIC_GROW).defaultBlockState(), 3);
		// A single bone meal must move the plant past its first stage.
		click(pos, Direction.UP, new ItemStack(Items.BONE_MEAL));
		assertFalse(level.getBlockState(pos).is(block(AlexiosmodModBlocks.GARLIC_GROW)));
		fastRandomTicks();
		// Waits up to 600 ticks for the last stage. Breaking it by hand then gives 2 to 4 garlic.
		for (int i = 0; i < 600 && !level.getBlockState(pos).is(block(AlexiosmodModBlocks.GARLIC_GROW_3)); i++)
			TestGame.ticks(minecraft, 1);
		assertTrue(level.getBlockState(pos).is(block(AlexiosmodModBlocks.GARLIC_GROW_3)));
		int garlic = count(breakWith(pos, ItemStack.EMPTY), AlexiosmodModItems.GARLIC.get());
		assertTrue(garlic >= 2 && garlic <= 4, "garlic: " + garlic);
		BlockPos dark = new BlockPos(510, 64, 500);
		level.setBlock(dark.below(), Blocks.FARMLAND.defaultBlockState(), 3);
		// The stone two above shades the second plot, and random ticks are still fast from
		// earlier. After 300 ticks that plant must still be at its first stage.
		level.setBlock(dark.above(2), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(dark, block(AlexiosmodModBlocks.GARLIC_GROW).defaultBlockState(), 3);
		TestGame.ticks(minecraft, 300);
		assertTrue(level.getBlockState(dark).is(block(AlexiosmodModBlocks.GARLIC_GROW)));
	}

	@Test
	void iciclesBuildAColumnThatFallsWhenItsSupportGoes() {
		BlockPos ceiling = new BlockPos(600, 90, 600);
		level.setBlock(ceiling, Blocks.STONE.defaultBlockState(), 3);
		click(ceiling, Direction.DOWN, new ItemStack(AlexiosmodModItems.ICICLE.get()));
		assertTrue(level.getBlockState(ceiling.below()).is(block(AlexiosmodModBlocks.ICICLE_1)));
		// A click with an empty hand must not add a piece below.
		click(ceiling.below(), Direction.NORTH, ItemStack.EMPTY);
		assertTrue(level.getBlockState(ceiling.below(2)).isAir(), "an empty hand grows nothing");
		Item tip = AlexiosmodModItems.ICICLE.get();
		click(ceiling.below(), Direction.NORTH, new ItemStack(tip));
		click(ceiling.below(), Direction.NORTH, new ItemStack(tip));
		// Each added icicle pushes the column down one block: the top becomes ICICLE_3, the middle
		// ICICLE_2, and the new tip ICICLE_1.
		assertTrue(level.getBlockState(ceiling.below(1)).is(block(AlexiosmodModBlocks.ICICLE_3)));
		assertTrue(level.getBlockState(ceiling.below(2)).is(block(AlexiosmodModBlocks.ICICLE_2)));
		assertTrue(level.getBlockState(ceiling.below(3)).is(block(AlexiosmodModBlocks.ICICLE_1)));
		// Once the ceiling is removed, within 3 ticks all three pieces turn into falling block
		// entities within 5 blocks.
		level.removeBlock(ceiling, false);
		TestGame.ticks(minecraft, 3);
		assertTrue(level.getBlockState(ceiling.below(2)).isAir());
		assertEquals(3, level.getEntitiesOfClass(FallingBlockEntity.class, new net.minecraft.world.phys.AABB(ceiling).inflate(5)).size());
	}

	@Test
	void obsidianSandGlowsWhileSteppedOn() {
		BlockPos pos = new BlockPos(700, 64, 700);
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(pos, block(AlexiosmodModBlocks.OBSIDIAN_SAND).defaultBlockState(), 3);
		Zombie zombie = EntityType.ZOMBIE.create(level);
		zombie.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 0, 0);
		level.addFreshEntity(zombie);
		// Three ticks give the zombie time to stand on the sand. The lit block emits light 12.
		TestGame.ticks(minecraft, 3);
		BlockState lit = level.getBlockState(pos);
		assertTrue(lit.getValue(ObsidianSandBlock.GLOWING));
		assertEquals(12, lit.getLightEmission());
		zombie.discard();
		// Once the zombie is gone, the glow must end within 205 ticks.
		TestGame.ticks(minecraft, 205);
		assertFalse(level.getBlockState(pos).getValue(ObsidianSandBlock.GLOWING));
	}

	@Test
	void obsidianSandAtTheSameSpotInTheNetherKeepsItsOwnGlowTime() {
		// The same coordinates in two dimensions, to show that each block keeps its own glow
		// timer.
		BlockPos pos = new BlockPos(700, 64, 700);
		ServerLevel nether = level.getServer().getLevel(net.minecraft.world.level.Level.NETHER);
		for (ServerLevel dimension : List.of(level, nether)) {
			dimension.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
			dimension.setBlock(pos, block(AlexiosmodModBlocks.OBSIDIAN_SAND).defaultBlockState(), 3);
		}
		// A zombie steps on the overworld's block, and 100 ticks later another on the nether's.
		for (ServerLevel dimension : List.of(level, nether)) {
			Zombie zombie = EntityType.ZOMBIE.create(dimension);
			zombie.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 0, 0);
			dimension.addFreshEntity(zombie);
			// Timeline: the overworld step lands by tick 3, and the nether step by about tick 106.
			// The check at tick 211 falls more than 200 ticks after the first step, but only about
			// 105 after the second.
			TestGame.ticks(minecraft, 3);
			assertTrue(dimension.getBlockState(pos).getValue(ObsidianSandBlock.GLOWING));
			zombie.discard();
			TestGame.ticks(minecraft, 100);
		}
		// The overworld's glow ends 200 ticks after its step; the nether's lasts on.
		TestGame.ticks(minecraft, 5);
		assertFalse(level.getBlockState(pos).getValue(ObsidianSandBlock.GLOWING));
		assertTrue(nether.getBlockState(pos).getValue(ObsidianSandBlock.GLOWING));
	}

	@Test
	void sulfurGeyserErruptsOnlyUnderThreeWaterAndLaunchesPlayers() {
		BlockPos dry = new BlockPos(800, 64, 800);
		// Both geysers sit on magma. Only the second has three water blocks above it.
		level.setBlock(dry.below(), Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
		level.setBlock(dry, block(AlexiosmodModBlocks.SULFUR_GUISER_BLOCK).defaultBlockState(), 3);
		BlockPos wet = new BlockPos(820, 64, 800);
		level.setBlock(wet.below(), Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
		for (int i = 1; i <= 3; i++)
			level.setBlock(wet.above(i), Blocks.WATER.defaultBlockState(), 3);
		level.setBlock(wet, block(AlexiosmodModBlocks.SULFUR_GUISER_BLOCK).defaultBlockState(), 3);
		player.moveTo(dry.getX() + 0.5, dry.getY() + 1, dry.getZ() + 0.5, 0, 0);
		// Standing on the dry geyser, the player never gets 0.5 of upward speed in 25 ticks. On
		// the wet one, the player gets more than 2.0.
		assertTrue(maxLift(25) < 0.5);
		player.moveTo(wet.getX() + 0.5, wet.getY() + 1, wet.getZ() + 0.5, 0, 0);
		assertTrue(maxLift(25) > 2.0);
	}

	/** The highest upward speed the player gets over n ticks. */
	private double maxLift(int n) {
		double max = 0;
		for (int i = 0; i < n; i++) {
			// Upward speed is reset every tick, so the maximum measures one tick's push rather
			// than speed built up over several ticks.
			player.setDeltaMovement(0, 0, 0);
			TestGame.ticks(minecraft, 1);
			max = Math.max(max, player.getDeltaMovement().y);
		}
		return max;
	}

	@Test
	void sculkPotAlarmsWardensAndDropsByWhoPlacedIt() {
		BlockPos pos = new BlockPos(900, 64, 900);
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		Warden warden = EntityType.WARDEN.create(level);
		// The warden stands 20 blocks east of the pot when it is broken.
		warden.moveTo(pos.getX() + 20, pos.getY(), pos.getZ(), 0, 0);
		level.addFreshEntity(warden);
		Block pot = block(AlexiosmodModBlocks.SCULK_POT);
		level.setBlock(pos, pot.defaultBlockState(), 3);
		// A pot placed by the world and broken by hand drops 5 to 10 stacks. It also angers the
		// nearby warden at the player and makes the player its target.
		List<ItemStack> loot = breakWith(pos, ItemStack.EMPTY);
		assertTrue(loot.size() >= 5 && loot.size() <= 10, "loot stacks: " + loot.size());
		assertTrue(warden.getAngerAt(player) > 0);
		assertEquals(player, warden.getTarget());
		// A pot placed by the player has `PLAYER_PLACED` set. By hand it drops nothing, and with
		// an iron pickaxe it drops itself once.
		click(pos.below(), Direction.UP, new ItemStack(pot.asItem()));
		assertTrue(level.getBlockState(pos).getValue(SculkPotBlock.PLAYER_PLACED));
		assertEquals(0, breakWith(pos, ItemStack.EMPTY).size());
		click(pos.below(), Direction.UP, new ItemStack(pot.asItem()));
		assertEquals(1, count(breakWith(pos, new ItemStack(Items.IRON_PICKAXE)), pot.asItem()));
	}

	@Test
	void woolSlabsAndStairsTakeADyeAndDropWithIt() {
		BlockPos pos = new BlockPos(1000, 64, 1000);
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		Block slab = block(AlexiosmodModBlocks.WOOL_SLAB);
		level.setBlock(pos, slab.defaultBlockState(), 3);
		ItemStack dye = new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties()), 2);
		// Dyeing the slab uses up one of the two dyes, and the remaining one later dyes the
		// stairs.
		click(pos, Direction.UP, dye);
		assertEquals(DyeColor.BLUE, level.getBlockState(pos).getValue(WoolSlabBlock.COLOR));
		assertEquals(1, dye.getCount());
		ItemStack drop = breakWith(pos, ItemStack.EMPTY).get(0);
		// Placing the dropped slab again keeps the blue colour.
		click(pos.below(), Direction.UP, drop);
		assertEquals(DyeColor.BLUE, level.getBlockState(pos).getValue(WoolSlabBlock.COLOR));
		Block stairs = block(AlexiosmodModBlocks.WOOL_STAIRS);
		BlockPos s = pos.east(2);
		level.setBlock(s, stairs.defaultBlockState(), 3);
		click(s, Direction.UP, dye);
		assertEquals(DyeColor.BLUE, level.getBlockState(s).getValue(WoolStairsBlock.COLOR));
		// The broken stairs carry their colour as `wool_color` in the same way the seat does.
		assertEquals("blue", breakWith(s, ItemStack.EMPTY).get(0).get(net.minecraft.core.component.DataComponents.CUSTOM_DATA).copyTag().getString("wool_color"));
	}

	@Test
	void blocksNeedingTheRightToolDropOnlyToIt() {
		BlockPos pos = new BlockPos(1100, 64, 1100);
		Block ore = block(AlexiosmodModBlocks.BISMUTH_ORE);
		level.setBlock(pos, ore.defaultBlockState(), 3);
		// Without a tool the ore is still destroyed but drops nothing. An iron pickaxe gets the
		// ore, but it gets nothing from enderite ore.
		assertEquals(0, breakWith(pos, ItemStack.EMPTY).size());
		assertTrue(level.getBlockState(pos).isAir());
		level.setBlock(pos, ore.defaultBlockState(), 3);
		assertEquals(1, count(breakWith(pos, new ItemStack(Items.IRON_PICKAXE)), ore.asItem()));
		level.setBlock(pos, block(AlexiosmodModBlocks.ENDERITE_ORE).defaultBlockState(), 3);
		assertEquals(0, breakWith(pos, new ItemStack(Items.IRON_PICKAXE)).size());
	}

	@Test
	void eachBlockWithAnItemAndNoDropRulesOfItsOwnDropsItsItemWhenBroken() {
		// the leaves and vines drop themselves only to shears; the bush and the sculk pot have drops of their own
		List<Block> ownRules = List.of(block(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES), block(AlexiosmodModBlocks.SNOWY_SPRUCE_LEAVES), block(AlexiosmodModBlocks.BIRCH_VINES),
				block(AlexiosmodModBlocks.BLUEBERRY_VINES), block(AlexiosmodModBlocks.BIRCH_VINES_PLANT), block(AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT),
				block(AlexiosmodModBlocks.BLUEBERRY_BUSH), block(AlexiosmodModBlocks.SCULK_POT));
		BlockPos pos = new BlockPos(1200, 64, 1200);
		// A netherite-tier pickaxe built directly, strong enough to harvest every block in the
		// list.
		Item pickaxe = new PickaxeItem(Tiers.NETHERITE, new Item.Properties()); // harvests all, enderite too
		// Takes every registered block that has an item, minus those listed above. The count of 39
		// fails if a block is added or removed.
		List<Block> blocks = AlexiosmodModBlocks.REGISTRY.getEntries().stream().map(h -> (Block) h.get()).filter(b -> b.asItem() != Items.AIR && !ownRules.contains(b)).toList();
		assertEquals(39, blocks.size());
		for (Block b : blocks) {
			level.setBlock(pos, b.defaultBlockState(), 3);
			assertEquals(1, count(breakWith(pos, new ItemStack(pickaxe)), b.asItem()), b.toString());
		}
	}

	@Test
	void theBlueberryBushIsPlacedByItsItemAndGivesItBackToShears() {
		BlockPos pos = new BlockPos(1300, 64, 1300);
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		click(pos.below(), Direction.UP, new ItemStack(AlexiosmodModItems.BLUEBERRY_BUSH.get()));
		assertTrue(level.getBlockState(pos).is(block(AlexiosmodModBlocks.BLUEBERRY_BUSH)));
		assertEquals(1, count(breakWith(pos, new ItemStack(Items.SHEARS)), AlexiosmodModItems.BLUEBERRY_BUSH.get()));
	}

	@Test
	void aBonemealedBirchVineRipensWholeAndShearsOnAnySegmentTurnItWholeBack() {
		BlockPos top = new BlockPos(1400, 90, 1400);
		level.setBlock(top, Blocks.STONE.defaultBlockState(), 3);
		level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(0, level.getServer());
		level.setBlock(top.below(), block(AlexiosmodModBlocks.BIRCH_VINES).defaultBlockState(), 3);
		// The held stack holds two bone meal, and the second click reuses what remains in the main
		// hand. Afterwards the vine must reach at least 3 segments.
		click(top.below(), Direction.NORTH, new ItemStack(Items.BONE_MEAL, 2));
		click(top.below(), Direction.NORTH, player.getMainHandItem());
		int n = 0;
		while (!level.getBlockState(top.below(n + 1)).isAir())
			n++;
		assertTrue(n >= 3, "segments: " + n);
		// After 1801 ticks every segment must have ripened: the upper ones into the blueberry
		// plant body and the lowest into blueberry vines.
		TestGame.ticks(minecraft, 1801);
		for (int i = 1; i <= n; i++)
			assertTrue(level.getBlockState(top.below(i)).is(block(i < n ? AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT : AlexiosmodModBlocks.BLUEBERRY_VINES)), "segment " + i);
		// Shearing only the second segment must turn the whole vine back, and blueberries must
		// drop within 2 blocks of the tip.
		click(top.below(2), Direction.NORTH, new ItemStack(Items.SHEARS));
		for (int i = 1; i <= n; i++)
			assertTrue(level.getBlockState(top.below(i)).is(block(i < n ? AlexiosmodModBlocks.BIRCH_VINES_PLANT : AlexiosmodModBlocks.BIRCH_VINES)), "segment " + i);
		assertTrue(count(dropsNear(top.below(n)), AlexiosmodModItems.BLUEBERRY.get()) >= 1);
	}

	@Test
	void vineBodiesGiveThemselvesOnlyToShears() {
		BlockPos pos = new BlockPos(1500, 90, 1500);
		// The stone above holds the vine body in place. Broken by hand the body drops nothing, and
		// with shears it drops itself.
		level.setBlock(pos.above(), Blocks.STONE.defaultBlockState(), 3);
		for (Block body : List.of(block(AlexiosmodModBlocks.BIRCH_VINES_PLANT), block(AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT))) {
			level.setBlock(pos, body.defaultBlockState(), 3);
			assertEquals(0, breakWith(pos, ItemStack.EMPTY).size());
			level.setBlock(pos, body.defaultBlockState(), 3);
			assertEquals(1, count(breakWith(pos, new ItemStack(Items.SHEARS)), body.asItem()));
		}
	}
}
