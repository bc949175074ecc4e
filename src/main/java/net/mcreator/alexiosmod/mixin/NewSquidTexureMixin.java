/*
 * The Overwrite replaces the renderer's texture method outright, so every squid draws with the
 * mod's new_squid texture, and no other mixin can inject into the vanilla body.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.client.renderer.entity.SquidRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Squid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(SquidRenderer.class)
public abstract class NewSquidTexureMixin {

    @Overwrite
    public ResourceLocation getTextureLocation(Squid entity) {
        return ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/new_squid.png");
    }
}
