/*
 * Replaces ring-based structure placement with four fixed chunk positions at ±625 on both axes.
 * Chunk 625 starts at block 10000, so the spots lie 10000 blocks out along each diagonal quadrant.
 * The structure set and placement arguments are not consulted, and an already completed future is
 * returned.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.ConcentricRingsStructurePlacement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChunkGeneratorStructureState.class)
public abstract class StrongholdNerfMixin {

    @Inject(method = "generateRingPositions", at = @At("HEAD"), cancellable = true)
    private void alexiosmod$replaceStrongholdPositions(Holder<StructureSet> structureSet, ConcentricRingsStructurePlacement placement, CallbackInfoReturnable<CompletableFuture<List<ChunkPos>>> cir) {

        List<ChunkPos> strongholdPositions = List.of(new ChunkPos(625, 625), new ChunkPos(625, -625), new ChunkPos(-625, 625), new ChunkPos(-625, -625));
        cir.setReturnValue(CompletableFuture.completedFuture(strongholdPositions));
    }
}
