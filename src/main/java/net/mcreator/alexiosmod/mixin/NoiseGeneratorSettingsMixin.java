/*
 * Gives each noise settings instance an optional dimension type, set through the mod's interface
 * method. The vanilla surface rule is passed through AlexiosmodModBiomes.adaptSurfaceRule only
 * once that reference exists; before the setter runs, the original rule is returned unchanged.
 */
package net.mcreator.alexiosmod.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.mcreator.alexiosmod.init.AlexiosmodModBiomes;
import net.minecraft.core.Holder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = NoiseGeneratorSettings.class)
public class NoiseGeneratorSettingsMixin implements AlexiosmodModBiomes.AlexiosmodModNoiseGeneratorSettings {

    @Unique
    private Holder<DimensionType> alexiosmod_dimensionTypeReference;

    @WrapMethod(method = "surfaceRule")
    public SurfaceRules.RuleSource surfaceRule(Operation<SurfaceRules.RuleSource> original) {
        // Calls the vanilla method first, so the adaptation wraps its result rather than replacing
        // it.
        SurfaceRules.RuleSource retval = original.call();

        if (this.alexiosmod_dimensionTypeReference != null)
            retval = AlexiosmodModBiomes.adaptSurfaceRule(retval, this.alexiosmod_dimensionTypeReference);

        return retval;
    }

    @Override
    public void setalexiosmodDimensionTypeReference(Holder<DimensionType> dimensionType) {
        this.alexiosmod_dimensionTypeReference = dimensionType;
    }
}
