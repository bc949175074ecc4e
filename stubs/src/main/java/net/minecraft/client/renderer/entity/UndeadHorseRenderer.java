// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;

/** Draws zombie and skeleton horses. */
public class UndeadHorseRenderer extends AbstractHorseRenderer<AbstractHorse, HorseModel<AbstractHorse>> {
	private static final ResourceLocation ZOMBIE_HORSE_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/horse/horse_zombie.png");
	private static final ResourceLocation SKELETON_HORSE_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/horse/horse_skeleton.png");

	public UndeadHorseRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
		// This stub's parent drops the 1.0F scale; the game scales the model by it.
		super(context, new HorseModel<>(context.bakeLayer(layer)), 1.0F);
	}

	@Override
	public ResourceLocation getTextureLocation(AbstractHorse entity) {
		// Any type other than ZombieHorse gets the skeleton texture here, where the game looks
		// textures up by entity type.
		return entity instanceof ZombieHorse ? ZOMBIE_HORSE_LOCATION : SKELETON_HORSE_LOCATION;
	}
}
