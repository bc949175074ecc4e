// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class BuiltInRegistries {
	public static final MappedRegistry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(net.minecraft.resources.ResourceLocation.withDefaultNamespace("root")));
	public static final Registry<net.minecraft.world.level.block.Block> BLOCK = createDefaulted("air", Registries.BLOCK);
	public static final Registry<net.minecraft.world.level.gameevent.GameEvent> GAME_EVENT = create(Registries.GAME_EVENT);
	public static final Registry<net.minecraft.world.level.material.Fluid> FLUID = createDefaulted("empty", Registries.FLUID);
	/**
	 * Plain registries here, whereas the game's item registry is defaulted to air and its entity
	 * type registry to pig.
	 */
	public static final Registry<net.minecraft.world.item.Item> ITEM = create(Registries.ITEM);
	public static final Registry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
	public static final Registry<net.minecraft.sounds.SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);
	public static final Registry<net.minecraft.world.effect.MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
	public static final Registry<net.minecraft.world.item.alchemy.Potion> POTION = create(Registries.POTION);
	public static final Registry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE);
	/** Damage types are data in the game; here the vanilla ones are a plain registry. */
	public static final Registry<net.minecraft.world.damagesource.DamageType> DAMAGE_TYPE = create(Registries.DAMAGE_TYPE);
	public static final Registry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE);
	/** Data in the real game; here the vanilla patterns are built in. */
	public static final Registry<net.minecraft.world.item.armortrim.TrimPattern> TRIM_PATTERN = create(Registries.TRIM_PATTERN);
	public static final Registry<net.minecraft.world.inventory.MenuType<?>> MENU = create(Registries.MENU);
	public static final Registry<net.minecraft.world.item.crafting.RecipeType<?>> RECIPE_TYPE = create(Registries.RECIPE_TYPE);
	public static final Registry<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER);

	public static final Registry<net.minecraft.world.item.CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);
	public static final Registry<net.minecraft.world.entity.npc.VillagerProfession> VILLAGER_PROFESSION = create(Registries.VILLAGER_PROFESSION);

	private BuiltInRegistries() {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T> Registry<T> createDefaulted(String defaultKey, ResourceKey<Registry<T>> key) {
		MappedRegistry<T> registry = new net.minecraft.core.DefaultedMappedRegistry<>(defaultKey, key);
		REGISTRY.register((ResourceKey) ResourceKey.create(REGISTRY.key(), key.location()), registry);
		return registry;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
		MappedRegistry<T> registry = new MappedRegistry<>(key);
		REGISTRY.register((ResourceKey) ResourceKey.create(REGISTRY.key(), key.location()), registry);
		return registry;
	}
}
