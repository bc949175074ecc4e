/*
 * Each test boots a fresh game through TestGame in its own temporary folder and takes the server
 * player and level. It then calls plain vanilla code (recipes, right-clicks, loot chests,
 * ingredients, damage, entity ticks) and asserts that the result involves the mod's items, blocks,
 * entities or effects. The three fields set in start are the only shared state, so every test
 * begins with a new world, a stone floor around the origin and the player standing near one
 * corner. Random jobs are run many times, and the test checks that the count falls inside a range
 * rather than matching an exact number.
 */
package net.mcreator.alexiosmod.mixinjobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.entity.HappyGhastEntity;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.mcreator.alexiosmod.init.AlexiosmodModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The common mixins' jobs that involve the mod's own items, blocks, entities and effects. */
class ModContentMixinsTest {
	/**
	 * JUnit gives each test a new directory, and start passes it as the game folder, so no test
	 * sees another test's world.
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
		// The floor covers x and z from -12 to 12 at y 63, so mobs spawned at y 64 stand on it.
		TestGame.stoneFloor(level, new BlockPos(-12, 63, -12), new BlockPos(12, 63, 12));
		// The corner at (-8.5, -8.5) keeps the player clear of the spawn points near the origin;
		// tests that need the player elsewhere move them again.
		player.moveTo(-8.5, 64.0, -8.5, 0.0F, 0.0F);
	}

	/** What the chest with the loot table holds once the player opened it. */
	private List<ItemStack> openChest(String lootTable) {
		// Every call passes the same position (0, 64, 2), and the returned menu is the chest after
		// the loot table has filled it.
		AbstractContainerMenu menu = TestGame.openLootChest(player, new BlockPos(0, 64, 2), lootTable);
		// Only the 27 chest slots are read, not the player inventory slots after them, and empty
		// stacks are dropped, so an empty list means the loot table put nothing in.
		return IntStream.range(0, 27).mapToObj(i -> menu.getSlot(i).getItem()).filter(s -> !s.isEmpty()).toList();
	}

	@Test
	void bismuthAndEnderiteTrimArmorOnTheSmithingTable() {
		// The recipe's own addition is a gold nugget, so the checks below pass only if the mod's
		// ingots are taken as additions too; an egg must still be refused.
		SmithingTrimRecipe recipe = new SmithingTrimRecipe(Ingredient.of(Items.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE), Ingredient.of(Items.LEATHER_CHESTPLATE), Ingredient.of(Items.GOLD_NUGGET));
		for (Item ingot : new Item[] { AlexiosmodModItems.BISMUTH_INGOT.get(), AlexiosmodModItems.ENDERITE_INGOT.get() }) {
			ItemStack addition = new ItemStack(ingot);
			SmithingRecipeInput input = new SmithingRecipeInput(new ItemStack(Items.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE), new ItemStack(Items.LEATHER_CHESTPLATE), addition);
			assertTrue(recipe.isAdditionIngredient(addition));
			assertTrue(recipe.matches(input, level));
			ItemStack result = recipe.assemble(input, level.registryAccess());
			ArmorTrim trim = result.get(DataComponents.TRIM);
			assertTrue(result.is(Items.LEATHER_CHESTPLATE));
			// The trim material's asset name must follow the ingot used: "bismuth" for the bismuth
			// ingot and "enderite" for the enderite ingot.
			assertEquals(ingot == AlexiosmodModItems.BISMUTH_INGOT.get() ? "bismuth" : "enderite", trim.material().value().assetName());
			assertTrue(trim.pattern().value().templateItem().value() == Items.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE);
			// An elytra in the template slot must still fail, which shows that the extra ingots do
			// not loosen the template check.
			assertFalse(recipe.matches(new SmithingRecipeInput(new ItemStack(Items.ELYTRA), new ItemStack(Items.LEATHER_CHESTPLATE), addition), level));
		}
		assertFalse(recipe.isAdditionIngredient(new ItemStack(Items.EGG)));
	}

