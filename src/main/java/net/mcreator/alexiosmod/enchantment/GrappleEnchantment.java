package net.mcreator.alexiosmod.enchantment;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Grapple enchantment for the item Items.f_42523_; the handlers below treat level 3 and up as a
 * separate tier that sticks the hook and reels continuously.
 */
public class GrappleEnchantment extends Enchantment {

	/**
	 * Only stacks of Items.f_42523_ pass this test, the same item both handlers check before
	 * acting.
	 */
	private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("alexiosmod_grapple",
			item -> Ingredient.m_43927_(new ItemStack(Items.f_42523_)).test(new ItemStack(item))
	);

	public GrappleEnchantment() {
		super(Rarity.COMMON, ENCHANTMENT_CATEGORY, EquipmentSlot.values());
	}

	@Override
	public int m_6183_(int level) {
		// Level 1 gives 11 and level 4 gives 41.
		return 1 + level * 10;
	}

	@Override
	public int m_6175_(int level) {
		// Always 5 above m_6183_ for the same level; level 1 gives 16.
		return 6 + level * 10;
	}

	@Override
	public int m_6586_() {
		return 4;
	}

	@Mod.EventBusSubscriber(modid = "alexiosmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class GrappleEvents {

		private static final String TAG_WAS_SWINGING = "alexiosmod_grapple_was_swinging";
		private static final String TAG_LAST_RIGHTCLICK_TICK = "alexiosmod_grapple_last_rightclick_tick";
		private static final String TAG_REEL_UNTIL = "alexiosmod_grapple_reel_until_tick";
		private static final String TAG_LAST_DUR_TICK = "alexiosmod_grapple_last_dur_tick";
		private static final String TAG_LAST_HOOK_ID = "alexiosmod_grapple_last_hook_id";
		private static final String TAG_CAST_COOLDOWN_UNTIL = "alexiosmod_grapple_cast_cooldown_until";

		// Hook stick state (the hook is "stuck" by disabling gravity and freezing motion and position)
		private static final String TAG_HOOK_STUCK = "alexiosmod_grapple_hook_stuck";
		private static final String TAG_HOOK_STUCK_X = "alexiosmod_grapple_hook_stuck_x";
		private static final String TAG_HOOK_STUCK_Y = "alexiosmod_grapple_hook_stuck_y";
		private static final String TAG_HOOK_STUCK_Z = "alexiosmod_grapple_hook_stuck_z";

		// Track last hook position to detect block impacts
		private static final String TAG_HOOK_LAST_X = "alexiosmod_grapple_hook_last_x";
		private static final String TAG_HOOK_LAST_Y = "alexiosmod_grapple_hook_last_y";
		private static final String TAG_HOOK_LAST_Z = "alexiosmod_grapple_hook_last_z";
		private static final String TAG_HOOK_HAS_LAST = "alexiosmod_grapple_hook_has_last";

		private static final int IGNORE_AFTER_RIGHTCLICK_TICKS = 2;
		private static final int REEL_WINDOW_TICKS = 40;
		private static final int CAST_COOLDOWN_TICKS = 6;

		private static final double PROX_STICK_RANGE = 0.28;
		private static final double PROX_STICK_RANGE_SQ = PROX_STICK_RANGE * PROX_STICK_RANGE;
		private static final double STICK_PUSH_OUT = 0.02;

		/**
		 * Looked up by id on each call; if the id is not registered, the level reads as 0 and
		 * every handler does nothing.
		 */
		private static Enchantment getGrappleEnchant() {
			return ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation.parse("alexiosmod:grapple"));
		}

		private static int getGrappleLevel(ItemStack rod) {
			Enchantment ench = getGrappleEnchant();
			if (ench == null)
				return 0;
			return EnchantmentHelper.m_44843_(ench, rod);
		}

