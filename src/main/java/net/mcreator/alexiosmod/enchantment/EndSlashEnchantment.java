/*
 * Adds an enchantment for the enderite scythe whose right-click teleports the holder up to 14
 * blocks along the look direction, locks every living entity near the travelled segment, and later
 * delivers a finisher to them. onRightClick does the teleport and target search, then queues a
 * PendingSlash in the static PENDING list. onServerTick counts each entry down, refreshing the
 * locks meanwhile. When it expires, it applies the kills or health caps, undoes the NoAI it set,
 * and queues an AfterFreeze in AFTER that holds the caster a little longer. Entities are kept as
 * UUIDs and looked up again across every server level, so one that is gone is skipped.
 */
package net.mcreator.alexiosmod.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.alexiosmod.init.AlexiosmodModEnchantments;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * End Slash (EndSlash)
 */
@Mod.EventBusSubscriber(modid = "alexiosmod")
public class EndSlashEnchantment extends Enchantment {

	// TUNING CONSTANTS

	private static final int COOLDOWN_TICKS = 600; // 30 seconds
	/**
	 * Ticks from queueing to the finisher; onServerTick decrements before testing, so the finisher
	 * fires on the 60th end-phase tick after the cast.
	 */
	private static final int FINISHER_DELAY = 60; // 3.0s
	/**
	 * The countdown also decrements before testing, so the caster is re-locked on 39 ticks and the
	 * entry is dropped on the 40th.
	 */
	private static final int CASTER_AFTER_FREEZE = 40; // 2.0s

	/**
	 * Interval, in remaining ticks, between lock refreshes; 1 means every tick, and the > 0 guard
	 * in onServerTick keeps a 0 from dividing by zero.
	 */
	private static final int LOCK_REFRESH_INTERVAL = 1;
	/**
	 * Interval for the midpoint particles; with a 60-tick delay they appear at ticksLeft 50, 40,
	 * 30, 20 and 10.
	 */
	private static final int WHISPER_PARTICLE_INTERVAL = 10;

	/**
	 * Length of the look vector used as the desired landing point; a block hit shortens the jump.
	 */
	private static final double TELEPORT_DISTANCE = 14.0;
	/**
	 * Used twice: to inflate the search box horizontally, and squared (4.84) as the exact cutoff
	 * on distance from the segment.
	 */
	private static final double CORRIDOR_RADIUS = 2.2;

	/**
	 * Damage applied to the scythe stack on each completed cast, including casts that hit nothing.
	 */
	private static final int DURABILITY_COST = 6;

	private static final float BASE_DAMAGE = 28.0f;
	private static final float HEALTH_MULT = 1.25f;
	private static final float BONUS_FLAT = 10.0f;

	private static final float LEAVE_HEARTS = 2.0f;
	private static final float LOW_HEALTH_THRESHOLD = 6.0f;

	/**
	 * The predicate wraps one scythe stack in an Ingredient and tests a fresh stack of the
	 * candidate item against it.
	 */
	private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("alexiosmod_end_slash",
			item -> Ingredient.m_43927_(new ItemStack[] { new ItemStack((ItemLike) AlexiosmodModItems.ENDERITE_SCYTHE.get()) })
					.test(new ItemStack(item)));

	/**
	 * Slashes waiting for their finisher; added by onRightClick, counted down and removed by
	 * onServerTick.
	 */
	private static final List<PendingSlash> PENDING = new ArrayList<>();
	/**
	 * Casters still held after their finisher; entries are removed once their countdown reaches
	 * zero.
	 */
	private static final List<AfterFreeze> AFTER = new ArrayList<>();

	/**
	 * One queued finisher: who cast it, who was cut, and the segment the trail is drawn along.
	 */
	private static class PendingSlash {
		final UUID casterId;
		final List<UUID> targetIds;
		/**
		 * Subset of the targets whose NoAI flag this cast turned on; restoreNoAi clears it only
		 * for these, so mobs that already had NoAI keep it.
		 */
		final List<UUID> noAiMobs;
		/**
		 * Caster position before the teleport.
		 */
		final Vec3 slashStart;
		/**
		 * Caster position read back after the teleport; also the point knockback pushes away from.
		 */
		final Vec3 slashEnd;
		int ticksLeft;

