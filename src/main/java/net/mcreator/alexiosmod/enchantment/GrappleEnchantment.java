/*
 * Turns a fishing rod carrying the alexiosmod:grapple enchantment into a grappling hook using two
 * event handlers. A right-click while the player's hook is out discards that hook and cancels the
 * vanilla rod use. With no hook out, the vanilla cast goes ahead. On each server tick, the tick
 * handler finds the player's hook, notes a new cast by its entity id, sticks the hook to blocks at
 * level 3 and up, and turns an arm swing into velocity toward the hook, costing rod durability.
 * All state is persistent NBT on the player and on the hook, keyed by the tag constants.
 */
package net.mcreator.alexiosmod.enchantment;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Grapple enchantment (the data file grapple.json) for the item Items.FISHING_ROD; the handlers below treat level 3 and up as a
 * separate tier that sticks the hook and reels continuously.
 */
public class GrappleEnchantment {

	/**
	 * Registered on the game event bus, so both handlers are static and run for every player.
	 */
	@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.GAME)
	public static class GrappleEvents {

		/**
		 * Swing state from the previous tick, used to find the tick a swing starts.
		 */
		private static final String TAG_WAS_SWINGING = "alexiosmod_grapple_was_swinging";
		/**
		 * Written with putDouble and read back as a long tick count.
		 */
		private static final String TAG_LAST_RIGHTCLICK_TICK = "alexiosmod_grapple_last_rightclick_tick";
		/**
		 * Last tick of the level 3+ reel window. Zero means no reel is active.
		 */
		private static final String TAG_REEL_UNTIL = "alexiosmod_grapple_reel_until_tick";
		private static final String TAG_LAST_DUR_TICK = "alexiosmod_grapple_last_dur_tick";
		/**
		 * Entity id of the last hook seen. Reset to 0 whenever there is no enchanted rod or no
		 * hook.
		 */
		private static final String TAG_LAST_HOOK_ID = "alexiosmod_grapple_last_hook_id";
		private static final String TAG_CAST_COOLDOWN_UNTIL = "alexiosmod_grapple_cast_cooldown_until";

		// Hook stick state (the hook is "stuck" by disabling gravity and freezing motion and position)
		private static final String TAG_HOOK_STUCK = "alexiosmod_grapple_hook_stuck";
		/**
		 * Pinned hook position. It is read only while TAG_HOOK_STUCK is true, and it lives on the
		 * hook, so each new hook starts unstuck.
		 */
		private static final String TAG_HOOK_STUCK_X = "alexiosmod_grapple_hook_stuck_x";
		private static final String TAG_HOOK_STUCK_Y = "alexiosmod_grapple_hook_stuck_y";
		private static final String TAG_HOOK_STUCK_Z = "alexiosmod_grapple_hook_stuck_z";

		// Track last hook position to detect block impacts
		private static final String TAG_HOOK_LAST_X = "alexiosmod_grapple_hook_last_x";
		private static final String TAG_HOOK_LAST_Y = "alexiosmod_grapple_hook_last_y";
		private static final String TAG_HOOK_LAST_Z = "alexiosmod_grapple_hook_last_z";
		/**
		 * False on a hook's first tick, when there is no previous position to ray cast from.
		 */
		private static final String TAG_HOOK_HAS_LAST = "alexiosmod_grapple_hook_has_last";

		/**
		 * Inclusive check: after a right-click at tick t, swings on ticks t, t+1 and t+2 are
		 * ignored.
		 */
		private static final int IGNORE_AFTER_RIGHTCLICK_TICKS = 2;
		/**
		 * The window is renewed on every qualifying swing tick, so reeling lasts up to 40 ticks
		 * past the last one.
		 */
		private static final int REEL_WINDOW_TICKS = 40;
		/**
		 * Inclusive check: a hook first seen at tick 100 blocks reeling through tick 106.
		 */
		private static final int CAST_COOLDOWN_TICKS = 6;

		private static final double PROX_STICK_RANGE = 0.28;
		/**
		 * Compared against squared distances to avoid a square root: 0.28 squared is 0.0784.
		 */
		private static final double PROX_STICK_RANGE_SQ = PROX_STICK_RANGE * PROX_STICK_RANGE;
		/**
		 * Offset along the surface normal so the pinned hook sits just outside the block's
		 * collision box.
		 */
		private static final double STICK_PUSH_OUT = 0.02;

		/**
		 * Looks the enchantment up by key at runtime and returns null when it is not in the
		 * registry.
		 */
		private static Holder<Enchantment> getGrappleEnchant(Level level) {
			return level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("alexiosmod:grapple"))).orElse(null);
		}

		/**
		 * Returns 0 when the enchantment is not registered, so every caller treats the rod as
		 * unenchanted.
		 */
		private static int getGrappleLevel(ItemStack rod, Level level) {
			Holder<Enchantment> ench = getGrappleEnchant(level);
			if (ench == null)
				return 0;
			return EnchantmentHelper.getItemEnchantmentLevel(ench, rod);
		}

		/**
		 * Always charged to the main-hand slot, which matches onPlayerTick reading the main-hand
		 * item.
		 */
		private static void damageRod(Player player, ItemStack rod, int amount) {
			if (amount <= 0)
				return;
			if (rod.isEmpty())
				return;
			rod.hurtAndBreak(amount, player, EquipmentSlot.MAINHAND);
		}

		/**
		 * Searches a box inflated by 256 blocks and returns the first live hook owned by this
		 * player. Returns null if none is in range.
		 */
		private static FishingHook findPlayerHook(Player player) {
			AABB box = player.getBoundingBox().inflate(256);
			List<FishingHook> hooks = player.level().getEntitiesOfClass(FishingHook.class, box);
			for (FishingHook h : hooks) {
				if (h != null && h.isAlive() && h.getOwner() == player)
					return h;
			}
			return null;
		}

		/**
		 * If v is 5, min 0 and max 1, the result is 1. A point inside a box keeps its own
		 * coordinate.
		 */
		private static double clamp(double v, double min, double max) {
			return v < min ? min : v > max ? max : v;
		}

		/**
		 * Checks block collision shapes near the hook and snaps it to the closest surface
		 * if it is within range.
		 */
		private static boolean tryProximityStick(FishingHook hook) {
			// Checks every collision box in the 5x5x5 block cube around the hook and keeps the one
			// whose closest point is nearest. A hook inside a box gets distance 0.
			Level lvl = hook.level();

			Vec3 curr = hook.position();
			BlockPos base = BlockPos.containing(curr.x, curr.y, curr.z);

			double bestDist2 = Double.MAX_VALUE;
			Vec3 bestPoint = null;
			Vec3 bestNormal = null;

			for (int dx = -2; dx <= 2; dx++) {
				for (int dy = -2; dy <= 2; dy++) {
					for (int dz = -2; dz <= 2; dz++) {
						BlockPos pos = base.offset(dx, dy, dz);
						BlockState state = lvl.getBlockState(pos);
						VoxelShape shape = state.getCollisionShape(lvl, pos);
						if (shape.isEmpty())
							continue;

						for (AABB bb : shape.toAabbs()) {
							AABB worldBB = bb.move(pos);

							// Closest point on AABB to current point
							double cx = clamp(curr.x, worldBB.minX, worldBB.maxX);
							double cy = clamp(curr.y, worldBB.minY, worldBB.maxY);
							double cz = clamp(curr.z, worldBB.minZ, worldBB.maxZ);

							double ddx = curr.x - cx;
							double ddy = curr.y - cy;
							double ddz = curr.z - cz;
							double dist2 = ddx * ddx + ddy * ddy + ddz * ddz;

							// Strict comparison, so on a tie the first box found is kept.
							if (dist2 < bestDist2) {
								bestDist2 = dist2;
								bestPoint = new Vec3(cx, cy, cz);

								// Normal guess: direction from AABB center to hook
								Vec3 center = new Vec3(
										(worldBB.minX + worldBB.maxX) * 0.5,
										(worldBB.minY + worldBB.maxY) * 0.5,
										(worldBB.minZ + worldBB.maxZ) * 0.5
								);
								Vec3 n = curr.subtract(center);
								// A hook at the exact box centre gives a zero vector, which cannot
								// be normalized, so the normal defaults to straight up.
								if (n.lengthSqr() < 1.0e-6) n = new Vec3(0, 1, 0);
								bestNormal = n.normalize();
							}
						}
					}
				}
			}

			// Both stay null only when no block in the cube has a collision shape.
			if (bestPoint == null || bestNormal == null)
				return false;
			// A hook 0.3 blocks from the nearest surface gives 0.09, which is above 0.0784, so it
			// is not stuck.
			if (bestDist2 > PROX_STICK_RANGE_SQ)
				return false;

			// Closest point (10, 64, 5) with normal (0, 1, 0) gives (10, 64.02, 5).
			Vec3 stuckPos = bestPoint.add(bestNormal.scale(STICK_PUSH_OUT));

			hook.getPersistentData().putBoolean(TAG_HOOK_STUCK, true);
			hook.getPersistentData().putDouble(TAG_HOOK_STUCK_X, stuckPos.x);
			hook.getPersistentData().putDouble(TAG_HOOK_STUCK_Y, stuckPos.y);
			hook.getPersistentData().putDouble(TAG_HOOK_STUCK_Z, stuckPos.z);

			// These settings do not last by themselves; handleStickToBlocks re-applies them every
			// tick from the stored coordinates.
			hook.setNoGravity(true);
			hook.setDeltaMovement(Vec3.ZERO);
			hook.setPos(stuckPos.x, stuckPos.y, stuckPos.z);
			return true;
		}

		/**
		 * Called once per server tick. Returns early for levels below 3.
		 */
		private static void handleStickToBlocks(FishingHook hook, int level) {
			if (level < 3) return;

			// Freeze hook once attached
			if (hook.getPersistentData().getBoolean(TAG_HOOK_STUCK)) {
				double sx = hook.getPersistentData().getDouble(TAG_HOOK_STUCK_X);
				double sy = hook.getPersistentData().getDouble(TAG_HOOK_STUCK_Y);
				double sz = hook.getPersistentData().getDouble(TAG_HOOK_STUCK_Z);

				hook.setNoGravity(true);
				hook.setDeltaMovement(Vec3.ZERO);
				hook.setPos(sx, sy, sz);
				return;
			}

			boolean hasLast = hook.getPersistentData().getBoolean(TAG_HOOK_HAS_LAST);
			Vec3 curr = hook.position();

			// On the first tick the position is only recorded, because one point gives no segment
			// to trace.
			if (!hasLast) {
				hook.getPersistentData().putBoolean(TAG_HOOK_HAS_LAST, true);
				hook.getPersistentData().putDouble(TAG_HOOK_LAST_X, curr.x);
				hook.getPersistentData().putDouble(TAG_HOOK_LAST_Y, curr.y);
				hook.getPersistentData().putDouble(TAG_HOOK_LAST_Z, curr.z);
				return;
			}

			Vec3 last = new Vec3(
					hook.getPersistentData().getDouble(TAG_HOOK_LAST_X),
					hook.getPersistentData().getDouble(TAG_HOOK_LAST_Y),
					hook.getPersistentData().getDouble(TAG_HOOK_LAST_Z)
			);

			// Update last for next tick
			hook.getPersistentData().putDouble(TAG_HOOK_LAST_X, curr.x);
			hook.getPersistentData().putDouble(TAG_HOOK_LAST_Y, curr.y);
			hook.getPersistentData().putDouble(TAG_HOOK_LAST_Z, curr.z);

			Level lvl = hook.level();

			// Ray cast for impact
			if (curr.distanceToSqr(last) >= 1.0e-6) {
				// Traces the segment the hook moved this tick against block collision shapes,
				// ignoring fluids so water does not catch it. It runs only if the hook moved at
				// least 0.001 blocks.
				BlockHitResult hit = lvl.clip(new ClipContext(
						last, curr,
						ClipContext.Block.COLLIDER,
						ClipContext.Fluid.NONE,
						hook
				));

				if (hit != null && hit.getType() == HitResult.Type.BLOCK) {
					// Pushes the hit point out along the struck face. A hit on a top face at y=64
					// becomes y=64.02.
					Vec3 hitPos = hit.getLocation().add(
							hit.getDirection().getStepX() * STICK_PUSH_OUT,
							hit.getDirection().getStepY() * STICK_PUSH_OUT,
							hit.getDirection().getStepZ() * STICK_PUSH_OUT
					);

					hook.getPersistentData().putBoolean(TAG_HOOK_STUCK, true);
					hook.getPersistentData().putDouble(TAG_HOOK_STUCK_X, hitPos.x);
					hook.getPersistentData().putDouble(TAG_HOOK_STUCK_Y, hitPos.y);
					hook.getPersistentData().putDouble(TAG_HOOK_STUCK_Z, hitPos.z);

					hook.setNoGravity(true);
					hook.setDeltaMovement(Vec3.ZERO);
					hook.setPos(hitPos.x, hitPos.y, hitPos.z);
					return;
				}
			}

			// Fallback: snap to a nearby block surface
			tryProximityStick(hook);
		}

		/**
		 * Runs on both client and server. Tick tags are written only on the server, and cancelling
		 * on both sides stops vanilla from also retrieving or casting.
		 */
		@SubscribeEvent
		public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
			Player player = event.getEntity();
			if (player == null) return;

			ItemStack rod = event.getItemStack();
			if (rod.isEmpty() || rod.getItem() != Items.FISHING_ROD) return;

			int level = getGrappleLevel(rod, player.level());
			if (level <= 0) return;

			// Reset / prep states
			if (!player.level().isClientSide()) {
				// Feeds the ignore window in onPlayerTick. Zeroing TAG_REEL_UNTIL ends any active
				// reel on right-click.
				player.getPersistentData().putDouble(TAG_LAST_RIGHTCLICK_TICK, player.tickCount);
				player.getPersistentData().putDouble(TAG_REEL_UNTIL, 0);
			}

			FishingHook hook = findPlayerHook(player);

			// If no hook, do vanilla cast
			if (hook == null) return;

			// Hook already out: retract it on the server
			if (!player.level().isClientSide()) {
				// The hook entity is removed outright instead of going through the rod's vanilla
				// retrieve.
				hook.discard();
			}

			// Cancel vanilla rod use
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}

		/**
		 * Runs only on the server, because velocity changes reach the client through hurtMarked.
		 */
		@SubscribeEvent
		public static void onPlayerTick(PlayerTickEvent.Post event) {
			Player player = event.getEntity();
			if (player == null) return;
			if (player.level().isClientSide()) return;

			ItemStack rod = player.getMainHandItem();
			// Leaving the rod clears swing, reel and hook-id state, so a later cast counts as new.
			if (rod.isEmpty() || rod.getItem() != Items.FISHING_ROD) {
				player.getPersistentData().putBoolean(TAG_WAS_SWINGING, false);
				player.getPersistentData().putDouble(TAG_REEL_UNTIL, 0);
				player.getPersistentData().putInt(TAG_LAST_HOOK_ID, 0);
				return;
			}

			int level = getGrappleLevel(rod, player.level());
			if (level <= 0) {
				player.getPersistentData().putBoolean(TAG_WAS_SWINGING, false);
				player.getPersistentData().putDouble(TAG_REEL_UNTIL, 0);
				player.getPersistentData().putInt(TAG_LAST_HOOK_ID, 0);
				return;
			}

			FishingHook hook = findPlayerHook(player);
			if (hook == null) {
				player.getPersistentData().putBoolean(TAG_WAS_SWINGING, false);
				player.getPersistentData().putDouble(TAG_REEL_UNTIL, 0);
				player.getPersistentData().putInt(TAG_LAST_HOOK_ID, 0);
				return;
			}

			// Detect NEW cast (hook id changed)
			int currentHookId = hook.getId();
			int lastHookId = player.getPersistentData().getInt(TAG_LAST_HOOK_ID);
			// Each hook entity has its own id, so this fires once per cast, including the first
			// cast after a reset to 0.
			if (currentHookId != lastHookId) {
				player.getPersistentData().putInt(TAG_LAST_HOOK_ID, currentHookId);
				player.getPersistentData().putDouble(TAG_CAST_COOLDOWN_UNTIL, player.tickCount + CAST_COOLDOWN_TICKS);

				// Clear reel state so swinging on a NEW cast does not instantly propel
				player.getPersistentData().putDouble(TAG_REEL_UNTIL, 0);
			}

			// Level III and above: stick to blocks
			handleStickToBlocks(hook, level);

			boolean wasSwinging = player.getPersistentData().getBoolean(TAG_WAS_SWINGING);
			// True for as long as the arm animation runs, so swingPulse is true only on its first
			// tick.
			boolean swingingNow = player.swinging;
			boolean swingPulse = swingingNow && !wasSwinging;

			// Cooldowns / ignore flags
			long lastRight = (long) player.getPersistentData().getDouble(TAG_LAST_RIGHTCLICK_TICK);
			// With a right-click at tick 200, tick 202 gives 2 and is ignored, while tick 203 is
			// not.
			boolean ignoreBecauseRightClick = (player.tickCount - lastRight) <= IGNORE_AFTER_RIGHTCLICK_TICKS;

			long castCooldownUntil = (long) player.getPersistentData().getDouble(TAG_CAST_COOLDOWN_UNTIL);
			boolean inCastCooldown = player.tickCount <= castCooldownUntil;

			Vec3 toHook = hook.position().subtract(player.position());
			double dist = toHook.length();
			// No pull within 0.75 blocks, but the swing state is still saved so edge detection
			// stays in step.
			if (dist < 0.75) {
				player.getPersistentData().putBoolean(TAG_WAS_SWINGING, swingingNow);
				return;
			}

			Vec3 dir = toHook.normalize();

			// Level III and above: continuous reel with durability cost over time
			if (level >= 3) {
				// Start the reel when swinging (but not right after a cast or right-click)
				if (!ignoreBecauseRightClick && !inCastCooldown && (swingPulse || swingingNow)) {
					// Level 3+ accepts a held swing as well as a new one, so holding the swing
					// keeps renewing the window.
					player.getPersistentData().putDouble(TAG_REEL_UNTIL, player.tickCount + REEL_WINDOW_TICKS);
				}

				long reelUntil = (long) player.getPersistentData().getDouble(TAG_REEL_UNTIL);
				boolean reeling = player.tickCount <= reelUntil;

				if (reeling) {
					// Level 3 gives pull 0.26, hoist 0.06 and a cap of 1.45. Level 5 gives 0.34,
					// 0.08 and 1.65.
					double pullPerTick = 0.14 + 0.04 * level;
					double hoistPerTick = 0.030 + 0.010 * level;

					Vec3 add = new Vec3(dir.x * pullPerTick, dir.y * pullPerTick + hoistPerTick, dir.z * pullPerTick);
					Vec3 newVel = player.getDeltaMovement().add(add);

					double max = 1.15 + 0.10 * level;
					// Limits speed while keeping direction, because the push is added again on
					// every reel tick.
					if (newVel.length() > max) newVel = newVel.normalize().scale(max);

					player.setDeltaMovement(newVel);
					// Makes the server send the new velocity to the client. The next line clears
					// fall distance so the pull does not build fall damage.
					player.hurtMarked = true;
					player.fallDistance = 0.0F;

					// Durability: 1 durability every 4 ticks
					long lastDur = (long) player.getPersistentData().getDouble(TAG_LAST_DUR_TICK);
					// The second test re-arms charging if tickCount has dropped below the stored
					// tick.
					if ((player.tickCount - lastDur) >= 4 || player.tickCount < lastDur) {
						player.getPersistentData().putDouble(TAG_LAST_DUR_TICK, player.tickCount);
						damageRod(player, rod, 1);
					}
				}
			} else {
				// Levels I and II: swing pull + 1 durability,
				// only on swingPulse so holding the swing does not repeat it
				if (swingPulse && !ignoreBecauseRightClick) {
					// Level 1 gives pull 0.6 and hoist 0.3, and level 2 gives 0.75 and 0.38. There
					// is no speed cap or cast cooldown on this path.
					double pull = 0.45 + 0.15 * level;
					double hoist = 0.22 + 0.08 * level;

					Vec3 add = new Vec3(dir.x * pull, dir.y * pull + hoist, dir.z * pull);
					player.setDeltaMovement(player.getDeltaMovement().add(add));
					player.hurtMarked = true;
					player.fallDistance = 0.0F;

					damageRod(player, rod, 1);
				}
			}

			// Saved after every pull so the next tick can find a new swing.
			player.getPersistentData().putBoolean(TAG_WAS_SWINGING, swingingNow);
		}
	}
}
