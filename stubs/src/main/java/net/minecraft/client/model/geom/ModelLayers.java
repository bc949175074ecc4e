// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The vanilla model layers that renderers bake. */
public class ModelLayers {
	public static final ModelLayerLocation ALLAY = register("allay");
	public static final ModelLayerLocation ARMOR_STAND = register("armor_stand");
	public static final ModelLayerLocation COW = register("cow");
	public static final ModelLayerLocation CREEPER = register("creeper");
	public static final ModelLayerLocation GHAST = register("ghast");
	public static final ModelLayerLocation GLOW_SQUID = register("glow_squid");
	public static final ModelLayerLocation HORSE = register("horse");
	public static final ModelLayerLocation HORSE_ARMOR = register("horse", "armor");
	public static final ModelLayerLocation PLAYER = register("player");
	public static final ModelLayerLocation SHEEP = register("sheep");
	public static final ModelLayerLocation SHEEP_FUR = register("sheep", "fur");
	public static final ModelLayerLocation SPIDER = register("spider");
	public static final ModelLayerLocation SQUID = register("squid");
	public static final ModelLayerLocation ZOMBIE_HORSE = register("zombie_horse");

	private static ModelLayerLocation register(String model) {
		return register(model, "main");
	}

	/**
	 * Only builds the location. The game's method also records it among the known layers and
	 * throws on a duplicate.
	 */
	private static ModelLayerLocation register(String model, String layer) {
		return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(model), layer);
	}
}
