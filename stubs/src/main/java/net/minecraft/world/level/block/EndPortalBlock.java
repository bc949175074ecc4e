// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

/** An end portal: an entity standing in it outside the End changes dimension to the End's spawn point. */
public class EndPortalBlock extends Block {
	public EndPortalBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
		if (level instanceof ServerLevel serverLevel && level.dimension() != Level.END && entity.level() == level && !entity.isPassenger())
			entity.changeDimension(new DimensionTransition(serverLevel.getServer().getLevel(Level.END), new Vec3(100.5, 50.0, 0.5), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot()));
	}
}
