// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/** Raid Omen: as it runs out on a player with a raid omen position, a raid starts (or grows) there and takes the omen in. */
class RaidOmenMobEffect extends MobEffect {
	protected RaidOmenMobEffect(MobEffectCategory category, int color) {
		super(category, color);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return duration == 1;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		if (entity instanceof ServerPlayer player && player.getRaidOmenPosition() != null) {
			player.serverLevel().getRaids().createOrExtendRaid(player, player.getRaidOmenPosition());
			player.clearRaidOmenPosition();
			return false;
		}
		return true;
	}
}
