// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.AllayModel;
import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.SheepFurModel;
import net.minecraft.client.model.SheepModel;
import net.minecraft.client.model.SquidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The vanilla model layers, by location. */
public class LayerDefinitions {
	public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
		Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
		roots.put(ModelLayers.ALLAY, AllayModel.createBodyLayer(CubeDeformation.NONE));
		roots.put(ModelLayers.ARMOR_STAND, net.minecraft.client.model.ArmorStandModel.createBodyLayer());
		roots.put(ModelLayers.COW, CowModel.createBodyLayer(CubeDeformation.NONE));
		roots.put(ModelLayers.CREEPER, net.minecraft.client.model.CreeperModel.createBodyLayer(CubeDeformation.NONE));
		roots.put(ModelLayers.GHAST, GhastModel.createBodyLayer(CubeDeformation.NONE));
		roots.put(ModelLayers.GLOW_SQUID, SquidModel.createBodyLayer(CubeDeformation.NONE));
		roots.put(ModelLayers.HORSE, HorseModel.createBodyLayer(CubeDeformation.NONE));
		roots.put(ModelLayers.HORSE_ARMOR, HorseModel.createBodyLayer(new CubeDeformation(0.1F)));
		roots.put(ModelLayers.PLAYER, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
		roots.put(ModelLayers.SHEEP, SheepModel.createBodyLayer(CubeDeformation.NONE));
		roots.put(ModelLayers.SHEEP_FUR, SheepFurModel.createBodyLayer(new CubeDeformation(1.75F)));
		roots.put(ModelLayers.SPIDER, net.minecraft.client.model.SpiderModel.createSpiderBodyLayer());
		roots.put(ModelLayers.SQUID, SquidModel.createBodyLayer(CubeDeformation.NONE));
		roots.put(ModelLayers.ZOMBIE_HORSE, HorseModel.createBodyLayer(CubeDeformation.NONE));
		// Returns a mutable map and checks nothing. The game's method builds an immutable map and
		// throws if any known layer lacks a definition.
		return roots;
	}
}
