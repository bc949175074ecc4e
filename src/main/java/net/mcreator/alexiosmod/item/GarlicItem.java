/*
 * A food item that can also be planted. Eating it gives 2 nutrition, and on the server it has a
 * 50% chance of a short garlic breath effect copied from the garlic potion. Using it on the top
 * face of farmland places the garlic_grow block above, if that space can be replaced and the crop
 * can survive there, then plays a crop sound and uses up one item unless the player is in creative
 * mode.
 */
package net.mcreator.alexiosmod.item;

import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;

public class GarlicItem extends Item {
	/**
	 * 200 ticks is 10 seconds, far shorter than the potion's 3600-tick duration it replaces.
	 */
	private static final int GARLIC_BREATH_DURATION = 200;
	private static final float GARLIC_BREATH_CHANCE = 0.5f;

	public GarlicItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.6f).build()));
	}

	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		// The parent call applies the food and shrinks the stack first; its returned stack is what
		// goes back to the caller.
		ItemStack result = super.finishUsingItem(stack, level, entity);
		if (!level.isClientSide && level.random.nextFloat() < GARLIC_BREATH_CHANCE) {
			// Only the effect type and amplifier are copied from the potion; the duration is
			// replaced by GARLIC_BREATH_DURATION.
			for (MobEffectInstance mappedEffect : AlexiosmodModPotions.GARLIC_BREATH_2.get().getEffects()) {
				entity.addEffect(new MobEffectInstance(mappedEffect.getEffect(), GARLIC_BREATH_DURATION, mappedEffect.getAmplifier()));
			}
		}
		return result;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		BlockPos soilPos = context.getClickedPos();
		BlockPos cropPos = soilPos.above();

		if (context.getClickedFace() != Direction.UP || !level.getBlockState(soilPos).is(Blocks.FARMLAND))
			return InteractionResult.PASS;

		// The crop is looked up by id on each use. The block registry returns air for an unknown
		// id, which the next check turns into FAIL.
		Block crop = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("alexiosmod", "garlic_grow"));
		if (crop == Blocks.AIR)
			return InteractionResult.FAIL;

		BlockState planted = crop.defaultBlockState();
		// The space above must be replaceable, such as air or grass, and the crop must be able to
		// survive there. Otherwise the attempt fails on both sides.
		if (!level.getBlockState(cropPos).canBeReplaced() || !planted.canSurvive(level, cropPos))
			return InteractionResult.FAIL;

		if (!level.isClientSide) {
			// Flag 3 updates neighbours and sends the change to clients; if placement is refused,
			// no sound plays and no item is used.
			if (!level.setBlock(cropPos, planted, 3))
				return InteractionResult.FAIL;

			level.playSound(null, cropPos, SoundType.CROP.getPlaceSound(), SoundSource.BLOCKS, 1.0f, 0.9f);
			Player player = context.getPlayer();
			// A null player also uses up an item; only creative players keep the stack.
			if (player == null || !player.getAbilities().instabuild)
				context.getItemInHand().shrink(1);
		}
		return InteractionResult.sidedSuccess(level.isClientSide);
	}
}
