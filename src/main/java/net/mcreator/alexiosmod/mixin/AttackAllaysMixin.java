/*
 * Turns an allay into a sword- or axe-carrying guard for one player, stored and run only on the
 * server. Right-clicking an unowned allay with a sword or axe takes one item from the stack and
 * binds the allay to that player. A sneaking right-click by the owner gives the weapon back and
 * unbinds it. After the allay's own AI step each tick, it picks a target from the owner's fights,
 * chases it and strikes when in reach; with no target it follows the owner. Damage and extra
 * effects come from the stored weapon's attack modifiers and enchantments. Owner and weapon are
 * saved with the entity; target and cooldown are not.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Allay.class)
public abstract class AttackAllaysMixin extends PathfinderMob {

	/**
	 * Null means the allay is unowned; binding in interact requires this to be null, so an allay
	 * has at most one owner at a time.
	 */
	@Unique
	private UUID alexiosmod$ownerUUID = null;

	/**
	 * A single-item copy of the weapon taken from the player, or ItemStack.EMPTY when there is
	 * none; every damage and enchantment lookup reads from it.
	 */
	@Unique
	private ItemStack alexiosmod$weapon = ItemStack.EMPTY;

	/**
	 * Current target. It is rebuilt from the owner's state each tick and is not saved, so it
	 * starts null after a reload.
	 */
	@Unique
	private LivingEntity alexiosmod$target = null;

	/**
	 * Ticks left before the next hit. It only counts down while there is a target.
	 */
	@Unique
	private int alexiosmod$attackCooldown = 0;

	protected AttackAllaysMixin(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	/**
	 * Runs before the allay's own interaction. Setting a return value cancels that handling; when
	 * no branch sets one, the allay's normal interaction runs.
	 */
	@Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
	private void alexiosmod$interact(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
		ItemStack held = player.getItemInHand(hand);

		// The client reports SUCCESS right away, and all state changes happen on the server.
		if (this.level().isClientSide) {
			cir.setReturnValue(InteractionResult.SUCCESS);
			return;
		}

		// Unbinding is checked before binding, so a sneaking owner always gets the weapon back and
		// never rebinds in the same click.
		if (alexiosmod$isOwnedBy(player) && player.isShiftKeyDown()) {
			if (!alexiosmod$weapon.isEmpty()) {
				ItemStack giveBack = alexiosmod$weapon.copy();
				// addItem returns false when the inventory cannot take the stack, so the weapon is
				// dropped at the player instead.
				if (!player.addItem(giveBack)) {
					player.drop(giveBack, false);
				}
			}
			alexiosmod$ownerUUID = null;
			alexiosmod$weapon = ItemStack.EMPTY;
			alexiosmod$target = null;
			cir.setReturnValue(InteractionResult.SUCCESS);
			return;
		}

		// An owned allay ignores weapons from anyone. A non-weapon click on an unowned allay falls
		// through to the normal interaction.
		if (alexiosmod$ownerUUID == null && alexiosmod$isSwordOrAxe(held)) {
			alexiosmod$ownerUUID = player.getUUID();
			// The copy is cut to one item before the held stack shrinks. For example, a stack of 2
			// swords leaves 1 in the hand and 1 stored.
			alexiosmod$weapon = held.copy();
			alexiosmod$weapon.setCount(1);
			held.shrink(1);
			// Marks the allay persistent so it does not despawn while holding a player's weapon.
			this.setPersistenceRequired();
			cir.setReturnValue(InteractionResult.SUCCESS);
		}
	}

	@Inject(method = "aiStep", at = @At("TAIL"))
	private void alexiosmod$tick(CallbackInfo ci) {
		if (this.level().isClientSide)
			return;
		if (alexiosmod$ownerUUID == null)
			return;

		// Returns null when the owner is not in this level, for example when offline or in another
		// dimension, and the allay then does nothing extra this tick.
		Player owner = this.level().getPlayerByUUID(alexiosmod$ownerUUID);
		if (owner == null)
			return;

		LivingEntity ownerAttacked = owner.getLastHurtMob();
		LivingEntity ownerAttacker = owner.getLastHurtByMob();

		// A mob the owner hit becomes the target unless it is this allay or another allay bound to
		// the same owner.
		if (ownerAttacked != null && ownerAttacked.isAlive() && ownerAttacked != this && !(ownerAttacked instanceof Allay allay && ((AttackAllaysMixin) (Object) allay).alexiosmod$isOwnedBy(owner))) {
			alexiosmod$target = ownerAttacked;
		}
		// Checked second, so a mob that hurt the owner overrides the one the owner hit.
		if (ownerAttacker != null && ownerAttacker.isAlive() && ownerAttacker != this) {
			alexiosmod$target = ownerAttacker;
		}

		// The target is dropped once it dies or is more than 40 blocks away, and the allay falls
		// back to following.
		if (alexiosmod$target != null && (!alexiosmod$target.isAlive() || this.distanceTo(alexiosmod$target) > 40f)) {
			alexiosmod$target = null;
		}

		if (alexiosmod$target != null) {
			this.getNavigation().moveTo(alexiosmod$target, 1.35D);
			if (alexiosmod$attackCooldown > 0)
				alexiosmod$attackCooldown--;

			// Attacks at 2.2 blocks or closer. The cooldown of 20 means a hit lands at most once
			// every 20 ticks spent chasing.
			if (this.distanceTo(alexiosmod$target) <= 2.2f && alexiosmod$attackCooldown <= 0) {
				alexiosmod$target.hurt(this.damageSources().mobAttack(this), alexiosmod$getDamage(alexiosmod$target));
				alexiosmod$applyExtraEnchantments(alexiosmod$target);
				alexiosmod$attackCooldown = 20;
			}
			// Returning here skips the follow logic while in combat.
			return;
		}

		// Walks toward the owner beyond 5 blocks. Beyond 30 blocks it also teleports onto the
		// owner's position.
		if (this.distanceTo(owner) > 5f) {
			this.getNavigation().moveTo(owner, 1.2D);
		}
		if (this.distanceTo(owner) > 30f) {
			this.teleportTo(owner.getX(), owner.getY(), owner.getZ());
		}
	}

	/**
	 * Each key is written only when set, so an unowned allay saves nothing extra.
	 */
	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void alexiosmod$save(CompoundTag tag, CallbackInfo ci) {
		if (alexiosmod$ownerUUID != null)
			tag.putUUID("AlexiosmodOwner", alexiosmod$ownerUUID);
		if (!alexiosmod$weapon.isEmpty())
			tag.put("AlexiosmodWeapon", alexiosmod$weapon.save(this.registryAccess()));
	}

	/**
	 * A missing key leaves the field at its default, so older saves load as unowned with no
	 * weapon.
	 */
	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void alexiosmod$load(CompoundTag tag, CallbackInfo ci) {
		if (tag.hasUUID("AlexiosmodOwner"))
			alexiosmod$ownerUUID = tag.getUUID("AlexiosmodOwner");
		if (tag.contains("AlexiosmodWeapon"))
			alexiosmod$weapon = ItemStack.parseOptional(this.registryAccess(), tag.getCompound("AlexiosmodWeapon"));
	}

	@Unique
	private boolean alexiosmod$isOwnedBy(Player player) {
		return alexiosmod$ownerUUID != null && alexiosmod$ownerUUID.equals(player.getUUID());
	}

	@Unique
	private boolean alexiosmod$isSwordOrAxe(ItemStack stack) {
		return stack.getItem() instanceof SwordItem || stack.getItem() instanceof AxeItem;
	}

	/**
	 * Adds the weapon item's default attack-damage modifiers to a base of 3, then enchantment
	 * bonuses. For example, modifiers summing to 6 with Sharpness II give 3 + 6 + 1.5 = 10.5.
	 * Smite and Bane of Arthropods add 2.5 per level, only against undead or arthropod targets.
	 */
	@Unique
	private float alexiosmod$getDamage(LivingEntity target) {
		float damage = 3f;
		if (!alexiosmod$weapon.isEmpty()) {
			damage += alexiosmod$weapon.getItem().getDefaultAttributeModifiers().modifiers().stream().filter(entry -> entry.attribute().is(Attributes.ATTACK_DAMAGE)).mapToDouble(entry -> entry.modifier().amount()).sum();

			// Sharpness
			int sharpness = alexiosmod$getEnchantLevel(Enchantments.SHARPNESS);
			if (sharpness > 0)
				damage += 0.5f * sharpness + 0.5f;

			// Smite
			int smite = alexiosmod$getEnchantLevel(Enchantments.SMITE);
			if (smite > 0 && target.getType().is(EntityTypeTags.UNDEAD))
				damage += 2.5f * smite;

			// Bane of Arthropods
			int bane = alexiosmod$getEnchantLevel(Enchantments.BANE_OF_ARTHROPODS);
			if (bane > 0 && target.getType().is(EntityTypeTags.ARTHROPOD))
				damage += 2.5f * bane;
		}
		return damage;
	}

	/**
	 * Fire Aspect sets the target burning for 4 seconds per level, so level 2 gives 8. Knockback
	 * pushes along the allay-to-target direction by 0.5 per level horizontally, with a fixed 0.1
	 * upward.
	 */
	@Unique
	private void alexiosmod$applyExtraEnchantments(LivingEntity target) {
		// Fire Aspect
		int fireAspect = alexiosmod$getEnchantLevel(Enchantments.FIRE_ASPECT);
		if (fireAspect > 0)
			target.igniteForSeconds(4 * fireAspect);

		// Knockback
		int knockback = alexiosmod$getEnchantLevel(Enchantments.KNOCKBACK);
		if (knockback > 0) {
			Vec3 push = target.position().subtract(this.position()).normalize().scale(0.5D * knockback);
			target.push(push.x, 0.1D, push.z);
		}
	}

	/**
	 * Scans the stored weapon's enchantments for the given key and returns its level. It returns 0
	 * when the weapon is empty or lacks the enchantment.
	 */
	@Unique
	private int alexiosmod$getEnchantLevel(ResourceKey<Enchantment> enchantmentKey) {
		if (alexiosmod$weapon.isEmpty())
			return 0;

		for (Map.Entry<Holder<Enchantment>, Integer> entry : alexiosmod$weapon.getEnchantments().entrySet()) {
			if (entry.getKey().is(enchantmentKey))
				return entry.getValue();
		}
		return 0;
	}
}
