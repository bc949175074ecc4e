// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/** A piece of a jigsaw structure: a template (blocks by offset) named by its id. */
public class StructurePoolElement {
	private final ResourceLocation template;
	private final Map<BlockPos, BlockState> blocks;

	public StructurePoolElement(ResourceLocation template, Map<BlockPos, BlockState> blocks) {
		this.template = template;
		this.blocks = Map.copyOf(blocks);
	}

	/** Places the template's blocks at position, those inside box only. */
	public boolean place(WorldGenLevel level, BlockPos position, BoundingBox box) {
		for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
			BlockPos pos = position.offset(entry.getKey());
			if (box.isInside(pos))
				level.setBlock(pos, entry.getValue(), 2);
		}
		return true;
	}

	@Override
	public String toString() {
		return "Single[Left[" + template + "]]";
	}
}
