// Part of the stand-in for the host (NeoForge's FML mixin support), not the real host.
package net.neoforged.fml.loading.mixin;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

/** Boot hook Mixin runs before choosing its service; nothing to prepare here. */
public class StandInMixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getServiceClassName() {
        return "net.neoforged.fml.loading.mixin.StandInMixinService";
    }

    @Override
    public void bootstrap() {
    }
}
