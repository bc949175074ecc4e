/*
 * After each jigsaw structure piece finishes placing its blocks, village farm pieces get some
 * crops swapped for garlic. A piece counts as a farm when its element text names a vanilla village
 * path and contains "farm". Each garlic growth stage is looked up under two possible registry
 * names, and nothing changes unless all three stages are found. The scan covers only the overlap
 * of the piece's box and the chunk being processed. Each wheat, carrot, potato or beetroot block
 * on farmland has a chance to become the garlic stage that matches its growth.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PoolElementStructurePiece.class)
public abstract class GarlicCropMixin {

	/**
	 * Compared against nextFloat, which returns values in [0, 1), so about 15 of every 100
	 * eligible crop blocks are replaced.
	 */
	private static final float GARLIC_CHANCE = 0.15F;

	@Inject(method = "postProcess", at = @At("TAIL"))
	private void alexiosmod$generateVillageGarlic(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot, CallbackInfo ci) {
		PoolElementStructurePiece piece = (PoolElementStructurePiece) (Object) this;

		// The match is on the element's toString text, lowercased with the ROOT locale so that no
		// locale changes the letters.
		String template = piece.getElement().toString().toLowerCase(Locale.ROOT);
		if (!template.contains("minecraft:village/") || !template.contains("farm"))
			return;

		Block stage1 = findGarlicBlock("garlic_grow", "garlicgrow");
		Block stage2 = findGarlicBlock("garlic_grow_2", "garlicgrow2");
		Block stage3 = findGarlicBlock("garlic_grow_3", "garlicgrow3");

		// AIR is the lookup's "not registered" result; if any stage is missing, the piece is left
		// untouched.
		if (stage1 == Blocks.AIR || stage2 == Blocks.AIR || stage3 == Blocks.AIR)
			return;

		BoundingBox structureBox = piece.getBoundingBox();

		// Clamping to chunkBox keeps every read and write inside the chunk being post-processed; a
		// piece that spans several chunks is handled slice by slice, one call per chunk.
		int minX = Math.max(structureBox.minX(), chunkBox.minX());
		int maxX = Math.min(structureBox.maxX(), chunkBox.maxX());
		int minY = Math.max(structureBox.minY(), chunkBox.minY());
		int maxY = Math.min(structureBox.maxY(), chunkBox.maxY());
		int minZ = Math.max(structureBox.minZ(), chunkBox.minZ());
		int maxZ = Math.min(structureBox.maxZ(), chunkBox.maxZ());

		// An empty overlap, where a min exceeds its max, means this piece has no blocks in this
		// chunk.
		if (minX > maxX || minY > maxY || minZ > maxZ)
			return;

		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		BlockPos.MutableBlockPos below = new BlockPos.MutableBlockPos();

		for (int x = minX; x <= maxX; x++) {
			for (int z = minZ; z <= maxZ; z++) {
				for (int y = minY; y <= maxY; y++) {
					pos.set(x, y, z);

					BlockState original = level.getBlockState(pos);
					if (!isVanillaCrop(original))
						continue;

					below.set(x, y - 1, z);
					// Crops not planted on farmland are left alone.
					if (!level.getBlockState(below).is(Blocks.FARMLAND))
						continue;

					// A random value is drawn only for blocks that passed the crop and farmland
					// tests.
					if (random.nextFloat() >= GARLIC_CHANCE)
						continue;

					float growth = getGrowthProgress(original);
					Block garlicBlock;

					// Examples: wheat at age 2 gives 2/7 ≈ 0.29, which is stage 1; age 5 gives ≈
					// 0.71, stage 2; age 6 gives ≈ 0.86, stage 3. Beetroots at age 1 give ≈ 0.33,
					// stage 1, and at age 2 give ≈ 0.67, stage 2.
					if (growth < 0.34F) {
						garlicBlock = stage1;
					} else if (growth < 0.75F) {
						garlicBlock = stage2;
					} else {
						garlicBlock = stage3;
					}

					// Flag 2 sends the change to clients without neighbour updates, and the garlic
					// block takes its default state rather than any age from the crop it replaces.
					level.setBlock(pos, garlicBlock.defaultBlockState(), 2);
				}
			}
		}
	}

	/**
	 * Tries the primary name, then the alternative, both in the alexiosmod namespace, and returns
	 * AIR when neither is registered.
	 */
	private static Block findGarlicBlock(String primary, String alternative) {
		ResourceLocation first = ResourceLocation.fromNamespaceAndPath("alexiosmod", primary);
		ResourceLocation second = ResourceLocation.fromNamespaceAndPath("alexiosmod", alternative);

		if (BuiltInRegistries.BLOCK.containsKey(first))
			return BuiltInRegistries.BLOCK.get(first);

		if (BuiltInRegistries.BLOCK.containsKey(second))
			return BuiltInRegistries.BLOCK.get(second);

		return Blocks.AIR;
	}

	private static boolean isVanillaCrop(BlockState state) {
		return state.is(Blocks.WHEAT) || state.is(Blocks.CARROTS) || state.is(Blocks.POTATOES) || state.is(Blocks.BEETROOTS);
	}

	/**
	 * Returns growth as a fraction from 0 to 1: wheat, carrots and potatoes use AGE_7 and
	 * beetroots use AGE_3; a state with neither property counts as 0.
	 */
	private static float getGrowthProgress(BlockState state) {
		if (state.hasProperty(BlockStateProperties.AGE_7)) {
			int age = state.getValue(BlockStateProperties.AGE_7);
			return age / 7.0F;
		}

		if (state.hasProperty(BlockStateProperties.AGE_3)) {
			int age = state.getValue(BlockStateProperties.AGE_3);
			return age / 3.0F;
		}

		return 0.0F;
	}
}
