/*
 * Checks the mod's enchantments in two ways. First it checks them as registry data: ids, levels,
 * costs, tag membership and how a book stores them. Then it checks them by behaviour, with each
 * test putting an enchanted item in the player's main hand and setting it off by right-click,
 * attack, swing or ticking the game. Setup gives every test a new game, a stone floor from (-6,
 * 63, -6) to (6, 63, 24) and the player at (0.5, 64, 0.5) with yaw 0, facing +z. So the z
 * distances in the tests are measured from z 0.5.
 */
package net.mcreator.alexiosmod.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's enchantments as data, and each handler's job done by a player holding an enchanted item (the enderite scythe's too). */
class EnchantmentsTest {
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
		// The floor runs 24 blocks along +z, so the teleport and dash tests land on solid ground.
		// Its top surface is y 64, the height where the player and the mobs stand.
		TestGame.stoneFloor(level, new BlockPos(-6, 63, -6), new BlockPos(6, 63, 24));
		player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
	}

	/**
	 * Looks up one of the mod's enchantments by path in the level's live registry. orElseThrow
	 * fails the test if that data file did not load.
	 */
	Holder<Enchantment> enchantment(String id) {
		Registry<Enchantment> registry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
		return registry.getHolder(ResourceLocation.fromNamespaceAndPath("alexiosmod", id)).orElseThrow();
	}

	/**
	 * Builds a one-item stack, enchants it at the given level unless the id is null, and puts it
	 * in the main hand in place of whatever was there. The stack is returned so a test can read
	 * its damage or the item's cooldown afterwards. A null id gives a plain item, for checks that
	 * nothing happens.
	 */
	ItemStack hold(Item item, String enchantmentId, int enchantmentLevel) {
		ItemStack stack = new ItemStack(item);
		if (enchantmentId != null)
			EnchantmentHelper.updateEnchantments(stack, enchantments -> enchantments.set(enchantment(enchantmentId), enchantmentLevel));
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/**
	 * Goes through the server-side game mode as a real right-click does, so the item's use
	 * handlers and cooldown checks all run.
	 */
	void rightClick() {
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
	}

	@Test
	void theDataFilesAreLoadedWithTheLevelsAndCostsOfTheirClasses() {
		// Only ids in the mod's namespace are kept, and they are sorted, so the list must match
		// exactly these eight and no others.
		List<String> ids = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements()
				.map(holder -> holder.key().location().toString()).filter(id -> id.startsWith("alexiosmod:")).sorted().toList();
		assertEquals(List.of("alexiosmod:death_summon", "alexiosmod:density", "alexiosmod:end_slice", "alexiosmod:grapple", "alexiosmod:rocket_boost",
				"alexiosmod:shockwave", "alexiosmod:teleportation", "alexiosmod:whipee"), ids);
		Enchantment grapple = enchantment("grapple").value();
		// Grapple's data file must give max level 4, a minimum cost of 41 at level 4 and a maximum
		// cost of 16 at level 1.
		assertEquals(4, grapple.getMaxLevel());
		assertEquals(41, grapple.getMinCost(4));
		assertEquals(16, grapple.getMaxCost(1));
		assertEquals(1, enchantment("teleportation").value().getMaxLevel());
		assertEquals(60, enchantment("end_slice").value().getMinCost(1));
		// A book keeps them as stored enchantments, which is what the handlers read on books.
		ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
		EnchantmentHelper.updateEnchantments(book, e -> e.set(enchantment("death_summon"), 1));
		// Through the plain enchantments component the book shows none, while the crafting view
		// finds death_summon at level 1.
		assertEquals(0, book.getEnchantments().size());
		assertEquals(1, EnchantmentHelper.getEnchantmentsForCrafting(book).getLevel(enchantment("death_summon")));
	}

	@Test
	void densityAndWhipeeAreInTheVanillaNonTreasureTag() {
		// The vanilla tag, built in the default minecraft namespace.
		TagKey<Enchantment> nonTreasure = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("non_treasure"));
		assertTrue(enchantment("density").is(nonTreasure) && enchantment("whipee").is(nonTreasure));
	}

	@Test
	void deathSummonChannelsThreeSecondsThenSummonsThatVanish() {
		ItemStack sword = hold(Items.IRON_AXE, "death_summon", 1);
		rightClick();
		// 59 ticks is one short of the three-second (60-tick) channel, so nothing may have spawned
		// yet.
		TestGame.ticks(minecraft, 59);
		assertEquals(0, summons().size());
		TestGame.ticks(minecraft, 1);
		List<Mob> summons = summons();
		// The channel ends on tick 60 with exactly three zombies and two skeletons, and the item
		// then goes on cooldown.
		assertEquals(3, summons.stream().filter(m -> m.getType() == EntityType.ZOMBIE).count());
		assertEquals(2, summons.stream().filter(m -> m.getType() == EntityType.SKELETON).count());
		assertTrue(player.getCooldowns().isOnCooldown(sword.getItem()));
		// 200 ticks later, which is ten seconds at 20 ticks a second, every summoned mob is gone.
		TestGame.ticks(minecraft, 200);
		assertEquals(0, summons().size());
	}

	@Test
	void deathSummonIsCancelledWhenTheItemLeavesTheHand() {
		ItemStack sword = hold(Items.IRON_AXE, "death_summon", 1);
		rightClick();
		TestGame.ticks(minecraft, 10);
		// A single tick with an empty hand cancels the channel. Putting the same stack back does
		// not resume it, so a full 60 ticks later there are no summons and no cooldown.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		TestGame.ticks(minecraft, 1);
		player.setItemInHand(InteractionHand.MAIN_HAND, sword);
		TestGame.ticks(minecraft, 60);
		assertEquals(0, summons().size());
		assertFalse(player.getCooldowns().isOnCooldown(sword.getItem()));
	}

	List<Mob> summons() {
		// Counts only mobs whose persistent data holds a true alexiosmod_summoned_dead flag.
		// getBoolean reads false when the key is absent, so every other mob in the level is left
		// out.
		return level.getAllEntities().stream().filter(e -> e instanceof Mob m && m.getPersistentData().getBoolean("alexiosmod_summoned_dead")).map(Mob.class::cast).toList();
	}

	@Test
	void shockwaveAfterATenBlockFallPushesEntitiesAway() {
		hold(Items.MACE, "shockwave", 1);
		Cow hit = TestGame.spawn(level, EntityType.COW, 0.5, 64.0, 2.5);
		Cow near = TestGame.spawn(level, EntityType.COW, 3.5, 64.0, 2.5);
		// The fall threshold lies above 9 blocks and at or below 12. A 9-block fall leaves the
		// neighbouring cow still, while a 12-block fall launches it.
		player.fallDistance = 9.0F;
		player.attack(hit);
		assertEquals(0.0, near.getDeltaMovement().y, 1e-9, "a 9-block fall is not enough");
		player.fallDistance = 12.0F;
		// The near cow is 3 blocks along +x from the struck cows, so a positive x velocity means
		// it was pushed away from the impact.
		player.attack(TestGame.spawn(level, EntityType.COW, 0.5, 64.0, 1.5));
		assertTrue(near.getDeltaMovement().y >= 0.75 && near.getDeltaMovement().x > 0.0);
		// The handler uses up the fall, setting fallDistance back to zero.
		assertEquals(0.0F, player.fallDistance);
	}

	@Test
	void shockwaveMakesAWardenDigAndDiscardsItThirtyFiveTicksLater() {
		hold(Items.MACE, "shockwave", 1);
		// The warden stands 3 blocks from the struck cow, within the shockwave's reach.
		Warden warden = TestGame.spawn(level, EntityType.WARDEN, 3.5, 64.0, 2.5);
		player.fallDistance = 12.0F;
		player.attack(TestGame.spawn(level, EntityType.COW, 0.5, 64.0, 2.5));
		// After 34 ticks the warden must still be there, and it must be gone after the 35th.
		TestGame.ticks(minecraft, 34);
		assertFalse(warden.isRemoved(), "still digging");
		TestGame.ticks(minecraft, 1);
		assertTrue(warden.isRemoved());
	}

	@Test
	void grappleSwingPullsThePlayerTowardsTheHook() {
		ItemStack rod = hold(Items.FISHING_ROD, "grapple", 1);
		// The hook is built with luck and lure speed 0 and placed 8 blocks ahead at z 8.5. With
		// gravity off it stays at that point, so the direction of the pull is known in advance.
		FishingHook hook = new FishingHook(player, level, 0, 0);
		hook.setPos(0.5, 64.0, 8.5);
		hook.setNoGravity(true);
		level.addFreshEntity(hook);
		TestGame.ticks(minecraft, 8);
		player.swing(InteractionHand.MAIN_HAND);
		TestGame.ticks(minecraft, 1);
		// The swing throws the player toward +z and upward, and costs the rod one point of
		// durability.
		assertTrue(player.getDeltaMovement().z > 0.5 && player.getDeltaMovement().y > 0.2);
		assertEquals(1, rod.getDamageValue());
	}

	@Test
	void grappleLevelThreeSticksTheHookToABlock() {
		hold(Items.FISHING_ROD, "grapple", 3);
		FishingHook hook = new FishingHook(player, level, 0, 0);
		// The hook starts a tenth of a block above the floor top at y 64 with gravity on. Within
		// three ticks, level 3 must stick it to the block.
		hook.setPos(0.5, 64.1, 6.5);
		level.addFreshEntity(hook);
		TestGame.ticks(minecraft, 3);
		// The stuck mark lives in the hook's persistent data, and the hook's gravity is switched
		// off along with it.
		assertTrue(hook.getPersistentData().getBoolean("alexiosmod_grapple_hook_stuck"));
		assertTrue(hook.isNoGravity());
	}

	@Test
	void teleportationFlashStepsTwelveBlocksThenCoolsDown() {
		ItemStack scythe = hold(AlexiosmodModItems.ENDERITE_SCYTHE.get(), "teleportation", 1);
		rightClick();
		// Yaw 0 faces +z, so a 12-block flash step from z 0.5 ends at z 12.5. The step costs 3
		// durability.
		assertEquals(12.5, player.getZ(), 1e-6);
		assertEquals(3, scythe.getDamageValue());
		rightClick();
		// A second use at once is refused, because the item is on cooldown.
		assertEquals(12.5, player.getZ(), 1e-6, "cooling down");
		// By 40 ticks later the cooldown has ended.
		TestGame.ticks(minecraft, 40);
		rightClick();
		// Another 12 blocks from z 12.5 gives z 24.5, which is over the floor's last row at z 24,
		// so the check allows a block of slack.
		assertEquals(24.5, player.getZ(), 1.0);
	}

	@Test
	void anUnenchantedScytheDoesNothing() {
		// A null id gives an unenchanted scythe. Right-clicking it must neither move the player
		// nor start a cooldown.
		ItemStack scythe = hold(AlexiosmodModItems.ENDERITE_SCYTHE.get(), null, 0);
		rightClick();
		assertEquals(0.5, player.getZ(), 1e-6);
		assertFalse(player.getCooldowns().isOnCooldown(scythe.getItem()));
	}

	@Test
	void endSliceDashesFreezesTheCorridorAndFinishesItThreeSecondsLater() {
		ItemStack scythe = hold(AlexiosmodModItems.ENDERITE_SCYTHE.get(), "end_slice", 1);
		// The skeleton is on the dash line at x 0.5. The first cow is 1 block to the side at x
		// 1.5, and the second cow is 5 blocks to the side at x 5.5.
		Skeleton skeleton = TestGame.spawn(level, EntityType.SKELETON, 0.5, 64.0, 7.5);
		Cow cow = TestGame.spawn(level, EntityType.COW, 1.5, 64.0, 10.5);
		Cow aside = TestGame.spawn(level, EntityType.COW, 5.5, 64.0, 7.5);
		rightClick();
		// The dash covers 14 blocks, from z 0.5 to 14.5, and costs 6 durability. Mobs in the
		// corridor lose their AI, are slowed and glow, and the player is slowed as well.
		assertEquals(14.5, player.getZ(), 1e-6);
		assertEquals(6, scythe.getDamageValue());
		assertTrue(skeleton.isNoAi() && skeleton.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) && cow.hasEffect(MobEffects.GLOWING));
		assertFalse(aside.hasEffect(MobEffects.GLOWING), "outside the 2.2-block corridor");
		assertTrue(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		// The finishing blow lands on tick 60 after the cast, so at tick 59 the skeleton is still
		// alive.
		TestGame.ticks(minecraft, 59);
		assertTrue(skeleton.isAlive());
		TestGame.ticks(minecraft, 1);
		assertFalse(skeleton.isAlive(), "undead are finished off");
		// Mobs that are not undead are left at 2 health, which is one heart, and get their AI
		// back.
		assertEquals(2.0F, cow.getHealth(), "others are left at one heart");
		assertFalse(cow.isNoAi());
		assertTrue(player.getCooldowns().isOnCooldown(scythe.getItem()));
	}

	@Test
	void endSliceLandsBelowTheCeilingItIsCastAt() {
		ItemStack scythe = hold(AlexiosmodModItems.ENDERITE_SCYTHE.get(), "end_slice", 1);
		// A second stone layer at y 67 forms a ceiling three blocks above the floor top, and pitch
		// -45 aims the dash up toward it.
		TestGame.stoneFloor(level, new BlockPos(-6, 67, -6), new BlockPos(6, 67, 24));
		player.moveTo(0.5, 64.0, 0.5, 0.0F, -45.0F);
		rightClick();
		assertEquals(6, scythe.getDamageValue());
		// The landing spot must fit the player's full height between the floor at y 64 and the
		// underside of the ceiling at y 67.
		assertTrue(player.getY() >= 64.0 && player.getY() + player.getBbHeight() <= 67.0, "under the ceiling, not on it: " + player.getY());
	}

	@Test
	void endSliceLeavesAMobThatHadNoAiWithoutAi() {
		hold(AlexiosmodModItems.ENDERITE_SCYTHE.get(), "end_slice", 1);
		Cow statue = TestGame.spawn(level, EntityType.COW, 0.5, 64.0, 7.5);
		// This mob already had no AI before the cast.
		statue.setNoAi(true);
		rightClick();
		assertTrue(statue.hasEffect(MobEffects.GLOWING));
		// After the 60-tick finish it is down to 2 health but still has no AI, so the handler does
		// not hand AI to a mob that never had it.
		TestGame.ticks(minecraft, 60);
		assertEquals(2.0F, statue.getHealth());
		assertTrue(statue.isNoAi());
	}
}
