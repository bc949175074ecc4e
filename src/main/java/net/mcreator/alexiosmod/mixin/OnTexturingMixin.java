/*
 * Adds three constants to LivingEntityRenderer that locate the mod's enderite, netherite and rose
 * gold horse armor textures. @Unique keeps these fields private to the mixin, so they cannot clash
 * with fields in the target class.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LivingEntityRenderer.class)
public abstract class OnTexturingMixin {

    @Unique
    private static final ResourceLocation ALEXIOSMOD$ENDERITE_HORSE_ARMOR = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/enderite_horse_armor.png");
    @Unique
    private static final ResourceLocation ALEXIOSMOD$NETHERITE_HORSE_ARMOR = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/netherite_horse_armor.png");
    @Unique
    private static final ResourceLocation ALEXIOSMOD$ROSE_GOLD_HORSE_ARMOR = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/rose_gold_horse_armor.png");
}
