/*
 * Registers client block colour handlers that blend the usual tint of spruce leaves, grass, ferns
 * and other mods' saplings toward white in snowy biomes. Each handler works out a base colour and
 * passes it to a shared blend function. That function reads the client's current level for the
 * biome's precipitation and a snow blend factor from another class, then mixes the red, green and
 * blue channels linearly.
 */
package net.mcreator.alexiosmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SnowSpruceColor {
    
    /**
     * Pure white, used both as the blend target and as the sapling base colour.
     */
    private static final int SNOW_COLOR = 0xFFFFFF;

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        event.register(
            (blockState, level, pos, tintIndex) -> {
                // Spruce leaves start from the same fixed green whether or not a level and
                // position are given.
                int normalColor = level != null && pos != null 
                    ? 0x619961
                    : 0x619961;
                return applySnowTint(normalColor, level, pos);
            },
            Blocks.SPRUCE_LEAVES
        );

        event.register(
            (blockState, level, pos, tintIndex) -> {
                // Grass and ferns take the biome's average grass colour when a position is known,
                // otherwise a fixed fallback green.
                int normalColor = level != null && pos != null 
                    ? BiomeColors.getAverageGrassColor(level, pos)
                    : 0x91BD59;
                return applySnowTint(normalColor, level, pos);
            },
            Blocks.GRASS_BLOCK, Blocks.SHORT_GRASS, Blocks.TALL_GRASS, 
            Blocks.FERN, Blocks.LARGE_FERN
        );

        // Vanilla (non-mod) saplings, tinted only while snow is blending in
        List<Block> saplings = new ArrayList<>();
        // Runs once when colors are registered, at client startup, before any world has bound the
        // tags. It collects the sapling blocks from other namespaces.
        for (Block block : BuiltInRegistries.BLOCK) {
            // Saplings under this mod's own namespace are excluded, so only other namespaces'
            // saplings get this handler.
            if (BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals("alexiosmod")) continue;
            if (block instanceof SaplingBlock) {
                saplings.add(block);
            }
        }

        // Nothing is registered when no foreign sapling was found.
        if (!saplings.isEmpty()) {
            event.register(
                (blockState, level, pos, tintIndex) -> {
                    // Saplings pass white as their base, so the blend toward white leaves their
                    // tint white at any factor.
                    return applySnowTint(SNOW_COLOR, level, pos);
                },
                saplings.toArray(new Block[0])
            );
        }
    }

    private static int applySnowTint(int normalColor, BlockAndTintGetter level, BlockPos pos) {
        if (level == null || pos == null) return normalColor;
        
        Minecraft minecraft = Minecraft.getInstance();
        // The biome is read from the client's own level, not from the getter passed in.
        if (minecraft.level == null) return normalColor;
        
        Biome biome = minecraft.level.getBiome(pos).value();
        // Only positions where the biome currently gives snow are blended; rain or no
        // precipitation keeps the base colour.
        if (biome.getPrecipitationAt(pos) != Biome.Precipitation.SNOW) {
            return normalColor;
        }

        float blend = SnowSpruceHandeler.getSnowBlend();
        if (blend <= 0.0F) return normalColor;
        
        // The factor is clamped to 0..1 so that values above 1 cannot push a channel past white.
        blend = Math.max(0.0F, Math.min(1.0F, blend));
        
        int normalRed = (normalColor >> 16) & 0xFF;
        int normalGreen = (normalColor >> 8) & 0xFF;
        int normalBlue = normalColor & 0xFF;

        int snowRed = (SNOW_COLOR >> 16) & 0xFF;
        int snowGreen = (SNOW_COLOR >> 8) & 0xFF;
        int snowBlue = SNOW_COLOR & 0xFF;

        // For example, leaves at 0x619961 with a blend of 0.5 give red 97 + 158 × 0.5 = 176, green
        // 153 + 102 × 0.5 = 204 and blue 176, which is 0xB0CCB0.
        int red = (int) (normalRed + (snowRed - normalRed) * blend);
        int green = (int) (normalGreen + (snowGreen - normalGreen) * blend);
        int blue = (int) (normalBlue + (snowBlue - normalBlue) * blend);

        // Clamping keeps each channel within 0..255 before the three are packed back into one
        // 0xRRGGBB int.
        red = Math.max(0, Math.min(255, red));
        green = Math.max(0, Math.min(255, green));
        blue = Math.max(0, Math.min(255, blue));

        return (red << 16) | (green << 8) | blue;
    }
}
