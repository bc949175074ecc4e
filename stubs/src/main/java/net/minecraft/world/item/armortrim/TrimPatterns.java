// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.armortrim;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class TrimPatterns {
	/**
	 * Only the sentry pattern exists in this stub, registered by its static block; Minecraft has
	 * many, loaded into a data-driven registry.
	 */
	public static final ResourceKey<TrimPattern> SENTRY = ResourceKey.create(Registries.TRIM_PATTERN, ResourceLocation.withDefaultNamespace("sentry"));

	static {
		((MappedRegistry<TrimPattern>) BuiltInRegistries.TRIM_PATTERN).register(SENTRY, new TrimPattern(SENTRY.location(), BuiltInRegistries.ITEM.wrapAsHolder(Items.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE), Component.translatable("trim_pattern.minecraft.sentry"), false));
	}

	/** The pattern whose template item is this stack's item, if any. */
	public static Optional<Holder.Reference<TrimPattern>> getFromTemplate(HolderLookup.Provider registries, ItemStack template) {
		return registries.lookupOrThrow(Registries.TRIM_PATTERN).listElements().filter(pattern -> template.is(pattern.value().templateItem().value())).findFirst();
	}
}
