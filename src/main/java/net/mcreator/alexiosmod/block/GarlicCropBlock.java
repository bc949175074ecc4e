/*
 * Implements a three-stage garlic crop on farmland as an abstract block, where each subclass fixes
 * its stage (0, 1 or 2) and supplies nextStage. Random ticks and bone meal both advance growth by
 * setting the block returned from nextStage, which stageBlock resolves from the registry. The
 * final stage returns null, which ends growth. Growth odds come from getGarlicGrowthSpeed, which
 * rewards moist farmland under and around the crop and halves when other garlic crowds it.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GarlicCropBlock extends BushBlock implements BonemealableBlock {
	/**
	 * Box coordinates are in sixteenths of a block: stage 0 covers 10x4x10, stage 1 covers
	 * 12x10x12, and later stages cover 14x15x14.
	 */
	private static final VoxelShape SMALL = Block.box(3, 0, 3, 13, 4, 13);
	private static final VoxelShape MEDIUM = Block.box(2, 0, 2, 14, 10, 14);
	private static final VoxelShape FULL = Block.box(1, 0, 1, 15, 15, 15);

	private final int stage;

	protected GarlicCropBlock(int stage) {
		super(BlockBehaviour.Properties.of()
				.noCollission()
				.instabreak()
				.randomTicks()
				.sound(SoundType.CROP)
				.noOcclusion());
		this.stage = stage;
	}

	// Default state of the first registered block among the given ids
	protected static BlockState stageBlock(String... names) {
		// Ids are tried in order, and a lookup returning air counts as unregistered, so alternate
		// spellings can be listed; if none resolve, the exception names them all.
		for (String name : names) {
			Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("alexiosmod", name));
			if (block != Blocks.AIR) return block.defaultBlockState();
		}
		throw new IllegalStateException("Missing garlic crop block registration: " + String.join(", ", names));
	}

	protected abstract BlockState nextStage();

	@Override
	protected boolean mayPlaceOn(BlockState below, BlockGetter level, BlockPos pos) {
		return below.is(Blocks.FARMLAND);
	}

	@Override
	public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		// Survival needs farmland directly below plus raw light of at least 8 or a clear view of
		// the sky.
		return level.getBlockState(pos.below()).is(Blocks.FARMLAND)
				&& (level.getRawBrightness(pos, 0) >= 8 || level.canSeeSky(pos));
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return stage == 0 ? SMALL : stage == 1 ? MEDIUM : FULL;
	}

	@Override
	public boolean isRandomlyTicking(BlockState state) {
		return stage < 2;
	}

	@Override
	public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Growth needs raw light of 9 or more, one above the survival threshold.
		if (stage == 2 || level.getRawBrightness(pos, 0) < 9)
			return;

		float speed = this.getGarlicGrowthSpeed(level, pos);
		// Odds are 1 in (int)(25/speed)+1: speed 10 gives 1 in 3, speed 5 gives 1 in 6, and speed
		// 4 gives 1 in 7.
		if (random.nextInt((int) (25.0F / speed) + 1) == 0) {
			BlockState next = this.nextStage();
			if (next != null)
				level.setBlock(pos, next, 3);
		}
	}

	private float getGarlicGrowthSpeed(BlockGetter level, BlockPos pos) {
		float speed = 1.0F;
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				// Scans the 3x3 soil layer: moist farmland scores 3, dry farmland 1 and anything
				// else 0, with the eight outer cells counting a quarter, so all-moist soil gives
				// 1+3+8*0.75 = 10.
				BlockState soil = level.getBlockState(pos.offset(x, -1, z));
				float bonus = 0.0F;
				if (soil.is(Blocks.FARMLAND)) {
					bonus = soil.getValue(FarmBlock.MOISTURE) > 0 ? 3.0F : 1.0F;
				}
				if (x != 0 || z != 0)
					bonus /= 4.0F;
				speed += bonus;
			}
		}

		boolean sameX = isGarlic(level.getBlockState(pos.west())) || isGarlic(level.getBlockState(pos.east()));
		boolean sameZ = isGarlic(level.getBlockState(pos.north())) || isGarlic(level.getBlockState(pos.south()));
		// Garlic on both an east-west side and a north-south side halves speed; otherwise any
		// diagonal garlic halves it, so the two penalties never stack.
		if (sameX && sameZ) {
			speed /= 2.0F;
		} else if (isGarlic(level.getBlockState(pos.north().west())) || isGarlic(level.getBlockState(pos.north().east()))
				|| isGarlic(level.getBlockState(pos.south().west())) || isGarlic(level.getBlockState(pos.south().east()))) {
			speed /= 2.0F;
		}
		return speed;
	}

	private static boolean isGarlic(BlockState state) {
		return state.getBlock() instanceof GarlicCropBlock;
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
		return stage < 2;
	}

	@Override
	public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		int amount = 1 + random.nextInt(2);
		for (int i = 0; i < amount; i++) {
			// The block is re-read on each pass because setBlock replaced it, so a second step
			// advances from the new stage and stops once nextStage returns null.
			Block block = level.getBlockState(pos).getBlock();
			if (!(block instanceof GarlicCropBlock garlic))
				return;
			BlockState next = garlic.nextStage();
			if (next == null)
				return;
			level.setBlock(pos, next, 3);
		}
	}

	@Override
	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
		return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("alexiosmod", "garlic")));
	}
}
