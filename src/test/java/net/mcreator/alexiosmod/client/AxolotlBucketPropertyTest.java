/*
 * Checks the float that the axolotl bucket's model property alexiosmod:axolotl_bucket_variant
 * returns for buckets built with or without a Variant tag and a custom name. Each test first
 * starts a game in a fresh temporary directory through TestGame, which supplies the level and
 * player passed to every property call.
 */
package net.mcreator.alexiosmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import net.mcreator.alexiosmod.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** AxolotlBucketVariantsClient: the axolotl bucket's model property, set up at client setup. */
class AxolotlBucketPropertyTest {
	@TempDir
	Path gameDir;
	Minecraft minecraft;

	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
	}

	/**
	 * A null variant leaves the bucket with no BUCKET_ENTITY_DATA at all, and a null name leaves
	 * it unnamed, so bucket(null, null) is a plain bucket.
	 */
	private ItemStack bucket(Integer variant, String name) {
		ItemStack stack = new ItemStack(Items.AXOLOTL_BUCKET);
		if (variant != null) {
			CompoundTag tag = new CompoundTag();
			tag.putInt("Variant", variant);
			stack.set(DataComponents.BUCKET_ENTITY_DATA, CustomData.of(tag));
		}
		if (name != null)
			stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
		return stack;
	}

	@Test
	void eachVariantGivesItsValueAndAnAlexolotlAValueOfItsOwnWhenTheModelReadsIt() {
		// The property is looked up on a plain bucket and cast to ClampedItemPropertyFunction so
		// that call returns the value before any clamping.
		ClampedItemPropertyFunction property = (ClampedItemPropertyFunction) ItemProperties.getProperty(new ItemStack(Items.AXOLOTL_BUCKET),
				ResourceLocation.fromNamespaceAndPath("alexiosmod", "axolotl_bucket_variant"));
		// Indexed by variant: 0 to 4 step by 0.25 from 0.0 to 1.0, while variant 5 gives 0.0, the
		// same as a missing tag or -1.
		float[] expected = { 0.0F, 0.25F, 0.5F, 0.75F, 1.0F, 0.0F };
		for (int variant = 0; variant <= 5; variant++)
			assertEquals(expected[variant], property.call(bucket(variant, null), minecraft.level, minecraft.player, 0), "variant " + variant);
		assertEquals(0.0F, property.call(bucket(null, null), minecraft.level, minecraft.player, 0));
		assertEquals(0.0F, property.call(bucket(-1, null), minecraft.level, minecraft.player, 0));
		// The property is clamped to 0..1 when the model reads it: the Alexolotl's value is one no variant has.
		assertEquals(0.9F, property.call(bucket(3, "ALEXOLOTL"), minecraft.level, minecraft.player, 0));
	}
}
