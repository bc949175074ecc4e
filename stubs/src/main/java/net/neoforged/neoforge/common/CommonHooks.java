// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

/** Where the game asks NeoForge's events. */
public class CommonHooks {
	public static boolean onTravelToDimension(Entity entity, ResourceKey<Level> dimension) {
		return !NeoForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(entity, dimension)).isCanceled();
	}

	/** Builds a creative tab's lists: its generator first, then the tab-contents event on the mod buses; the result goes to output. */
	public static void onCreativeModeTabBuildContents(net.minecraft.world.item.CreativeModeTab tab, ResourceKey<net.minecraft.world.item.CreativeModeTab> tabKey, net.minecraft.world.item.CreativeModeTab.DisplayItemsGenerator generator, net.minecraft.world.item.CreativeModeTab.ItemDisplayParameters parameters, net.minecraft.world.item.CreativeModeTab.Output output) {
		var parentEntries = new it.unimi.dsi.fastutil.objects.ObjectLinkedOpenCustomHashSet<>(net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent.TYPE_AND_TAG);
		var searchEntries = new it.unimi.dsi.fastutil.objects.ObjectLinkedOpenCustomHashSet<>(net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent.TYPE_AND_TAG);
		generator.accept(parameters, (stack, visibility) -> {
			if (stack.getCount() != 1)
				throw new IllegalArgumentException("The stack count must be 1 for " + stack);
			if (visibility != net.minecraft.world.item.CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY)
				parentEntries.add(stack);
			if (visibility != net.minecraft.world.item.CreativeModeTab.TabVisibility.PARENT_TAB_ONLY)
				searchEntries.add(stack);
		});
		net.neoforged.fml.ModLoader.postModEvent(new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(tab, tabKey, parameters, parentEntries, searchEntries));
		parentEntries.forEach(stack -> output.accept(stack, net.minecraft.world.item.CreativeModeTab.TabVisibility.PARENT_TAB_ONLY));
		searchEntries.forEach(stack -> output.accept(stack, net.minecraft.world.item.CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY));
	}
}
