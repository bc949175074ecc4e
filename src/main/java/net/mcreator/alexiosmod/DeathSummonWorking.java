/*
 * Runs a channelled summon ability, only on the server, for items carrying the death_summon
 * enchantment. A right-click stores a ChannelData in CHANNELING, and the post-tick player handler
 * plays effects until CHANNEL_TICKS have passed. It then spawns three zombies and two skeletons
 * around the player and puts the item on cooldown. Each summon carries persistent-data tags with
 * its owner's UUID and a life counter. The entity tick handler ages the summons, discards them at
 * the limit, and every 10 ticks retargets them, preferring the owner's last attacked entity. The
 * target-change handler stops them from turning on their owner or on each other.
 */
package net.mcreator.alexiosmod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DeathSummonWorking {

	/**
	 * One channel per player, keyed by UUID. Entries are only added and read on the server side,
	 * and are removed when the summon fires, the channel is cancelled, or the player logs out or respawns.
	 */
	private static final Map<UUID, ChannelData> CHANNELING = new HashMap<>();

	/**
	 * Every summon handler first checks SUMMONED_TAG before acting. OWNER_UUID_TAG is what
	 * getOwner resolves, SUMMON_LIFE_TAG counts the ticks the summon has lived, and
	 * LAST_TARGET_TAG is written on the player rather than on the mob.
	 */
	private static final String SUMMONED_TAG = "alexiosmod_summoned_dead";
	private static final String OWNER_UUID_TAG = "alexiosmod_owner_uuid";
	private static final String SUMMON_LIFE_TAG = "alexiosmod_summon_life";
	private static final String LAST_TARGET_TAG = "alexiosmod_last_target";

	/**
	 * Compared with the registry key location of each enchantment on a stack in hasDeathSummon.
	 */
	private static final ResourceLocation DEATH_SUMMON_ID = ResourceLocation.fromNamespaceAndPath("alexiosmod", "death_summon");

	private static final int CHANNEL_TICKS = 60; // 3 sekundy
	/**
	 * Applied only when summonDead runs, so a cancelled channel leaves the item free to use again
	 * at once.
	 */
	private static final int COOLDOWN_TICKS = 200; // 10 sekund
	/**
	 * Compared with the mob's own persistent life counter, which grows once per post tick of that
	 * mob.
	 */
	private static final int SUMMON_LIFETIME_TICKS = 200; // 10 sekund

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new DeathSummonWorking();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	/**
	 * Has no bus argument, so its handlers listen for game events rather than mod lifecycle
	 * events.
	 */
	@EventBusSubscriber
	private static class DeathSummonWorkingForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		/**
		 * The gates run in order: server only, enchanted stack, item not on cooldown, and no
		 * channel already open. Because of the last gate, right-clicking again mid-channel changes
		 * nothing and does not restart the timer.
		 */
		@SubscribeEvent
		public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
			Player player = event.getEntity();
			Level level = player.level();
			ItemStack stack = event.getItemStack();

			if (level.isClientSide())
				return;

			if (!hasDeathSummon(stack))
				return;

			if (player.getCooldowns().isOnCooldown(stack.getItem()))
				return;

			if (CHANNELING.containsKey(player.getUUID()))
				return;

			// The hand is stored so the tick handler rechecks that same hand, and tickCount is
			// stored as the zero point for elapsed.
			CHANNELING.put(player.getUUID(), new ChannelData(event.getHand(), player.tickCount));

			if (level instanceof ServerLevel serverLevel) {
				serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SOUL_ESCAPE, SoundSource.PLAYERS, 1.0F, 0.65F);

				serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WITHER_AMBIENT, SoundSource.PLAYERS, 0.45F, 0.55F);

				serverLevel.sendParticles(ParticleTypes.SQUID_INK, player.getX(), player.getY() + 1.0D, player.getZ(), 20, 0.45D, 0.60D, 0.45D, 0.02D);

				serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, player.getX(), player.getY() + 0.9D, player.getZ(), 10, 0.35D, 0.45D, 0.35D, 0.01D);
			}
		}

		@SubscribeEvent
		public static void onPlayerTick(PlayerTickEvent.Post event) {
			Player player = event.getEntity();

			if (player.level().isClientSide())
				return;

			ChannelData data = CHANNELING.get(player.getUUID());
			if (data == null)
				return;

			// If that hand no longer holds a stack with the enchantment, for example after a swap
			// or a drop, the channel ends with no summon and no cooldown.
			ItemStack held = player.getItemInHand(data.hand);

			if (!hasDeathSummon(held)) {
				cancelChannel(player);
				return;
			}

			int elapsed = player.tickCount - data.startTick;

			if (player.level() instanceof ServerLevel serverLevel) {
				if (elapsed % 2 == 0) {
					// The two points orbit at 16° per tick, and the i loop puts them π apart on
					// opposite sides. At elapsed 10 they sit at 160° and 340°, 0.9 blocks from the
					// player.
					double baseAngle = Math.toRadians(elapsed * 16.0D);

					for (int i = 0; i < 2; i++) {
						double angle = baseAngle + Math.PI * i;
						double radius = 0.90D;

						double px = player.getX() + Math.cos(angle) * radius;
						double pz = player.getZ() + Math.sin(angle) * radius;

						serverLevel.sendParticles(ParticleTypes.SQUID_INK, px, player.getY() + 1.0D, pz, 2, 0.08D, 0.12D, 0.08D, 0.0D);

						serverLevel.sendParticles(ParticleTypes.SMOKE, px, player.getY() + 0.2D, pz, 2, 0.04D, 0.05D, 0.04D, 0.0D);
					}
				}

				// Soul particles appear every 10 ticks and the ambient sound plays every 15, so
				// over 60 ticks the sound plays at 0, 15, 30, 45 and 60.
				if (elapsed % 10 == 0) {
					serverLevel.sendParticles(ParticleTypes.SOUL, player.getX(), player.getY() + 1.0D, player.getZ(), 8, 0.35D, 0.45D, 0.35D, 0.02D);
				}

				if (elapsed % 15 == 0) {
					serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WITHER_SKELETON_AMBIENT, SoundSource.PLAYERS, 0.35F, 0.70F);
				}
			}

			// summonDead reads held to find the item for the cooldown. The entry is removed
			// afterwards whether or not the level was a ServerLevel.
			if (elapsed >= CHANNEL_TICKS) {
				summonDead(player, held);
				CHANNELING.remove(player.getUUID());
			}
		}

		/**
		 * A leftover entry would block every later right-click, since onRightClickItem refuses
		 * while the UUID is present.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
			CHANNELING.remove(event.getEntity().getUUID());
		}

		@SubscribeEvent
		public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
			CHANNELING.remove(event.getEntity().getUUID());
		}

		/**
		 * The UUID is only ever overwritten, never cleared here, so summons keep chasing that
		 * entity while it stays loaded and valid.
		 */
		@SubscribeEvent
		public static void onAttackEntity(AttackEntityEvent event) {
			Player player = event.getEntity();
			Entity target = event.getTarget();

			if (target instanceof LivingEntity living) {
				player.getPersistentData().putUUID(LAST_TARGET_TAG, living.getUUID());
			}
		}

		/**
		 * Tagged mobs are handled only on the server. Fire is cleared on every tick, which also
		 * stops daylight burning.
		 */
		@SubscribeEvent
		public static void onSummonTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof Mob mob))
				return;

			if (!mob.getPersistentData().getBoolean(SUMMONED_TAG))
				return;

			if (mob.level().isClientSide())
				return;

			mob.clearFire();
			mob.setRemainingFireTicks(0);

			// A missing key reads as 0, so a fresh summon counts its first tick as 1. The count is
			// stored on the mob so it carries across ticks.
			int life = mob.getPersistentData().getInt(SUMMON_LIFE_TAG) + 1;
			mob.getPersistentData().putInt(SUMMON_LIFE_TAG, life);

			if (mob.level() instanceof ServerLevel serverLevel && life % 8 == 0) {
				serverLevel.sendParticles(ParticleTypes.SMOKE, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 3, 0.18D, 0.25D, 0.18D, 0.01D);

				serverLevel.sendParticles(ParticleTypes.SQUID_INK, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 2, 0.12D, 0.15D, 0.12D, 0.0D);
			}

			// After 200 handler ticks the mob is discarded, which removes it without a death.
			if (life >= SUMMON_LIFETIME_TICKS) {
				if (mob.level() instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(ParticleTypes.SOUL, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 12, 0.20D, 0.30D, 0.20D, 0.02D);

					serverLevel.sendParticles(ParticleTypes.SQUID_INK, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 8, 0.20D, 0.30D, 0.20D, 0.01D);

					serverLevel.playSound(null, mob.getX(), mob.getY(), mob.getZ(), SoundEvents.SOUL_ESCAPE, SoundSource.HOSTILE, 0.7F, 0.70F);
				}

				mob.discard();
				return;
			}

			// Retargeting runs only at life 10, 20, … 190, because life 200 has already returned
			// above.
			if (life % 10 != 0)
				return;

			Player owner = getOwner(mob);
			// getOwner gives null when the owner is not in the server's player list, so a summon
			// whose owner has left is removed at its next tenth tick.
			if (owner == null) {
				mob.discard();
				return;
			}

			LivingEntity chosenTarget = null;

			// getOwner returns non-null only when mob.level() is a ServerLevel, so the cast holds.
			// The forced target must be in this same level and pass isValidTarget.
			if (owner.getPersistentData().hasUUID(LAST_TARGET_TAG)) {
				UUID targetUUID = owner.getPersistentData().getUUID(LAST_TARGET_TAG);
				Entity forced = ((ServerLevel) mob.level()).getEntity(targetUUID);

				if (forced instanceof LivingEntity living && isValidTarget(mob, owner, living)) {
					chosenTarget = living;
				}
			}

			// The fallback searches a box 18 blocks out horizontally and 8 vertically and picks
			// the entity with the smallest squared distance. For example, with entities at 50 and
			// 20 the one at 20 is chosen; on a tie the first in the list wins.
			if (chosenTarget == null) {
				List<LivingEntity> nearby = mob.level().getEntitiesOfClass(LivingEntity.class,
						new AABB(mob.getX() - 18.0D, mob.getY() - 8.0D, mob.getZ() - 18.0D, mob.getX() + 18.0D, mob.getY() + 8.0D, mob.getZ() + 18.0D),
						e -> isValidTarget(mob, owner, e));

				double bestDist = Double.MAX_VALUE;

				for (LivingEntity possible : nearby) {
					double dist = mob.distanceToSqr(possible);
					if (dist < bestDist) {
						bestDist = dist;
						chosenTarget = possible;
					}
				}
			}

			// With no target found the summon is cleared and set non-aggressive, so it stops
			// chasing whatever it held before.
			if (chosenTarget != null) {
				mob.setTarget(chosenTarget);
				mob.setAggressive(true);
			} else {
				mob.setTarget(null);
				mob.setAggressive(false);
			}
		}

		/**
		 * Catches targets set by the mob's own AI between the 10-tick retargets. While the owner
		 * is offline, owner is null and the checks are skipped.
		 */
		@SubscribeEvent
		public static void onTargetChange(LivingChangeTargetEvent event) {
			if (!(event.getEntity() instanceof Mob mob))
				return;

			if (!mob.getPersistentData().getBoolean(SUMMONED_TAG))
				return;

			LivingEntity newTarget = event.getNewAboutToBeSetTarget();
			Player owner = getOwner(mob);

			if (newTarget == null || owner == null)
				return;

			if (newTarget.getUUID().equals(owner.getUUID())) {
				event.setCanceled(true);
				mob.setTarget(null);
				return;
			}

			if (newTarget.getPersistentData().getBoolean(SUMMONED_TAG)) {
				event.setCanceled(true);
				mob.setTarget(null);
			}
		}

		/**
		 * The cooldown is set on the item type rather than on the stack. Zombies are placed on a
		 * 1.6-block ring and skeletons on a 2.5-block ring, and any create call returning null is
		 * skipped.
		 */
		private static void summonDead(Player player, ItemStack stack) {
			if (!(player.level() instanceof ServerLevel serverLevel))
				return;

			player.getCooldowns().addCooldown(stack.getItem(), COOLDOWN_TICKS);

			serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WITHER_SPAWN, SoundSource.PLAYERS, 0.8F, 1.1F);

			serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SOUL_ESCAPE, SoundSource.PLAYERS, 1.3F, 0.55F);

			serverLevel.sendParticles(ParticleTypes.SOUL, player.getX(), player.getY() + 0.8D, player.getZ(), 35, 0.80D, 0.70D, 0.80D, 0.04D);

			serverLevel.sendParticles(ParticleTypes.SQUID_INK, player.getX(), player.getY() + 1.0D, player.getZ(), 55, 1.00D, 1.00D, 1.00D, 0.05D);

			serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, player.getX(), player.getY() + 0.3D, player.getZ(), 35, 0.80D, 0.30D, 0.80D, 0.03D);

			for (int i = 0; i < 3; i++) {
				Zombie zombie = EntityType.ZOMBIE.create(serverLevel);
				if (zombie != null) {
					spawnSummon(serverLevel, player, zombie, i, 3, 1.6D);
				}
			}

			for (int i = 0; i < 2; i++) {
				Skeleton skeleton = EntityType.SKELETON.create(serverLevel);
				if (skeleton != null) {
					spawnSummon(serverLevel, player, skeleton, i, 2, 2.5D);
				}
			}
		}

		private static void spawnSummon(ServerLevel serverLevel, Player owner, Mob mob, int index, int total, double radius) {
			// Summons are spaced evenly and rotated by the owner's yaw. For total 3, index 1 and
			// yaw 90°, angle = 2.094 + 1.571 = 3.665 rad; with radius 1.6 that gives offsets x
			// −1.386 and z −0.8.
			double angle = (Math.PI * 2.0D / total) * index + owner.getYRot() * Math.PI / 180.0D;

			double x = owner.getX() + Math.cos(angle) * radius;
			double z = owner.getZ() + Math.sin(angle) * radius;
			// Uses the owner's foot height with no ground check.
			double y = owner.getY();

			// Each summon faces opposite to the owner's yaw, wrapped into the −180..180 range.
			mob.moveTo(x, y, z, Mth.wrapDegrees(owner.getYRot() + 180.0F), 0.0F);

			// Runs before addFreshEntity so the difficulty-based spawn setup, such as a skeleton's
			// bow, is applied under the MOB_SUMMONED reason.
			mob.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(mob.blockPosition()), MobSpawnType.MOB_SUMMONED, null);

			// Persistence keeps the mob from despawning by distance before its lifetime runs out.
			mob.setPersistenceRequired();
			mob.setCanPickUpLoot(false);
			mob.clearFire();
			mob.setRemainingFireTicks(0);

			// Tags are written before the mob enters the world, so its first tick already sees it
			// as a summon with life 0 and a known owner.
			mob.getPersistentData().putBoolean(SUMMONED_TAG, true);
			mob.getPersistentData().putUUID(OWNER_UUID_TAG, owner.getUUID());
			mob.getPersistentData().putInt(SUMMON_LIFE_TAG, 0);

			serverLevel.addFreshEntity(mob);

			serverLevel.sendParticles(ParticleTypes.SQUID_INK, x, y + 1.0D, z, 20, 0.25D, 0.50D, 0.25D, 0.02D);

			serverLevel.sendParticles(ParticleTypes.SOUL, x, y + 1.0D, z, 10, 0.20D, 0.40D, 0.20D, 0.02D);
		}

		/**
		 * getEnchantmentsForCrafting reads an enchanted book's stored enchantments, so a book with
		 * death_summon also passes. A holder without a registry key is skipped, and the level must
		 * be above 0.
		 */
		private static boolean hasDeathSummon(ItemStack stack) {
			if (stack == null || stack.isEmpty())
				return false;

			ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(stack);

			for (Map.Entry<Holder<Enchantment>, Integer> entry : enchantments.entrySet()) {
				Holder<Enchantment> enchantmentHolder = entry.getKey();

				if (enchantmentHolder.unwrapKey().isPresent()
						&& enchantmentHolder.unwrapKey().get().location().equals(DEATH_SUMMON_ID)
						&& entry.getValue() > 0) {
					return true;
				}
			}

			return false;
		}

		/**
		 * Only the map entry and a smoke puff; no cooldown is set.
		 */
		private static void cancelChannel(Player player) {
			CHANNELING.remove(player.getUUID());

			if (player.level() instanceof ServerLevel serverLevel) {
				serverLevel.sendParticles(ParticleTypes.SMOKE, player.getX(), player.getY() + 1.0D, player.getZ(), 8, 0.25D, 0.35D, 0.25D, 0.01D);
			}
		}

		/**
		 * Returns null on the client, when the owner tag is absent, or when that player is not
		 * online on the server.
		 */
		private static Player getOwner(Mob mob) {
			if (!(mob.level() instanceof ServerLevel serverLevel))
				return null;

			if (!mob.getPersistentData().hasUUID(OWNER_UUID_TAG))
				return null;

			UUID ownerUUID = mob.getPersistentData().getUUID(OWNER_UUID_TAG);
			return serverLevel.getServer().getPlayerList().getPlayer(ownerUUID);
		}

		/**
		 * Rejects, in order, dead or null entities, the owner, other summons, any player, and
		 * anything isAlliedTo treats as an ally, such as a teammate.
		 */
		private static boolean isValidTarget(Mob summon, Player owner, LivingEntity target) {
			if (target == null || !target.isAlive())
				return false;

			if (target == owner)
				return false;

			if (target.getPersistentData().getBoolean(SUMMONED_TAG))
				return false;

			if (target instanceof Player)
				return false;

			if (summon.isAlliedTo(target))
				return false;

			return true;
		}
	}

	/**
	 * Immutable pair of the channelling hand and the player's tickCount at the start.
	 */
	private static class ChannelData {
		private final InteractionHand hand;
		private final int startTick;

		private ChannelData(InteractionHand hand, int startTick) {
			this.hand = hand;
			this.startTick = startTick;
		}
	}
}
