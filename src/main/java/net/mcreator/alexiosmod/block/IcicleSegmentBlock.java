/*
 * Manages columns of icicle segments that point up or down from a sturdy face. Placing or growing
 * a column calls rebuildAttached, which walks to the mounted end and swaps each position for the
 * segment block matching its place in the column (base, middle or tip), looked up by registry ID
 * in getPart. Any neighbour change schedules a tick two game ticks later. That tick either
 * re-assigns the parts or, when no sturdy face backs the column, turns every segment into a
 * falling block that hurts what it lands on. Concrete segment blocks come from subclasses.
 */
package net.mcreator.alexiosmod.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class IcicleSegmentBlock extends Block implements Fallable {

	/**
	 * VERTICAL_DIRECTION is the way the column grows from its mount: DOWN hangs from a ceiling, UP
	 * stands on a floor. Segments join one column only when this value matches.
	 */
	public static final DirectionProperty VERTICAL_DIRECTION = BlockStateProperties.VERTICAL_DIRECTION;

	protected IcicleSegmentBlock() {
		// Hardness 1.0 and blast resistance 10. noOcclusion and the redstone-conductor lambda stop
		// a segment from hiding neighbouring faces or carrying redstone power.
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(1.0F, 10.0F).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		this.registerDefaultState(this.stateDefinition.any().setValue(VERTICAL_DIRECTION, Direction.DOWN));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
		blockStateBuilder.add(VERTICAL_DIRECTION);
	}

	/** Every segment's item is the icicle: a held icicle grows a column (useItemOn), and a fallen or mined segment gives it back. */
	@Override
	public net.minecraft.world.item.Item asItem() {
		return net.mcreator.alexiosmod.init.AlexiosmodModItems.ICICLE.get();
	}

	/**
	 * Clicking a top or bottom face uses that face. Clicking a side defaults to DOWN and becomes
	 * UP when an upward segment sits below, but a downward segment above wins. For example, with
	 * an upward segment below and a downward one above, the result is DOWN.
	 */
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		Direction direction;
		Direction face = context.getClickedFace();
		if (face == Direction.DOWN || face == Direction.UP) {
			direction = face;
		} else {
			BlockPos blockpos = context.getClickedPos();
			BlockState blockstate = context.getLevel().getBlockState(blockpos.below());
			BlockState blockstate1 = context.getLevel().getBlockState(blockpos.above());
			direction = blockstate.getBlock() instanceof IcicleSegmentBlock && blockstate.getValue(VERTICAL_DIRECTION) == Direction.UP ? Direction.UP : Direction.DOWN;

			if (blockstate1.getBlock() instanceof IcicleSegmentBlock && blockstate1.getValue(VERTICAL_DIRECTION) == Direction.DOWN) {
				direction = Direction.DOWN;
			}
		}
		return this.defaultBlockState().setValue(VERTICAL_DIRECTION, direction);
	}

	/**
	 * A segment stays only if the block behind it (opposite its direction) is a segment with the
	 * same direction, or offers a sturdy face toward it.
	 */
	@Override
	public boolean canSurvive(BlockState blockstate, LevelReader world, BlockPos pos) {
		Direction up = blockstate.getValue(VERTICAL_DIRECTION);
		BlockPos blockpos = pos.relative(up.getOpposite());
		BlockState blockstate1 = world.getBlockState(blockpos);

		return isSameIcicle(blockstate1, up) || blockstate1.isFaceSturdy(world, blockpos, up);
	}

	private static boolean isSameIcicle(BlockState blockstate1, Direction up) {
		return blockstate1.getBlock() instanceof IcicleSegmentBlock && blockstate1.getValue(VERTICAL_DIRECTION) == up;
	}

	@Override
	public void setPlacedBy(Level level, BlockPos start, BlockState state, LivingEntity placer, ItemStack stack) {
		// Only the IcicleBlock subclass reshapes its column when placed, and only on the server.
		if (!level.isClientSide && this instanceof IcicleBlock) {
			Direction up = state.getValue(VERTICAL_DIRECTION);
			rebuildAttached(level, start, up);
		}
	}

	/**
	 * Walks back toward the mount for at most 256 steps, then collects up to 256 matching segments
	 * outward and gives each the part for its index. With 4 segments, the base gets part 3, the
	 * next two get part 2 and the outermost gets part 1. With 2 segments there is no part 3, so
	 * they get part 2 and part 1. A lone segment is part 1.
	 */
	private static void rebuildAttached(Level level, BlockPos pos, Direction up) {
		// Find the end that is attached to a base
		BlockPos end = pos;
		for (int i = 0; i < 256; i++) {
			BlockPos prev = end.relative(up.getOpposite());
			if (isSameIcicle(level.getBlockState(prev), up)) {
				end = prev;
			} else {
				break;
			}
		}

		// Collect contiguous icicle positions
		ArrayList<BlockPos> icicles = new ArrayList<>();
		BlockPos it = end;
		for (int i = 0; i < 256 && isSameIcicle(level.getBlockState(it), up); i++) {
			icicles.add(it);
			it = it.relative(up);
		}

		// Base gets part 3 (if at least 3 long), the last one is the tip (part 1), the rest part 2
		for (int i = 0; i < icicles.size(); i++) {
			int len = icicles.size();
			Block target = (i == len - 1) ? getPart(level, 1) : (i == 0 && len >= 3 ? getPart(level, 3) : getPart(level, 2));
			BlockPos p = icicles.get(i);
			BlockState current = level.getBlockState(p);
			// Only positions whose block differs are rewritten, and flag 2 sends the new state to
			// clients.
			if (current.getBlock() != target) {
				level.setBlock(p, target.defaultBlockState().setValue(VERTICAL_DIRECTION, up), 2);
			}
		}
	}

	/**
	 * Tries each candidate ID in the alexiosmod namespace in order and returns the first
	 * registered block that is an IcicleSegmentBlock. If none qualifies it throws, which aborts
	 * whatever placement, tick or interaction asked for the part.
	 */
	private static Block getPart(Level level, int part) {
		String[] names = part == 3 ? new String[] {"icicle3", "icicle_3"} : part == 2 ? new String[] {"icicle2", "icicle_2"}
				: new String[] {"icicle1", "icicle", "icicle_1"};
		for (String name : names) {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath("alexiosmod", name);
			Optional<Block> opt = BuiltInRegistries.BLOCK.getOptional(id);
			if (opt.isPresent() && opt.get() instanceof IcicleSegmentBlock) {
				return opt.get();
			}
		}
		throw new IllegalStateException("Missing icicle segment " + part + " (expected IDs " + Arrays.toString(names) + ")");
	}

	@Override
	public BlockState updateShape(BlockState blockstate, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// Any change next to a segment schedules this block's tick 2 game ticks later instead of
		// acting inside the shape update. The state itself is returned unchanged.
		world.scheduleTick(currentPos, this, 2);
		return blockstate;
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// When unsupported, the column is found from its mount-side end and every segment in it
		// falls together, including segments beyond this one toward the tip.
		if (!isConnectedToSupport(blockstate, world, pos)) {
			Direction up = blockstate.getValue(VERTICAL_DIRECTION);

			// Find the connected segment of the same orientation closest to the mount
			BlockPos top = pos;
			for (int i = 0; i < 255; i++) {
				BlockPos p = top.relative(up.getOpposite());
				if (isSameIcicle(world.getBlockState(p), up)) {
					top = p;
				} else {
					break;
				}
			}

			// Collect the whole column of icicle segments starting from that end
			ArrayList<BlockPos> positions = new ArrayList<>();
			ArrayList<BlockState> states = new ArrayList<>();
			BlockPos cursor = top;
			for (int i = 0; i < 256; i++) {
				BlockState s = world.getBlockState(cursor);
				if (isSameIcicle(s, up)) {
					positions.add(cursor.immutable());
					states.add(s);
					cursor = cursor.relative(up);
				} else {
					break;
				}
			}

			// Convert each segment into a falling block entity
			for (int i = 0; i < positions.size(); i++) {
				BlockPos p = positions.get(i);
				BlockState s = states.get(i);
				// FallingBlockEntity.fall replaces the block in the world with the entity.
				// setHurtsEntities scales damage by 3 per block of fall distance, capped at 40.
				// dropItem lets the segment drop as an item if it cannot land as a block.
				FallingBlockEntity fall = FallingBlockEntity.fall(world, p, s);
				fall.setHurtsEntities(3.0F, 40);
				fall.dropItem = true;
			}
		} else {
			// Keep parts assigned if supported by a sturdy solid face
			rebuildAttached(world, pos, blockstate.getValue(VERTICAL_DIRECTION));
		}
	}

	/**
	 * Steps past matching segments away from the tip, for up to 256 blocks, and returns whether
	 * the first other block has a sturdy face toward the column. A chain longer than that counts
	 * as unsupported.
	 */
	private static boolean isConnectedToSupport(BlockState blockstate, LevelReader world, BlockPos pos) {
		Direction up = blockstate.getValue(VERTICAL_DIRECTION);
		BlockPos p = pos.relative(up.getOpposite());
		for (int i = 0; i < 256; i++) {
			BlockState s = world.getBlockState(p);
			if (isSameIcicle(s, up)) {
				p = p.relative(up.getOpposite());
				continue;
			}
			// Reached the supporting block behind the chain
			return s.isFaceSturdy(world, p, up);
		}
		return false;
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack itemstack, BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand,
			BlockHitResult hit) {
		// Only an item equal to the tip part's item grows the column; any other item falls back to
		// the default interaction.
		if (!itemstack.is(getPart(world, 1).asItem()))
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

		Direction up = blockstate.getValue(VERTICAL_DIRECTION);
		// Find the tip of the column (farthest connected icicle in the orientation direction)
		BlockPos tip = pos;
		for (int i = 0; i < 255; i++) {
			BlockPos next = tip.relative(up);
			if (isSameIcicle(world.getBlockState(next), up)) {
				tip = next;
			} else {
				break;
			}
		}
		// The new tip goes one block beyond the current tip. A non-replaceable block there returns
		// FAIL with nothing consumed.
		BlockPos target = tip.relative(up);
		if (!world.getBlockState(target).canBeReplaced()) {
			return ItemInteractionResult.FAIL;
		}

		// The client returns SUCCESS without changing the world; placement, sound and item use
		// happen only on the server.
		if (!world.isClientSide) {
			BlockState growState = getPart(world, 1).defaultBlockState().setValue(VERTICAL_DIRECTION, up);
			// Flag 3 updates neighbours and clients. Re-assigning parts, the sound and using up
			// the item all happen only if the block was actually set.
			if (world.setBlock(target, growState, 3)) {
				// Reassign parts for the whole column
				rebuildAttached(world, target, up);

				// Play place sound
				SoundType sound = growState.getSoundType(world, target, entity);
				// Volume is (v + 1) / 2 and pitch is scaled by 0.8 from the segment's sound type;
				// for example, a volume of 1.0 stays 1.0.
				world.playSound(null, target, sound.getPlaceSound(), SoundSource.BLOCKS, (sound.getVolume() + 1.0F) / 2.0F, sound.getPitch() * 0.8F);

				// Players in instabuild (creative) mode keep their icicle.
				if (!entity.getAbilities().instabuild) {
					itemstack.shrink(1);
				}
			}
		}
		return ItemInteractionResult.SUCCESS;
	}

	@Override
	public void onProjectileHit(Level world, BlockState state, BlockHitResult hit, Projectile projectile) {
		super.onProjectileHit(world, state, hit, projectile);
		// On the server, a projectile striking a segment breaks it with drops, crediting the
		// projectile. The is(this) check skips a position that already holds another block.
		// Removing the block gives its neighbours shape updates, which schedule their ticks.
		if (!world.isClientSide && world instanceof ServerLevel serverLevel) {
			BlockPos hitPos = hit.getBlockPos();
			if (world.getBlockState(hitPos).is(this)) {
				serverLevel.destroyBlock(hitPos, true, projectile);
			}
		}
	}

	@Override
	public void onLand(Level world, BlockPos pos, BlockState fallingState, BlockState hitState, FallingBlockEntity entity) {
		playImpactSound(world, pos);
	}

	@Override
	public void onBrokenAfterFall(Level world, BlockPos pos, FallingBlockEntity entity) {
		playImpactSound(world, pos);
	}

	/**
	 * Landing and breaking after a fall both play a glass break sound on the server, at volume 0.9
	 * with a random pitch between 0.9 and 1.1.
	 */
	private static void playImpactSound(Level world, BlockPos pos) {
		if (!world.isClientSide) {
			world.playSound(null, pos, SoundType.GLASS.getBreakSound(), SoundSource.BLOCKS, 0.9F, 0.9F + world.random.nextFloat() * 0.2F);
		}
	}

	/**
	 * Make icicle transparent to skylight.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state, BlockGetter world, BlockPos pos) {
		return true;
	}

	/**
	 * No light block so light passes fully.
	 */
	@Override
	public int getLightBlock(BlockState state, BlockGetter world, BlockPos pos) {
		return 0;
	}

	/**
	 * No visual occlusion.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}
}
