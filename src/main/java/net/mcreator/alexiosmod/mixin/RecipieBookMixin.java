/*
 * Targets Entity but adds no members or injections, so it changes nothing.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Entity.class)
public abstract class RecipieBookMixin {
}
