/*
 * Adds two render layers to the undead horse renderer as it is built: a saddle layer using a mod
 * texture, and an armor layer. The armor layer draws only for zombie horses that wear body armor.
 * It picks a texture from the armor item, plus a dye tint for leather, then renders a separate
 * armor model posed from the parent horse model. The saddle layer has no entity-type check and
 * applies to any horse this renderer draws.
 */
package net.mcreator.alexiosmod.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.UndeadHorseRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.DyedItemColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(UndeadHorseRenderer.class)
public abstract class ZHorseRendererMixin {

    /**
     * Mod-namespaced texture handed to the vanilla saddle layer in place of its usual one.
     */
    private static final ResourceLocation ZOMBIE_HORSE_SADDLE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/zombie_horse_saddle.png");

    /**
     * Vanilla textures use the default namespace, while the netherite, enderite and rose gold
     * textures below live under the mod namespace.
     */
    private static final ResourceLocation LEATHER_ARMOR = ResourceLocation.withDefaultNamespace("textures/entity/horse/armor/horse_armor_leather.png");
    private static final ResourceLocation IRON_ARMOR = ResourceLocation.withDefaultNamespace("textures/entity/horse/armor/horse_armor_iron.png");
    private static final ResourceLocation GOLD_ARMOR = ResourceLocation.withDefaultNamespace("textures/entity/horse/armor/horse_armor_gold.png");
    private static final ResourceLocation DIAMOND_ARMOR = ResourceLocation.withDefaultNamespace("textures/entity/horse/armor/horse_armor_diamond.png");
    private static final ResourceLocation NETHERITE_ARMOR = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/netherite_horse_armor.png");
    private static final ResourceLocation ENDERITE_ARMOR = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/enderite_horse_armor.png");
    private static final ResourceLocation ROSE_GOLD_ARMOR = ResourceLocation.fromNamespaceAndPath("alexiosmod", "textures/entities/rose_gold_horse_armor.png");

    /**
     * Injecting at the constructor's tail appends both layers after any layers the constructor
     * itself registered.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void alexiosmod$addZombieHorseLayers(EntityRendererProvider.Context context, ModelLayerLocation modelLayerLocation, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a subtype of the renderer at
        // compile time; at runtime this is the renderer instance.
        UndeadHorseRenderer renderer = (UndeadHorseRenderer) (Object) this;

        // Add saddle layer for zombie horses
        HorseModel<AbstractHorse> saddleModel = new HorseModel<>(context.bakeLayer(ModelLayers.HORSE));
        renderer.addLayer(new SaddleLayer<>(renderer, saddleModel, ZOMBIE_HORSE_SADDLE_TEXTURE));

        // Add custom armor layer for zombie horses
        HorseModel<AbstractHorse> armorModel = new HorseModel<>(context.bakeLayer(ModelLayers.HORSE_ARMOR));
        renderer.addLayer(new ZombieHorseArmorLayer(renderer, armorModel));
    }

    /**
     * Armor layer that maps the worn armor item to a texture and draws it over the parent model.
     */
    private static class ZombieHorseArmorLayer extends RenderLayer<AbstractHorse, HorseModel<AbstractHorse>> {
        /**
         * Receives the parent model's pose on every render call before it is drawn.
         */
        private final HorseModel<AbstractHorse> armorModel;

        public ZombieHorseArmorLayer(RenderLayerParent<AbstractHorse, HorseModel<AbstractHorse>> parent, HorseModel<AbstractHorse> armorModel) {
            super(parent);
            this.armorModel = armorModel;
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AbstractHorse horse, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // Only render for zombie horses
            if (!(horse instanceof ZombieHorse)) {
                return;
            }

            ItemStack armor = horse.getBodyArmorItem();
            // An empty body-armor stack means nothing to draw.
            if (armor.isEmpty()) {
                return;
            }

            // Stays null for any armor item not matched below, so unrecognised armor is not drawn.
            ResourceLocation texture = null;
            int color = -1;
            if (armor.is(Items.LEATHER_HORSE_ARMOR)) {
                texture = LEATHER_ARMOR;
                // Leather uses the stack's dye color, or the default leather color when the stack
                // has no dye.
                color = DyedItemColor.getOrDefault(armor, DyedItemColor.LEATHER_COLOR);
            } else if (armor.is(Items.IRON_HORSE_ARMOR)) {
                texture = IRON_ARMOR;
            } else if (armor.is(Items.GOLDEN_HORSE_ARMOR)) {
                texture = GOLD_ARMOR;
            } else if (armor.is(Items.DIAMOND_HORSE_ARMOR)) {
                texture = DIAMOND_ARMOR;
            } else if (armor.is(AlexiosmodModItems.NETHERITE_HORSE_ARMOR.get())) {
                texture = NETHERITE_ARMOR;
            } else if (armor.is(AlexiosmodModItems.ENDERITE_HORSE_ARMOR.get())) {
                texture = ENDERITE_ARMOR;
            } else if (armor.is(AlexiosmodModItems.ROSE_GOLD_HORSE_ARMOR.get())) {
                texture = ROSE_GOLD_ARMOR;
            }

            if (texture != null) {
                // Copies the parent's pose into armorModel before drawing. The final color is -1
                // (0xFFFFFFFF, untinted) except for leather, which is tinted with its dye or the
                // default leather color.
                coloredCutoutModelCopyLayerRender(this.getParentModel(), armorModel, texture, poseStack, bufferSource, packedLight, horse, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, color);
            }
        }
    }
}
