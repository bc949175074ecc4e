/*
 * Adds a 5% chance that one extra Illusioner joins a raid once its final wave has spawned, using
 * the raid's shadowed wave counters and level.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.raid.Raid;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Raid.class)
public abstract class IllusionerinRaidMixin {
    @Shadow
    private int groupsSpawned;
    @Shadow
    @Final
    private int numGroups;
    @Shadow
    private int raidOmenLevel;
    @Shadow
    @Final
    private ServerLevel level;

    // Rare chance of an extra illusioner joining the final wave
    @Inject(method = "spawnGroup", at = @At("TAIL"))
    private void alexiosmod$spawnRareIllusioner(BlockPos pos, CallbackInfo ci) {
        // A raid omen level above 1 adds one bonus wave, so with numGroups 5 and omen level 2 the
        // final wave is 6.
        int finalWave = this.numGroups + (this.raidOmenLevel > 1 ? 1 : 0);
        if (this.groupsSpawned != finalWave) {
            return;
        }

        // nextFloat lies in [0, 1), so only values below 0.05 go on, about one final wave in
        // twenty.
        if (this.level.random.nextFloat() >= 0.05F) {
            return;
        }

        Illusioner illusioner = EntityType.ILLUSIONER.create(this.level);
        // If create returns null, no Illusioner is added.
        if (illusioner == null) {
            return;
        }

        Raid raid = (Raid) (Object) this;
        // Joins under the current wave count at the group's spawn position.
        raid.joinRaid(this.groupsSpawned, illusioner, pos, false);
    }

}
