/*
 * Gives the enderite scythe a short-range blink on right-click when it carries the teleportation
 * enchantment. The server handler checks the item, the enchantment level and the cooldown, then
 * flashStep aims along the look vector and stops short of the first solid block. findSafeTeleport
 * then searches nearby for a spot where the player's current hitbox fits. If none is found, a
 * lower-pitched sound plays and the player stays put. Cooldown and durability cost are applied
 * after flashStep returns either way, so a failed blink costs the same as a successful one.
 */
package net.mcreator.alexiosmod;

import java.util.Optional;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TeleportationEnchantment {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new TeleportationEnchantment();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
	}

	@EventBusSubscriber(modid = "alexiosmod")
	private static class TeleportationEnchantmentForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@SubscribeEvent
		public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
			Player player = event.getEntity();
			Level level = event.getLevel();
			InteractionHand hand = event.getHand();
			ItemStack stack = event.getItemStack();

			if (level.isClientSide())
				return;

			if (!stack.is(AlexiosmodModItems.ENDERITE_SCYTHE.get()))
				return;

			// Any level of 1 or more enables the blink; the number is not passed on, so higher
			// levels do not change the range.
			int enchLevel = getTeleportationLevel(stack, level);
			if (enchLevel < 1)
				return;

			// Cooldowns are keyed by item, so every scythe stack the player holds shares this one.
			if (player.getCooldowns().isOnCooldown(stack.getItem()))
				return;

			flashStep((ServerLevel) level, player);

			// 40-tick cooldown and 3 points of durability per use.
			player.getCooldowns().addCooldown(stack.getItem(), 40);
			stack.hurtAndBreak(3, player, LivingEntity.getSlotForHand(hand));
			player.swing(hand, true);
			// Cancelling stops the item's normal right-click use from also running.
			event.setCanceled(true);
		}

		private static int getTeleportationLevel(ItemStack stack, Level level) {
			var registry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
			// The enchantment is looked up by id on every click; if the registry has no such
			// entry, the level is 0 and the click is ignored.
			var key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("alexiosmod", "teleportation"));
			Optional<Holder.Reference<Enchantment>> holder = registry.getHolder(key);
			if (holder.isEmpty())
				return 0;
			return stack.getEnchantments().getLevel(holder.get());
		}

		private static void flashStep(ServerLevel level, Player player) {
			final double MAX_RANGE = 12.0D;

			Vec3 look = player.getLookAngle().normalize();
			Vec3 startFeet = player.position();
			Vec3 startEye = player.getEyePosition(1.0F);

			level.sendParticles(ParticleTypes.PORTAL, startFeet.x, startFeet.y + 1.0D, startFeet.z,
					80, 0.5D, 0.7D, 0.5D, 0.2D);
			level.playSound(null, BlockPos.containing(startFeet),
					SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.2F);

			// The target comes from the feet, but the ray is cast from the eyes; on a miss the
			// feet go 12 blocks along the look direction, so looking up raises them too.
			Vec3 desired = startFeet.add(look.scale(MAX_RANGE));
			Vec3 rayEnd = startEye.add(look.scale(MAX_RANGE));
			BlockHitResult hit = level.clip(new ClipContext(startEye, rayEnd,
					ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
			if (hit.getType() != HitResult.Type.MISS) {
				// Backs off 0.75 blocks from the hit point along the look direction; this point
				// lies on the eye-level ray and is used as the feet target as it is.
				desired = hit.getLocation().subtract(look.scale(0.75D));
			}

			Vec3 safe = findSafeTeleport(level, player, desired, look);
			if (safe == null) {
				level.playSound(null, BlockPos.containing(startFeet),
						SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 0.6F, 0.7F);
				return;
			}

			player.teleportTo(safe.x, safe.y, safe.z);

			// Read back from the player rather than from safe, so the effects play where the
			// teleport actually put them.
			Vec3 end = player.position();
			level.sendParticles(ParticleTypes.REVERSE_PORTAL, end.x, end.y + 1.0D, end.z,
					120, 0.6D, 1.0D, 0.6D, 0.3D);
			level.playSound(null, BlockPos.containing(end),
					SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.0F, 1.8F);
		}

		/**
		 * Tries the target lifted by 0.01, then steps back along the look in 0.2-block increments
		 * up to about 1.6 blocks. After that it tries a grid of offsets with radius 1 and then 2,
		 * from dy -2 up to 2. That is 45 checks for r 1 and 125 for r 2, which repeats the r 1
		 * cells. The 0.5 is added to the raw target coordinates, not to a block corner. It returns
		 * null when every check collides.
		 */
		private static Vec3 findSafeTeleport(ServerLevel level, Player player, Vec3 desired, Vec3 look) {
			Vec3 firstTry = new Vec3(desired.x, desired.y + 0.01D, desired.z);
			if (isNonCollidingAt(level, player, firstTry))
				return firstTry;

			for (double back = 0.2D; back <= 1.6D; back += 0.2D) {
				Vec3 p = firstTry.subtract(look.scale(back));
				if (isNonCollidingAt(level, player, p))
					return p;
			}

			for (int r = 1; r <= 2; r++) {
				for (int dy = -2; dy <= 2; dy++) {
					for (int dx = -r; dx <= r; dx++) {
						for (int dz = -r; dz <= r; dz++) {
							double x = desired.x + dx + 0.5D;
							double y = desired.y + dy + 0.01D;
							double z = desired.z + dz + 0.5D;
							Vec3 candidate = new Vec3(x, y, z);
							if (isNonCollidingAt(level, player, candidate))
								return candidate;
						}
					}
				}
			}
			return null;
		}

		private static boolean isNonCollidingAt(ServerLevel level, Player player, Vec3 pos) {
			BlockPos feet = BlockPos.containing(pos.x, pos.y, pos.z);
			level.getBlockState(feet);

			var playerBB = player.getBoundingBox();
			// Shifts the player's current box by the offset from their position to the candidate,
			// so the test keeps their real size and pose.
			AABB moved = playerBB.move(pos.x - player.getX(), pos.y - player.getY(), pos.z - player.getZ());
			return level.noCollision(player, moved);
		}
	}
}
