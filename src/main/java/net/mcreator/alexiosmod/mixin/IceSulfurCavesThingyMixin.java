/*
 * Repaints the exposed rock of ice caves after each chunk's biome decoration. The first pass scans
 * every column below its world-surface height and collects natural rock in the ice caves biome
 * that touches cave air. It marks blocks with air directly above as snow candidates. The second
 * pass swaps each collected block for snow block, calcite or one of three ice types chosen by 3D
 * noise, and the third pass lays single snow layers. Collecting before writing lets the scan read
 * the chunk as decoration left it.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChunkGenerator.class)
public abstract class IceSulfurCavesThingyMixin {

    private static final ResourceKey<Biome> ICE_CAVES = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves"));
    private static final Direction[] SIDES = Direction.values();

	@Inject(method = "applyBiomeDecoration", at = @At("TAIL"))
	private void alexiosmod$decorateIceCaves(WorldGenLevel level, ChunkAccess chunk, StructureManager structures, CallbackInfo ci) {
		int startX = chunk.getPos().getMinBlockX();
		int startZ = chunk.getPos().getMinBlockZ();
		int minY = chunk.getMinBuildHeight() + 1;
		int maxY = chunk.getMaxBuildHeight() - 1;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		BlockPos.MutableBlockPos neighbor = new BlockPos.MutableBlockPos();
		List<BlockPos> surfaces = new ArrayList<>();
		List<BlockPos> snowPositions = new ArrayList<>();
		// Holds world-surface heights for the chunk's 16x16 columns, indexed by local x + local z
		// * 16, read once so the neighbour checks can reuse them.
		int[] surfaceHeights = new int[256];

		for (int lx = 0; lx < 16; lx++) {
			for (int lz = 0; lz < 16; lz++) {
				surfaceHeights[lx + lz * 16] = chunk.getHeight(Heightmap.Types.WORLD_SURFACE_WG, lx, lz);
			}
		}

		for (int x = startX; x < startX + 16; x++) {
			for (int z = startZ; z < startZ + 16; z++) {
				int surfaceY = surfaceHeights[(x - startX) + (z - startZ) * 16];
				int top = Math.min(maxY, surfaceY);
				// Starts one block above the world bottom and stops below the column's surface or
				// one below the build limit, whichever is lower.
				for (int y = minY; y < top; y++) {
					pos.set(x, y, z);
					// Biomes are stored per 4-block cell, so block coordinates are shifted right
					// by 2.
					if (!chunk.getNoiseBiome(x >> 2, y >> 2, z >> 2).is(ICE_CAVES)) {
						continue;
					}

					BlockState original = chunk.getBlockState(pos);
					if (!isNaturalRock(original)) {
						continue;
					}

					boolean exposed = false;
					boolean floor = false;
					for (Direction side : SIDES) {
						int nx = x + side.getStepX();
						int ny = y + side.getStepY();
						int nz = z + side.getStepZ();
						// Neighbours outside the scanned height band are ignored.
						if (ny < minY || ny >= maxY) {
							continue;
						}
						neighbor.set(nx, ny, nz);
						// Neighbours inside this chunk are read from the chunk; those across its
						// edge are read from the level.
						BlockState adjacent = nx >= startX && nx < startX + 16 && nz >= startZ && nz < startZ + 16
								? chunk.getBlockState(neighbor)
								: level.getBlockState(neighbor);
						if (!adjacent.isAir()) {
							continue;
						}
						int neighborSurfaceY = nx >= startX && nx < startX + 16 && nz >= startZ && nz < startZ + 16
								? surfaceHeights[(nx - startX) + (nz - startZ) * 16]
								: level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, nx, nz);
						// Air counts only if it lies more than two blocks below its own column's
						// surface, so air at or near the open surface does not expose the block.
						if (ny < neighborSurfaceY - 2) {
							exposed = true;
							// Air on the UP side makes this block a floor.
							if (side == Direction.UP) {
								floor = true;
							}
						}
					}

					if (!exposed) {
						continue;
					}

					surfaces.add(pos.immutable());
					if (floor) {
						// A separate noise field above 0.16 picks which floors get snow, so cover
						// is patchy.
						double snow = noise(x / 15.0 + 137.0, y / 11.0, z / 15.0 - 93.0);
						if (snow > 0.16) {
							snowPositions.add(pos.above());
						}
					}
				}
			}
		}

		for (BlockPos surface : surfaces) {
			BlockState current = chunk.getBlockState(surface);
			if (!isNaturalRock(current)) {
				continue;
			}
			BlockState material = chooseMaterial(surface.getX(), surface.getY(), surface.getZ());
			if (!current.equals(material)) {
				// Flag 2 sends the change to clients without neighbour block updates; blocks
				// already of the chosen material are skipped.
				level.setBlock(surface, material, 2);
			}
		}

		// Runs after repainting, so canSurvive judges each snow layer against the final block
		// beneath it.
		for (BlockPos snowPos : snowPositions) {
			if (!chunk.getBlockState(snowPos).isAir()) {
				continue;
			}
			BlockState snow = Blocks.SNOW.defaultBlockState().setValue(SnowLayerBlock.LAYERS, 1);
			if (snow.canSurvive(level, snowPos)) {
				level.setBlock(snowPos, snow, 2);
			}
		}
	}

	private static boolean isNaturalRock(BlockState state) {
		return state.is(BlockTags.BASE_STONE_OVERWORLD)
				|| state.is(Blocks.TUFF)
				|| state.is(Blocks.CALCITE)
				|| state.is(Blocks.DRIPSTONE_BLOCK)
				|| state.is(Blocks.DIRT)
				|| state.is(Blocks.COARSE_DIRT)
				|| state.is(Blocks.GRAVEL)
				|| state.is(Blocks.ANDESITE)
				|| state.is(Blocks.GRANITE)
				|| state.is(Blocks.DIORITE)
				|| state.is(Blocks.SNOW_BLOCK)
				|| state.is(Blocks.ICE)
				|| state.is(Blocks.PACKED_ICE)
				|| state.is(Blocks.BLUE_ICE);
	}

	private static BlockState chooseMaterial(int x, int y, int z) {
		double region = noise(x / 55.0 + 113.0, y / 38.0 - 47.0, z / 55.0 + 217.0);
		// Shifts the sampling position by up to 5 blocks on x and z, so band edges wander instead
		// of running straight.
		double warpX = noise(x / 31.0 + 317.0, y / 24.0, z / 31.0 - 109.0) * 5.0;
		double warpZ = noise(x / 31.0 - 73.0, y / 24.0 + 181.0, z / 31.0 + 419.0) * 5.0;
		double wx = x + warpX;
		double wz = z + warpZ;
		double large = noise(wx / 21.0, y / 16.0, wz / 21.0);
		double medium = noise(wx / 10.0 + 137.0, y / 9.0 - 53.0, wz / 10.0 + 219.0);
		double detail = noise(wx / 6.0 - 283.0, y / 6.0 + 79.0, wz / 6.0 + 163.0);
		// The weights sum to 1.10. For example, all four noises at 0.2 give 0.22, which falls in
		// the packed ice band.
		double value = large * 0.56 + medium * 0.34 + detail * 0.10 + region * 0.10;

		BlockState base;
		if (value < -0.23) {
			base = Blocks.SNOW_BLOCK.defaultBlockState();
		} else if (value < -0.06) {
			base = Blocks.CALCITE.defaultBlockState();
		} else if (value < 0.10) {
			base = Blocks.ICE.defaultBlockState();
		} else if (value < 0.27) {
			base = Blocks.PACKED_ICE.defaultBlockState();
		} else {
			base = Blocks.BLUE_ICE.defaultBlockState();
		}

		double accent = noise(x / 8.0 + 419.0, y / 7.0 - 173.0, z / 8.0 + 307.0);
		// Accent patches override the band choice: blue ice where region and accent are both high,
		// calcite where both are low.
		if (region > 0.05 && accent > 0.43 && value > -0.12) {
			return Blocks.BLUE_ICE.defaultBlockState();
		}
		if (region < -0.05 && accent < -0.43 && value < 0.14) {
			return Blocks.CALCITE.defaultBlockState();
		}
		return base;
	}

	private static double noise(double x, double y, double z) {
		int ix = (int) Math.floor(x);
		int iy = (int) Math.floor(y);
		int iz = (int) Math.floor(z);
		double fx = fade(x - ix);
		double fy = fade(y - iy);
		double fz = fade(z - iz);

		// Blends the hashed values at the eight corners of the unit cell around the point; since
		// every corner is within -1 to 1, so is the result.
		double a = lerp(random(ix, iy, iz), random(ix + 1, iy, iz), fx);
		double b = lerp(random(ix, iy + 1, iz), random(ix + 1, iy + 1, iz), fx);
		double c = lerp(random(ix, iy, iz + 1), random(ix + 1, iy, iz + 1), fx);
		double d = lerp(random(ix, iy + 1, iz + 1), random(ix + 1, iy + 1, iz + 1), fx);
		return lerp(lerp(a, b, fy), lerp(c, d, fy), fz);
	}

	private static double fade(double t) {
		// Computes 6t^5 - 15t^4 + 10t^3, which maps 0 to 0, 0.5 to 0.5 and 1 to 1, with zero slope
		// at both ends.
		return t * t * t * (t * (t * 6.0 - 15.0) + 10.0);
	}

	private static double lerp(double a, double b, double t) {
		return a + (b - a) * t;
	}

	private static double random(int x, int y, int z) {
		long h = x * 341873128712L ^ y * 132897987541L ^ z * 42317861L;
		h ^= h >>> 30;
		h *= 0xbf58476d1ce4e5b9L;
		h ^= h >>> 27;
		h *= 0x94d049bb133111ebL;
		h ^= h >>> 31;
		// Scales the top 24 bits to -1.0 to 1.0; a given lattice point always gives the same
		// value.
		return (((h >>> 40) & 0xffffffL) / 8388607.5) - 1.0;
	}
}
