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
	public static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);

	// 可调参数（ticks，20 ticks = 1 秒）
	private static final int MIN_TICKS_TO_CONVERT = 20 * 30; // 至少 30 秒
	private static final int EXTRA_RANDOM_TICKS = 20 * 60; // 再加 0~60 秒随机

	public BirchVinesBlock() {
		super(
				BlockBehaviour.Properties.m_284310_()
						.m_60918_(SoundType.f_154664_)
						.m_60978_(0.2f)
						.m_60910_() // 无碰撞
						.m_60955_() // 不遮挡
						.m_60977_() // 随机刻
						.m_60924_((bs, br, bp) -> false), // 不传导红石
				Direction.DOWN, // growth direction
				SHAPE,
				false, // 不调度流体刻
				0.1); // 生长概率

		m_49959_((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(f_53924_, 0));
	}

	/**
	 * Affects only living entities; any other entity is left untouched.
	 */
	public static void applyFakeClimb(Entity entity) {
	    if (!(entity instanceof LivingEntity le)) return;

	    entity.f_19789_ = 0f;

	    Vec3 v = entity.m_20184_();

	    // While m_6144_ is true, the entity moves down at a fixed -0.25.
	    if (le.m_6144_()) {
	        entity.m_20334_(v.f_82479_, -0.25D, v.f_82481_);
	        return;
	    }

	    // Downward speed beyond -0.15 is capped at -0.15, slowing the descent.
	    double y = v.f_82480_;
	    if (y < -0.15D) y = -0.15D;

	    boolean moving = Math.abs(le.f_20902_) > 0.01F || Math.abs(le.f_20900_) > 0.01F;
	    // With f_19862_ set and horizontal input above 0.01, vertical speed is raised to at least
	    // 0.2, so the entity moves up.
	    if (entity.f_19862_) { // 贴墙
	        if (moving && y < 0.2D) y = 0.2D;
	    }

	    entity.m_20334_(v.f_82479_, y, v.f_82481_);
	}

	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
		super.m_7892_(state, level, pos, entity);
		applyFakeClimb(entity);  // 给可攀爬“等价”效果
	}

	// 生长长度，随机 1..2
	@Override
	protected int m_213627_(RandomSource random) {
		return 1 + random.m_188503_(2);
	}

	// 只能长入空气
	@Override
	protected boolean m_5971_(BlockState state) {
		return state.m_60795_();
	}

	// 植株块：birch_vines_plant
	@Override
	protected Block m_7777_() {
		return AlexiosmodModBlocks.BIRCH_VINES_PLANT.get();
	}

	// 位置合法性：允许挂在“可支撑面/树叶/已存在藤块”
	@Override
	public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
		BlockPos above = pos.m_7494_();
		BlockState upState = world.m_8055_(above);
		return upState.m_60783_(world, above, Direction.DOWN)
				|| upState.m_204336_(BlockTags.f_13035_)
				|| upState.m_204336_(BlockTags.f_13106_)
				|| upState.m_60713_(AlexiosmodModBlocks.AUTUMN_BIRCH_LEAVES.get())
				|| upState.m_60713_(this)
				|| upState.m_60713_(this.m_7777_()); // head 上面接 stem / stem 上面接 stem
	}

	// 更新邻居时，如果不再合法直接变成空气
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
			LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
		// Returning air removes this segment. A segment hanging from it then fails the same check
		// on its own update.
		if (!state.m_60710_(world, pos)) {
			return Blocks.f_50016_.m_49966_();
		}
		return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
	}

	// 骨粉生长：尝试向下长出对应数量的 head/stem
	@Override
	public void m_214148_(ServerLevel level, RandomSource rand, BlockPos pos, BlockState state) {
		// Example: grow 2 from y=70 leaves plant blocks at 70 and 69 and a head at 68. The loop
		// stops at the first non-air cell below, so fewer cells, or none, may change.
		int grow = this.m_213627_(rand);
		BlockPos cursor = pos;
		for (int i = 0; i < grow; i++) {
			BlockPos belowPos = cursor.m_7495_();
			BlockState belowState = level.m_8055_(belowPos);
			if (!belowState.m_60795_()) {
				break;
			}
			// 在当前位置放 stem（植株段）；在下方放 head
			level.m_7731_(cursor, this.m_7777_().m_49966_(), 2);
			level.m_7731_(belowPos, (BlockState) this.m_49966_().m_61124_(f_53924_, 0), 2);
			cursor = belowPos;
		}
	}

	/** 放置时安排一个定时刻，到时转换为 blueberry 藤 */
	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
		super.m_6807_(state, level, pos, oldState, moved);

		// 仅在真正变化时安排定时器
		if (!level.f_46443_ && !oldState.m_60713_(state.m_60734_())) {
			// 600 plus 0..1200 ticks, i.e. 30 to 90 seconds; the bound is EXTRA_RANDOM_TICKS + 1,
			// so 1200 is reachable.
			int delay = MIN_TICKS_TO_CONVERT + level.m_213780_().m_188503_(EXTRA_RANDOM_TICKS + 1);
			// 注意第二个参数是 Block
			level.m_186460_(pos, this, delay);
		}
	}

	/** 时间到的回调：原地替换成 blueberry vines（从当前段向下） */
	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
		// 确保还在原方块上
		if (!level.m_8055_(pos).m_60713_(this))
			return;

		// head → blueberry vines
		level.m_7731_(pos, AlexiosmodModBlocks.BLUEBERRY_VINES.get().m_49966_(), 3);

		// 逐段往下替换为 blueberry vines plant
		BlockPos cursor = pos.m_7495_();
		// Replaces consecutive BIRCH_VINES_PLANT cells below pos and stops at the first other
		// block.
		while (level.m_8055_(cursor).m_60713_(AlexiosmodModBlocks.BIRCH_VINES_PLANT.get())) {
			level.m_7731_(cursor, AlexiosmodModBlocks.BLUEBERRY_VINES_PLANT.get().m_49966_(), 3);
			cursor = cursor.m_7495_();
		}
	}
	
	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
	    ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
	    // Only that exact item returns the vine; any other tool, or none, drops nothing.
	    if (tool != null && tool.m_41720_() == Items.f_42574_) {
	        return Collections.singletonList(new ItemStack(this.m_5456_()));
	    }
	    return Collections.emptyList();
	}
}
