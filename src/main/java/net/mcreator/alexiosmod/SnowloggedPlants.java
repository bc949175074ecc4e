/*
 * Wraps the baked models of chosen plants on the client so that each plant also draws a one-layer
 * snow model when snow lies next to it. While models are baked, every state of every supported
 * block gets its model replaced by a SnowloggedModel that holds the snow model. For each placed
 * block, getModelData records whether snow is near and the plant's random render offset.
 * getRenderTypes and getQuads then read those two values, so getModelData must run first for the
 * snow to show. The snow quads have that offset subtracted so they sit on the block grid while the
 * plant keeps its jitter.
 */
package net.mcreator.alexiosmod;

import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.client.model.data.ModelProperty;

import org.jetbrains.annotations.Nullable;

@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SnowloggedPlants {

    /**
     * Model data keys that carry per-position results from getModelData into getRenderTypes and
     * getQuads; a missing HAS_SNOW counts as no snow.
     */
    private static final ModelProperty<Boolean> HAS_SNOW = new ModelProperty<>();
    private static final ModelProperty<Vec3> OFFSET = new ModelProperty<>();

    @SubscribeEvent
    public static void modifyBakingResult(ModelEvent.ModifyBakingResult event) {
        // The same one-layer state that getQuads asks for later, so its baked model is fetched
        // once and shared by every wrapper.
        BlockState snowState = getSnowState();
        BakedModel snowModel = event.getModels().get(
                BlockModelShaper.stateToModelLocation(snowState)
        );
        // Without a snow model nothing is wrapped, and all plants render as they would without
        // this class.
        if (snowModel == null) {
            System.err.println("[AlexiosMod Snowlogged] ERROR: snow model not found.");
            return;
        }

        int wrapped = 0;

        // Scans the whole block registry, wrapping each model location of each state of every
        // block that isSupportedBlock accepts.
        for (Block block : BuiltInRegistries.BLOCK) {
            if (!isSupportedBlock(block)) continue;

            for (BlockState state : block.getStateDefinition().getPossibleStates()) {
                ModelResourceLocation location = BlockModelShaper.stateToModelLocation(state);
                BakedModel original = event.getModels().get(location);
                // Skipping models that are already wrapped keeps a location from being wrapped
                // twice, which would add the snow quads twice.
                if (original == null || original instanceof SnowloggedModel) continue;

                event.getModels().put(location, new SnowloggedModel(original, snowModel));
                wrapped++;
            }
        }
        // The count is model locations wrapped, one per block state, not blocks.
        System.out.println("[AlexiosMod Snowlogged] Wrapped " + wrapped + " models.");
    }


    /**
     * Delegates to the plant model and adds the shared snow model's quads only where getModelData
     * set HAS_SNOW.
     */
    private static class SnowloggedModel extends BakedModelWrapper<BakedModel> {
        private final BakedModel snowModel;

        private SnowloggedModel(BakedModel original, BakedModel snowModel) {
            super(original);
            this.snowModel = snowModel;
        }

        @Override
        public ModelData getModelData(BlockAndTintGetter level, BlockPos pos, BlockState state, ModelData modelData) {
            // The plant's own model data is derived from rather than replaced, so any data the
            // plant model needs is kept.
            ModelData originalData = this.originalModel.getModelData(level, pos, state, modelData);
            boolean snow = shouldHaveSnow(level, pos, state);
            // For plants without a random offset this is zero, and the later subtraction changes
            // nothing.
            Vec3 offset = state.getOffset(level, pos);
            return originalData.derive()
                    .with(HAS_SNOW, snow)
                    .with(OFFSET, offset)
                    .build();
        }

        @Override
        public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
            ChunkRenderTypeSet normal = this.originalModel.getRenderTypes(state, rand, data);
            // Snow quads are served in the solid pass, so solid is added to the set only when this
            // position has snow.
            if (!Boolean.TRUE.equals(data.get(HAS_SNOW))) return normal;
            return ChunkRenderTypeSet.union(normal, ChunkRenderTypeSet.of(RenderType.solid()));
        }

        @Override
        public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side,
                                        RandomSource rand, ModelData data, @Nullable RenderType renderType) {
            // A null state comes from calls with no placed block, where no position data exists,
            // so the plant is drawn alone.
            if (state == null) {
                return this.originalModel.getQuads(null, side, rand, data, renderType);
            }

            boolean snow = Boolean.TRUE.equals(data.get(HAS_SNOW));
            if (!snow) {
                return this.originalModel.getQuads(state, side, rand, data, renderType);
            }

            // A missing offset becomes zero, so the snow is left unshifted.
            Vec3 offset = data.get(OFFSET);

            if (offset == null) {
                offset = Vec3.ZERO;
            }

            // In the solid pass only snow quads are returned; the plant's own quads come through
            // the other passes via the last return.
            if (renderType == RenderType.solid()) {
                List<BakedQuad> raw = this.snowModel.getQuads(
                        getSnowState(), side, rand, ModelData.EMPTY, null
                );
                return createLockedSnow(raw, offset);
            }

            // With no render type all quads are wanted at once, so the plant and the snow are
            // merged, plant first; an empty side returns the other list without copying.
            if (renderType == null) {
                List<BakedQuad> plant = this.originalModel.getQuads(state, side, rand, data, null);
                List<BakedQuad> raw = this.snowModel.getQuads(
                        getSnowState(), side, rand, ModelData.EMPTY, null
                );
                List<BakedQuad> snowQuads = createLockedSnow(raw, offset);

                if (plant.isEmpty()) return snowQuads;
                if (snowQuads.isEmpty()) return plant;

                List<BakedQuad> result = new ArrayList<>(plant.size() + snowQuads.size());
                result.addAll(plant);
                result.addAll(snowQuads);
                return result;
            }

            // Cutout and other passes get only the plant's quads.
            return this.originalModel.getQuads(state, side, rand, data, renderType);
        }
    }

    /**
     * Copies each snow quad and moves its four vertices by minus the offset. The first three ints
     * of each vertex are the position floats, and stride is the ints per vertex. For offset (0.1,
     * 0, -0.2), a vertex at x 0, z 1 becomes x -0.1, z 1.2; when the renderer adds the plant
     * offset back it lands at 0 and 1 again.
     */
    private static List<BakedQuad> createLockedSnow(List<BakedQuad> source, Vec3 offset) {
        if (source.isEmpty()) return source;

        List<BakedQuad> result = new ArrayList<>(source.size());
        float ox = (float) offset.x;
        float oy = (float) offset.y;
        float oz = (float) offset.z;

        for (BakedQuad quad : source) {
            // The array is cloned so the shared snow model's quads stay unchanged for every other
            // position.
            int[] vertices = quad.getVertices().clone();
            int stride = vertices.length / 4;
            // A vertex too short to hold x, y and z cannot be moved, so that quad is dropped.
            if (stride < 3) continue;

            for (int v = 0; v < 4; v++) {
                int base = v * stride;

                float x = Float.intBitsToFloat(vertices[base]);
                float y = Float.intBitsToFloat(vertices[base + 1]);
                float z = Float.intBitsToFloat(vertices[base + 2]);

                // Cancel the plant's random offset so the snow stays aligned to the block grid
                x -= ox;
                y -= oy;
                z -= oz;

// Write back
                vertices[base] = Float.floatToRawIntBits(x);
                vertices[base + 1] = Float.floatToRawIntBits(y);
                vertices[base + 2] = Float.floatToRawIntBits(z);
            }

            // Tint index -1 means the snow quads are never tinted.
            result.add(new BakedQuad(
                    vertices,
                    -1,
                    quad.getDirection(),
                    quad.getSprite(),
                    quad.isShade()
            ));
        }
        return result;
    }

    /**
     * The thinnest snow layer; used both to find the model at bake time and to ask it for quads.
     */
    private static BlockState getSnowState() {
        return Blocks.SNOW.defaultBlockState()
                .setValue(SnowLayerBlock.LAYERS, 1);
    }

    /**
     * For tall grass and large fern only the lower half gets snow, so the upper half does not draw
     * a second snow layer in the air. Other plants go straight to the neighbour test.
     */
    private static boolean shouldHaveSnow(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        if (state.is(Blocks.TALL_GRASS) || state.is(Blocks.LARGE_FERN)) {
            if (!state.hasProperty(DoublePlantBlock.HALF)) return false;
            if (state.getValue(DoublePlantBlock.HALF) != DoubleBlockHalf.LOWER) return false;
        }
        return hasSnowAround(level, pos);
    }

    /**
     * Tests up to sixteen positions and returns true at the first snow: four horizontal
     * neighbours, then four diagonals, then the four horizontal neighbours one level below and one
     * level above. Each nested if moves on only when its position has no snow; every closing
     * "return true" belongs to a check that found snow. The block's own position and the blocks
     * straight above and below are not checked.
     */
    private static boolean hasSnowAround(BlockAndTintGetter level, BlockPos pos) {
        if (isSnow(level.getBlockState(pos.north()))) return true;
        if (isSnow(level.getBlockState(pos.south()))) return true;
        if (isSnow(level.getBlockState(pos.east()))) return true;
        if (isSnow(level.getBlockState(pos.west()))) return true;

        if (!isSnow(level.getBlockState(pos.north().east()))) {
            if (!isSnow(level.getBlockState(pos.north().west()))) {
                if (!isSnow(level.getBlockState(pos.south().east()))) {
                    if (!isSnow(level.getBlockState(pos.south().west()))) {
                        BlockPos below = pos.below();
                        if (!isSnow(level.getBlockState(below.north()))) {
                            if (!isSnow(level.getBlockState(below.south()))) {
                                if (!isSnow(level.getBlockState(below.east()))) {
                                    if (!isSnow(level.getBlockState(below.west()))) {
                                        BlockPos above = pos.above();
                                        return isSnow(level.getBlockState(above.north()))
                                                || isSnow(level.getBlockState(above.south()))
                                                || isSnow(level.getBlockState(above.east()))
                                                || isSnow(level.getBlockState(above.west()));}
        return true;}
        return true;}
        return true;}
        return true;}
        return true;}
        return true;}
        return true;}
        return true;}

    /**
     * Snow layers of any height and full snow blocks both count.
     */
    private static boolean isSnow(BlockState state) {
        return state.is(Blocks.SNOW) || state.is(Blocks.SNOW_BLOCK);
    }

    /**
     * Tested on the default state only, so block identity and class decide per block, not per
     * state.
     */
    private static boolean isSupportedBlock(Block block) {
        BlockState state = block.defaultBlockState();
        // Vanilla plants are matched by exact block, so blocks that extend these classes are not
        // included unless another test below accepts them.
        if (state.is(Blocks.SHORT_GRASS) || state.is(Blocks.TALL_GRASS)) return true;
        if (state.is(Blocks.FERN) || state.is(Blocks.LARGE_FERN)) return true;
        if (state.is(Blocks.DEAD_BUSH)) return true;
        if (state.is(Blocks.DANDELION) || state.is(Blocks.POPPY)
                || state.is(Blocks.BLUE_ORCHID) || state.is(Blocks.ALLIUM)
                || state.is(Blocks.AZURE_BLUET) || state.is(Blocks.RED_TULIP)
                || state.is(Blocks.ORANGE_TULIP) || state.is(Blocks.WHITE_TULIP)
                || state.is(Blocks.PINK_TULIP) || state.is(Blocks.OXEYE_DAISY)
                || state.is(Blocks.CORNFLOWER) || state.is(Blocks.LILY_OF_THE_VALLEY)
                || state.is(Blocks.TORCHFLOWER)) return true;
        // Models are first baked at client startup, before any world has bound the tags.
        if (block instanceof SaplingBlock) return true;

        // Other blocks qualify only in this mod's own namespace, by path: the two dandelion
        // spellings exactly, or any path containing "sapling" or "sappling".
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        // An unregistered block has no id and is never wrapped.
        if (id == null) return false;
        if (!"alexiosmod".equals(id.getNamespace())) return false;
        String path = id.getPath();

        return path.equals("golden_dandelion") || path.equals("goldendandelion")
                || path.contains("sapling") || path.contains("sappling");
    }
}