		PendingSlash(UUID casterId, List<UUID> targetIds, List<UUID> noAiMobs, Vec3 slashStart, Vec3 slashEnd, int ticksLeft) {
			this.casterId = casterId;
			this.targetIds = targetIds;
			this.noAiMobs = noAiMobs;
			this.slashStart = slashStart;
			this.slashEnd = slashEnd;
			this.ticksLeft = ticksLeft;
		}
	}

	/**
	 * Countdown for holding one player after a finisher.
	 */
	private static class AfterFreeze {
		final UUID playerId;
		int ticksLeft;

		AfterFreeze(UUID playerId, int ticksLeft) {
			this.playerId = playerId;
			this.ticksLeft = ticksLeft;
		}
	}

	public EndSlashEnchantment() {
		super(Enchantment.Rarity.VERY_RARE, ENCHANTMENT_CATEGORY, EquipmentSlot.values());
	}

	/**
	 * Each of these overrides returns a constant that ignores the level argument.
	 */
	@Override
	public int m_6183_(int level) {
		return 60;
	}

	@Override
	public int m_6175_(int level) {
		return 90;
	}

	@Override
	public int m_6586_() {
		return 1;
	}

	@Override
	public boolean m_6591_() {
		return true;
	}

	@Override
	public boolean m_6592_() {
		return false;
	}

	@Override
	public boolean m_6594_() {
		return false;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return false;
	}

	/**
	 * Only stacks of the enderite scythe accept this enchantment.
	 */
	@Override
	public boolean m_6081_(ItemStack stack) {
		return stack.m_150930_((Item) AlexiosmodModItems.ENDERITE_SCYTHE.get());
	}

	@Override
	public boolean isAllowedOnBooks() {
		return true;
	}

	/**
	 * Adds TELEPORTATION as incompatible on top of the parent class's own check.
	 */
	@Override
	protected boolean m_5975_(Enchantment enchantment) {
		return super.m_5975_(enchantment)
				&& !List.of((Enchantment) AlexiosmodModEnchantments.TELEPORTATION.get()).contains(enchantment);
	}

	@SubscribeEvent
	public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
		Player player = event.getEntity();
		Level level = event.getLevel();
		InteractionHand hand = event.getHand();
		ItemStack stack = event.getItemStack();

		// Stops when level.f_46443_ is true; the ServerLevel cast below depends on this check.
		if (level.f_46443_)
			return;

		if (!stack.m_150930_((Item) AlexiosmodModItems.ENDERITE_SCYTHE.get()))
			return;

		int enchLevel = EnchantmentHelper.m_44843_((Enchantment) AlexiosmodModEnchantments.END_SLASH.get(), stack);
		if (enchLevel < 1)
			return;

		// Stops while the item is in the same tracker that receives COOLDOWN_TICKS at the end of
		// the cast.
		if (player.m_36335_().m_41519_(stack.m_41720_()))
			return;

		ServerLevel sLevel = (ServerLevel) level;

		Vec3 start = player.m_20182_();
		// Normalized so TELEPORT_DISTANCE scales it to exactly 14 blocks.
		Vec3 look = player.m_20154_().m_82541_();

		// OPENING CASTING WOOSH
		sLevel.m_5594_(null, BlockPos.m_274446_(start), SoundEvents.f_11851_, SoundSource.PLAYERS, 1.0f, 0.55f);
		sLevel.m_5594_(null, BlockPos.m_274446_(start), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.1f, 0.50f);
		sLevel.m_5594_(null, BlockPos.m_274446_(start), SoundEvents.f_11859_, SoundSource.PLAYERS, 0.9f, 0.60f);

		// Cast aura
		sLevel.m_8767_(ParticleTypes.f_123789_, start.f_82479_, start.f_82480_ + 1.0, start.f_82481_,
				120, 0.65, 0.95, 0.65, 0.20);
		sLevel.m_8767_(ParticleTypes.f_123810_, start.f_82479_, start.f_82480_ + 1.0, start.f_82481_,
				50, 0.45, 0.75, 0.45, 0.05);

