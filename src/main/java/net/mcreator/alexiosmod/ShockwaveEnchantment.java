/*
 * Gives a mace carrying the mod's shockwave enchantment an area effect when a falling player lands
 * a hit. After a qualifying hit, the server plays sounds, draws rings of particles around the
 * target, and pushes nearby living entities away from it. Wardens in range are not pushed; they
 * play a dig animation and are queued in a shared map, which the tick handler uses to discard them
 * a set number of ticks later.
 */
package net.mcreator.alexiosmod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ShockwaveEnchantment {

	public ShockwaveEnchantment() {
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new ShockwaveEnchantment();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {

	}

	@EventBusSubscriber
	private static class ShockwaveEnchantmentForgeBusEvents {
		/**
		 * Registry key of the enchantment; it is resolved against the level's registries on each
		 * hit.
		 */
		private static final ResourceKey<Enchantment> SHOCKWAVE = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("alexiosmod", "shockwave"));

		// Wardens waiting to be discarded, mapped to the server tick at which that happens.
		private static final Map<Warden, Integer> PENDING_DISCARDS = new HashMap<>();

		@SubscribeEvent
		public static void onServerTick(ServerTickEvent.Post event) {
			int now = event.getServer().getTickCount();
			// An entry is dropped once its scheduled tick has arrived, and a warden that is
			// already removed is only dropped from the map.
			PENDING_DISCARDS.entrySet().removeIf(entry -> {
				if (entry.getValue() > now)
					return false;
				if (!entry.getKey().isRemoved()) {
					entry.getKey().remove(Entity.RemovalReason.DISCARDED);
				}
				return true;
			});
		}

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {

		}

		@SubscribeEvent
		public static void onLivingDamage(LivingDamageEvent.Post event) {
			// Only server-side damage is handled.
			if (!(event.getEntity().level() instanceof ServerLevel level))
				return;

			// The damage must come from a player, and the check uses the source entity, not the
			// direct projectile.
			if (!(event.getSource().getEntity() instanceof Player player))
				return;

			LivingEntity hitEntity = event.getEntity();
			ItemStack weapon = player.getMainHandItem();

			if (!weapon.is(Items.MACE))
				return;

			// The player must have fallen at least 10 blocks when the hit lands.
			if (player.fallDistance < 10.0F)
				return;

			if (!hasShockwave(level, weapon))
				return;

			createShockwave(level, hitEntity, player);
			// Resetting the fall distance means the fall built up so far no longer counts, so a
			// second shockwave in the same fall needs another 10 blocks of drop.
			player.fallDistance = 0.0F;
		}

		private static boolean hasShockwave(ServerLevel level, ItemStack weapon) {
			// Both lookups throw if the enchantment is missing from the registry rather than
			// returning false.
			Registry<Enchantment> enchantmentRegistry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
			Holder<Enchantment> shockwaveHolder = enchantmentRegistry.getHolderOrThrow(SHOCKWAVE);

			return EnchantmentHelper.getItemEnchantmentLevel(shockwaveHolder, weapon) > 0;
		}

		private static void createShockwave(ServerLevel level, LivingEntity hitEntity, Player player) {
			Vec3 center = hitEntity.position();
			double radius = 9.0D;

			level.playSound(null, hitEntity.blockPosition(), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 3.0F, 0.75F);
			level.playSound(null, hitEntity.blockPosition(), SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.PLAYERS, 2.0F, 0.8F);
			level.playSound(null, hitEntity.blockPosition(), SoundEvents.WARDEN_DIG, SoundSource.PLAYERS, 2.0F, 0.9F);

			// Nine rings with radii of 1 to 9 blocks; ring r has 24 + 8r points, so 32 on the
			// first ring and 96 on the last, 576 points in total, each sending two particles.
			for (int ring = 1; ring <= 9; ring++) {
				double ringRadius = ring;
				int points = 24 + ring * 8;

				for (int i = 0; i < points; i++) {
					double angle = Math.PI * 2.0D * i / points;
					double x = center.x + Math.cos(angle) * ringRadius;
					double z = center.z + Math.sin(angle) * ringRadius;
					double y = center.y + 0.15D;

					level.sendParticles(ParticleTypes.SCULK_SOUL, x, y, z, 1, 0.03D, 0.08D, 0.03D, 0.01D);
					level.sendParticles(ParticleTypes.SONIC_BOOM, x, y + 0.15D, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
				}
			}

			// The box is 18 blocks wide, reaching 4 below and 5 above the target; the spherical
			// distance check below then trims its corners.
			for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, new AABB(
					center.x - radius, center.y - 4.0D, center.z - radius,
					center.x + radius, center.y + 5.0D, center.z + radius))) {

				if (entity == player)
					continue;

				// The struck entity is itself in range at distance 0, so it is also pushed, at
				// full strength.
				double distance = entity.distanceTo(hitEntity);

				if (distance > radius)
					continue;

				// Wardens are never knocked back; putIfAbsent keeps the first scheduled tick, so
				// hitting a queued warden again does not delay its discard.
				if (entity instanceof Warden warden) {
					warden.diggingAnimationState.start(warden.tickCount);
					warden.playSound(SoundEvents.WARDEN_DIG, 3.0F, 0.8F);

					PENDING_DISCARDS.putIfAbsent(warden, level.getServer().getTickCount() + 35);

					continue;
				}

				Vec3 away = entity.position().subtract(center);

				// An entity standing on the centre, such as the struck one, would have a zero
				// vector that cannot be normalised, so it is pushed along +Z instead.
				if (away.lengthSqr() < 0.01D) {
					away = new Vec3(0.0D, 0.0D, 1.0D);
				}

				away = away.normalize();

				// Strength falls linearly with distance: at 4.5 blocks it is 0.5, giving a
				// horizontal push of 0.525.
				double strength = 1.0D - (distance / radius);

				// Marks the entity's motion as changed, so the server sends the new velocity to
				// clients.
				entity.hurtMarked = true;
				// The upward 0.75 is added at every distance; only the horizontal push scales with
				// strength.
				entity.setDeltaMovement(entity.getDeltaMovement().add(away.x * 1.05D * strength, 0.75D, away.z * 1.05D * strength));
			}
		}
	}
}
