/*
 * Defines an autumn birch leaves block with its own properties, light level, falling-leaf
 * particles and drops. The client calls animateTick, which drifts an orange leaf particle from the
 * underside when air is below. Breaking the block calls getDrops, which returns the block itself
 * for shears or Silk Touch. Otherwise getDrops rolls sapling, stick and apple drops from chance
 * tables indexed by Fortune level.
 */
package net.mcreator.alexiosmod.block;

import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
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

public class AutumnBirchTreesBlock extends LeavesBlock {

	public AutumnBirchTreesBlock() {
		// Pistons destroy it and lava can ignite it; it neither suffocates, blocks view nor
		// conducts redstone.
		super(BlockBehaviour.Properties.of()
				.sound(SoundType.CHERRY_LEAVES)
				.strength(1f, 10f)
				.randomTicks()
				.noOcclusion()
				.pushReaction(PushReaction.DESTROY)
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava()
				.isSuffocating((bs, br, bp) -> false)
				.isViewBlocking((bs, br, bp) -> false)
		);
	}

	// Low light block so light partly passes through
	@Override
	public int getLightBlock(BlockState state, BlockGetter world, BlockPos pos) {
		return 1;
	}

	@Override
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
		super.animateTick(state, level, pos, random);
		// only animate if block below is air
		BlockPos below = pos.below();
		if (!level.getBlockState(below).isAir())
			return;
		// 1 in 15 chance per tick to spawn a particle
		if (random.nextInt(15) != 0)
			return;
		// The particle type is looked up by id on each spawn, and a null result skips the spawn.
		ParticleOptions part = (ParticleOptions) net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE
				.get(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("alexiosmod", "orange_leaf"));
		if (part == null)
			return;
		// spawn just below the leaf block at a random horizontal spot
		double px = pos.getX() + random.nextDouble();
		// The particle starts anywhere across the block's 1x1 footprint, 0.05 below its bottom
		// face; a block at y=70 gives py=69.95.
		double py = pos.getY() - 0.05;
		double pz = pos.getZ() + random.nextDouble();
		// small downward velocity with slight randomness
		double vx = (random.nextDouble() - 0.5) * 0.02;
		double vy = -0.01;
		double vz = (random.nextDouble() - 0.5) * 0.02;
		level.addParticle(part, px, py, pz, vx, vy, vz);
	}

	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		// A missing tool becomes the empty stack, so the shears and enchantment checks below never
		// see null.
		ItemStack tool = builder.getOptionalParameter(LootContextParams.TOOL);
		if (tool == null) {
			tool = ItemStack.EMPTY;
		}
		net.minecraft.core.Registry<Enchantment> enchRegistry = builder.getLevel().registryAccess()
				.registryOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
		// getHolderOrThrow throws if either enchantment is absent from the level's registry, so no
		// drops are computed without them.
		Holder<Enchantment> silkTouch = enchRegistry.getHolderOrThrow(Enchantments.SILK_TOUCH);
		Holder<Enchantment> fortune = enchRegistry.getHolderOrThrow(Enchantments.FORTUNE);

		boolean usedShears = tool.is(Items.SHEARS);
		boolean usedSilk = EnchantmentHelper.getItemEnchantmentLevel(silkTouch, tool) > 0;

		// If shears or silk touch are used, drop the leaf block itself
		if (usedShears || usedSilk) {
			return List.of(new ItemStack(this.asItem()));
		}

		// Fortune-based drop chances for saplings, sticks and apples.
		int fortuneLevel = EnchantmentHelper.getItemEnchantmentLevel(fortune, tool);
		net.minecraft.util.RandomSource rand = builder.getLevel().getRandom();

		java.util.List<ItemStack> drops = new java.util.ArrayList<>();

		// Drop saplings from autumn birch sapling block
		float[] saplingChances = new float[]{0.05f, 0.0625f, 0.0833f, 0.1f};
		// Fortune above 3 clamps to the last entry: Fortune 0 gives 5%, while Fortune 3 or 5 gives
		// 10%.
		float saplingChance = saplingChances[Math.min(fortuneLevel, saplingChances.length - 1)];
		// Each drop rolls its own float, so one break can yield any mix of sapling, sticks and
		// apple, or an empty list.
		if (rand.nextFloat() < saplingChance) {
			drops.add(new ItemStack(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING.get().asItem()));
		}

		// Drop sticks
		float[] stickChances = new float[]{0.02f, 0.0222f, 0.025f, 0.0333f};
		float stickChance = stickChances[Math.min(fortuneLevel, stickChances.length - 1)];
		if (rand.nextFloat() < stickChance) {
			// nextInt(2) yields 0 or 1, so a stick drop is 1 or 2 sticks.
			int amt = 1 + rand.nextInt(2);
			drops.add(new ItemStack(Items.STICK, amt));
		}

		// Drop apples
		float[] appleChances = new float[]{0.005f, 0.0055f, 0.00625f, 0.0083f};
		// Apples are rarest, from 0.5% without Fortune to about 0.83% at Fortune 3 and above.
		float appleChance = appleChances[Math.min(fortuneLevel, appleChances.length - 1)];
		if (rand.nextFloat() < appleChance) {
			drops.add(new ItemStack(Items.APPLE));
		}

		return drops;
	}
}