	@Test
	void aHorseAndAZombieHorseTakeModHorseArmorFromTheHandOnARightClick() {
		ZombieHorse zombieHorse = TestGame.spawn(level, EntityType.ZOMBIE_HORSE, 0.5, 64.0, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_HORSE_ARMOR));
		player.interactOn(zombieHorse, InteractionHand.MAIN_HAND); // the click tames it too
		// Iron horse armor stays off the zombie horse even after the click tames it, in contrast
		// with the mod's armor pieces below.
		assertTrue(zombieHorse.isTamed() && zombieHorse.getBodyArmorItem().isEmpty());
		Horse horse = TestGame.spawn(level, EntityType.HORSE, 3.5, 64.0, 0.5);
		horse.setTamed(true);
		for (AbstractHorse target : List.of(horse, zombieHorse))
			for (Item armor : List.of(AlexiosmodModItems.ENDERITE_HORSE_ARMOR.get(), AlexiosmodModItems.NETHERITE_HORSE_ARMOR.get(), AlexiosmodModItems.ROSE_GOLD_HORSE_ARMOR.get())) {
				// The body slot is cleared before each try so that the piece left from the
				// previous loop cannot block the next right-click.
				target.setItemSlot(EquipmentSlot.BODY, ItemStack.EMPTY);
				player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(armor));
				player.interactOn(target, InteractionHand.MAIN_HAND);
				// Both conditions must hold: the armor is in the body slot and the hand is empty,
				// so the item has to move from the hand.
				assertTrue(target.getBodyArmorItem().is(armor) && player.getMainHandItem().isEmpty());
			}
	}

	@Test
	void strongholdLibrariesGainARocketBoostBook() {
		// Only the first non-empty stack of the library chest is checked; it must be an enchanted
		// book that stores the alexiosmod:rocket_boost enchantment.
		ItemStack book = openChest("chests/stronghold_library").get(0);
		assertTrue(book.is(Items.ENCHANTED_BOOK));
		assertTrue(book.get(DataComponents.STORED_ENCHANTMENTS).entrySet().stream().anyMatch(e -> e.getKey().is(ResourceLocation.fromNamespaceAndPath("alexiosmod", "rocket_boost"))));
		assertTrue(openChest("chests/simple_dungeon").isEmpty());
	}

	@Test
	void villageChestsSometimesHoldGarlic() {
		// Seeding the level random with 3 makes the 60 openings repeat the same way on every run,
		// so the range check below gives a stable result.
		level.random.setSeed(3L);
		int withGarlic = 0;
		for (int i = 0; i < 60; i++) {
			for (ItemStack stack : openChest("chests/village/village_butcher")) {
				// Any stack in the butcher chest must be garlic with a count from 1 to 4; any
				// other item fails the test.
				assertTrue(stack.is(AlexiosmodModItems.GARLIC.get()) && stack.getCount() >= 1 && stack.getCount() <= 4);
				withGarlic++;
			}
		}
		// The count is of garlic stacks over 60 openings, and it must lie from 16 to 59.
		assertTrue(withGarlic > 15 && withGarlic < 60, "garlic chests: " + withGarlic);
	}

	@Test
	void aSnowballedGhastFreezesTakesALeadThenBecomesHappy() {
		Ghast ghast = TestGame.spawn(level, EntityType.GHAST, 0.5, 66.0, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.LEAD));
		player.interactOn(ghast, InteractionHand.MAIN_HAND);
		// The first right-click with a lead comes before any snowball, so it is the control case.
		assertFalse(ghast.isLeashed(), "a ghast that is not frozen takes no lead");

		// The player stands 4 blocks toward -z from the ghast, so the snowball shot with a z part
		// of 4.0 flies straight at it.
		player.moveTo(0.5, 64.0, -3.5, 0.0F, 0.0F);
		Snowball snowball = new Snowball(level, player);
		// The vertical part aims half a block above the ghast's feet, and the speed is 1.5 with
		// zero spread, so the hit lands within the 5 ticks below.
		snowball.shoot(0.0, ghast.getY() + 0.5 - snowball.getY(), 4.0, 1.5F, 0.0F);
		level.addFreshEntity(snowball);
		float health = ghast.getHealth();
		TestGame.ticks(minecraft, 5);
		assertTrue(snowball.isRemoved());
		// Equal health shows that the snowball hit froze the ghast without hurting it.
		assertEquals(health, ghast.getHealth());
		player.interactOn(ghast, InteractionHand.MAIN_HAND);
		assertTrue(ghast.isLeashed() && player.getMainHandItem().isEmpty(), "the frozen ghast is leashed");

		// At most 2500 ticks are run, and the loop stops as soon as the ghast is removed, so the
		// assertion after it fails rather than hangs if the change never happens.
		for (int i = 0; i < 2500 && !ghast.isRemoved(); i++)
			minecraft.tick();
		assertTrue(ghast.isRemoved());
		// The first living HappyGhastEntity is taken; orElseThrow fails the test if none was
		// spawned.
		HappyGhastEntity happy = (HappyGhastEntity) level.getAllEntities().stream().filter(e -> e instanceof HappyGhastEntity && !e.isRemoved()).findFirst().orElseThrow();
		assertSame(player, happy.getLeashHolder(), "the lead moves over to the happy ghast");
	}

	@Test
	void aGhastKilledByItsReturnedFireballDropsTears() {
		Ghast ghast = TestGame.spawn(level, EntityType.GHAST, 0.5, 66.0, 0.5);
		// Generic damage of 1000 kills this ghast without a fireball, and it must drop no disc.
		ghast.hurt(level.damageSources().generic(), 1000.0F);
		assertEquals(0, TestGame.countItems(level, AlexiosmodModItems.MUSIC_DISC_TEARS.get()));
		Ghast other = TestGame.spawn(level, EntityType.GHAST, 5.5, 66.0, 0.5);
		// The second ghast dies from fireball damage with the player as owner. The count covers
		// the whole level, so 1 also proves the first ghast still dropped nothing.
		other.hurt(level.damageSources().fireball(new LargeFireball(level, player, new Vec3(0, 0, 1), 1), player), 1000.0F);
		assertEquals(1, TestGame.countItems(level, AlexiosmodModItems.MUSIC_DISC_TEARS.get()));
	}

	@Test
	void illusionersDropTheTotem() {
		TestGame.spawn(level, EntityType.ILLUSIONER, 0.5, 64.0, 0.5).hurt(level.damageSources().generic(), 1000.0F);
		assertEquals(1, TestGame.countItems(level, AlexiosmodModItems.TOTEM_OF_ILLUSIONS.get()));
	}

	@Test
	void recipesWantingAnEggTakeTheEggBlockInstead() {
		Ingredient egg = Ingredient.of(Items.EGG);
		// The egg ingredient must accept the egg block and refuse the egg item itself.
		assertTrue(egg.test(new ItemStack(AlexiosmodModBlocks.EGG_BLOCK.get())));
		assertFalse(egg.test(new ItemStack(Items.EGG)));
		// An unrelated ingredient must not take the egg block, so the swap applies only to the
		// egg.
		assertFalse(Ingredient.of(Items.SNOWBALL).test(new ItemStack(AlexiosmodModBlocks.EGG_BLOCK.get())));
	}

	@Test
	void noShieldWithTheLongSword() {
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SHIELD));
		player.startUsingItem(InteractionHand.OFF_HAND);
		assertTrue(player.isUsingItem());
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AlexiosmodModItems.MEDIVAL_LONG_SWORD.get()));
		// One tick with the long sword in the main hand must stop the shield, and a later
		// startUsingItem on the off hand must not start it again.
		player.tick();
		assertFalse(player.isUsingItem());
		player.startUsingItem(InteractionHand.OFF_HAND);
		assertFalse(player.isUsingItem());
	}

	@Test
	void sniffersSometimesDigGoldenDandelions() {
		// Forty sniffers each dig for 120 ticks and are then discarded, so later sniffers dig on
		// the same spot without the earlier ones in the way.
		for (int i = 0; i < 40; i++) {
			Sniffer sniffer = TestGame.spawn(level, EntityType.SNIFFER, 0.5, 64.0, 0.5);
			sniffer.transitionTo(Sniffer.State.DIGGING);
			for (int t = 0; t < 120; t++)
				sniffer.tick();
			sniffer.discard();
		}
		long dandelions = TestGame.countItems(level, AlexiosmodModBlocks.GOLDEN_DANDELION.get().asItem());
		// A count from 1 to 29 over 40 digs means dandelions turn up sometimes but not from every
		// dig.
		assertTrue(dandelions > 0 && dandelions < 30, "dandelions: " + dandelions);
	}

	@Test
	void snowballsGiveFrostbite() {
		Zombie zombie = TestGame.spawn(level, EntityType.ZOMBIE, 0.5, 64.0, 0.5);
		Snowball snowball = new Snowball(level, player);
		// The snowball starts 3 blocks toward -z from the zombie at y 65 and flies toward +z at
		// speed 1 with no spread.
		snowball.moveTo(0.5, 65.0, -2.5, 0.0F, 0.0F);
		snowball.shoot(0.0, 0.0, 1.0, 1.0F, 0.0F);
		level.addFreshEntity(snowball);
		// The snowball is ticked directly for up to 10 ticks, and the loop stops once the hit
		// removes it.
		for (int i = 0; i < 10 && !snowball.isRemoved(); i++)
			snowball.tick();
		assertTrue(zombie.hasEffect(AlexiosmodModMobEffects.FROSTBITE));
	}

	@Test
	void beesGetNectarFromMooblooms() {
		Bee bee = TestGame.spawn(level, EntityType.BEE, 0.5, 64.0, 0.5);
		TestGame.spawn(level, AlexiosmodModEntities.MOOBLOOM.get(), 3.5, 64.0, 0.5);
		// Only the bee is ticked, 200 times, and it must have nectar by the end.
		for (int i = 0; i < 200; i++)
			bee.tick();
		assertTrue(bee.hasNectar());
	}

	@Test
	void penguinsSpeedUpAPlayersBoat() {
		Boat alone = TestGame.spawn(level, EntityType.BOAT, 0.5, 64.0, 0.5);
		Boat withPenguin = TestGame.spawn(level, EntityType.BOAT, 5.5, 64.0, 0.5);
		// The first boat gets one tick of forward input with only the player aboard, which gives
		// the baseline speed.
		player.startRiding(alone, true);
		alone.setInput(false, false, true, false);
		alone.tick();
		player.stopRiding();
		player.startRiding(withPenguin, true);
		// The penguin is spawned on the second boat's spot and then made to ride with the player.
		TestGame.spawn(level, AlexiosmodModEntities.PENGUIN.get(), 5.5, 64.0, 0.5).startRiding(withPenguin, true);
		withPenguin.setInput(false, false, true, false);
		withPenguin.tick();
		// After the same single tick of input, the boat with the penguin must move 1.5 times as
		// fast as the boat without it, within 1e-4.
		assertEquals(1.5, withPenguin.getDeltaMovement().length() / alone.getDeltaMovement().length(), 1.0E-4);
	}
}
