/*
 * Plays a custom sound to each player in a server level who is within 1000 blocks of a given
 * point, with volume scaled by distance. It then puts the used item on cooldown for the player.
 * Each player gets a separate packet, so each can hear a different volume. On the client side no
 * sound is sent, but the cooldown still applies.
 */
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
import net.minecraft.core.registries.BuiltInRegistries;

public class WoodenHornPlayerFinishesUsingItemProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		if (world instanceof ServerLevel serverLevel) {
			// 1. Get the sound
			ResourceLocation rl = ResourceLocation.parse("alexiosmod:gavin_horn");
			Holder<SoundEvent> soundHolder =
					BuiltInRegistries.SOUND_EVENT.getHolder(rl).orElse(null);
			// An unregistered sound makes the method return here, before the cooldown is set.
			if (soundHolder == null) return;

			// 2. Range and fade
			final double MAX_RANGE = 1000.0;
			final double FULL_VOL_RANGE = 200.0; // full volume up to here, then fades

			for (ServerPlayer serverPlayer : serverLevel.players()) {
				double dx = serverPlayer.getX() - x;
				double dy = serverPlayer.getY() - y;
				double dz = serverPlayer.getZ() - z;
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
					// Linear fade from 1 at 200 blocks down to 0 at 1000. At 600 blocks, t = (1000
					// - 600) / 800 = 0.5. The clamp keeps t within 0 to 1.
					t = Math.max(0.0, Math.min(1.0, t));
					volume = (float) t;
				}

				// Each packet carries the horn's coordinates rather than the listener's, plus a
				// fresh random seed.
				serverPlayer.connection.send(new ClientboundSoundPacket(
						soundHolder,
						SoundSource.NEUTRAL,
						x, y, z,
						volume,
						1.0f, // pitch
						serverLevel.getRandom().nextLong()
				));
			}
		}

		// Cooldown for horn itself
		if (entity instanceof Player _player) {
			// 200 ticks is ten seconds. The cooldown is keyed on the item type, so every stack of
			// that item is blocked, and it is set whether or not the world is a ServerLevel.
			_player.getCooldowns().addCooldown(itemstack.getItem(), 200);
		}
	}
}
