/*
 * Defines a bush block that lets light and skylight through and has no visual shape. It computes
 * its own drops: the bush itself when broken with shears, otherwise a random stack of blueberries.
 */
package net.mcreator.alexiosmod.block;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlueberryBushBlock extends Block {

	public BlueberryBushBlock() {
		super(BlockBehaviour.Properties.of()
				.sound(SoundType.AZALEA_LEAVES)
				.strength(1f, 10f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
		);
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Zero light absorption plus skylight propagation keeps the bush from darkening the blocks
		// beneath it.
		return 0;
	}

	// Allow skylight to propagate through this partial block
	@Override
	public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	// Empty visual shape
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Only the visual shape is emptied; collision and selection shapes come from the base
		// Block.
		return Shapes.empty();
	}

	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		List<ItemStack> drops = new ArrayList<>();
		ItemStack tool = builder.getOptionalParameter(LootContextParams.TOOL);
		// Only the shears item yields the bush; any other tool, enchanted or not, takes the berry
		// branch.
		if (!tool.isEmpty() && tool.is(Items.SHEARS)) {
			drops.add(new ItemStack(this.asItem()));
		} else {
			// 1-3 blueberries
			net.minecraft.util.RandomSource rand = builder.getLevel().getRandom();
			// nextInt(3) gives 0 to 2, so each break yields 1, 2 or 3 blueberries.
			int amount = 1 + rand.nextInt(3);
			drops.add(new ItemStack(AlexiosmodModItems.BLUEBERRY.get(), amount));
		}
		return drops;
	}
}
