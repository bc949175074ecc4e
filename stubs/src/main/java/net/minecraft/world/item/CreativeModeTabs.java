// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla tabs the mod's files name, and the rebuild of every tab's contents. */
public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = register("natural_blocks", (parameters, output) -> {
	});
	/** Every vanilla spawn egg, in registry order. */
	public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = register("spawn_eggs", (parameters, output) -> BuiltInRegistries.ITEM.holders()
			.filter(h -> h.key().location().getNamespace().equals("minecraft") && h.key().location().getPath().endsWith("_spawn_egg")).forEach(h -> output.accept(h.value())));

	private static ResourceKey<CreativeModeTab> register(String name, CreativeModeTab.DisplayItemsGenerator items) {
		ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key.location(), CreativeModeTab.builder().title(Component.translatable("itemGroup." + name)).displayItems(items).build());
		return key;
	}

	/** Builds the contents of every registered tab (vanilla and mods'), as the game does when a world is joined. */
	public static void tryRebuildTabContents(boolean hasPermissions, HolderLookup.Provider holders) {
		CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(hasPermissions, holders);
		BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> tab.buildContents(parameters));
	}
}
