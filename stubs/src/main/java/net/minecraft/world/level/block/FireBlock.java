// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Fire, with the table of how readily blocks catch and burn. */
public class FireBlock extends Block {
	private final Object2IntMap<Block> igniteOdds = new Object2IntOpenHashMap<>();
	private final Object2IntMap<Block> burnOdds = new Object2IntOpenHashMap<>();

	public FireBlock(Properties properties) {
		super(properties);
	}

	public void setFlammable(Block block, int encouragement, int flammability) {
		igniteOdds.put(block, encouragement);
		burnOdds.put(block, flammability);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}
}
