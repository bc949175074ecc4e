/*
 * Defines snowy spruce leaves that keep vanilla leaf behaviour but add snow effects and custom
 * drops. On the client, animateTick sometimes releases one of three snow particles beneath a leaf
 * that has air below it. Shears or Silk Touch return the block itself. Any other break makes three
 * independent rolls, for a sapling, 1–2 sticks and an apple, and each chance rises with Fortune up
 * to level 3.
 */
package net.mcreator.alexiosmod.block;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SnowySpruceLeavesBlock extends LeavesBlock {

	public SnowySpruceLeavesBlock() {
		// randomTicks keeps LeavesBlock's random-tick handling running; PushReaction.DESTROY makes
		// pistons break the leaves instead of moving them.
		super(BlockBehaviour.Properties.of()
				.sound(SoundType.CHERRY_LEAVES)
				.strength(1f, 10f)
				.randomTicks()
				.noOcclusion()
				.pushReaction(PushReaction.DESTROY)
				.ignitedByLava()
				.isRedstoneConductor((state, world, pos) -> false)
				.isSuffocating((state, world, pos) -> false)
				.isViewBlocking((state, world, pos) -> false));
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter world, BlockPos pos) {
		// Light passing through is dimmed by one level rather than blocked fully.
		return 1;
	}

	@Override
	public VoxelShape getOcclusionShape(BlockState state, BlockGetter world, BlockPos pos) {
		// Empty occlusion and visual shapes let faces behind the leaves keep rendering.
		return Shapes.empty();
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
		// The inherited leaf effects run first, and the snow is added on top.
		super.animateTick(state, level, pos, random);

		// Only allow snow particles if the block directly beneath is air
		if (!level.getBlockState(pos.below()).isAir()) {
			return;
		}

		// Chance to spawn a snow particle. Increase denominator to make it less frequent.
		if (random.nextInt(12) != 0) {
			return;
		}

		// Randomly choose one of the three different snowy leaf particle types
		SimpleParticleType particle;
		// nextInt(3) only yields 0–2; the default label shares case 0 so that Java sees particle
		// as always assigned.
		switch (random.nextInt(3)) {
			default:
			case 0:
				particle = AlexiosmodModParticleTypes.SNOW_1.get();
				break;
			case 1:
				particle = AlexiosmodModParticleTypes.SNOW_2.get();
				break;
			case 2:
				particle = AlexiosmodModParticleTypes.SNOW_3.get();
				break;
		}

		// Spawn the particle within the leaves block bounds and let it fall slowly beneath
		double x = pos.getX() + random.nextDouble();
		double y = pos.getY() - 0.05D; // emit just below the leaves block
		double z = pos.getZ() + random.nextDouble();

		// Horizontal speed stays within ±0.005, so flakes barely wander while sinking.
		double dx = (random.nextDouble() - 0.5D) * 0.01D;
		double dy = -0.008D; // gentle downward drift
		double dz = (random.nextDouble() - 0.5D) * 0.01D;

		level.addParticle(particle, x, y, z, dx, dy, dz);
	}

	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		// With no tool parameter, the empty stack stands in so the checks below simply come out
		// false.
		ItemStack tool = builder.getOptionalParameter(LootContextParams.TOOL);
		if (tool == null) tool = ItemStack.EMPTY;

		// Get registry for enchantments
		Registry<Enchantment> enchantmentRegistry = builder.getLevel().registryAccess()
				.registryOrThrow(Registries.ENCHANTMENT);

		// Resolves the vanilla keys to holders in the current level's registry, which the
		// enchantment-level lookups require.
		Holder<Enchantment> silkTouch = enchantmentRegistry.getHolderOrThrow(Enchantments.SILK_TOUCH);
		Holder<Enchantment> fortuneEnchant = enchantmentRegistry.getHolderOrThrow(Enchantments.FORTUNE);

		boolean isShears = tool.is(Items.SHEARS);
		boolean hasSilkTouch = EnchantmentHelper.getItemEnchantmentLevel(silkTouch, tool) > 0;

		// If shears or Silk Touch → drop the block itself
		if (isShears || hasSilkTouch) {
			return List.of(new ItemStack(this.asItem()));
		}

		// Fortune level
		int fortune = EnchantmentHelper.getItemEnchantmentLevel(fortuneEnchant, tool);

		RandomSource random = builder.getLevel().getRandom();
		List<ItemStack> drops = new ArrayList<>();

		// Sapling chances: 5%, 6.25%, 8.33%, 10%
		float[] saplingChances = {0.05f, 0.0625f, 0.0833f, 0.10f};

		// Sapling
		if (random.nextFloat() < saplingChances[Math.min(fortune, saplingChances.length - 1)]) {
			drops.add(new ItemStack(AlexiosmodModBlocks.SNOWY_SPRUCE_SAPLING.get().asItem()));
		}

		// Stick chances: 2%, 2.22%, 2.5%, 3.33%
		float[] stickChances = {0.02f, 0.0222f, 0.025f, 0.0333f};

		// Sticks
		if (random.nextFloat() < stickChances[Math.min(fortune, stickChances.length - 1)]) {
			int count = 1 + random.nextInt(2); // 1-2 sticks
			drops.add(new ItemStack(Items.STICK, count));
		}

		// Apple chances: 0.5%, 0.55%, 0.625%, 0.83%
		float[] appleChances = {0.005f, 0.0055f, 0.00625f, 0.0083f};

		// Apple
		if (random.nextFloat() < appleChances[Math.min(fortune, appleChances.length - 1)]) {
			drops.add(new ItemStack(Items.APPLE));
		}

		// An empty list means the leaves break with no drops.
		return drops;
	}
}