		/**
		 * Zero or negative amounts and empty stacks are skipped.
		 */
		private static void damageRod(Player player, ItemStack rod, int amount) {
			if (amount <= 0)
				return;
			if (rod.m_41619_())
				return;
			rod.m_41622_(amount, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
		}

		/**
		 * Only hooks within 256 blocks of the player's box are found; the first live hook owned by
		 * this player is returned.
		 */
		private static FishingHook findPlayerHook(Player player) {
			AABB box = player.m_20191_().m_82400_(256);
			List<FishingHook> hooks = player.m_9236_().m_45976_(FishingHook.class, box);
			for (FishingHook h : hooks) {
				if (h != null && h.m_6084_() && h.m_19749_() == player)
					return h;
			}
			return null;
		}

		private static double clamp(double v, double min, double max) {
			return v < min ? min : v > max ? max : v;
		}

		/**
		 * Checks block collision shapes near the hook and snaps it to the closest surface
		 * if it is within range.
		 */
		private static boolean tryProximityStick(FishingHook hook) {
			Level lvl = hook.m_9236_();

			Vec3 curr = hook.m_20182_();
			BlockPos base = BlockPos.m_274561_(curr.f_82479_, curr.f_82480_, curr.f_82481_);

			double bestDist2 = Double.MAX_VALUE;
			Vec3 bestPoint = null;
			Vec3 bestNormal = null;

			for (int dx = -2; dx <= 2; dx++) {
				for (int dy = -2; dy <= 2; dy++) {
					for (int dz = -2; dz <= 2; dz++) {
						BlockPos pos = base.m_7918_(dx, dy, dz);
						BlockState state = lvl.m_8055_(pos);
						VoxelShape shape = state.m_60812_(lvl, pos);
						if (shape.m_83281_())
							continue;

						for (AABB bb : shape.m_83299_()) {
							AABB worldBB = bb.m_82338_(pos);

							// Closest point on AABB to current point
							double cx = clamp(curr.f_82479_, worldBB.f_82288_, worldBB.f_82291_);
							double cy = clamp(curr.f_82480_, worldBB.f_82289_, worldBB.f_82292_);
							double cz = clamp(curr.f_82481_, worldBB.f_82290_, worldBB.f_82293_);

							double ddx = curr.f_82479_ - cx;
							double ddy = curr.f_82480_ - cy;
							double ddz = curr.f_82481_ - cz;
							double dist2 = ddx * ddx + ddy * ddy + ddz * ddz;

							if (dist2 < bestDist2) {
								bestDist2 = dist2;
								bestPoint = new Vec3(cx, cy, cz);

								// Normal guess: direction from AABB center to hook
								Vec3 center = new Vec3(
										(worldBB.f_82288_ + worldBB.f_82291_) * 0.5,
										(worldBB.f_82289_ + worldBB.f_82292_) * 0.5,
										(worldBB.f_82290_ + worldBB.f_82293_) * 0.5
								);
								Vec3 n = curr.m_82546_(center);
								// A hook exactly at the box center would give a zero vector that
								// cannot be normalized, so straight up is used instead.
								if (n.m_82556_() < 1.0e-6) n = new Vec3(0, 1, 0);
								bestNormal = n.m_82541_();
							}
						}
					}
				}
			}

			if (bestPoint == null || bestNormal == null)
				return false;
			if (bestDist2 > PROX_STICK_RANGE_SQ)
				return false;

			// The 0.02 offset along the normal keeps the stuck point just outside the surface
			// rather than on it.
			Vec3 stuckPos = bestPoint.m_82549_(bestNormal.m_82490_(STICK_PUSH_OUT));

			// The stuck position is stored so that later ticks can put the hook back at the same
			// point.
			hook.getPersistentData().m_128379_(TAG_HOOK_STUCK, true);
			hook.getPersistentData().m_128347_(TAG_HOOK_STUCK_X, stuckPos.f_82479_);
			hook.getPersistentData().m_128347_(TAG_HOOK_STUCK_Y, stuckPos.f_82480_);
			hook.getPersistentData().m_128347_(TAG_HOOK_STUCK_Z, stuckPos.f_82481_);

			hook.m_20242_(true);
			hook.m_20256_(Vec3.f_82478_);
			hook.m_6034_(stuckPos.f_82479_, stuckPos.f_82480_, stuckPos.f_82481_);
			return true;
		}

		private static void handleStickToBlocks(FishingHook hook, int level) {
			// Below level 3, no stick tags are ever written on the hook.
			if (level < 3) return;

			// Freeze hook once attached
			if (hook.getPersistentData().m_128471_(TAG_HOOK_STUCK)) {
				double sx = hook.getPersistentData().m_128459_(TAG_HOOK_STUCK_X);
				double sy = hook.getPersistentData().m_128459_(TAG_HOOK_STUCK_Y);
				double sz = hook.getPersistentData().m_128459_(TAG_HOOK_STUCK_Z);

				hook.m_20242_(true);
				hook.m_20256_(Vec3.f_82478_);
				hook.m_6034_(sx, sy, sz);
				return;
			}

			boolean hasLast = hook.getPersistentData().m_128471_(TAG_HOOK_HAS_LAST);
			Vec3 curr = hook.m_20182_();

			// The first tick only records a position, because a sweep needs two points.
			if (!hasLast) {
				hook.getPersistentData().m_128379_(TAG_HOOK_HAS_LAST, true);
				hook.getPersistentData().m_128347_(TAG_HOOK_LAST_X, curr.f_82479_);
				hook.getPersistentData().m_128347_(TAG_HOOK_LAST_Y, curr.f_82480_);
				hook.getPersistentData().m_128347_(TAG_HOOK_LAST_Z, curr.f_82481_);
				return;
			}

			Vec3 last = new Vec3(
					hook.getPersistentData().m_128459_(TAG_HOOK_LAST_X),
					hook.getPersistentData().m_128459_(TAG_HOOK_LAST_Y),
					hook.getPersistentData().m_128459_(TAG_HOOK_LAST_Z)
			);

			// Update last for next tick
			hook.getPersistentData().m_128347_(TAG_HOOK_LAST_X, curr.f_82479_);
			hook.getPersistentData().m_128347_(TAG_HOOK_LAST_Y, curr.f_82480_);
			hook.getPersistentData().m_128347_(TAG_HOOK_LAST_Z, curr.f_82481_);

			Level lvl = hook.m_9236_();

			// Ray cast for impact
			if (curr.m_82557_(last) >= 1.0e-6) {
				BlockHitResult hit = lvl.m_45547_(new ClipContext(
						last, curr,
						ClipContext.Block.COLLIDER,
						ClipContext.Fluid.NONE,
						hook
				));

				if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
					// The hit point is pushed 0.02 out along the hit face, matching the proximity
					// snap.
					Vec3 hitPos = hit.m_82450_().m_82520_(
							hit.m_82434_().m_122429_() * STICK_PUSH_OUT,
							hit.m_82434_().m_122430_() * STICK_PUSH_OUT,
							hit.m_82434_().m_122431_() * STICK_PUSH_OUT
					);

					hook.getPersistentData().m_128379_(TAG_HOOK_STUCK, true);
					hook.getPersistentData().m_128347_(TAG_HOOK_STUCK_X, hitPos.f_82479_);
					hook.getPersistentData().m_128347_(TAG_HOOK_STUCK_Y, hitPos.f_82480_);
					hook.getPersistentData().m_128347_(TAG_HOOK_STUCK_Z, hitPos.f_82481_);

					hook.m_20242_(true);
					hook.m_20256_(Vec3.f_82478_);
					hook.m_6034_(hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_);
					return;
				}
			}

			// Fallback: snap to a nearby block surface
			tryProximityStick(hook);
		}

