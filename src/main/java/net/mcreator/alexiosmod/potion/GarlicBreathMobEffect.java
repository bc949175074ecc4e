/*
 * A harmful effect whose armor modifier adds 0, so armor is unchanged, and whose behaviour runs
 * only for players on the server. Every 20 ticks there is a 30% chance of a green dust puff in
 * front of the player's face. Every 10 ticks, living wolves, cats and villagers within 4 blocks
 * path 7 blocks horizontally away from the player, unless this player last hurt them. A separate
 * event subscriber cancels any interaction with a villager while the player has the effect.
 */
package net.mcreator.alexiosmod.potion;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.joml.Vector3f;

public class GarlicBreathMobEffect extends MobEffect {
	/**
	 * The box search uses SEARCH_RADIUS, then a squared-distance check trims the result to this
	 * radius.
	 */
	private static final double SCARE_RADIUS = 4.0;
	private static final double SEARCH_RADIUS = 5.0;
	private static final double ESCAPE_DISTANCE = 7.0;
	private static final double ESCAPE_SPEED = 1.25;
	private static final int PARTICLE_CHECK_INTERVAL = 20;
	private static final float PARTICLE_CHANCE = 0.30F;
	private static final Vector3f BREATH_COLOR = new Vector3f(0.55F, 0.85F, 0.12F);

	public GarlicBreathMobEffect() {
		super(MobEffectCategory.HARMFUL, -11889603);

		addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath("alexiosmod", "effect.garlic_breath_0"), 0,
				AttributeModifier.Operation.ADD_VALUE);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// The effect stays on non-players but does nothing for them.
		if (!(entity instanceof Player player)) {
			return true;
		}

		if (!(player.level() instanceof ServerLevel serverLevel)) {
			return true;
		}

		// Both checks use tickCount, so on multiples of 20 both particles and scaring run.
		if (player.tickCount % PARTICLE_CHECK_INTERVAL == 0) {
			spawnBreathParticles(serverLevel, player);
		}

		if (player.tickCount % 10 == 0) {
			scareNearbyMobs(serverLevel, player);
		}

		return true;
	}

	private void spawnBreathParticles(ServerLevel level, Player player) {
		// nextFloat is in [0,1), so about 30% of checks pass, roughly one puff per 67 ticks.
		if (level.random.nextFloat() >= PARTICLE_CHANCE) {
			return;
		}

		Vec3 look = player.getLookAngle();
		// Only the horizontal look components are used, 0.42 blocks out, slightly below eye level.
		double x = player.getX() + look.x * 0.42;
		double y = player.getEyeY() - 0.18;
		double z = player.getZ() + look.z * 0.42;

		DustParticleOptions particle = new DustParticleOptions(BREATH_COLOR, 0.65F);
		// One or two particles.
		int particleCount = 1 + level.random.nextInt(2);

		level.sendParticles(particle, x, y, z, particleCount, 0.06, 0.06, 0.06, 0.008);
	}

	private void scareNearbyMobs(ServerLevel level, Player player) {
		List<Mob> nearbyMobs = level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(SEARCH_RADIUS));

		for (Mob mob : nearbyMobs) {
			if (!mob.isAlive() || !isScaredOfGarlic(mob)) {
				continue;
			}

			// Compares squared values: 16 means 4 blocks.
			if (mob.distanceToSqr(player) > SCARE_RADIUS * SCARE_RADIUS) {
				continue;
			}

			// A mob that this player last hurt is left alone and does not flee.
			if (mob.getLastHurtByMob() == player) {
				continue;
			}

			Vec3 direction = mob.position().subtract(player.position());

			// A mob standing on the player gets a random horizontal direction.
			if (direction.lengthSqr() < 0.001) {
				direction = new Vec3(level.random.nextDouble() - 0.5, 0, level.random.nextDouble() - 0.5);
			}

			// Drops the vertical part so the flee target stays at the mob's own height.
			direction = new Vec3(direction.x, 0, direction.z);

			// If the random or purely vertical direction is still near zero, +X is used.
			if (direction.lengthSqr() < 0.001) {
				direction = new Vec3(1, 0, 0);
			}

			direction = direction.normalize();

			// A mob 3 blocks east of the player gets direction (1,0,0) and a target 7 blocks
			// further east.
			double escapeX = mob.getX() + direction.x * ESCAPE_DISTANCE;
			double escapeY = mob.getY();
			double escapeZ = mob.getZ() + direction.z * ESCAPE_DISTANCE;

			mob.getNavigation().moveTo(escapeX, escapeY, escapeZ, ESCAPE_SPEED);
		}
	}

	private boolean isScaredOfGarlic(Mob mob) {
		if (mob instanceof Wolf) {
			return true;
		}

		if (mob instanceof Cat) {
			return true;
		}

		if (mob instanceof Villager) {
			return true;
		}

		return false;
	}

	@EventBusSubscriber(modid = "alexiosmod")
	public static class GarlicBreathEvents {
		@SubscribeEvent
		public static void onVillagerInteract(PlayerInteractEvent.EntityInteract event) {
			// Runs on both sides, so the trade screen is blocked on the client and on the server.
			if (!(event.getTarget() instanceof Villager)) {
				return;
			}

			Player player = event.getEntity();

			boolean hasGarlicBreath = player.getActiveEffects().stream().anyMatch(effectInstance -> effectInstance.getEffect().value() instanceof GarlicBreathMobEffect);

			if (!hasGarlicBreath) {
				return;
			}

			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.FAIL);

			// Sent only from the server; true shows it on the action bar.
			if (!player.level().isClientSide) {
				player.displayClientMessage(Component.literal("This villager refuses to trade! Your breath stinks!"), true);
			}
		}
	}
}
