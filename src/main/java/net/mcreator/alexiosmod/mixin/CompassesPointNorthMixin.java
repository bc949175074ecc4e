/*
 * After ItemProperties finishes its static setup, registers a new angle property for the compass,
 * running after the built-in registrations. A compass with a lodestone target still points at it.
 * Otherwise it points at a spot 100000 blocks toward negative Z from the holder's block, which is
 * north. The spot moves with the holder, so the needle stays fixed on north. With no level or
 * entity the function returns null.
 */
package net.mcreator.alexiosmod.mixin;

import net.minecraft.client.renderer.item.CompassItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.LodestoneTracker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemProperties.class)
public abstract class CompassesPointNorthMixin {

	@Inject(method = "<clinit>", at = @At("TAIL"))
	private static void alexiosmod$makeCompassPointNorth(CallbackInfo ci) {

		ItemProperties.register(Items.COMPASS, ResourceLocation.withDefaultNamespace("angle"), new CompassItemPropertyFunction((level, stack, entity) -> {
			LodestoneTracker lodestone = stack.get(DataComponents.LODESTONE_TRACKER);
			if (lodestone != null) {
				// A lodestone component whose target is empty falls through to the north rule.
				GlobalPos lodestonePos = lodestone.target().orElse(null);
				if (lodestonePos != null) {
					return lodestonePos;
				}
			}
			if (level != null && entity != null) {
				BlockPos playerPos = entity.blockPosition();
				BlockPos north = new BlockPos(playerPos.getX(), playerPos.getY(), playerPos.getZ() - 100000);
				return GlobalPos.of(level.dimension(), north);
			}
			return null;
		}));
	}
}