		@SubscribeEvent
		public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
			Player player = event.getEntity();
			if (player == null) return;

			ItemStack rod = event.getItemStack();
			if (rod.m_41619_() || rod.m_41720_() != Items.f_42523_) return;

			int level = getGrappleLevel(rod);
			if (level <= 0) return;

			// Reset / prep states
			if (!player.m_9236_().m_5776_()) {
				// Swings within the next 2 ticks are ignored, so this click is not also read as a
				// swing. A reel window of 0 stops any active reel.
				player.getPersistentData().m_128347_(TAG_LAST_RIGHTCLICK_TICK, player.f_19797_);
				player.getPersistentData().m_128347_(TAG_REEL_UNTIL, 0);
			}

			FishingHook hook = findPlayerHook(player);

			// If no hook, do vanilla cast
			if (hook == null) return;

			// Hook already out: retract it on the server
			if (!player.m_9236_().m_5776_()) {
				hook.m_146870_();
			}

			// Cancel vanilla rod use
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}

		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			if (event.phase != TickEvent.Phase.END) return;

			Player player = event.player;
			if (player == null) return;
			if (player.m_9236_().m_5776_()) return;

			ItemStack rod = player.m_21205_();
			// Clearing the hook id means the next hook seen is always treated as a new cast.
			if (rod.m_41619_() || rod.m_41720_() != Items.f_42523_) {
				player.getPersistentData().m_128379_(TAG_WAS_SWINGING, false);
				player.getPersistentData().m_128347_(TAG_REEL_UNTIL, 0);
				player.getPersistentData().m_128405_(TAG_LAST_HOOK_ID, 0);
				return;
			}

			int level = getGrappleLevel(rod);
			if (level <= 0) {
				player.getPersistentData().m_128379_(TAG_WAS_SWINGING, false);
				player.getPersistentData().m_128347_(TAG_REEL_UNTIL, 0);
				player.getPersistentData().m_128405_(TAG_LAST_HOOK_ID, 0);
				return;
			}

			FishingHook hook = findPlayerHook(player);
			if (hook == null) {
				player.getPersistentData().m_128379_(TAG_WAS_SWINGING, false);
				player.getPersistentData().m_128347_(TAG_REEL_UNTIL, 0);
				player.getPersistentData().m_128405_(TAG_LAST_HOOK_ID, 0);
				return;
			}

			// Detect NEW cast (hook id changed)
			int currentHookId = hook.m_19879_();
			int lastHookId = player.getPersistentData().m_128451_(TAG_LAST_HOOK_ID);
			if (currentHookId != lastHookId) {
				player.getPersistentData().m_128405_(TAG_LAST_HOOK_ID, currentHookId);
				// The `<=` check later makes the cooldown cover 7 ticks, this one included.
				player.getPersistentData().m_128347_(TAG_CAST_COOLDOWN_UNTIL, player.f_19797_ + CAST_COOLDOWN_TICKS);

				// Clear reel state so swinging on a NEW cast does not instantly propel
				player.getPersistentData().m_128347_(TAG_REEL_UNTIL, 0);
			}

			// Level III and above: stick to blocks
			handleStickToBlocks(hook, level);

			boolean wasSwinging = player.getPersistentData().m_128471_(TAG_WAS_SWINGING);
			boolean swingingNow = player.f_20911_;
			boolean swingPulse = swingingNow && !wasSwinging;

			// Cooldowns / ignore flags
			long lastRight = (long) player.getPersistentData().m_128459_(TAG_LAST_RIGHTCLICK_TICK);
			// The `<=` covers the click tick and the 2 ticks after it.
			boolean ignoreBecauseRightClick = (player.f_19797_ - lastRight) <= IGNORE_AFTER_RIGHTCLICK_TICKS;

			long castCooldownUntil = (long) player.getPersistentData().m_128459_(TAG_CAST_COOLDOWN_UNTIL);
			boolean inCastCooldown = player.f_19797_ <= castCooldownUntil;

			Vec3 toHook = hook.m_20182_().m_82546_(player.m_20182_());
			double dist = toHook.m_82553_();
			// Within 0.75 blocks no pull is applied, but the swing flag is still stored so the
			// next tick's pulse detection stays correct.
			if (dist < 0.75) {
				player.getPersistentData().m_128379_(TAG_WAS_SWINGING, swingingNow);
				return;
			}

			Vec3 dir = toHook.m_82541_();

			// Level III and above: continuous reel with durability cost over time
			if (level >= 3) {
				// Start the reel when swinging (but not right after a cast or right-click)
				if (!ignoreBecauseRightClick && !inCastCooldown && (swingPulse || swingingNow)) {
					player.getPersistentData().m_128347_(TAG_REEL_UNTIL, player.f_19797_ + REEL_WINDOW_TICKS);
				}

				long reelUntil = (long) player.getPersistentData().m_128459_(TAG_REEL_UNTIL);
				boolean reeling = player.f_19797_ <= reelUntil;

				if (reeling) {
					// Level 3 gives a pull of 0.26, a hoist of 0.06 and a cap of 1.45; level 4
					// gives 0.30, 0.07 and 1.55.
					double pullPerTick = 0.14 + 0.04 * level;
					double hoistPerTick = 0.030 + 0.010 * level;

					Vec3 add = new Vec3(dir.f_82479_ * pullPerTick, dir.f_82480_ * pullPerTick + hoistPerTick, dir.f_82481_ * pullPerTick);
					Vec3 newVel = player.m_20184_().m_82549_(add);

					double max = 1.15 + 0.10 * level;
					// The cap rescales the velocity and keeps its direction.
					if (newVel.m_82553_() > max) newVel = newVel.m_82541_().m_82490_(max);

					player.m_20256_(newVel);
					player.f_19864_ = true;
					player.f_19789_ = 0.0F;

					// Durability: 1 durability every 4 ticks
					long lastDur = (long) player.getPersistentData().m_128459_(TAG_LAST_DUR_TICK);
					// A full 40-tick window costs about 10 durability.
					if ((player.f_19797_ - lastDur) >= 4) {
						player.getPersistentData().m_128347_(TAG_LAST_DUR_TICK, player.f_19797_);
						damageRod(player, rod, 1);
					}
				}
			} else {
				// Levels I and II: swing pull + 1 durability,
				// only on swingPulse so holding the swing does not repeat it
				if (swingPulse && !ignoreBecauseRightClick) {
					// Level 1 gives a pull of 0.60 and a hoist of 0.30; level 2 gives 0.75 and
					// 0.38. No speed cap is applied.
					double pull = 0.45 + 0.15 * level;
					double hoist = 0.22 + 0.08 * level;

					Vec3 add = new Vec3(dir.f_82479_ * pull, dir.f_82480_ * pull + hoist, dir.f_82481_ * pull);
					player.m_20256_(player.m_20184_().m_82549_(add));
					player.f_19864_ = true;
					player.f_19789_ = 0.0F;

					damageRod(player, rod, 1);
				}
			}

			player.getPersistentData().m_128379_(TAG_WAS_SWINGING, swingingNow);
		}
	}
}
