// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** The item properties registered per item, by property name. */
public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

	static {
		// The vanilla compass points at its lodestone, else at the world spawn.
		register(net.minecraft.world.item.Items.COMPASS, ResourceLocation.withDefaultNamespace("angle"), new CompassItemPropertyFunction((level, stack, entity) -> {
			net.minecraft.world.item.component.LodestoneTracker lodestone = stack.get(net.minecraft.core.component.DataComponents.LODESTONE_TRACKER);
			if (lodestone != null)
				return lodestone.target().orElse(null);
			return net.minecraft.core.GlobalPos.of(level.dimension(), level.getSharedSpawnPos());
		}));
	}

	public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
	}

	public static ItemPropertyFunction getProperty(net.minecraft.world.item.ItemStack stack, ResourceLocation name) {
		return getProperty(stack.getItem(), name);
	}

	public static ItemPropertyFunction getProperty(Item item, ResourceLocation name) {
		Map<ResourceLocation, ItemPropertyFunction> properties = PROPERTIES.get(item);
		return properties == null ? null : properties.get(name);
	}
}
