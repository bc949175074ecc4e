/*
 * A harmful effect that cuts movement speed and, on the server, pins affected entities at full
 * freeze and deals 2 freeze damage every 40 game ticks, using a game-time timestamp kept in the
 * entity's persistent data. Entities whose type id path contains "happy_ghast" are instead kept
 * unfrozen and healed 2 every 40 ticks, and other Ghasts are only kept unfrozen. onEffectAdded
 * starts the 40-tick schedule and applyEffectTick advances it. A client-only handler repeats the
 * freeze state locally and shows frozen hearts.
 */
package net.mcreator.alexiosmod.potion;

import net.mcreator.alexiosmod.init.AlexiosmodModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ghast;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.entity.player.PlayerHeartTypeEvent;

public class FrostbiteMobEffect extends MobEffect {
	/**
	 * Persistent-data key for the game time at which the next damage or heal is due; a stored 0 is
	 * treated as "no schedule yet".
	 */
	private static final String NEXT_DAMAGE = "alexiosmod_frostbite_next_damage";

	public FrostbiteMobEffect() {
		super(MobEffectCategory.HARMFUL, -8201258);

		// ADD_MULTIPLIED_TOTAL with -0.3 scales the final speed by 0.7, e.g. 0.1 becomes 0.07.
		addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("alexiosmod", "frostbite_slowdown"), -0.3D,
				AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
	}

	private static boolean isHappyGhast(LivingEntity entity) {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
		// Only the path is matched, and as a substring, so the namespace is ignored.
		return id != null && id.getPath().contains("happy_ghast");
	}

	private static boolean isNormalGhast(LivingEntity entity) {
		// Excludes the "happy_ghast" match, so an entity is never both a normal and a happy ghast
		// here.
		return entity instanceof Ghast && !isHappyGhast(entity);
	}

	@Override
	public void onEffectAdded(LivingEntity entity, int amplifier) {
		super.onEffectAdded(entity, amplifier);

		// Damage, healing and the timestamp are handled only on the server; ClientHandler covers
		// the visuals.
		if (entity.level().isClientSide()) {
			return;
		}

		if (isHappyGhast(entity)) {
			entity.setTicksFrozen(0);
			entity.heal(2.0F);
			// Schedules the next heal 40 ticks ahead, e.g. applied at time 1000 means the next
			// heal is due at 1040.
			entity.getPersistentData().putLong(NEXT_DAMAGE, entity.level().getGameTime() + 40L);
		} else if (isNormalGhast(entity)) {
			entity.setTicksFrozen(0);
		} else {
			// Other entities are frozen and hurt immediately, then get the same 40-tick schedule.
			entity.setTicksFrozen(entity.getTicksRequiredToFreeze());
			entity.hurt(entity.damageSources().freeze(), 2.0F);
			entity.getPersistentData().putLong(NEXT_DAMAGE, entity.level().getGameTime() + 40L);
		}
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Runs every tick so the freeze counter is set again each tick and the 40-tick deadline is
		// checked exactly.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		if (entity.level().isClientSide()) {
			return true;
		}

		if (isNormalGhast(entity)) {
			entity.setTicksFrozen(0);
			return true;
		}

		long currentTime = entity.level().getGameTime();
		// getLong gives 0 when the key is absent, which starts a schedule without an immediate
		// effect.
		long nextDamage = entity.getPersistentData().getLong(NEXT_DAMAGE);

		if (isHappyGhast(entity)) {
			entity.setTicksFrozen(0);
			if (nextDamage == 0L) {
				entity.getPersistentData().putLong(NEXT_DAMAGE, currentTime + 40L);
			} else if (currentTime >= nextDamage) {
				entity.getPersistentData().putLong(NEXT_DAMAGE, currentTime + 40L);
				entity.heal(2.0F);
			}
			return true;
		}

		entity.setTicksFrozen(entity.getTicksRequiredToFreeze());

		if (nextDamage == 0L) {
			entity.getPersistentData().putLong(NEXT_DAMAGE, currentTime + 40L);
			return true;
		}

		// With nextDamage 1040, damage lands at time 1040 and the next is due at 1080.
		if (currentTime >= nextDamage) {
			entity.getPersistentData().putLong(NEXT_DAMAGE, currentTime + 40L);
			entity.hurt(entity.damageSources().freeze(), 2.0F);
		}

		return true;
	}

	@Override
	public ParticleOptions createParticleOptions(MobEffectInstance effectInstance) {
		return AlexiosmodModParticleTypes.SNOW_1.get();
	}

	@EventBusSubscriber(value = Dist.CLIENT, modid = "alexiosmod")
	public static class ClientHandler {
		private static boolean hasFrostbite(LivingEntity entity) {
			// Matches by effect class rather than by a specific registry entry.
			return entity.getActiveEffects().stream().anyMatch(e -> e.getEffect().value() instanceof FrostbiteMobEffect);
		}

		@SubscribeEvent
		public static void onHearts(PlayerHeartTypeEvent event) {
			if (hasFrostbite(event.getEntity())) {
				event.setType(Gui.HeartType.FROZEN);
			}
		}

		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			Minecraft mc = Minecraft.getInstance();

			if (mc.level == null) {
				return;
			}

			// Sets the same freeze state the server sets, for every entity being rendered.
			for (Entity entity : mc.level.entitiesForRendering()) {
				if (entity instanceof LivingEntity living && hasFrostbite(living)) {
					if (isHappyGhast(living) || isNormalGhast(living)) {
						living.setTicksFrozen(0);
						continue;
					}
					living.setTicksFrozen(living.getTicksRequiredToFreeze());
				}
			}

			// Also pins the local player, who is checked separately from the rendered entity list.
			if (mc.player != null && hasFrostbite(mc.player)) {
				mc.player.setTicksFrozen(mc.player.getTicksRequiredToFreeze());
			}
		}
	}
}
