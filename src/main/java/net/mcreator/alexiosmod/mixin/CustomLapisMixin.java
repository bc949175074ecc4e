/*
 * Serves the mod's alexiosmod lapis lazuli texture whenever the vanilla lapis lazuli item texture
 * is asked for. This covers both single lookups and the directory listings used to build atlases.
 * Each hook keeps the vanilla result when the mod texture is not found.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.Resource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPackResourceManager.class)
public abstract class CustomLapisMixin {

	private static final ResourceLocation VANILLA_LAPIS = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/item/lapis_lazuli.png");
	private static final ResourceLocation CUSTOM_LAPIS = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/item/lapis_lazuli.png");

	@Inject(method = "getResource", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$replaceLapisResource(ResourceLocation location, CallbackInfoReturnable<Optional<Resource>> cir) {
		if (!location.equals(VANILLA_LAPIS)) {
			return;
		}

		MultiPackResourceManager self = (MultiPackResourceManager) (Object) this;
		// This call re-enters the getResource hook, but with CUSTOM_LAPIS it fails the first check
		// and returns at once, so there is no recursion.
		Optional<Resource> custom = self.getResource(CUSTOM_LAPIS);
		if (custom.isPresent()) {
			cir.setReturnValue(custom);
		}
	}

	/**
	 * Runs after the vanilla listing is built and only edits its result.
	 */
	@Inject(method = "listResources", at = @At("RETURN"), cancellable = true)
	private void alexiosmod$replaceLapisInAtlas(String path, Predicate<ResourceLocation> filter, CallbackInfoReturnable<Map<ResourceLocation, Resource>> cir) {
		Map<ResourceLocation, Resource> original = cir.getReturnValue();
		// A null map, or one without the lapis path, means this listing did not cover that
		// texture, so nothing changes.
		if (original == null || !original.containsKey(VANILLA_LAPIS)) {
			return;
		}

		MultiPackResourceManager self = (MultiPackResourceManager) (Object) this;
		Optional<Resource> custom = self.getResource(CUSTOM_LAPIS);
		if (custom.isEmpty()) {
			return;
		}

		// Builds a new map instead of writing into the one the original method returned.
		Map<ResourceLocation, Resource> replaced = new HashMap<>(original);
		replaced.put(VANILLA_LAPIS, custom.get());
		cir.setReturnValue(replaced);
	}
}
