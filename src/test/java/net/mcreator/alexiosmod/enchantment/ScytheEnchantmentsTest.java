package net.mcreator.alexiosmod.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.mcreator.alexiosmod.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The enderite scythe's enchantments: teleportation and end slice. */
class ScytheEnchantmentsTest {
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
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-6, 63, -6), new BlockPos(6, 63, 24)))
			level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
	}

	Holder<Enchantment> enchantment(String id) {
		Registry<Enchantment> registry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
		return registry.getHolder(ResourceLocation.fromNamespaceAndPath("alexiosmod", id)).orElseThrow();
	}

	ItemStack hold(Item item, String enchantmentId, int enchantmentLevel) {
		ItemStack stack = new ItemStack(item);
		if (enchantmentId != null)
			EnchantmentHelper.updateEnchantments(stack, enchantments -> enchantments.set(enchantment(enchantmentId), enchantmentLevel));
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	void rightClick() {
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
	}

	@Test
	void teleportationFlashStepsTwelveBlocksThenCoolsDown() {
		ItemStack scythe = hold(AlexiosmodModItems.ENDERITE_SCYTHE.get(), "teleportation", 1);
		rightClick();
		assertEquals(12.5, player.getZ(), 1e-6);
		assertEquals(3, scythe.getDamageValue());
		rightClick();
		assertEquals(12.5, player.getZ(), 1e-6, "cooling down");
		TestGame.ticks(minecraft, 40);
		rightClick();
		assertEquals(24.5, player.getZ(), 1.0);
	}

	@Test
	void anUnenchantedScytheDoesNothing() {
		ItemStack scythe = hold(AlexiosmodModItems.ENDERITE_SCYTHE.get(), null, 0);
		rightClick();
		assertEquals(0.5, player.getZ(), 1e-6);
		assertFalse(player.getCooldowns().isOnCooldown(scythe.getItem()));
	}

	@Test
	void endSliceDashesFreezesTheCorridorAndFinishesItThreeSecondsLater() {
		ItemStack scythe = hold(AlexiosmodModItems.ENDERITE_SCYTHE.get(), "end_slice", 1);
		Skeleton skeleton = TestGame.spawn(level, EntityType.SKELETON, 0.5, 64.0, 7.5);
		Cow cow = TestGame.spawn(level, EntityType.COW, 1.5, 64.0, 10.5);
		Cow aside = TestGame.spawn(level, EntityType.COW, 5.5, 64.0, 7.5);
		rightClick();
		assertEquals(14.5, player.getZ(), 1e-6);
		assertEquals(6, scythe.getDamageValue());
		assertTrue(skeleton.isNoAi() && skeleton.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) && cow.hasEffect(MobEffects.GLOWING));
		assertFalse(aside.hasEffect(MobEffects.GLOWING), "outside the 2.2-block corridor");
		assertTrue(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		TestGame.ticks(minecraft, 59);
		assertTrue(skeleton.isAlive());
		TestGame.ticks(minecraft, 1);
		assertFalse(skeleton.isAlive(), "undead are finished off");
		assertEquals(2.0F, cow.getHealth(), "others are left at one heart");
		assertFalse(cow.isNoAi());
		assertTrue(player.getCooldowns().isOnCooldown(scythe.getItem()));
	}

}
