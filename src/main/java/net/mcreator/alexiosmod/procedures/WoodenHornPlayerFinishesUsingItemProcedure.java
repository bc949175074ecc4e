package net.mcreator.alexiosmod.procedures;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class WoodenHornPlayerFinishesUsingItemProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// Outside a ServerLevel no sound is sent, but the cooldown below still applies.
		if (world instanceof ServerLevel serverLevel) {
			// 1. Get the sound
			ResourceLocation rl = ResourceLocation.parse("alexiosmod:wooden_horn");
			Holder<SoundEvent> soundHolder =
					(Holder<SoundEvent>) ForgeRegistries.SOUND_EVENTS.getHolder(rl).orElse(null);
			// An unregistered sound returns here, before the cooldown, so the horn also gets no
			// cooldown.
			if (soundHolder == null) return;

			// 2. Range and fade
			final double MAX_RANGE = 1000.0;
			final double FULL_VOL_RANGE = 200.0; // full volume up to here, then fades

			for (ServerPlayer serverPlayer : serverLevel.m_6907_()) {
				double dx = serverPlayer.m_20185_() - x;
				double dy = serverPlayer.m_20186_() - y;
				double dz = serverPlayer.m_20189_() - z;
				// Full 3D distance, so height difference also reduces volume.
				double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

				// Beyond max range → skip
				if (dist > MAX_RANGE) continue;

				// Compute volume:
				float volume;
				if (dist <= FULL_VOL_RANGE) {
					volume = 1.0f;
				} else {
					// Fade between FULL_VOL_RANGE → MAX_RANGE
					double t = (MAX_RANGE - dist) / (MAX_RANGE - FULL_VOL_RANGE);
					t = Math.max(0.0, Math.min(1.0, t));
					volume = (float) t;
				}

				serverPlayer.f_8906_.m_9829_(new ClientboundSoundPacket(
						soundHolder,
						SoundSource.NEUTRAL,
						x, y, z,
						volume,
						1.0f, // pitch
						serverLevel.m_213780_().m_188505_()
				));
			}
		}

		// Cooldown for horn itself
		if (entity instanceof Player _player) {
			// 200-tick cooldown keyed on the stack's item.
			_player.m_36335_().m_41524_(itemstack.m_41720_(), 200);
		}
	}
}
