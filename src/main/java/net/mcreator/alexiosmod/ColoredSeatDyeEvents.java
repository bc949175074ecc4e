/*
 * Recolors a placed seat block when a player right-clicks it with one of six supported dyes. The
 * handler runs on both sides. Any dye click on a seat that reaches the color match is cancelled
 * with SUCCESS. Only the server changes the COLOR block state, sends wool-colored particles and
 * uses up one dye. Dyes other than red, gray, green, purple, brown and blue fall through to normal
 * behaviour.
 */
package net.mcreator.alexiosmod;

import net.mcreator.alexiosmod.block.SeatBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "alexiosmod") // game bus
public final class ColoredSeatDyeEvents {
    private ColoredSeatDyeEvents() {}

    @SubscribeEvent
    public static void dyeSeat(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        ItemStack held = event.getItemStack();

        // Clicks with anything other than a dye item leave the event untouched.
        if (!(held.getItem() instanceof DyeItem dye)) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        // Only blocks of the SeatBlock class are handled; dye on any other block behaves normally.
        if (!(state.getBlock() instanceof SeatBlock)) return;

        DyeColor color = dye.getDyeColor();
        // 1. Map dye color -> vanilla wool block
        Block wool = switch (color) {
            case RED -> Blocks.RED_WOOL;
            case GRAY -> Blocks.GRAY_WOOL;
            case GREEN -> Blocks.GREEN_WOOL;
            case PURPLE -> Blocks.PURPLE_WOOL;
            case BROWN -> Blocks.BROWN_WOOL;
            case BLUE -> Blocks.BLUE_WOOL;
            default -> null;
        };
        if (wool == null) return; // white / black / etc not supported

        // 2. Cancel the default block interaction
        event.setCanceled(true);
        // Cancelling on both sides stops vanilla block and item use from also running. This also
        // happens when the seat already has the clicked color.
        event.setCancellationResult(net.minecraft.world.InteractionResult.SUCCESS);

        // When the color already matches, nothing changes and no dye is consumed.
        if (state.getValue(SeatBlock.COLOR) == color) {
            return; // already that color
        }

        // The client only cancels the event; the server makes the change and it reaches clients
        // through the block update.
        if (!level.isClientSide()) {
            // 3. Apply block-state color
            level.setBlock(pos, state.setValue(SeatBlock.COLOR, color), 3); // 3 = send to clients + update

            // 4. Particle burst on the seat
            if (level instanceof ServerLevel serverLevel) {
                // Sends 24 block-break particles with the matching wool texture, centred on the
                // block and 0.55 up. They spread 0.3, 0.25 and 0.3 along x, y and z at speed 0.08.
                serverLevel.sendParticles(
                        new BlockParticleOption(ParticleTypes.BLOCK, wool.defaultBlockState()),
                        pos.getX() + 0.5,
                        pos.getY() + 0.55,
                        pos.getZ() + 0.5,
                        24,
                        0.3, 0.25, 0.3,
                        0.08
                );
            }

            // Players with instabuild (creative mode) keep their dye.
            if (!player.getAbilities().instabuild) {
                held.shrink(1); // consume dye
            }
        }
    }
}
