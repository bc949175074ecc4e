// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** One state of a block: the block and its property values. Every call goes to the block with this state. */
public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Block getBlock() {
		return owner;
	}

	public boolean is(Block block) {
		return owner == block;
	}

	public boolean is(TagKey<Block> tag) {
		return tag.contains(owner);
	}

	public boolean isAir() {
		return owner.properties().isAir;
	}

	public boolean liquid() {
		return owner.properties().liquid;
	}

	public boolean canBeReplaced() {
		return owner.properties().replaceable;
	}

	public boolean canBeReplaced(BlockPlaceContext context) {
		return owner.canBeReplaced(this, context);
	}

	public boolean canOcclude() {
		return owner.properties().canOcclude;
	}

	public boolean isSolid() {
		return !isAir() && !liquid() && owner.properties().hasCollision && !canBeReplaced();
	}

	public boolean blocksMotion() {
		return isSolid();
	}

	public float getDestroySpeed(BlockGetter level, BlockPos pos) {
		return owner.properties().destroyTime;
	}

	public boolean requiresCorrectToolForDrops() {
		return owner.properties().requiresCorrectToolForDrops;
	}

	public int getLightEmission() {
		return owner.properties().lightEmission.applyAsInt(this);
	}

	public boolean propagatesSkylightDown(BlockGetter level, BlockPos pos) {
		return owner.propagatesSkylightDown(this, level, pos);
	}

	public boolean isSuffocating(BlockGetter level, BlockPos pos) {
		return owner.properties().isSuffocating.test(this, level, pos);
	}

	public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
		return owner.getSoundType(this);
	}

	public FluidState getFluidState() {
		return owner.getFluidState(this);
	}

	public boolean isRandomlyTicking() {
		return owner.isRandomlyTicking(this);
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos) {
		return getShape(level, pos, CollisionContext.empty());
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
		return owner.getShape(this, level, pos, context);
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return getCollisionShape(level, pos, CollisionContext.empty());
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
		return owner.getCollisionShape(this, level, pos, context);
	}

	/** Whether the collision shape covers the whole face on that side. */
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
		return getCollisionShape(level, pos).coversFace(direction);
	}

	/** Whether the block hides what is behind it: it occludes and fills its whole cell. */
	public boolean isSolidRender(BlockGetter level, BlockPos pos) {
		// Tests the collision shape, whereas the game tests the occlusion shape, so a block that
		// overrides only getOcclusionShape gets a different answer here.
		return canOcclude() && isCollisionShapeFullBlock(level, pos);
	}

	public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
		VoxelShape shape = getCollisionShape(level, pos);
		for (Direction d : Direction.values())
			if (!shape.coversFace(d))
				return false;
		return true;
	}

	public boolean canSurvive(LevelReader level, BlockPos pos) {
		return owner.canSurvive(this, level, pos);
	}

	public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return owner.updateShape(this, direction, neighborState, level, pos, neighborPos);
	}

	public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
		owner.neighborChanged(this, level, pos, neighborBlock, neighborPos, movedByPiston);
	}

	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		owner.onPlace(this, level, pos, oldState, movedByPiston);
	}

	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		owner.onRemove(this, level, pos, newState, movedByPiston);
	}

	public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
		owner.tick(this, level, pos, random);
	}

	public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
		owner.randomTick(this, level, pos, random);
	}

	public void entityInside(Level level, BlockPos pos, Entity entity) {
		owner.entityInside(this, level, pos, entity);
	}

	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	public List<ItemStack> getDrops(LootParams.Builder params) {
		return owner.getDrops(this, params);
	}

	/** Whether a mob of the type may spawn standing on this block: its top face is sturdy and it gives little light. */
	public boolean isValidSpawn(BlockGetter level, BlockPos pos, net.minecraft.world.entity.EntityType<?> type) {
		return isFaceSturdy(level, pos, Direction.UP) && getLightEmission() < 14;
	}

	public boolean isSignalSource() {
		return getBlock().isSignalSource(this);
	}

	/** The redstone signal this block gives towards direction's opposite side. */
	public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
		return getBlock().getSignal(this, level, pos, direction);
	}

	public boolean hasAnalogOutputSignal() {
		return getBlock().hasAnalogOutputSignal(this);
	}

	public int getAnalogOutputSignal(Level level, BlockPos pos) {
		return getBlock().getAnalogOutputSignal(this, level, pos);
	}

	/**
	 * Client helper: the drawing offset of a plant whose block has an offset type: a fixed pseudo-random shift of at
	 * most 0.25 on x and z (and down to -0.2 on y for XYZ) picked from the column's x and z.
	 */
	public net.minecraft.world.phys.Vec3 getOffset(BlockGetter level, BlockPos pos) {
		BlockBehaviour.OffsetType type = owner.properties().offsetType;
		if (type == BlockBehaviour.OffsetType.NONE)
			return net.minecraft.world.phys.Vec3.ZERO;
		// Multiplies x as a long, whereas the game's Mth.getSeed multiplies x as an int first;
		// once |x| passes 686 that int product overflows and the offsets differ. The game also
		// clamps x and z to the block's own maximum offset, which this stub does not.
		long seed = (pos.getX() * 3129871L) ^ (pos.getZ() * 116129781L);
		seed = (seed * seed * 42317861L + seed * 11L) >> 16;
		double x = ((seed & 15L) / 15.0 - 0.5) * 0.5;
		double y = type == BlockBehaviour.OffsetType.XYZ ? ((seed >> 4 & 15L) / 15.0 - 1.0) * 0.2 : 0.0;
		double z = ((seed >> 8 & 15L) / 15.0 - 0.5) * 0.5;
		return new net.minecraft.world.phys.Vec3(x, y, z);
	}
}