		// FIND TELEPORT SPOT
		Vec3 desired = start.m_82549_(look.m_82490_(TELEPORT_DISTANCE));
		// A null result aborts the cast after the opening sounds and aura have played, but before
		// any teleport, cooldown or durability cost.
		Vec3 safe = findSafeTeleport(sLevel, player, start, desired, look);
		if (safe == null) {
			return;
		}

		sLevel.m_8767_(ParticleTypes.f_123760_, start.f_82479_, start.f_82480_ + 1.0, start.f_82481_,
				180, 0.70, 1.05, 0.70, 0.25);
		sLevel.m_5594_(null, BlockPos.m_274446_(start), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.10f);

		player.m_6021_(safe.f_82479_, safe.f_82480_, safe.f_82481_);

		// Reads the position back rather than reusing safe, so the segment ends where the player
		// actually stands.
		Vec3 end = player.m_20182_();

		// Teleport landing VFX
		sLevel.m_8767_(ParticleTypes.f_123789_, end.f_82479_, end.f_82480_ + 1.0, end.f_82481_,
				300, 1.05, 1.35, 1.05, 0.28);

		sLevel.m_8767_(ParticleTypes.f_123799_, end.f_82479_, end.f_82480_ + 0.9, end.f_82481_,
				170, 0.95, 0.65, 0.95, 0.02);

		sLevel.m_8767_(ParticleTypes.f_123810_, end.f_82479_, end.f_82480_ + 1.1, end.f_82481_,
				110, 0.85, 0.60, 0.85, 0.06);

		sLevel.m_5594_(null, BlockPos.m_274446_(end), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.2f, 0.45f);
		sLevel.m_5594_(null, BlockPos.m_274446_(end), SoundEvents.f_11893_, SoundSource.PLAYERS, 0.95f, 0.70f);

		// DETECT MOBS NEAR SLASH LINE
		AABB segmentBox = new AABB(
				Math.min(start.f_82479_, end.f_82479_),
				Math.min(start.f_82480_, end.f_82480_),
				Math.min(start.f_82481_, end.f_82481_),
				Math.max(start.f_82479_, end.f_82479_),
				Math.max(start.f_82480_, end.f_82480_),
				Math.max(start.f_82481_, end.f_82481_)).m_82377_(CORRIDOR_RADIUS, 2.5, CORRIDOR_RADIUS);

		// The box is a coarse filter: the segment's bounds grown by CORRIDOR_RADIUS horizontally
		// and 2.5 vertically, excluding the caster.
		List<Entity> candidates = sLevel.m_6249_(player, segmentBox,
				entity -> entity instanceof LivingEntity living && living.m_6084_() && living != player);

		List<UUID> cutTargets = new ArrayList<>();
		List<UUID> noAiMobs = new ArrayList<>();

		for (Entity e : candidates) {
			LivingEntity le = (LivingEntity) e;
			Vec3 c = le.m_20191_().m_82399_();
			// Exact test on the bounding-box centre; the box corners hold points farther than the
			// radius from the line.
			double dist2 = distanceSquaredPointToSegment(c, start, end);
			if (dist2 > (CORRIDOR_RADIUS * CORRIDOR_RADIUS))
				continue;

			// The target's lock effects last 100 ticks, past the 60-tick finisher delay;
			// maintainLock keeps refreshing them meanwhile.
			int lockDuration = 100; // 5s

			le.m_7292_(new MobEffectInstance(MobEffects.f_19597_, lockDuration, 255, false, false, false));
			le.m_7292_(new MobEffectInstance(MobEffects.f_19603_, lockDuration, 250, false, false, false));
			le.m_7292_(new MobEffectInstance(MobEffects.f_19613_, lockDuration, 3, false, false, false));
			le.m_7292_(new MobEffectInstance(MobEffects.f_19599_, lockDuration, 4, false, false, false));
			le.m_7292_(new MobEffectInstance(MobEffects.f_19619_, lockDuration, 0, false, false, false));
			le.m_20334_(0, 0, 0);
			le.f_19864_ = true;

			// Only Mob instances without NoAI get it, and their ids are kept so restoreNoAi can undo it.
			if (le instanceof Mob mob && !mob.m_21525_()) {
				mob.m_21557_(true); // true = NoAI
				noAiMobs.add(mob.m_20148_());
			}

			Vec3 p = le.m_20182_();
			sLevel.m_8767_(ParticleTypes.f_123799_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
					18, 0.25, 0.45, 0.25, 0.01);
			sLevel.m_8767_(ParticleTypes.f_123789_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
					10, 0.18, 0.30, 0.18, 0.02);

			// Every target inside the corridor is recorded, whether or not it is a Mob.
			cutTargets.add(le.m_20148_());
		}

