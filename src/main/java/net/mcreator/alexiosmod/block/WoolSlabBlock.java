/*
 * Makes a slab with a dye-color block state that can be recoloured in place by using dye on it.
 * The color travels between block and item through a "wool_color" custom-data string: getDrops
 * writes it for non-white colors, along with a model index, and setPlacedBy reads it back. Shears
 * break the slab five times faster. A nested listener registers its flammability with fire when
 * the server starts.
 */
package net.mcreator.alexiosmod.block;

import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.joml.Vector3f;

public class WoolSlabBlock extends SlabBlock {

    /**
     * Holds one of the 16 DyeColor values; the default is WHITE.
     */
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

    public WoolSlabBlock() {
        super(BlockBehaviour.Properties.of()
                .strength(0.8f)
                .sound(SoundType.WOOL));

        // Starts from the default state SlabBlock already registered and sets only the color.
        this.registerDefaultState(this.defaultBlockState().setValue(COLOR, DyeColor.WHITE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call adds the slab's own properties; without it, TYPE, which getDrops reads,
        // would not exist.
        super.createBlockStateDefinition(builder);
        builder.add(COLOR);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Non-dye items, and dye matching the current color, fall through to the default
        // interaction.
        if (stack.getItem() instanceof DyeItem dyeItem) {
            DyeColor dyeColor = dyeItem.getDyeColor();

            if (state.getValue(COLOR) != dyeColor) {
                // The change happens on the server only; the client still returns SUCCESS so the
                // hand swings.
                if (!level.isClientSide) {
                    // Flag 3 notifies neighbours and sends the change to clients.
                    level.setBlock(pos, state.setValue(COLOR, dyeColor), 3);
                    spawnBigDyeParticles(level, pos, dyeColor);

                    level.playSound(
                            null,
                            pos,
                            SoundEvents.DYE_USE,
                            SoundSource.BLOCKS,
                            1.0F,
                            0.8F + level.random.nextFloat() * 0.4F
                    );

                    // Dye is used up only outside creative mode.
                    if (!player.getAbilities().instabuild) {
                        stack.shrink(1);
                    }
                }

                return ItemInteractionResult.SUCCESS;
            }
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Runs after the block is placed, so a stored color overrides the WHITE default; a name
        // byName does not know also falls back to WHITE.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag tag = customData.copyTag();
            if (tag.contains("wool_color")) {
                DyeColor color = DyeColor.byName(tag.getString("wool_color"), DyeColor.WHITE);
                level.setBlock(pos, state.setValue(COLOR, color), 3);
            }
        }
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        DyeColor color = state.getValue(COLOR);

        // A double slab drops two items carrying the same color.
        int count = state.getValue(TYPE) == SlabType.DOUBLE ? 2 : 1;

        ItemStack drop = new ItemStack(this, count);

        // White drops carry no data, so they stack with plain slab items.
        if (color != DyeColor.WHITE) {
            CompoundTag tag = new CompoundTag();
            tag.putString("wool_color", color.getName());

            drop.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            drop.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(getCustomModelData(color)));
        }

        return List.of(drop);
    }

    @Override
    public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        ItemStack stack = player.getMainHandItem();

        // Only the main hand counts. Example: a base progress of 0.02 per tick becomes 0.1, so
        // breaking takes 10 ticks instead of 50.
        if (stack.is(Items.SHEARS)) {
            return super.getDestroyProgress(state, player, level, pos) * 5.0F;
        }

        return super.getDestroyProgress(state, player, level, pos);
    }

    /**
     * Lets light pass through the slab.
     */
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    private static int getCustomModelData(DyeColor color) {
        // Maps the 16 colors to indices 0 to 15; getDrops never writes 0, because white skips
        // custom data.
        return switch (color) {
            case WHITE -> 0;
            case ORANGE -> 1;
            case MAGENTA -> 2;
            case LIGHT_BLUE -> 3;
            case YELLOW -> 4;
            case LIME -> 5;
            case PINK -> 6;
            case GRAY -> 7;
            case LIGHT_GRAY -> 8;
            case CYAN -> 9;
            case PURPLE -> 10;
            case BLUE -> 11;
            case BROWN -> 12;
            case GREEN -> 13;
            case RED -> 14;
            case BLACK -> 15;
        };
    }

    private static void spawnBigDyeParticles(Level level, BlockPos pos, DyeColor dyeColor) {
        // Particles are sent only from the server level; a client call returns at once.
        if (!(level instanceof ServerLevel serverLevel)) return;

        Vector3f color = getParticleColor(dyeColor);
        DustParticleOptions particle = new DustParticleOptions(color, 1.25F);

        // Forty-five dust particles start within 0.4 of the block centre horizontally and 0.15
        // above its base. Their upward values range from 0.08 to 0.20.
        for (int i = 0; i < 45; i++) {
            double px = pos.getX() + 0.5D + (level.random.nextDouble() - 0.5D) * 0.8D;
            double py = pos.getY() + 0.15D;
            double pz = pos.getZ() + 0.5D + (level.random.nextDouble() - 0.5D) * 0.8D;

            double vx = (level.random.nextDouble() - 0.5D) * 0.025D;
            double vy = 0.08D + level.random.nextDouble() * 0.12D;
            double vz = (level.random.nextDouble() - 0.5D) * 0.025D;

            serverLevel.sendParticles(
                    particle,
                    px, py, pz,
                    1,
                    vx, vy, vz,
                    0.08D
            );
        }
    }

    /**
     * Red, green and blue in the 0 to 1 range, one entry for each dye color.
     */
    private static Vector3f getParticleColor(DyeColor color) {
        return switch (color) {
            case WHITE -> new Vector3f(0.95F, 0.95F, 0.95F);
            case ORANGE -> new Vector3f(0.85F, 0.45F, 0.10F);
            case MAGENTA -> new Vector3f(0.70F, 0.25F, 0.85F);
            case LIGHT_BLUE -> new Vector3f(0.35F, 0.60F, 0.85F);
            case YELLOW -> new Vector3f(0.90F, 0.80F, 0.20F);
            case LIME -> new Vector3f(0.50F, 0.80F, 0.10F);
            case PINK -> new Vector3f(0.95F, 0.50F, 0.65F);
            case GRAY -> new Vector3f(0.30F, 0.30F, 0.30F);
            case LIGHT_GRAY -> new Vector3f(0.60F, 0.60F, 0.60F);
            case CYAN -> new Vector3f(0.20F, 0.55F, 0.60F);
            case PURPLE -> new Vector3f(0.50F, 0.20F, 0.70F);
            case BLUE -> new Vector3f(0.20F, 0.30F, 0.70F);
            case BROWN -> new Vector3f(0.40F, 0.25F, 0.15F);
            case GREEN -> new Vector3f(0.35F, 0.50F, 0.15F);
            case RED -> new Vector3f(0.65F, 0.15F, 0.15F);
            case BLACK -> new Vector3f(0.05F, 0.05F, 0.05F);
        };
    }

    /**
     * Registered on the event bus through the annotation and runs once at each server start.
     */
    @EventBusSubscriber
    public static class WoolSlabFlammability {
        @SubscribeEvent
        public static void onServerStarting(ServerStartingEvent event) {
            FireBlock fire = (FireBlock) Blocks.FIRE;
            // The block registry object must already be populated when this runs; 30 is the chance
            // of catching fire and 60 the chance of burning away.
            fire.setFlammable(AlexiosmodModBlocks.WOOL_SLAB.get(), 30, 60);
        }
    }
}
