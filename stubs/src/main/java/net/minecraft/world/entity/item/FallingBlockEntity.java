// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** A block falling as an entity: it drops with gravity and lands as the block again, or breaks and drops its item. */
public class FallingBlockEntity extends Entity {
	private BlockState blockState = Blocks.SAND.defaultBlockState();
	public int time;
	public boolean dropItem = true;
	private boolean hurtEntities;
	private int fallDamageMax = 40;
	private float fallDamagePerDistance;

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
		super(type, level);
	}

	private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
		this(EntityType.FALLING_BLOCK, level);
		this.blockState = state;
		setPos(x, y, z);
		setDeltaMovement(Vec3.ZERO);
	}

	/** Turns the block at pos into a falling block entity (the block's place becomes its fluid, or air). */
	public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
		// The state is used as given here; the game first clears a waterlogged property, so a
		// falling block lands dry.
		FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
		level.setBlock(pos, state.getFluidState().createLegacyBlock(), 3);
		level.addFreshEntity(entity);
		return entity;
	}

	public void setHurtsEntities(float fallDamagePerDistance, int fallDamageMax) {
		this.hurtEntities = true;
		this.fallDamagePerDistance = fallDamagePerDistance;
		this.fallDamageMax = fallDamageMax;
	}

	@Override
	public void tick() {
		time++;
		if (!isNoGravity())
			setDeltaMovement(getDeltaMovement().add(0.0, -0.04, 0.0));
		move(MoverType.SELF, getDeltaMovement());
		if (level().isClientSide())
			return;
		// Below the world this stub tries to land the block; the game instead breaks it off after
		// 100 ticks out of range.
		if (onGround() || getY() < level().getMinBuildHeight()) {
			land();
		} else if (time > 600) {
			breakOff(blockPosition());
		}
		setDeltaMovement(getDeltaMovement().scale(0.98));
	}

	private void land() {
		BlockPos pos = blockPosition();
		if (hurtEntities && time > 1) {
			// Damage here is floor(fall × rate) with a generic source; the game first subtracts
			// one block and uses a falling-block source.
			int damage = Math.min((int) Math.floor(fallDistanceFallen() * fallDamagePerDistance), fallDamageMax);
			if (damage > 0)
				for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox()))
					e.hurt(damageSources().generic(), damage);
		}
		BlockState there = level().getBlockState(pos);
		boolean canPlace = there.canBeReplaced() && !FallingBlock.isFree(level().getBlockState(pos.below())) && blockState.canSurvive(level(), pos);
		discard();
		if (canPlace && level().setBlock(pos, blockState, 3)) {
			if (blockState.getBlock() instanceof Fallable fallable)
				fallable.onLand(level(), pos, blockState, there, this);
		} else {
			breakOff(pos);
		}
	}

	private void breakOff(BlockPos pos) {
		discard();
		if (dropItem && level().getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_DOBLOCKDROPS))
			spawnAtLocation(blockState.getBlock());
		if (blockState.getBlock() instanceof Fallable fallable)
			fallable.onBrokenAfterFall(level(), pos, this);
	}

	private double startY = Double.NaN;

	private double fallDistanceFallen() {
		return Double.isNaN(startY) ? 0 : Math.max(0, startY - getY());
	}

	@Override
	public void setPos(double x, double y, double z) {
		super.setPos(x, y, z);
		if (Double.isNaN(startY))
			startY = y;
	}
}