		// TRAIL OF BLADE
		makeTrail(sLevel, start, end);

		// LOCK CASTER & QUEUE FINISHER
		if (!cutTargets.isEmpty()) {
			// Matches FINISHER_DELAY; maintainLock then re-applies these effects each tick until
			// the finisher.
			int casterLock = 60;
			player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, casterLock, 255, false, false, false));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, casterLock, 250, false, false, false));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, casterLock, 4, false, false, false));
			player.m_20334_(0, 0, 0);
			player.f_19864_ = true;

			sLevel.m_5594_(null, BlockPos.m_274446_(end), SoundEvents.f_11860_, SoundSource.PLAYERS, 0.08f, 0.45f);

			PENDING.add(new PendingSlash(player.m_20148_(), cutTargets, noAiMobs, start, end, FINISHER_DELAY));
		}

		// COOLDOWN & DURABILITY
		player.m_36335_().m_41524_(stack.m_41720_(), COOLDOWN_TICKS);
		stack.m_41622_(DURABILITY_COST, player, user -> user.m_21190_(hand));
		player.m_21011_(hand, true);

		// Cancelling keeps the normal right-click use of the item from also running.
		event.setCanceled(true);
	}

	/**
	 * Casts a ray at eye height toward the desired point, then tries a few vertical offsets until
	 * the player's box fits there. Example: looking along +x with eye height 1.62, a hit at (10,
	 * 65.62, 0) gives a candidate of (9.1, 64, 0).
	 */
	private static Vec3 findSafeTeleport(ServerLevel level, Player player, Vec3 start, Vec3 desired, Vec3 look) {
		Vec3 from = start.m_82520_(0, player.m_20192_(), 0);
		Vec3 to = desired.m_82520_(0, player.m_20192_(), 0);

		BlockHitResult hit = level.m_45547_(
				new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

		Vec3 candidate = desired;
		// On any block hit the landing point is pulled back 0.9 blocks along the look direction,
		// with the Y taken from the hit and lowered from eye height to the feet.
		if (hit.m_6662_() != HitResult.Type.MISS) {
			Vec3 hitLoc = hit.m_82450_();
			Vec3 backOff = look.m_82490_(-0.9);
			candidate = new Vec3(hitLoc.f_82479_ + backOff.f_82479_, hitLoc.f_82480_ + backOff.f_82480_ - player.m_20192_(), hitLoc.f_82481_ + backOff.f_82481_);
		}

		// Offsets are tried nearest first, alternating up and down; the first fitting one wins.
		double[] yOffsets = { 0.0, 0.5, 1.0, -0.5, -1.0, 1.5, -1.5 };
		for (double dy : yOffsets) {
			Vec3 test = candidate.m_82520_(0, dy, 0);
			// Skips heights less than one block above level.m_141937_().
			if (test.f_82480_ < level.m_141937_() + 1)
				continue;

			// The player's current box is shifted by the move from start to test, so it is the box
			// the player would occupy there.
			AABB testBox = player.m_20191_().m_82386_(
					test.f_82479_ - start.f_82479_,
					test.f_82480_ - start.f_82480_,
					test.f_82481_ - start.f_82481_);

			if (level.m_45756_(player, testBox))
				return test;
		}

		// No offset fitted, so the caller cancels the teleport.
		return null;
	}

	/**
	 * Projects p onto segment ab, clamps the projection to the segment, and returns the squared
	 * distance. Example: a=(0,0,0), b=(10,0,0), p=(4,2,0) gives t=0.4, projection (4,0,0), result
	 * 4, inside the 4.84 cutoff; p=(12,1,0) gives t=1.2, clamped to 1, result 5, outside.
	 */
	private static double distanceSquaredPointToSegment(Vec3 p, Vec3 a, Vec3 b) {
		Vec3 ab = b.m_82546_(a);
		double ab2 = ab.m_82556_();
		// A segment of near-zero length falls back to distance from a, avoiding a divide by zero.
		if (ab2 <= 1e-9)
			return p.m_82557_(a);

		double t = p.m_82546_(a).m_82526_(ab) / ab2;
		if (t < 0)
			t = 0;
		else if (t > 1)
			t = 1;

		Vec3 proj = a.m_82549_(ab.m_82490_(t));
		return p.m_82557_(proj);
	}

	/**
	 * Spaces points along the segment, about five per block. A 14-block slash gives ceil(70)=70,
	 * so 71 samples; the 0.001 length floor makes a zero-length slash give one step, not a zero
	 * divisor.
	 */
	private static void makeTrail(ServerLevel level, Vec3 start, Vec3 end) {
		Vec3 dir = end.m_82546_(start);
		double len = Math.max(0.001, dir.m_82553_());
		int points = (int) Math.min(70, Math.ceil(len * 5.0));

		for (int i = 0; i <= points; i++) {
			double t = (double) i / (double) points;
			Vec3 p = start.m_82549_(dir.m_82490_(t));

			level.m_8767_(ParticleTypes.f_123789_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
					1, 0.02, 0.10, 0.02, 0);

			// Secondary particles on every 2nd sample and a third kind on every 6th, thinning them
			// along the trail.
			if (i % 2 == 0)
				level.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
						1, 0.02, 0.10, 0.02, 0);

			if (i % 6 == 0)
				level.m_8767_(ParticleTypes.f_123799_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
						1, 0.06, 0.12, 0.06, 0);
		}
	}

	/**
	 * Returns the first level that knows the UUID, or null when none does, so callers tolerate
	 * entities that died, unloaded or changed level.
	 */
	private static Entity findEntityAnyLevel(MinecraftServer server, UUID id) {
		for (ServerLevel lvl : server.m_129785_()) {
			Entity e = lvl.m_8791_(id);
			if (e != null)
				return e;
		}
		return null;
	}

	/**
	 * Re-applies 6-tick lock effects to the caster and every living target. Refreshed every tick,
	 * they never lapse before the finisher.
	 */
	private static void maintainLock(MinecraftServer server, PendingSlash ps) {

		Entity ce = findEntityAnyLevel(server, ps.casterId);
		if (ce instanceof Player caster && caster.m_6084_()) {
			caster.m_20334_(0, 0, 0);
			caster.f_19864_ = true;
			int refresh = 6;
			caster.m_7292_(new MobEffectInstance(MobEffects.f_19597_, refresh, 255, false, false, false));
			caster.m_7292_(new MobEffectInstance(MobEffects.f_19603_, refresh, 250, false, false, false));
			caster.m_7292_(new MobEffectInstance(MobEffects.f_19599_, refresh, 4, false, false, false));
		}

		for (UUID tid : ps.targetIds) {
			Entity e = findEntityAnyLevel(server, tid);
			if (e instanceof LivingEntity le && le.m_6084_()) {
				le.m_20334_(0, 0, 0);
				le.f_19864_ = true;
				int refresh = 6;
				le.m_7292_(new MobEffectInstance(MobEffects.f_19597_, refresh, 255, false, false, false));
				le.m_7292_(new MobEffectInstance(MobEffects.f_19603_, refresh, 250, false, false, false));
				le.m_7292_(new MobEffectInstance(MobEffects.f_19613_, refresh, 3, false, false, false));
				le.m_7292_(new MobEffectInstance(MobEffects.f_19599_, refresh, 4, false, false, false));
			}
		}
	}

	/**
	 * Only clears NoAI for mobs still found; an unloaded mob keeps the flag.
	 */
	private static void restoreNoAi(MinecraftServer server, PendingSlash ps) {
		for (UUID mid : ps.noAiMobs) {
			Entity e = findEntityAnyLevel(server, mid);
			if (e instanceof Mob mob)
				mob.m_21557_(false);
		}
	}

	/**
	 * Does nothing once the player is missing or fails m_6084_(), so the entry just counts out.
	 */
	private static void maintainAfterFreeze(MinecraftServer server, AfterFreeze af) {
		Entity e = findEntityAnyLevel(server, af.playerId);
		if (!(e instanceof Player p) || !p.m_6084_())
			return;

		p.m_20334_(0, 0, 0);
		p.f_19864_ = true;
		int refresh = 6;
		p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, refresh, 255, false, false, false));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19603_, refresh, 250, false, false, false));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19599_, refresh, 4, false, false, false));
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Runs once per tick, at the END phase only.
		if (event.phase != TickEvent.Phase.END)
			return;

		MinecraftServer server = event.getServer();

		if (!AFTER.isEmpty()) {
			// Iterating backwards lets entries be removed by index without skipping the next one.
			for (int i = AFTER.size() - 1; i >= 0; i--) {
				AfterFreeze af = AFTER.get(i);
				af.ticksLeft--;
				if (af.ticksLeft > 0) {
					maintainAfterFreeze(server, af);
				} else {
					AFTER.remove(i);
				}
			}
		}

		if (PENDING.isEmpty())
			return;

		for (int i = PENDING.size() - 1; i >= 0; i--) {
			PendingSlash ps = PENDING.get(i);
			// Decremented before the check, so an entry queued with 60 fires on its 60th tick.
			ps.ticksLeft--;

			if (ps.ticksLeft <= 0) {

				// The caster is looked up separately so the damage can be credited to them; it may
				// be null.
				Player caster = null;
				for (ServerLevel lvl : server.m_129785_()) {
					Player p = lvl.m_46003_(ps.casterId);
					if (p != null) {
						caster = p;
						break;
					}
				}

				// The finisher trail, cut particles, damage sources and sounds all use the
				// caster's level, or the overworld when the caster is missing.
				ServerLevel level = caster != null ? (ServerLevel) caster.m_9236_() : server.m_129783_();

				// FINISHER TRAIL
				makeFinisherTrail(level, ps.slashStart, ps.slashEnd);

				// DAMAGE TARGETS: UNDEAD, CREEPERS AND LOW-HEALTH MOBS DIE, OTHERS ARE LEFT AT 1♥
				for (UUID tid : ps.targetIds) {
					Entity found = findEntityAnyLevel(server, tid);
					// Targets that vanished or fail m_6084_() are skipped, but the trail, sounds
					// and NoAI restore still run.
					if (!(found instanceof LivingEntity target) || !target.m_6084_())
						continue;

					// CUT VFX
					Vec3 tp = target.m_20182_();
					level.m_8767_(ParticleTypes.f_123799_, tp.f_82479_, tp.f_82480_ + 1.0, tp.f_82481_,
							90, 0.55, 0.85, 0.55, 0.01);

					level.m_8767_(ParticleTypes.f_123789_, tp.f_82479_, tp.f_82480_ + 1.0, tp.f_82481_,
							40, 0.35, 0.55, 0.35, 0.02);

					boolean isUndead = target.m_6336_() == MobType.f_21641_;
					boolean isCreeper = target instanceof Creeper;
					// Undead and creepers take the lethal branch regardless of health; everything
					// else is capped or killed by health.
					if (!isUndead && !isCreeper) {
						// Strip absorption
						target.m_7911_(0.0f);

						// Cap health at 1♥
						if (target instanceof Player pTarget) {
							// LEAVE_HEARTS is 2.0 health, which the code's comments count as one
							// heart; players are never killed here.
							if (pTarget.m_21223_() > LEAVE_HEARTS) {
								pTarget.m_21153_(LEAVE_HEARTS);
							}
						} else if (target instanceof Mob mTarget) {
							// Mobs at 6 health or less die; above 2 they drop to 2; at 2 or less
							// and above 6 there is no overlap, so every case is covered.
							if (mTarget.m_21223_() <= LOW_HEALTH_THRESHOLD) {
								// Damage far above max health, e.g. 20 max health gives 20 * 50 +
								// 500 = 1500.
								float lethal = mTarget.m_21233_() * 50.0f + 500.0f;
								if (caster != null) {
									mTarget.m_6469_(level.m_269111_().m_269075_(caster), lethal);
								} else {
									mTarget.m_6469_(level.m_269111_().m_269425_(), lethal);
								}
							} else if (mTarget.m_21223_() > LEAVE_HEARTS) {
								mTarget.m_21153_(LEAVE_HEARTS);
							}
						} else {
							if (target.m_21223_() > LEAVE_HEARTS) {
								target.m_21153_(LEAVE_HEARTS);
							}
						}
					} else {
						float lethal = target.m_21233_() * 50.0f + 500.0f;
						if (caster != null) {
							target.m_6469_(level.m_269111_().m_269075_(caster), lethal);
						} else {
							target.m_6469_(level.m_269111_().m_269425_(), lethal);
						}
					}

					// Pushes each target horizontally away from the slash end with a fixed 0.45
					// upward component.
					Vec3 away = tp.m_82546_(ps.slashEnd).m_82541_();
					target.m_5997_(away.f_82479_ * 1.1, 0.45, away.f_82481_ * 1.1);
				}

				// Give frozen mobs their AI back
				restoreNoAi(server, ps);

				// Keep the caster frozen briefly after the finisher
				AFTER.add(new AfterFreeze(ps.casterId, CASTER_AFTER_FREEZE));

				// FINISHER SOUNDS
				BlockPos soundPos = BlockPos.m_274446_(ps.slashEnd);

				level.m_5594_(null, soundPos, SoundEvents.f_12313_, SoundSource.PLAYERS, 1.35f, 0.45f);
				level.m_5594_(null, soundPos, SoundEvents.f_11913_, SoundSource.PLAYERS, 1.15f, 0.70f);
				level.m_5594_(null, soundPos, SoundEvents.f_12090_, SoundSource.PLAYERS, 0.95f, 0.85f);

				level.m_5594_(null, soundPos, SoundEvents.f_12563_, SoundSource.PLAYERS, 0.55f, 0.60f);
				level.m_5594_(null, soundPos, SoundEvents.f_11894_, SoundSource.PLAYERS, 0.60f, 0.90f);

				// Removed last, after all effects, so the index still refers to this entry.
				PENDING.remove(i);
			} else {
				if (LOCK_REFRESH_INTERVAL > 0 && (ps.ticksLeft % LOCK_REFRESH_INTERVAL) == 0) {
					maintainLock(server, ps);
				}

				if (WHISPER_PARTICLE_INTERVAL > 0 && (ps.ticksLeft % WHISPER_PARTICLE_INTERVAL) == 0) {
					// These particles always use server.m_129783_(), the level the finisher falls
					// back to, not the caster's level.
					ServerLevel level = server.m_129783_();
					// Midpoint of the slash segment.
					Vec3 mid = ps.slashStart.m_82549_(ps.slashEnd).m_82490_(0.5);
					level.m_8767_(ParticleTypes.f_123810_, mid.f_82479_, mid.f_82480_ + 1.0, mid.f_82481_,
							2, 0.15, 0.15, 0.15, 0);
				}
			}
		}
	}

	/**
	 * Denser than makeTrail: six samples per block, capped at 90, so a 14-block slash gives 84
	 * steps and 85 samples.
	 */
	private static void makeFinisherTrail(ServerLevel level, Vec3 start, Vec3 end) {
		Vec3 dir = end.m_82546_(start);
		double len = Math.max(0.001, dir.m_82553_());
		int points = (int) Math.min(90, Math.ceil(len * 6.0));

		for (int i = 0; i <= points; i++) {
			double t = (double) i / (double) points;
			Vec3 p = start.m_82549_(dir.m_82490_(t));

			level.m_8767_(ParticleTypes.f_123799_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
					3, 0.18, 0.18, 0.18, 0);

			level.m_8767_(ParticleTypes.f_123789_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
					2, 0.12, 0.20, 0.12, 0);

			if (i % 5 == 0)
				level.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
						2, 0.20, 0.22, 0.20, 0.02);

			// A burst every 9th sample, marking the trail at intervals.
			if (i % 9 == 0)
				level.m_8767_(ParticleTypes.f_123760_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_,
						6, 0.30, 0.35, 0.30, 0.08);
		}
	}
}
