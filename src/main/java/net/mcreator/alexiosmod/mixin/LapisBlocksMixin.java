/*
 * Swaps three vanilla lapis textures (lapis block, lapis ore and deepslate lapis ore) for the
 * mod's own copies inside the multi-pack resource manager. A direct getResource lookup of a
 * vanilla path is answered with the matching alexiosmod resource. A listResources scan keeps the
 * vanilla key but maps it to the custom resource. In both cases a replacement happens only when
 * the custom file is actually present, so without the mod's textures the vanilla ones load as
 * usual.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.server.packs.resources.MultiPackResourceManager.class)
public abstract class LapisBlocksMixin {

	/**
	 * Each vanilla path is paired with a same-named path in the alexiosmod namespace, and both
	 * hooks rely on that pairing.
	 */
	private static final ResourceLocation VANILLA_LAPIS_BLOCK = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/lapis_block.png");
	private static final ResourceLocation CUSTOM_LAPIS_BLOCK = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/block/lapis_block.png");

	private static final ResourceLocation VANILLA_LAPIS_ORE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/lapis_ore.png");
	private static final ResourceLocation CUSTOM_LAPIS_ORE = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/block/lapis_ore.png");

	private static final ResourceLocation VANILLA_DEEPSLATE_LAPIS_ORE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/deepslate_lapis_ore.png");
	private static final ResourceLocation CUSTOM_DEEPSLATE_LAPIS_ORE = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/block/deepslate_lapis_ore.png");

	/**
	 * Runs before the real lookup. Setting a return value cancels it; leaving it unset lets the
	 * vanilla search continue.
	 */
	@Inject(method = "getResource", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$replaceLapisBlockResources(ResourceLocation location, CallbackInfoReturnable<Optional<Resource>> cir) {
		net.minecraft.server.packs.resources.MultiPackResourceManager self = (net.minecraft.server.packs.resources.MultiPackResourceManager) (Object) this;

		if (location.equals(VANILLA_LAPIS_BLOCK)) {
			// This calls back into getResource and so through this same hook. The custom location
			// matches none of the three vanilla paths, so it falls straight through to the normal
			// lookup and does not recurse again.
			Optional<Resource> customResource = self.getResource(CUSTOM_LAPIS_BLOCK);
			if (customResource.isPresent()) {
				cir.setReturnValue(customResource);
			}
		}
		else if (location.equals(VANILLA_LAPIS_ORE)) {
			Optional<Resource> customResource = self.getResource(CUSTOM_LAPIS_ORE);
			if (customResource.isPresent()) {
				cir.setReturnValue(customResource);
			}
		}
		else if (location.equals(VANILLA_DEEPSLATE_LAPIS_ORE)) {
			Optional<Resource> customResource = self.getResource(CUSTOM_DEEPSLATE_LAPIS_ORE);
			if (customResource.isPresent()) {
				cir.setReturnValue(customResource);
			}
		}
	}

	/**
	 * Runs after the scan has built its map, for example when block textures are collected for an
	 * atlas.
	 */
	@Inject(method = "listResources", at = @At("RETURN"), cancellable = true)
	private void alexiosmod$replaceLapisBlocksInAtlas(String path, Predicate<ResourceLocation> predicate, CallbackInfoReturnable<Map<ResourceLocation, Resource>> cir) {
		Map<ResourceLocation, Resource> resources = cir.getReturnValue();
		if (resources == null) return;

		net.minecraft.server.packs.resources.MultiPackResourceManager self = (net.minecraft.server.packs.resources.MultiPackResourceManager) (Object) this;
		// Stays null until the first replacement, so the original map is returned untouched when
		// nothing matches.
		Map<ResourceLocation, Resource> modified = null;

		if (resources.containsKey(VANILLA_LAPIS_BLOCK)) {
			Optional<Resource> customResource = self.getResource(CUSTOM_LAPIS_BLOCK);
			if (customResource.isPresent()) {
				modified = new HashMap<>(resources);
				// The vanilla key is kept and only its value changes, so anything that looks the
				// texture up by its vanilla name receives the custom image.
				modified.put(VANILLA_LAPIS_BLOCK, customResource.get());
			}
		}
		if (resources.containsKey(VANILLA_LAPIS_ORE)) {
			Optional<Resource> customResource = self.getResource(CUSTOM_LAPIS_ORE);
			if (customResource.isPresent()) {
				if (modified == null) modified = new HashMap<>(resources);
				modified.put(VANILLA_LAPIS_ORE, customResource.get());
			}
		}
		if (resources.containsKey(VANILLA_DEEPSLATE_LAPIS_ORE)) {
			Optional<Resource> customResource = self.getResource(CUSTOM_DEEPSLATE_LAPIS_ORE);
			if (customResource.isPresent()) {
				if (modified == null) modified = new HashMap<>(resources);
				modified.put(VANILLA_DEEPSLATE_LAPIS_ORE, customResource.get());
			}
		}

		if (modified != null) {
			cir.setReturnValue(modified);
		}
	}
}
