package net.mcreator.alexiosmod.enchantment;

import net.mcreator.alexiosmod.init.AlexiosmodModEnchantments;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers this class's static handlers on the event bus, so onRightClick has to
 * stay static.
 */
@Mod.EventBusSubscriber(modid = "alexiosmod")
public class TeleportationEnchantment extends Enchantment {

	/**
	 * Only stacks that match a fresh ENDERITE_SCYTHE stack fall in this category, so no other item
	 * can receive this enchantment.
	 */
	private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("alexiosmod_teleportation",
			item -> Ingredient.m_43927_(new ItemStack(AlexiosmodModItems.ENDERITE_SCYTHE.get())).test(new ItemStack(item)));

	public TeleportationEnchantment() {
		// Every equipment slot is passed, not just the main hand.
		super(Rarity.RARE, ENCHANTMENT_CATEGORY, EquipmentSlot.values());
	}

	@Override
	public int m_6586_() {
		// The overrides below return the same value whatever level argument they get.
		return 1;
	}

	@Override
	public int m_6183_(int level) {
		return 30;
	}

	@Override
	public int m_6175_(int level) {
		return 50;
	}

	@SubscribeEvent
	public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
		Player player = event.getEntity();
		Level level = event.getLevel();
		InteractionHand hand = event.getHand();
		ItemStack stack = event.getItemStack();

		// Return early here so the ServerLevel cast before flashStep always holds.
		if (level.f_46443_)
			return;

		// Validate item
		if (!stack.m_150930_(AlexiosmodModItems.ENDERITE_SCYTHE.get()))
			return;

		// Validate enchantment
		int enchLevel = EnchantmentHelper.m_44843_(AlexiosmodModEnchantments.TELEPORTATION.get(), stack);
		// Any level of 1 or more gives the same flash step, because enchLevel is used only for
		// this check.
		if (enchLevel < 1)
			return;

		// Cooldown: 3 seconds (60 ticks)
		if (player.m_36335_().m_41519_(stack.m_41720_()))
			return;

		// Perform flash step
		flashStep((ServerLevel) level, player);

		// Apply cooldown & durability
		player.m_36335_().m_41524_(stack.m_41720_(), 60);
		// Three durability is spent on every use that gets this far, including uses where
		// flashStep finds no spot and does not move the player.
		stack.m_41622_(3, player, p -> p.m_21190_(hand));

		// Ensure visual swing
		player.m_21011_(hand, true);

