package net.mcreator.alexiosmod;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Allays that fight for their owner.
 * - Right-click an Allay with a sword/axe; if it still holds a sword/axe a few ticks later, it becomes yours.
 * - A tamed Allay is named "<OwnerName>'s Allay".
 * - Owned Allays nearby attack whatever hurts their owner, and whatever their owner hurts.
 * - An owned Allay that no longer holds a sword/axe loses its owner and stops attacking.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AttackAllay {

	// ---- Persistent data keys ----
	private static final String OWNER_TAG = "alexiosmod_allay_owner";       // UUID
	/**
	 * Set once the goals are added to an Allay.
	 */
	private static final String GOALS_TAG = "alexiosmod_allay_goals_added"; // boolean
	private static final String PENDING_OWNER_TAG = "alexiosmod_allay_pending_owner"; // UUID
	/**
	 * Countdown before a pending claim is checked. A missing tag reads as 0, so the claim is then
	 * checked on the next tick.
	 */
	private static final String PENDING_TICKS_TAG = "alexiosmod_allay_pending_ticks"; // int
	private static final String HIT_CD_TAG = "alexiosmod_allay_hit_cd";     // int, ticks until the next hit
	/**
	 * 20 ticks are one second, so this allows at most two hits per second.
	 */
	private static final int HIT_COOLDOWN_TICKS = 10;
	/**
	 * inflate grows the owner's box by this much on every side. The search area is a box about 64
	 * blocks across, not a sphere.
	 */
	private static final double COMMAND_RADIUS = 32.0;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new AttackAllay();
	}

	/**
	 * Only swords and axes count. An empty stack never does.
	 */
	private static boolean isWeapon(ItemStack stack) {
		if (stack.isEmpty()) return false;
		return stack.getItem() instanceof SwordItem || stack.getItem() instanceof AxeItem;
	}

	private static void tame(Allay allay, Player owner) {
		// Persist owner UUID
		allay.getPersistentData().putUUID(OWNER_TAG, owner.getUUID());
		// Set display name like "<OwnerName>'s Allay"
		allay.setCustomName(Component.literal(owner.getDisplayName().getString() + "'s Allay").withStyle(ChatFormatting.AQUA));
		allay.setCustomNameVisible(false);
	}

	/**
	 * False when no owner is stored, so an untamed Allay matches no player.
	 */
	private static boolean isOwnedBy(Allay allay, UUID ownerId) {
		return allay.getPersistentData().contains(OWNER_TAG) && ownerId.equals(allay.getPersistentData().getUUID(OWNER_TAG));
	}

	/**
	 * Sends every living Allay owned by this player near the owner at the target. Does nothing if
	 * the owner or the target is null or dead.
	 */
	private static void commandOwnedAllaysToAttack(ServerLevel level, Player owner, LivingEntity target) {
		if (owner == null || !owner.isAlive() || target == null || !target.isAlive()) return;

		AABB box = owner.getBoundingBox().inflate(COMMAND_RADIUS);
		List<Allay> allays = level.getEntitiesOfClass(Allay.class, box);
		for (Allay allay : allays) {
			if (!allay.isAlive()) continue;
			if (!isOwnedBy(allay, owner.getUUID())) continue;
			PathfinderMob mob = (PathfinderMob) allay;
			mob.setTarget(target);
			// Same speed as the melee goal, so the approach speed does not change when the goal
			// takes over.
			mob.getNavigation().moveTo(target, 1.25);
		}
	}

	/**
	 * Returns the "attack damage" contribution (base) for a weapon.
	 * Allays are not players, so we must apply weapon damage ourselves.
	 */
	private static float getWeaponAttackDamage(ItemStack weapon) {
		// An empty hand deals 1 damage, the same base that the weapon bonus is added to below.
		if (weapon.isEmpty()) return 1.0f;

		Multimap<Attribute, AttributeModifier> mods = weapon.getAttributeModifiers(EquipmentSlot.MAINHAND);
		double add = 0.0;
		for (Map.Entry<Attribute, AttributeModifier> e : mods.entries()) {
			if (e.getKey() == Attributes.ATTACK_DAMAGE) {
				AttributeModifier m = e.getValue();
				// Item attack damage modifiers are ADDITION in vanilla.
				if (m.getOperation() == AttributeModifier.Operation.ADDITION) {
					add += m.getAmount();
				}
			}
		}
		// Base 1 plus all additive bonuses. For example, a weapon with a +5 modifier deals 6.
		return (float) (1.0 + add);
	}

	@Mod.EventBusSubscriber
	private static class AttackAllayForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		/**
		 * Add goals once when an Allay enters the world.
		 */
		@SubscribeEvent
		public static void onEntityJoin(EntityJoinLevelEvent event) {
			if (event.getLevel().isClientSide()) return;
			Entity e = event.getEntity();
			if (!(e instanceof Allay allay)) return;

			PathfinderMob mob = (PathfinderMob) allay;
			// Checked before adding goals. Goals are not saved, so a reloaded Allay gets them again,
			// while an entity that already has them does not get a second copy.
			if (mob.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof MeleeAttackGoal)) return;

			// Melee attack when ordered (target is set by combat events)
			mob.goalSelector.addGoal(3, new MeleeAttackGoal(mob, 1.25, true));

			// Fight back against whatever hurts it.
			mob.targetSelector.addGoal(1, new HurtByTargetGoal(mob));
			mob.getPersistentData().putBoolean(GOALS_TAG, true);
		}

		/**
		 * Right-click an Allay with a sword/axe => mark it as pending to be tamed by you.
		 */
		@SubscribeEvent
		public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
			Level level = event.getLevel();
			if (level.isClientSide()) return;

			if (!(event.getTarget() instanceof Allay allay)) return;

			Player player = event.getEntity();
			ItemStack held = event.getItemStack();
			// A click with anything else leaves an earlier claim alone. A new weapon click
			// replaces the pending owner and restarts the countdown.
			if (!isWeapon(held)) return;

			// Store pending ownership so our tick handler can verify a few ticks later that the Allay holds the weapon.
			allay.getPersistentData().putUUID(PENDING_OWNER_TAG, player.getUUID());
			// Counts 2 → 1 → 0 over two ticks. The check runs on the third tick after the click.
			allay.getPersistentData().putInt(PENDING_TICKS_TAG, 2);
		}

		/**
		 * If a player is hurt by a living entity => that player's Allays attack the attacker.
		 * If a player hurts an entity => that player's Allays attack the victim.
		 */
		@SubscribeEvent
		public static void onLivingHurt(LivingHurtEvent event) {
			if (event.getEntity().level().isClientSide()) return;
			if (!(event.getEntity().level() instanceof ServerLevel level)) return;

			LivingEntity victim = event.getEntity();
			Entity src = event.getSource().getEntity();
			// When one player hurts another, only the victim's Allays react. The return keeps the
			// attacker's Allays from also being sent at the victim.
			if (victim instanceof Player player && src instanceof LivingEntity attacker) {
				if (attacker != player) {
					commandOwnedAllaysToAttack(level, player, attacker);
				}
				return;
			}
			if (src instanceof Player player) {
				LivingEntity target = victim;
				if (target != player && !(target instanceof Allay owned && isOwnedBy(owned, player.getUUID()))) {
					commandOwnedAllaysToAttack(level, player, target);
				}
			}
		}
		/**
		 * Per-tick taming, ownership and attack logic for Allays.
		 */
		@SubscribeEvent
		public static void onLivingTick(LivingEvent.LivingTickEvent event) {
			if (event.getEntity().level().isClientSide()) return;
			if (!(event.getEntity() instanceof Allay allay)) return;
			// Allays can always be hurt.
			allay.setInvulnerable(false);
			// Remove any leftover "'s Allay" naming if no owner data exists.
			if (!allay.getPersistentData().contains(OWNER_TAG)) {
				if (allay.getCustomName() != null) {
					String n = allay.getCustomName().getString();
					if (n != null && n.endsWith("'s Allay")) {
						allay.setCustomName(null);
						allay.setCustomNameVisible(false);
					}
				}
			}
			// Pending taming logic: player right-clicked with weapon, wait a few ticks to ensure the Allay holds the weapon.
			if (allay.getPersistentData().contains(PENDING_OWNER_TAG)) {
				int t = allay.getPersistentData().getInt(PENDING_TICKS_TAG);
				if (t > 0) {
					allay.getPersistentData().putInt(PENDING_TICKS_TAG, t - 1);
				} else {
					UUID pendingOwner = allay.getPersistentData().getUUID(PENDING_OWNER_TAG);
					// The tags are removed before the check. A failed claim (no weapon, owner not
					// found) is dropped and needs a new right-click.
					allay.getPersistentData().remove(PENDING_OWNER_TAG);
					allay.getPersistentData().remove(PENDING_TICKS_TAG);

					ItemStack inHand = allay.getMainHandItem();
					if (isWeapon(inHand)) {
						// Only finds players in this Allay's level. An owner who is offline or in
						// another dimension gets no Allay.
						Player owner = allay.level().getPlayerByUUID(pendingOwner);
						if (owner != null) {
							tame(allay, owner);
							if (owner instanceof ServerPlayer sp) {
								sp.displayClientMessage(Component.literal("Allay tamed! It will defend you.").withStyle(ChatFormatting.GREEN), true);
							}
						}
					}
				}
			}

			// Owned logic: if tamed but holding no weapon => become a normal Allay (no owner, no attacking).
			if (allay.getPersistentData().contains(OWNER_TAG)) {
				// Runs every tick, including the one just after taming. Losing the weapon also
				// clears the name and the target.
				ItemStack held = allay.getMainHandItem();
				if (!isWeapon(held)) {
					allay.getPersistentData().remove(OWNER_TAG);
					allay.setCustomName(null);
					allay.setCustomNameVisible(false);
					((PathfinderMob) allay).setTarget(null);
				}
			}

			// If no target => nothing to do.
			PathfinderMob mob = (PathfinderMob) allay;
			// HurtByTargetGoal can set a target as well, so even untamed Allays hit back below.
			LivingEntity target = mob.getTarget();
			if (target == null || !target.isAlive()) return;

			// Anti-ghost-hit cooldown.
			int cd = allay.getPersistentData().getInt(HIT_CD_TAG);
			// The cooldown only counts down while a live target exists. Without one it stays where
			// it is.
			if (cd > 0) {
				allay.getPersistentData().putInt(HIT_CD_TAG, cd - 1);
				return;
			}

			// Range check (no teleport reach).
			if (allay.distanceToSqr(target) > (2.6 * 2.6)) return;

			if (!(allay.level() instanceof ServerLevel sLevel)) return;

			// --- Apply weapon damage ourselves (Allay isn't a Player) ---
			ItemStack weapon = allay.getMainHandItem();
			float base = getWeaponAttackDamage(weapon);
			// Bonus depends on the target's mob type, so Smite adds only against undead.
			float enchBonus = weapon.isEmpty() ? 0.0f : EnchantmentHelper.getDamageBonus(weapon, target.getMobType());

			float totalDamage = base + enchBonus;
			// Keeps the damage at least 1.
			if (totalDamage < 1.0f) totalDamage = 1.0f;

			boolean didHit = target.hurt(sLevel.damageSources().mobAttack(allay), totalDamage);
			// If the hit is refused, there is no knockback, fire, wear or cooldown, so the Allay
			// tries again next tick.
			if (!didHit) return;

			// On-hit effects (approximate player behavior)
			int kb = weapon.isEmpty() ? 0 : EnchantmentHelper.getKnockbackBonus(allay);
			if (kb > 0) {
				double dx = target.getX() - allay.getX();
				double dz = target.getZ() - allay.getZ();
				// The floor avoids dividing by zero when the target is straight above or below.
				double mag = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
				// 0.5 horizontal push per level plus a small lift. For example, Knockback II
				// pushes 1.0 away from the Allay.
				target.push(dx / mag * (0.5 * kb), 0.1, dz / mag * (0.5 * kb));
			}

			int fire = weapon.isEmpty() ? 0 : EnchantmentHelper.getFireAspect(allay);
			if (fire > 0) {
				// 4 seconds per level, so Fire Aspect II burns for 8 seconds.
				target.setSecondsOnFire(fire * 4);
			}

			// Trigger enchantment effects (thorns, etc.) like a player would.
			EnchantmentHelper.doPostHurtEffects(target, allay);
			EnchantmentHelper.doPostDamageEffects(allay, target);

			// The Allay doesn't wear down its weapon on its own, so apply durability loss here.
			if (!weapon.isEmpty() && weapon.isDamageableItem()) {
				// Once the weapon breaks the hand is empty, and the next tick removes the owner.
				weapon.hurtAndBreak(1, allay, e -> e.broadcastBreakEvent(EquipmentSlot.MAINHAND));
			}

			// Set cooldown
			allay.getPersistentData().putInt(HIT_CD_TAG, HIT_COOLDOWN_TICKS);
		}
	}
}
