/*
 * The tests check the mod's frostbite and garlic breath effects by adding them to mobs or the
 * player and then running game ticks through TestGame. Frostbite is checked for its damage,
 * freezing and speed cut on a cow, and for healing a happy ghast instead. Garlic breath is checked
 * for making nearby villagers, wolves and cats run and for blocking trade, and also for leaving
 * other mobs and far mobs alone. The last test drinks two of the mod's potions through the normal
 * use-item path and reads the effect durations afterward. Each test builds a new game in start, so
 * effects and mobs never carry over.
 */
package net.mcreator.alexiosmod.potion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.init.AlexiosmodModMobEffects;
import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Frostbite and garlic breath as the mod registers them, and its potions putting them on a drinker. */
class EffectsTest {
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

	@Test
	void frostbiteSlowsFreezesAndHurtsEveryFortyTicksThenWearsOff() {
		// The cow is spawned at (20.5, 20.5), far from the player at the origin area.
		Cow cow = TestGame.spawn(level, EntityType.COW, 20.5, 64.0, 20.5);
		double speed = cow.getAttributeValue(Attributes.MOVEMENT_SPEED);
		float health = cow.getHealth();
		cow.addEffect(new MobEffectInstance(AlexiosmodModMobEffects.FROSTBITE, 100, 0));
		// The first 2 points of damage land as soon as the effect is added, before any tick runs.
		assertEquals(health - 2.0F, cow.getHealth());
		// The cow is frozen all the way at once, so its frozen ticks equal the amount needed to
		// freeze.
		assertEquals(cow.getTicksRequiredToFreeze(), cow.getTicksFrozen());
		// Movement speed drops to 70 percent while the effect lasts.
		assertEquals(speed * 0.7, cow.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
		// After 39 ticks there is still only the first hit; the 40th tick brings the second hit,
		// which takes the total loss to 4.
		TestGame.ticks(minecraft, 39);
		assertEquals(health - 2.0F, cow.getHealth());
		TestGame.ticks(minecraft, 1);
		assertEquals(health - 4.0F, cow.getHealth());
		// After 100 ticks in all, the 100-tick effect has ended and the speed is back to the value
		// read before it was added.
		TestGame.ticks(minecraft, 60);
		assertFalse(cow.hasEffect(AlexiosmodModMobEffects.FROSTBITE));
		assertEquals(speed, cow.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
	}

	@Test
	@SuppressWarnings("unchecked")
	void frostbiteHealsAHappyGhastInstead() {
		// The happy ghast type is looked up by its id, and the unchecked cast is what lets
		// TestGame.spawn return a LivingEntity.
		LivingEntity ghast = TestGame.spawn(level, (EntityType<? extends LivingEntity>) BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("alexiosmod:happy_ghast")), 20.5, 64.0, 20.5);
		ghast.setHealth(10.0F);
		ghast.addEffect(new MobEffectInstance(AlexiosmodModMobEffects.FROSTBITE, 200, 0));
		// Health goes from 10 to 12 at once where the cow lost 2, and the ghast is not frozen at
		// all.
		assertEquals(12.0F, ghast.getHealth());
		assertEquals(0, ghast.getTicksFrozen());
		TestGame.ticks(minecraft, 40);
		// The next 2 points of healing come at the same 40-tick mark as the cow's second hit.
		assertEquals(14.0F, ghast.getHealth());
	}

	@Test
	void garlicBreathScaresVillagersWolvesAndCatsAwayAndStopsTrading() {
		// The mobs stand 2 blocks from the player: the villager toward +x, the wolf toward +z and
		// the cat toward -z.
		Villager villager = TestGame.spawn(level, EntityType.VILLAGER, 2.5, 64.0, 0.5);
		Wolf wolf = TestGame.spawn(level, EntityType.WOLF, 0.5, 64.0, 2.5);
		Cat cat = TestGame.spawn(level, EntityType.CAT, 0.5, 64.0, -1.5);
		player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
		player.addEffect(new MobEffectInstance(AlexiosmodModMobEffects.GARLIC_BREATH, 200, 0));
		TestGame.ticks(minecraft, 10);
		assertNotNull(villager.getNavigation().getTargetPos());
		// Each mob's path target must lie more than 7 blocks out in the direction away from the
		// player.
		assertTrue(villager.getNavigation().getTargetPos().x > 8.0, "the villager runs 7 blocks away from the player");
		assertTrue(wolf.getNavigation().getTargetPos().z > 8.0 && cat.getNavigation().getTargetPos().z < -7.0, "wolves and cats flee too");

		// Right-clicking the villager must fail and post the refusal line as the client's last
		// chat message.
		assertEquals(InteractionResult.FAIL, player.interactOn(villager, InteractionHand.MAIN_HAND));
		assertEquals("This villager refuses to trade! Your breath stinks!", TestGame.lastMessage(minecraft));
	}

	@Test
	void garlicBreathLeavesMobsOutOfRangeAndOtherKindsAlone() {
		// The far villager is 5 blocks from the player and the zombie is 2 blocks away, so range
		// and mob kind are tested apart.
		Villager far = TestGame.spawn(level, EntityType.VILLAGER, 5.5, 64.0, 0.5);
		Zombie zombie = TestGame.spawn(level, EntityType.ZOMBIE, -1.5, 64.0, 0.5);
		player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
		player.addEffect(new MobEffectInstance(AlexiosmodModMobEffects.GARLIC_BREATH, 200, 0));
		TestGame.ticks(minecraft, 10);
		assertNull(far.getNavigation().getTargetPos(), "5 blocks is beyond the 4-block scare radius");
		assertNull(zombie.getNavigation().getTargetPos());
	}

	@Test
	void drinkingTheModsPotionsPutsTheirEffectsOn() {
		player.setItemInHand(InteractionHand.MAIN_HAND, PotionContents.createItemStack(Items.POTION, AlexiosmodModPotions.FROSTBITE_P));
		// A potion is drunk over 32 ticks, so ticking 32 times finishes the drink and applies the
		// effect.
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		TestGame.ticks(minecraft, 32);
		MobEffectInstance frostbite = player.getEffect(AlexiosmodModMobEffects.FROSTBITE);
		assertNotNull(frostbite);
		// The range from 391 to 400 ticks allows for the few ticks that pass after the effect is
		// applied.
		assertTrue(frostbite.getDuration() > 390 && frostbite.getDuration() <= 400);
		// The potion is gone and a glass bottle is in the hand, so the drink went through the
		// normal path.
		assertTrue(player.getMainHandItem().is(Items.GLASS_BOTTLE));

		player.setItemInHand(InteractionHand.MAIN_HAND, PotionContents.createItemStack(Items.POTION, AlexiosmodModPotions.GARLIC_BREATH_2));
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		TestGame.ticks(minecraft, 32);
		// The level-2 garlic potion gives more than 3590 ticks, which is close to its 3600-tick
		// value read below.
		assertTrue(player.getEffect(AlexiosmodModMobEffects.GARLIC_BREATH).getDuration() > 3590);
		// The potion's own effect instance is copied, never ticked down itself.
		assertEquals(3600, AlexiosmodModPotions.GARLIC_BREATH_2.get().getEffects().get(0).getDuration());
	}
}
