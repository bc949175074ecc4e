/*
 * Implements a two-stage sapling that grows its own birch tree. Random ticks (gated by a loaded
 * area, light and a 1-in-7 roll) and bonemeal both go through tryAdvanceGrowth. It moves STAGE
 * from 0 to 1, and at stage 1 calls the tree builder. The builder clears the sapling, checks the
 * space, and then places a birch-log trunk, five leaf layers with hanging vines, and sometimes one
 * extra top leaf. If the space check fails it puts the sapling back. isReplaceableForTree is the
 * single rule for which blocks the check, trunk, leaves and vines may overwrite.
 */
package net.mcreator.alexiosmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AutumnBirchSapplingBlock extends BushBlock implements BonemealableBlock {
	/**
	 * Only two stages exist: 0 for new saplings and 1 for saplings ready to become a tree.
	 */
	public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 1);
	/**
	 * Pixel box 8 wide and 16 tall, centred on the block, returned for every state.
	 */
	private static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 16, 12);

	public AutumnBirchSapplingBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak()
				.sound(SoundType.GRASS).offsetType(BlockBehaviour.OffsetType.XZ));
		this.registerDefaultState(this.stateDefinition.any().setValue(STAGE, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(STAGE);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	protected boolean mayPlaceOn(BlockState groundState, BlockGetter world, BlockPos pos) {
		// Soils outside this list, such as sand, make the sapling unplaceable.
		return groundState.is(Blocks.GRASS_BLOCK) || groundState.is(Blocks.DIRT)
				|| groundState.is(Blocks.COARSE_DIRT) || groundState.is(Blocks.PODZOL)
				|| groundState.is(Blocks.ROOTED_DIRT) || groundState.is(Blocks.FARMLAND)
				|| groundState.is(Blocks.MOSS_BLOCK) || groundState.is(Blocks.MYCELIUM);
	}

	/**
	 * Two-stage sapling growth on random ticks.
	 *
	 *  - light gate: light level above the sapling must be at least 9.
	 *  - stage 0 -> stage 1, then stage 1 -> full tree.
	 */
	public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Returns before reading light when the area within 1 block of pos isn't loaded.
		if (!level.isAreaLoaded(pos, 1))
			return;

		// Light gate like vanilla saplings
		if (level.getMaxLocalRawBrightness(pos.above()) < 9)
			return;

		// 1/7 chance per random tick
		if (random.nextInt(7) == 0) {
			tryAdvanceGrowth(level, pos, state, random);
		}
	}

	private void tryAdvanceGrowth(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
		// Stage 0 only rewrites the state with flag 2; stage 1 hands off to the tree builder,
		// which replaces this block or restores it.
		if (state.getValue(STAGE) == 0) {
			// Grow to stage 1 first
			level.setBlock(pos, state.setValue(STAGE, 1), 2);
		} else {
			// Then grow a full tree
			growVanillaBirchTierTree(level, pos, random);
		}
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
		// Always true, so bonemeal is accepted even at stage 1 when the tree may not fit.
		return true; // 始终允许骨粉
	}

	@Override
	public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true; // 骨粉总是生效
	}

	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		// Bonemeal: 60% chance to advance growth, otherwise at least reach stage 1
		if (random.nextFloat() < 0.60F) {
			// At stage 0 both branches reach stage 1, e.g. rolls 0.4 and 0.7 both end there; at
			// stage 1 only rolls below 0.60 try a tree, and the others do nothing.
			tryAdvanceGrowth(level, pos, state, random);
		} else if (state.getValue(STAGE) == 0) {
			// 否则至少前进一档
			level.setBlock(pos, state.setValue(STAGE, 1), 2);
		}
	}

	// 自定义树：高度随机，树冠使用秋季白桦树叶
	private void growVanillaBirchTierTree(ServerLevel level, BlockPos saplingPos, RandomSource random) {
		// Captured before removal so the exact state can be written back if space runs out.
		BlockState saplingState = level.getBlockState(saplingPos);

		// 先移除树苗，空间不够时再恢复
		level.setBlock(saplingPos, Blocks.AIR.defaultBlockState(), 4);

		// 随机高度：6~8
		int height = 6 + random.nextInt(3);
		// For height 7 at y=64, the trunk fills 64..70 (topLogY 70) and topY is 71; leaf layers
		// sit at 68..72, with the optional extra leaf at 73.
		int topY = saplingPos.getY() + height;
		int topLogY = saplingPos.getY() + height - 1;

		// The sapling cell was cleared first because the check starts at the sapling's own y,
		// where any non-replaceable block would fail it.
		if (!hasSpaceTierBirch(level, saplingPos, height, 3)) {
			level.setBlock(saplingPos, saplingState, 4); // 空间不够，恢复树苗
			return;
		}

		// 树干
		for (int y = 0; y < height; y++) {
			// Each trunk cell is placed only if replaceable, the same rule the space check used.
			setIfReplaceable(level, saplingPos.above(y), Blocks.BIRCH_LOG.defaultBlockState());
		}

		// 树冠：顶层更窄，向下逐层加宽到半径 3，四角在除最顶层外裁剪，并可能在最顶层上再放 1 个中心树叶。
		int canopyY0 = topY - 3; // 底层（宽 7x7，但裁剪四角）
		int canopyY1 = topY - 2; // 宽 7x7，裁剪四角
		int canopyY2 = topY - 1; // 宽 5x5，裁剪四角
		int canopyY3 = topY; // 宽 5x5，裁剪四角
		int canopyY4 = topY + 1; // 顶层（窄 3x3）

		// 每层最后的小数为挂藤概率
		placeTierLayer(level, saplingPos.getX(), canopyY0, saplingPos.getZ(), 3, true, random, 0.28f, topLogY);
		placeTierLayer(level, saplingPos.getX(), canopyY1, saplingPos.getZ(), 3, true, random, 0.32f, topLogY);
		placeTierLayer(level, saplingPos.getX(), canopyY2, saplingPos.getZ(), 2, true, random, 0.30f, topLogY);
		placeTierLayer(level, saplingPos.getX(), canopyY3, saplingPos.getZ(), 2, true, random, 0.26f, topLogY);
		// 顶层不裁剪四角，并随机在其上再放 1 个中心树叶
		placeTierLayer(level, saplingPos.getX(), canopyY4, saplingPos.getZ(), 1, false, random, 0.18f, topLogY);
		// 50% chance. It is skipped when the custom leaves are not registered, while the layers
		// fall back to OAK_LEAVES instead.
		if (random.nextBoolean()) {
			BlockState leaf = getAutumnBirchLeavesState();
			if (leaf != null) {
				BlockPos p = new BlockPos(saplingPos.getX(), canopyY4 + 1, saplingPos.getZ());
				// The extra leaf sits directly above the 3x3 top layer with distance 1.
				setIfReplaceable(level, p, withLeafDistance(leaf, 1));
			}
		}
	}

	// 检查树干与树冠所需空间
	private boolean hasSpaceTierBirch(ServerLevel level, BlockPos base, int height, int maxRadius) {
		// Reaches base+height+2, e.g. 73 for height 7 at y=64, the highest cell the extra top leaf
		// can use.
		int topY = base.getY() + height + 2; // 顶层需预留的额外空间
		for (int y = base.getY(); y <= topY; y++) {
			// 树冠高度范围内检查整个半径，树干部分只检查中心
			int radius = (y >= base.getY() + height - 3) ? maxRadius : 0;
			BlockPos center = new BlockPos(base.getX(), y, base.getZ());
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dz = -radius; dz <= radius; dz++) {
					BlockPos p = center.offset(dx, 0, dz);
					if (!isReplaceableForTree(level.getBlockState(p))) {
						// The first blocked cell ends the check.
						return false;
					}
				}
			}
		}
		return true;
	}

	private void placeTierLayer(ServerLevel level, int cx, int y, int cz, int radius, boolean trimCorners,
			RandomSource random, float vineChance, int topLogY) {
		// Falls back to OAK_LEAVES when the lookup returns null.
		BlockState leafBase = getAutumnBirchLeavesState();
		if (leafBase == null) {
			leafBase = Blocks.OAK_LEAVES.defaultBlockState();
		}
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				// The centre is skipped only up to topLogY, so the layers at topY and topY+1 get a
				// centre leaf.
				if (dx == 0 && dz == 0 && y <= topLogY)
					continue; // 中心留给树干

				// 可选裁剪四角：仅当不裁剪时才保留四角
				if (trimCorners && Math.abs(dx) == radius && Math.abs(dz) == radius)
					continue;

				BlockPos p = new BlockPos(cx + dx, y, cz + dz);

				// 按与树干顶端的距离设置树叶 distance (1..7)
				int dy = Math.abs(y - topLogY);
				// Takes the larger of the horizontal offset and the vertical gap to topLogY, plus
				// 1: dx=3, dz=1, dy=2 gives 4; in these layers dy is at most 2, so the value stays
				// in 1..4.
				int dist = 1 + Math.max(Math.max(Math.abs(dx), Math.abs(dz)), dy);
				if (dist > 7)
					dist = 7;
				BlockState leaf = withLeafDistance(leafBase, dist);

				if (setIfReplaceable(level, p, leaf)) {
					// Only leaves that were actually placed on the outer ring can start vines,
					// each with the layer's chance.
					boolean edge = (Math.abs(dx) == radius || Math.abs(dz) == radius);
					if (edge && radius > 0 && random.nextFloat() < vineChance) {
						tryHangVines(level, p, random);
					}
				}
			}
		}
	}

	private BlockState withLeafDistance(BlockState leafState, int distance) {
		// Property checks let a state without DISTANCE or PERSISTENT pass through unchanged.
		if (leafState.hasProperty(LeavesBlock.DISTANCE)) {
			leafState = leafState.setValue(LeavesBlock.DISTANCE, distance);
		}
		if (leafState.hasProperty(LeavesBlock.PERSISTENT)) {
			// Non-persistent leaves take part in the usual distance-based leaf decay.
			leafState = leafState.setValue(LeavesBlock.PERSISTENT, false);
		}
		return leafState;
	}

	private BlockState getAutumnBirchLeavesState() {
		Block b = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("alexiosmod", "autumn_birch_leaves"));
		// Returns null when the lookup gives null; callers decide the fallback.
		return b != null ? b.defaultBlockState() : null;
	}

	private void tryHangVines(ServerLevel level, BlockPos fromLeaf, RandomSource random) {
		Direction[] dirs = { Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST };
		// Each call picks one random horizontal side of the leaf.
		Direction dir = dirs[random.nextInt(dirs.length)];
		BlockPos side = fromLeaf.relative(dir);
		// Nothing is hung unless the side cell itself is replaceable.
		if (!isReplaceableForTree(level.getBlockState(side)))
			return;

		// 垂直随机长 1..4
		int len = 1 + random.nextInt(4);
		BlockPos p = side;
		// len is 1..4, but the loop stops at the first non-replaceable cell, so a vine can be
		// shorter; each piece attaches on the face pointing back toward the leaf's column.
		for (int i = 0; i < len && isReplaceableForTree(level.getBlockState(p)); i++, p = p.below()) {
			level.setBlock(p, Blocks.VINE.defaultBlockState().setValue(VineBlock.getPropertyForFace(dir.getOpposite()), true), 3);
		}
	}

	/**
	 * Existing VINE vines count as replaceable, so earlier vines never block the tree or its
	 * space check.
	 */
	private boolean isReplaceableForTree(BlockState state) {
		// Covers air, anything canBeReplaced accepts, the listed plants and existing vines.
		return state.isAir() || state.canBeReplaced() || state.is(Blocks.SHORT_GRASS)
				|| state.is(Blocks.TALL_GRASS)
				|| state.is(Blocks.FERN)
				|| state.is(Blocks.LARGE_FERN)
				|| state.is(Blocks.DEAD_BUSH)
				|| state.is(Blocks.VINE);
	}

	private boolean setIfReplaceable(ServerLevel level, BlockPos pos, BlockState placeState) {
		BlockState existing = level.getBlockState(pos);
		// Returns false without placing, so placeTierLayer hangs no vines from a blocked cell.
		if (!isReplaceableForTree(existing))
			return false;
		// Uses flag 3 for tree blocks, unlike the flag 4 used when removing or restoring the
		// sapling.
		level.setBlock(pos, placeState, 3);
		return true;
	}
}
