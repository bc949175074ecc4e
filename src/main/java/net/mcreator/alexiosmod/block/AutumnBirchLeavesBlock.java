/*
 * Defines a leaf block with fixed properties and a constant 1 from m_7753_. Alongside the parent's
 * tick effects, it sometimes spawns the orange_leaf particle just above the block. It builds its
 * drop list in code rather than from a loot table, and the tool from the loot parameters picks
 * between two paths: the block itself, or independent chance rolls for a sapling, sticks and an
 * apple.
 */
package net.mcreator.alexiosmod.block;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
import net.minecraftforge.registries.ForgeRegistries;

public class AutumnBirchLeavesBlock extends LeavesBlock {
	public AutumnBirchLeavesBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_271239_).m_60913_(1f, 10f).m_60955_()
				.m_278166_(PushReaction.DESTROY).m_60924_((bs, br, bp) -> false).m_278183_()
				.m_60960_((bs, br, bp) -> false).m_60971_((bs, br, bp) -> false));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Same value for every state and position.
		return 1;
	}

	@Override
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
		super.m_214162_(state, level, pos, random);
		// A particle is attempted only when m_188503_(15) returns 0; any other tick adds nothing
		// beyond the parent's behaviour.
		if (random.m_188503_(15) == 0) {
			ParticleOptions particle = (ParticleOptions) ForgeRegistries.PARTICLE_TYPES
					.getValue(new ResourceLocation("alexiosmod", "orange_leaf"));
			// If the registry lookup gives null, no particle is spawned.
			if (particle != null) {
				double x = pos.m_123341_() + random.m_188500_();
				double y = pos.m_123342_() + 0.95;
				double z = pos.m_123343_() + random.m_188500_();
				// Horizontal speed is (r - 0.5) * 0.02, so r = 0.75 gives 0.005 and r = 0.25 gives
				// -0.005, paired with a fixed -0.01 vertical speed.
				double xSpeed = (random.m_188500_() - 0.5) * 0.02;
				double ySpeed = -0.01;
				double zSpeed = (random.m_188500_() - 0.5) * 0.02;
				level.m_7106_(particle, x, y, z, xSpeed, ySpeed, zSpeed);
			}
		}
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Get the tool used to break the block
		ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
		// A missing tool parameter becomes ItemStack.f_41583_, so the checks below never see null.
		if (tool == null) {
			tool = ItemStack.f_41583_;
		}

		boolean isShears = tool.m_150930_(Items.f_42574_);
		boolean hasSilkTouch = EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0;

		// With shears or silk touch: drop the leaves themselves
		if (isShears || hasSilkTouch) {
			return List.of(new ItemStack(this.m_5456_()));
		}

		// Otherwise, use Fortune-style drops
		int fortune = EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool);
		RandomSource random = builder.m_287258_().m_213780_();

		List<ItemStack> drops = new ArrayList<>();

		// Sapling
		float[] saplingChances = { 1 / 20f, 1 / 16f, 0.0833f, 1 / 10f };
		// Math.min clamps the index, so level 0 uses 1/20, level 3 uses 1/10, and level 5 also
		// uses index 3, i.e. 1/10.
		float saplingChance = saplingChances[Math.min(fortune, saplingChances.length - 1)];
		// Each drop takes its own m_188501_ draw, so one break can yield any mix of the three, or
		// an empty list.
		if (random.m_188501_() < saplingChance) {
			drops.add(new ItemStack(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING.get().m_5456_()));
		}

		// Sticks
		float[] stickChances = { 1 / 50f, 0.0222f, 1 / 40f, 0.0333f };
		float stickChance = stickChances[Math.min(fortune, stickChances.length - 1)];
		if (random.m_188501_() < stickChance) {
			// Gives 1 or 2 sticks.
			int count = 1 + random.m_188503_(2);
			drops.add(new ItemStack(Items.f_42398_, count));
		}

		// Apple
		float[] appleChances = { 1 / 200f, 0.0055f, 1 / 160f, 0.0083f };
		float appleChance = appleChances[Math.min(fortune, appleChances.length - 1)];
		if (random.m_188501_() < appleChance) {
			drops.add(new ItemStack(Items.f_42410_));
		}

		return drops;
	}
}
