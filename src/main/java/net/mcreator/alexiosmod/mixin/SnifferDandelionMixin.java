/*
 * Runs after a sniffer drops its dug-up seed and gives a 30% chance of also dropping one golden
 * dandelion from the mod's blocks. This happens on the server side only.
 */
package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Sniffer.class)
public abstract class SnifferDandelionMixin {

    @Inject(
            method = "dropSeed",
            at = @At("TAIL")
    )
    private void alexiosmod$dropGoldenDandelion(CallbackInfo ci) {
        Sniffer sniffer = (Sniffer)(Object)this;

        // Item drops are spawned only on the server level.
        if (sniffer.level().isClientSide()) return;

        // nextFloat is uniform in [0, 1), so values below 0.30 give a 30% chance for each seed
        // drop.
        if (sniffer.getRandom().nextFloat() < 0.30F) {
            ItemStack golden = new ItemStack(
                    AlexiosmodModBlocks.GOLDEN_DANDELION.get()
                    , 1
            );
            sniffer.spawnAtLocation(golden);
        }
    }
}
