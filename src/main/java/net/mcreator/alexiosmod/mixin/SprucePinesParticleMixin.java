/*
 * On the client, spruce leaves sometimes release a falling-needle particle. After the normal leaf
 * animation tick, about one call in 35 picks one of four particle ids in the mod's namespace at
 * random. The particle is spawned with zero velocity at a random x and z inside the block, just
 * below its bottom face. If the chosen id is not registered, or is not a simple particle type,
 * nothing is spawned.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LeavesBlock.class)
public abstract class SprucePinesParticleMixin {

    @Inject(
            method = "animateTick",
            at = @At("TAIL")
    )
    private void alexiosmod$sprucePineParticles(BlockState state, Level level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        if (!state.is(Blocks.SPRUCE_LEAVES)) {
            return;
        }

        if (random.nextInt(35) != 0) {
            return;
        }

        String particleName;

        switch (random.nextInt(4)) {
            // Each of the four names has a one-in-four chance.
            case 0 -> particleName = "pines";
            case 1 -> particleName = "pines_2";
            case 2 -> particleName = "pines_3";
            default -> particleName = "pines_4";
        }

        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("alexiosmod", particleName);

        if (!BuiltInRegistries.PARTICLE_TYPE.containsKey(id)) {
            return;
        }

        ParticleType<?> particleType = BuiltInRegistries.PARTICLE_TYPE.get(id);

        if (!(particleType instanceof SimpleParticleType particle)) {
            return;
        }

        double x = pos.getX() + random.nextDouble();
        // The spawn sits 0.05 below the block's lower face, so the particle appears under the
        // leaves rather than inside them.
        double y = pos.getY() - 0.05D;
        double z = pos.getZ() + random.nextDouble();

        level.addParticle(particle, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