		// Cancel default behavior to prevent item use
		event.setCanceled(true);
	}

	private static void flashStep(ServerLevel level, Player player) {
		// The look vector is normalized, so MAX_DISTANCE and WALL_PADDING are measured in blocks.
		Vec3 look = player.m_20154_().m_82541_();
		Vec3 startFeet = player.m_20182_();
		Vec3 startEye = player.m_20299_(1.0F);

		// Strong start burst
		level.m_8767_(ParticleTypes.f_123760_, startFeet.f_82479_, startFeet.f_82480_ + 1.0, startFeet.f_82481_, 80, 0.5, 0.7, 0.5, 0.2);
		level.m_5594_(null, BlockPos.m_274446_(startFeet), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F,
				1.2F);

		// Compute desired destination based on eyes raycast
		double MAX_DISTANCE = 12.0;
		double WALL_PADDING = 0.75; // pull back from a hit face
		// With no hit, the target is 12 blocks from the feet along the look, even if that point is
		// up in the air.
		Vec3 desired = startFeet.m_82549_(look.m_82490_(MAX_DISTANCE));

		Vec3 rayEnd = startEye.m_82549_(look.m_82490_(MAX_DISTANCE));
		// Fluids are ignored, so the ray passes through water and only block collision shapes stop
		// it.
		BlockHitResult hit = level.m_45547_(new ClipContext(
				startEye, rayEnd,
				ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE,
				player));

		// On a hit, the target comes from the eye-level hit point. For a hit 5 blocks ahead, the
		// feet go 4.25 blocks out along the look.
		if (hit.m_6662_() != HitResult.Type.MISS) {
			// Slight pull-back so we don't place inside the hit block
			desired = hit.m_82450_().m_82546_(look.m_82490_(WALL_PADDING));
		}

		// Find safe free spot near 'desired' by probing a few offsets
		Vec3 safe = findSafeTeleport(level, player, desired, look);

		if (safe == null) {
			// No safe spot found -> small fail feedback and exit (cooldown will still
			// apply)
			level.m_5594_(null, BlockPos.m_274446_(startFeet), SoundEvents.f_11852_, SoundSource.PLAYERS,
					0.6F, 0.7F);
			// Return without teleporting; the caller still applies the cooldown and the durability
			// cost.
			return;
		}

		// Teleport
		player.m_6021_(safe.f_82479_, safe.f_82480_, safe.f_82481_);

		// End burst & VFX
		Vec3 end = player.m_20182_();
		// Read the position back from the player so the effects appear where the teleport actually
		// put it.
		level.m_8767_(ParticleTypes.f_123789_, end.f_82479_, end.f_82480_ + 1.0, end.f_82481_, 120, 0.6, 1.0, 0.6, 0.3);
		level.m_5594_(null, BlockPos.m_274446_(end), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.8F);
	}

	/**
	 * Try to place the player's feet at or near 'desired'.
	 * We check a few positions along the ray and small cube offsets around it.
	 * Returns a Vec3 with feet position if free, else null.
	 */
	private static Vec3 findSafeTeleport(ServerLevel level, Player player, Vec3 desired, Vec3 look) {
		// 1) Try exact desired (nudge Y up a tiny bit)
		Vec3 firstTry = new Vec3(desired.f_82479_, desired.f_82480_ + 0.01, desired.f_82481_);
		// Candidates are tried in order and the first free one wins: the exact point, then walking
		// back, then the cube.
		if (isNonCollidingAt(level, player, firstTry))
			return firstTry;

		// 2) Walk back along the ray in small steps
		for (double back = 0.2; back <= 1.6; back += 0.2) {
			// Step back from firstTry rather than desired, so each step keeps the 0.01 lift.
			Vec3 p = firstTry.m_82546_(look.m_82490_(back));
			if (isNonCollidingAt(level, player, p))
				return p;
		}

		// 3) Try a small cube of offsets around the desired point (up to ±2 blocks)
		for (int r = 1; r <= 2; r++) {
			// Each ring checks 5 heights by (2r+1)² columns: 45 candidates at r=1 and 125 at r=2,
			// and the r=1 positions are checked again at r=2. Lower dy values are tried first.
			for (int dy = -2; dy <= 2; dy++) {
				for (int dx = -r; dx <= r; dx++) {
					for (int dz = -r; dz <= r; dz++) {
						// The +0.5 is added to the raw coordinates, so a candidate is a block
						// center only if desired lies on whole-block coordinates.
						double x = desired.f_82479_ + dx + 0.5;
						double y = desired.f_82480_ + dy + 0.01;
						double z = desired.f_82481_ + dz + 0.5;
						Vec3 candidate = new Vec3(x, y, z);
						if (isNonCollidingAt(level, player, candidate))
							return candidate;
					}
				}
			}
		}

		// 4) No safe spot found
		return null;
	}

	/** Check if the player would fit at pos without colliding. */
	private static boolean isNonCollidingAt(ServerLevel level, Player player, Vec3 pos) {
		// Foot block collision shape (does not affect the result)
		BlockPos feet = BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
		BlockState feetState = level.m_8055_(feet);
		if (!feetState.m_60812_(level, feet).m_83281_()) {
		}

		// Quick AABB test, anchored at 'pos' for feet:
		// Construct a temporary AABB at target position matching player's size.
		AABB moved = player.m_20191_().m_82386_(
				pos.f_82479_ - player.m_20185_(),
				pos.f_82480_ - player.m_20186_(),
				pos.f_82481_ - player.m_20189_());
		// The player's current box is moved so its position lines up with pos. Size and pose stay
		// as they are now.
		return level.m_45756_(player, moved);
	}
}
