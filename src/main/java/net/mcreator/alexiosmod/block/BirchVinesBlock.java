package net.mcreator.alexiosmod.block;

import java.util.Collections;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BirchVinesBlock extends GrowingPlantHeadBlock {

	// 形状：水平 1..15，高 16 像素
	public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 16, 15);

	// 可调参数（ticks，20 ticks = 1 秒）
	private static final int MIN_TICKS_TO_CONVERT = 20 * 30; // 至少 30 秒
	private static final int EXTRA_RANDOM_TICKS = 20 * 60; // 再加 0~60 秒随机

	public BirchVinesBlock() {
		super(
				BlockBehaviour.Properties.of()
						.sound(SoundType.CAVE_VINES)
						.strength(0.2f)
						.noCollission() // 无碰撞
						.noOcclusion() // 不遮挡
						.randomTicks() // 随机刻
						.isRedstoneConductor((bs, br, bp) -> false), // 不传导红石
				Direction.DOWN, // growth direction
				SHAPE,
				false, // 不调度流体刻
				0.1); // 生长概率

		registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
	}

	/**
	 * Affects only living entities; any other entity is left untouched.
	 */
	public static void applyFakeClimb(Entity entity) {
	    if (!(entity instanceof LivingEntity le)) return;

	    entity.fallDistance = 0f;

	    Vec3 v = entity.getDeltaMovement();

	    // While isShiftKeyDown is true, the entity moves down at a fixed -0.25.
	    if (le.isShiftKeyDown()) {
	        entity.setDeltaMovement(v.x, -0.25D, v.z);
	        return;
	    }

	    // Downward speed beyond -0.15 is capped at -0.15, slowing the descent.
	    double y = v.y;
	    if (y < -0.15D) y = -0.15D;

	    boolean moving = Math.abs(le.zza) > 0.01F || Math.abs(le.xxa) > 0.01F;
	    // With horizontalCollision set and horizontal input above 0.01, vertical speed is raised to at least
	    // 0.2, so the entity moves up.
	    if (entity.horizontalCollision) { // 贴墙
	        if (moving && y < 0.2D) y = 0.2D;
	    }

	    entity.setDeltaMovement(v.x, y, v.z);
	}

	@Override
	public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
		super.entityInside(state, level, pos, entity);
		applyFakeClimb(entity);  // 给可攀爬“等价”效果
	}

	// 生长长度，随机 1..2
	@Override
	protected int getBlocksToGrowWhenBonemealed(RandomSource random) {
		return 1 + random.nextInt(2);
	}

	// 只能长入空气
	@Override
	protected boolean canGrowInto(BlockState state) {
		return state.isAir();
	}

	// 植株块：birch_vines_plant
	@Override
	protected Block getBodyBlock() {
		return AlexiosmodModBlocks.BIRCH_VINES_PLANT.get();
	}

	// 位置合法性：允许挂在“可支撑面/树叶/已存在藤块”
	@Override
	public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
		BlockPos above = pos.above();
		BlockState upState = world.getBlockState(above);
		return upState.isFaceSturdy(world, above, Direction.DOWN)
				|| upState.is(BlockTags.LEAVES)
				|| upState.is(BlockTags.LOGS)
				|| upState.is(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES.get())
				|| upState.is(this)
				|| upState.is(this.getBodyBlock()); // head 上面接 stem / stem 上面接 stem
	}

	// 更新邻居时，如果不再合法直接变成空气
	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
			LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
		// Returning air removes this segment. A segment hanging from it then fails the same check
		// on its own update.
		if (!state.canSurvive(world, pos)) {
			return Blocks.AIR.defaultBlockState();
		}
		return super.updateShape(state, direction, neighborState, world, pos, neighborPos);
	}

	// 骨粉生长：尝试向下长出对应数量的 head/stem
	@Override
	public void performBonemeal(ServerLevel level, RandomSource rand, BlockPos pos, BlockState state) {
		// Example: grow 2 from y=70 leaves plant blocks at 70 and 69 and a head at 68. The loop
		// stops at the first non-air cell below, so fewer cells, or none, may change.
		int grow = this.getBlocksToGrowWhenBonemealed(rand);
		BlockPos cursor = pos;
		for (int i = 0; i < grow; i++) {
			BlockPos belowPos = cursor.below();
			BlockState belowState = level.getBlockState(belowPos);
			if (!belowState.isAir()) {
				break;
			}
			// 在当前位置放 stem（植株段）；在下方放 head
			level.setBlock(cursor, this.getBodyBlock().defaultBlockState(), 2);
			level.setBlock(belowPos, this.defaultBlockState().setValue(AGE, 0), 2);
			cursor = belowPos;
		}
	}

	/** 放置时安排一个定时刻，到时转换为 blueberry 藤 */
	@Override
	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
		super.onPlace(state, level, pos, oldState, moved);

		// 仅在真正变化时安排定时器
		if (!level.isClientSide && !oldState.is(state.getBlock())) {
			// 600 plus 0..1200 ticks, i.e. 30 to 90 seconds; the bound is EXTRA_RANDOM_TICKS + 1,
			// so 1200 is reachable.
			int delay = MIN_TICKS_TO_CONVERT + level.getRandom().nextInt(EXTRA_RANDOM_TICKS + 1);
			// 注意第二个参数是 Block
			level.scheduleTick(pos, this, delay);
		}
	}

	/** 时间到的回调：原地替换成 blueberry vines（从当前段向上） */
	@Override
	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
		// 确保还在原方块上
		if (!level.getBlockState(pos).is(this))
			return;

		// head → blueberry vines; UPDATE_KNOWN_SHAPE here and below keeps the half-turned vine from
		// reshaping, since a birch segment next to a blueberry one would turn into a head or break off.
		level.setBlock(pos, AlexiosmodModBlocks.BLUEBERRY_VINES.get().defaultBlockState(), 3 | Block.UPDATE_KNOWN_SHAPE);

		// 逐段往上替换为 blueberry vines plant
		BlockPos cursor = pos.above();
		// Replaces consecutive BIRCH_VINES_PLANT cells above pos and stops at the first other
		// block.
		while (level.getBlockState(cursor).is(AlexiosmodModBlocks.BIRCH_VINES_PLANT.get())) {
			level.setBlock(cursor, AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT.get().defaultBlockState(), 3 | Block.UPDATE_KNOWN_SHAPE);
			cursor = cursor.above();
		}
	}
	
	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
	    ItemStack tool = builder.getOptionalParameter(LootContextParams.TOOL);
	    // Only that exact item returns the vine; any other tool, or none, drops nothing.
	    if (tool != null && tool.getItem() == Items.SHEARS) {
	        return Collections.singletonList(new ItemStack(this.asItem()));
	    }
	    return Collections.emptyList();
	}
}
