/*
 * Defines a shaped crafting recipe that turns a wool slab placed above any wooden slab into a
 * colored seat item. The color comes from the wool slab's custom data. The serializer stores no
 * data: the JSON codec and the network codec both build a fresh instance from the no-argument
 * constructor, so the pattern and result are fixed in code. matches requires both the shape and a
 * recognised color. assemble reads the color again to build the output. The nested Registration
 * class registers the serializer on the mod bus.
 */
package net.mcreator.alexiosmod;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.mcreator.alexiosmod.block.SeatBlock;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ColoredSeatRecipe extends ShapedRecipe {

    // -------------------------------------------------------------------------
    // ★ RECIPE SERIALIZER ★
    // -------------------------------------------------------------------------
    private static final RecipeSerializer<ColoredSeatRecipe> SERIALIZER =
        new RecipeSerializer<>() {

            // A unit codec ignores every field in the recipe JSON, so each recipe file using this
            // serializer decodes to the same recipe.
            private final MapCodec<ColoredSeatRecipe> jsonCodec =
                MapCodec.unit(ColoredSeatRecipe::new);

            // Nothing is written to the buffer. Each side rebuilds the recipe with the
            // constructor, so server and client get the same pattern only if both run the same
            // constructor.
            private final StreamCodec<RegistryFriendlyByteBuf, ColoredSeatRecipe> networkCodec =
                StreamCodec.of(
                    (buf, recipe) -> {
                        // no extra data to sync
                    },
                    buf -> new ColoredSeatRecipe()
                );

            @Override
            public MapCodec<ColoredSeatRecipe> codec() {
                return jsonCodec;
            }

            @Override
            public StreamCodec<RegistryFriendlyByteBuf, ColoredSeatRecipe> streamCodec() {
                return networkCodec;
            }
        };

    /**
     * Registry name of the serializer; a recipe JSON selects this recipe through this id as its
     * type.
     */
    private static final ResourceLocation RECIPE_ID =
        ResourceLocation.fromNamespaceAndPath("alexiosmod", "colored_seat_crafting");

    /**
     * The wool slab item is looked up by this id in the constructor and in getSlabColor rather
     * than through a registry holder.
     */
    private static final ResourceLocation WOOL_SLAB_ID =
        ResourceLocation.fromNamespaceAndPath("alexiosmod", "wool_slab");

    public ColoredSeatRecipe() {
        // NonNullList.of takes the default element first, so Ingredient.EMPTY is only the fill
        // value. The 1-wide, 2-tall grid holds the wool slab on top and a wooden slab below. The
        // red seat is the fixed result shown for the recipe; the real output comes from assemble.
        super(
            "alexiosmod_seats",
            CraftingBookCategory.BUILDING,
            new ShapedRecipePattern(
                1,
                2,
                NonNullList.of(
                    Ingredient.EMPTY,
                    Ingredient.of(BuiltInRegistries.ITEM.get(WOOL_SLAB_ID)),
                    Ingredient.of(ItemTags.WOODEN_SLABS)
                ),
                Optional.empty()
            ),
            SeatBlock.coloredSeatItem(DyeColor.RED),
            true
        );
    }

    // -------------------------------------------------------------------------
    // Color logic
    // -------------------------------------------------------------------------

    private static DyeColor getSlabColor(ItemStack stack) {
        // Any stack that is not the wool slab yields no color.
        if (!stack.is(BuiltInRegistries.ITEM.get(WOOL_SLAB_ID))) return null;

        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        // A wool slab without custom data has no color and cannot satisfy matches.
        if (cd == null) return null;

        CompoundTag tag = cd.copyTag();
        // Custom data without a wool_color key also yields no color.
        if (!tag.contains("wool_color")) return null;

        // Only these six exact lowercase strings are accepted. For example, "red" gives RED, but
        // "Red" or "white" give null, so that slab does not match.
        return switch (tag.getString("wool_color")) {
            case "red" -> DyeColor.RED;
            case "gray" -> DyeColor.GRAY;
            case "green" -> DyeColor.GREEN;
            case "purple" -> DyeColor.PURPLE;
            case "brown" -> DyeColor.BROWN;
            case "blue" -> DyeColor.BLUE;
            default -> null;
        };
    }

    /**
     * Scans every slot in order and returns the first wool slab color found, or null when no slot
     * has one.
     */
    private static DyeColor inputColor(CraftingInput input) {
        for (int i = 0; i < input.size(); i++) {
            DyeColor color = getSlabColor(input.getItem(i));
            if (color != null) return color;
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // Recipe behaviour
    // -------------------------------------------------------------------------

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Both checks are needed: a wool slab with missing or unknown wool_color fits the shape
        // but is rejected here.
        return super.matches(input, level) && inputColor(input) != null;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registryAccess) {
        // The color is found again from the grid instead of being stored from matches. A null
        // color gives an empty result rather than the red display item.
        DyeColor color = inputColor(input);
        return color == null ? ItemStack.EMPTY : SeatBlock.coloredSeatItem(color);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        // Must return the same instance that Registration registers, so the recipe is linked to
        // the serializer's registered id.
        return SERIALIZER;
    }

    // -------------------------------------------------------------------------
    // Registration
    // -------------------------------------------------------------------------
    @EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        /**
         * The class holds only the static event handler and is never instantiated.
         */
        private Registration() {}

        /**
         * Runs for every registry during RegisterEvent; event.register only calls the helper when
         * the recipe serializer registry is being filled.
         */
        @SubscribeEvent
        public static void registerSerializer(RegisterEvent event) {
            // Registers SERIALIZER under alexiosmod:colored_seat_crafting.
            event.register(
                Registries.RECIPE_SERIALIZER,
                helper -> helper.register(RECIPE_ID, SERIALIZER)
            );
        }
    }
}
