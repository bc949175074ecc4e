/*
 * Changes the player model's arm pose whenever the entity holds a MedivalLongSwordItem in its main
 * hand, so both arms grip the sword. It runs after vanilla setupAnim and overwrites the rotations
 * it set. Gliding and swimming keep the vanilla pose.
 */
package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.item.MedivalLongSwordItem;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public abstract class LongswordMixin<T extends LivingEntity> {

	@Inject(method = "setupAnim", at = @At("TAIL"))
	private void alexiosmod$twoHandedLongsword(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
		if (!(entity.getMainHandItem().getItem() instanceof MedivalLongSwordItem))
			return;
		if (entity.isFallFlying() || entity.isVisuallySwimming())
			return;

		HumanoidModel<?> model = (HumanoidModel<?>) (Object) this;
		PlayerModel<?> playerModel = (PlayerModel<?>) (Object) this;
		boolean rightHanded = entity.getMainArm() == HumanoidArm.RIGHT;
		ModelPart mainArm = rightHanded ? model.rightArm : model.leftArm;
		ModelPart supportArm = rightHanded ? model.leftArm : model.rightArm;
		// Mirrors the yaw and roll angles for left-handed players, so one set of constants serves
		// both sides.
		float side = rightHanded ? 1.0F : -1.0F;
		// Using the sword gives a higher guard pose, with both arms raised further. Otherwise a
		// lower carrying pose is used.
		boolean blocking = entity.isUsingItem() && entity.getUseItem().getItem() instanceof MedivalLongSwordItem;

		if (blocking) {
			mainArm.xRot = -1.25F;
			mainArm.yRot = -0.30F * side;
			mainArm.zRot = 0.18F * side;
			supportArm.xRot = -1.30F;
			supportArm.yRot = 0.65F * side;
			supportArm.zRot = -0.30F * side;
		} else {
			mainArm.xRot = -0.95F;
			mainArm.yRot = -0.30F * side;
			mainArm.zRot = 0.15F * side;
			supportArm.xRot = -1.05F;
			supportArm.yRot = 0.85F * side;
			supportArm.zRot = -0.35F * side;
		}

		// The sleeve layers copy the arm rotations, so they are copied again here to follow the
		// new arm pose.
		playerModel.rightSleeve.copyFrom(model.rightArm);
		playerModel.leftSleeve.copyFrom(model.leftArm);
	}
}
