package net.mcreator.alexiosmod.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Animal whose goals coordinate through synced data: the server writes every flag and timer, and
 * the client only reads them to choose one animation per tick.
 */
public class NewChickenWooEntity extends Animal {
	// Animation states:
	//  - State 0: idle
	//  - State 2: eating grass
	//  - State 3: sitting on hay bale
	//  - State 4: falling (takes priority over all others)
	//  - State 5: cheer (after being fed)
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();

	/** Server-authoritative "is eating" flag for goal coordination and client sync. */
	private static final EntityDataAccessor<Boolean> DATA_FEEDING = SynchedEntityData
			.m_135353_(NewChickenWooEntity.class, EntityDataSerializers.f_135035_);
	/** True while seated on hay bale (server-authoritative, client reads for animation). */
	private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData
			.m_135353_(NewChickenWooEntity.class, EntityDataSerializers.f_135035_);
	/** Ticks remaining to play the post-feed cheer animation on client. */
	private static final EntityDataAccessor<Integer> DATA_CHEER_TICKS = SynchedEntityData
			.m_135353_(NewChickenWooEntity.class, EntityDataSerializers.f_135028_);
	/** Occasional idle animation (only when truly stationary). */
	private static final EntityDataAccessor<Integer> DATA_IDLE_TICKS = SynchedEntityData
			.m_135353_(NewChickenWooEntity.class, EntityDataSerializers.f_135028_);
	/** Server-authoritative "recently hurt/panicking" flag for client animation. */
	private static final EntityDataAccessor<Integer> DATA_PANIC_TICKS = SynchedEntityData
			.m_135353_(NewChickenWooEntity.class, EntityDataSerializers.f_135028_);
	/** When > 0, chicken will try to walk toward nearby hay bales to sit. */
	private static final EntityDataAccessor<Integer> DATA_SEEK_CONCRETE_TICKS = SynchedEntityData
			.m_135353_(NewChickenWooEntity.class, EntityDataSerializers.f_135028_);
	/** After feeding, prevent re-tempting for a long time. */
	private static final EntityDataAccessor<Integer> DATA_TEMPT_COOLDOWN_TICKS = SynchedEntityData
			.m_135353_(NewChickenWooEntity.class, EntityDataSerializers.f_135028_);
	private int idleCooldownTicks = 0;
	
	private static final Ingredient TEMPT_ITEMS = Ingredient.m_43929_(new ItemLike[]{Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_, Items.f_271133_, Items.f_276594_});

	public NewChickenWooEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), world);
	}

	public NewChickenWooEntity(EntityType<NewChickenWooEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 2;
		m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Each accessor declared above gets its starting value here, so a new accessor needs its
		// own line in this method.
		this.f_19804_.m_135372_(DATA_FEEDING, false);
		this.f_19804_.m_135372_(DATA_SITTING, false);
		this.f_19804_.m_135372_(DATA_CHEER_TICKS, 0);
		this.f_19804_.m_135372_(DATA_IDLE_TICKS, 0);
		this.f_19804_.m_135372_(DATA_PANIC_TICKS, 0);
		this.f_19804_.m_135372_(DATA_SEEK_CONCRETE_TICKS, 0);
		this.f_19804_.m_135372_(DATA_TEMPT_COOLDOWN_TICKS, 0);
	}

	public boolean isPanickingForAnim() {
		return this.f_19804_.m_135370_(DATA_PANIC_TICKS) > 0;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new SyncedPanicGoal(this, 1.35D));
		this.f_21345_.m_25352_(1, new CooldownTemptGoal(this, 1.2D, TEMPT_ITEMS, false));
		this.f_21345_.m_25352_(2, new EatGrassLikeSheepGoal(this));
		this.f_21345_.m_25352_(3, new SitOnHayBaleGoal(this, 1.05D, 16));
		this.f_21345_.m_25352_(4, new ActiveWanderGoal(this, 1.05D));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6898_(ItemStack itemstack) {
		return TEMPT_ITEMS.test(itemstack);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return AlexiosmodModEntities.NEW_CHICKEN_WOO.get().m_20615_(serverWorld);
	}

	@Override
	public SoundEvent m_7515_() {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.chicken.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.chicken.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.chicken.death"));
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_((SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.chicken.step")), 0.15f, 1);
	}

	/**
	 * Fall damage returns before the panic timer is set, so falls never start a panic. Any other
	 * hurt sets 60 ticks, which is 3 seconds.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
			// Do not take fall damage.
			if (damagesource.m_276093_(DamageTypes.f_268671_))
				return false;
			// Any hurt starts a short panic window, synced to the client.
			if (!this.m_9236_().m_5776_())
				this.f_19804_.m_135381_(DATA_PANIC_TICKS, 60);
			return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Falling "floatiness": if we're not on ground and moving downward, slow descent and reset fall distance.
		if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
			// Downward speed is multiplied by 0.6 each airborne tick. For example, -0.5 becomes
			// -0.3 and then -0.18, and resetting f_19789_ stops fall distance from building up.
			this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.60D, 1.0D));
			this.f_19789_ = 0.0f;
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Drive the timers on the server and mirror them to the client via synced fields.
		if (!this.m_9236_().m_5776_()) {
			int panic = this.f_19804_.m_135370_(DATA_PANIC_TICKS);
			if (panic > 0)
				this.f_19804_.m_135381_(DATA_PANIC_TICKS, panic - 1);

			int cheer = this.f_19804_.m_135370_(DATA_CHEER_TICKS);
			if (cheer > 0)
				this.f_19804_.m_135381_(DATA_CHEER_TICKS, cheer - 1);

			int idle = this.f_19804_.m_135370_(DATA_IDLE_TICKS);
			if (idle > 0)
				this.f_19804_.m_135381_(DATA_IDLE_TICKS, idle - 1);

			int seek = this.f_19804_.m_135370_(DATA_SEEK_CONCRETE_TICKS);
			if (seek > 0)
				this.f_19804_.m_135381_(DATA_SEEK_CONCRETE_TICKS, seek - 1);

			int temptCd = this.f_19804_.m_135370_(DATA_TEMPT_COOLDOWN_TICKS);
			if (temptCd > 0)
				this.f_19804_.m_135381_(DATA_TEMPT_COOLDOWN_TICKS, temptCd - 1);

			if (idleCooldownTicks > 0)
				idleCooldownTicks--;

			boolean moving = this.m_20184_().m_165925_() > 0.0025D;
			boolean falling = !this.m_20096_() && this.m_20184_().f_82480_ < -0.02D;
			boolean feeding = this.f_19804_.m_135370_(DATA_FEEDING);
			boolean sitting = this.f_19804_.m_135370_(DATA_SITTING);
			boolean cheering = this.f_19804_.m_135370_(DATA_CHEER_TICKS) > 0;

			// "Occasionally plays an idle animation, only if not moving up/down/eating/sitting."
			// Server pulses DATA_IDLE_TICKS; client plays the idle animation.
			if (!moving && !falling && !feeding && !sitting && !cheering) {
				// Each eligible server tick has a 1 in 240 chance, and only when neither the local
				// cooldown nor a running idle pulse blocks it.
				if (idleCooldownTicks <= 0 && this.f_19804_.m_135370_(DATA_IDLE_TICKS) <= 0 && this.f_19796_.m_188503_(240) == 0) {
					// ~2-4.5 seconds
					this.f_19804_.m_135381_(DATA_IDLE_TICKS, 35 + this.f_19796_.m_188503_(55));
					// The pulse lasts 35 to 89 ticks and the cooldown 140 to 339 ticks.
					// idleCooldownTicks is a plain field, so the client never sees it.
					idleCooldownTicks = 140 + this.f_19796_.m_188503_(200); // ~7-17s
				}
			} else {
				// If we are doing something else, forget any queued idle request.
				if (this.f_19804_.m_135370_(DATA_IDLE_TICKS) > 0)
					this.f_19804_.m_135381_(DATA_IDLE_TICKS, 0);
			}
		}
		// On client: choose the animation state locally, based on synced flags/timers.
		if (this.m_9236_().m_5776_()) {
			updateAnimationStatesClient();
		}
	}

	private void updateAnimationStatesClient() {
		// This must use the same threshold as the server's falling test in m_8119_, or the two
		// sides will disagree about when the fall animation plays.
		boolean falling = !this.m_20096_() && this.m_20184_().f_82480_ < -0.02D;
		boolean feeding = this.f_19804_.m_135370_(DATA_FEEDING);
		boolean sitting = this.f_19804_.m_135370_(DATA_SITTING);
		boolean cheering = this.f_19804_.m_135370_(DATA_CHEER_TICKS) > 0;
		boolean idle = this.f_19804_.m_135370_(DATA_IDLE_TICKS) > 0;

		// Priority order is falling, feeding, sitting, cheering, then idle. Only the first true
		// condition plays.
		if (falling) {
			startOnly(animationState4);
			return;
		}
		if (feeding) {
			startOnly(animationState2);
			return;
		}
		if (sitting) {
			startOnly(animationState3);
			return;
		}
		if (cheering) {
			startOnly(animationState5);
			return;
		}
		if (idle) {
			startOnly(animationState0);
			return;
		}

		// Nothing needs to play right now.
		stop(animationState0, animationState2, animationState3, animationState4, animationState5);
	}

	/**
	 * At most one state runs at a time. A state that is already running is left alone so its
	 * animation does not restart every tick.
	 */
	private void startOnly(AnimationState toStart) {
		// Stop every other state; only `toStart` keeps running.
		if (toStart != animationState0)
			animationState0.m_216973_();
		if (toStart != animationState2)
			animationState2.m_216973_();
		if (toStart != animationState3)
			animationState3.m_216973_();
		if (toStart != animationState4)
			animationState4.m_216973_();
		if (toStart != animationState5)
			animationState5.m_216973_();
		// Only reset if it wasn't already running; otherwise it will "pop" every tick.
		if (!toStart.m_216984_())
			toStart.m_216977_(this.f_19797_);
	}

	private void stop(AnimationState... states) {
		for (AnimationState s : states)
			s.m_216973_();
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		if (TEMPT_ITEMS.test(itemstack)) {
			// Only the server changes state here. The 6000-tick tempt cooldown is 5 minutes at 20
			// ticks per second, and the 600-tick seek window is 30 seconds.
			if (!this.m_9236_().m_5776_()) {
				if (!player.m_150110_().f_35937_)
					itemstack.m_41774_(1);
				if (this.m_146764_() == 0)
					this.m_27595_(player);
				// Play the cheer animation on the client for a short duration (~1.8-3s).
				int newTicks = 35 + this.f_19796_.m_188503_(25);
				// Math.max keeps a longer cheer that is already running. For example, with 50
				// ticks left and a new roll of 40, the value stays 50. New rolls fall between 35
				// and 59 ticks.
				this.f_19804_.m_135381_(DATA_CHEER_TICKS, Math.max(this.f_19804_.m_135370_(DATA_CHEER_TICKS), newTicks));
				// Let this mob seek a hay bale to sit on for a while (server-authoritative).
				this.f_19804_.m_135381_(DATA_SEEK_CONCRETE_TICKS, 600);
				// Prevent re-tempting for a long time after feeding.
				this.f_19804_.m_135381_(DATA_TEMPT_COOLDOWN_TICKS, 6000);

				// Particles above the head on successful feed.
				if (this.m_9236_() instanceof ServerLevel sl) {
					sl.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 0.6, this.m_20189_(), 10, 0.35, 0.25, 0.35, 0.02);
				}
			}
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		}
		return super.m_6071_(player, hand);
	}

	/**
	 * Panic goal that keeps DATA_PANIC_TICKS set while it runs, so the client can animate the panic.
	 */
	private static final class SyncedPanicGoal extends PanicGoal {
		private final NewChickenWooEntity mob;

		SyncedPanicGoal(NewChickenWooEntity mob, double speed) {
			super(mob, speed);
			this.mob = mob;
		}

		@Override
		public void m_8056_() {
			super.m_8056_();
			if (!mob.m_9236_().m_5776_())
				mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_PANIC_TICKS, 10);
		}

		@Override
		public void m_8037_() {
			super.m_8037_();
			if (!mob.m_9236_().m_5776_())
				mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_PANIC_TICKS, 10);
		}

		@Override
		public void m_8041_() {
			super.m_8041_();
			if (!mob.m_9236_().m_5776_())
				mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_PANIC_TICKS, 0);
		}
	}

	private static final class CooldownTemptGoal extends TemptGoal {
		private final NewChickenWooEntity mob;

		CooldownTemptGoal(NewChickenWooEntity mob, double speed, Ingredient items, boolean canScare) {
			super(mob, speed, items, canScare);
			this.mob = mob;
		}

		@Override
		public boolean m_8036_() {
			// The cooldown is checked both at start and while running, so a tempt already in
			// progress stops as soon as feeding sets the cooldown.
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_TEMPT_COOLDOWN_TICKS) > 0)
				return false;
			return super.m_8036_();
		}

		@Override
		public boolean m_8045_() {
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_TEMPT_COOLDOWN_TICKS) > 0)
				return false;
			return super.m_8045_();
		}
	}

	/**
	 * Wandering goal: short random walks on its own,
	 * unless it's busy sitting / feeding / cheering / panicking.
	 */
	private static final class ActiveWanderGoal extends Goal {
		private final NewChickenWooEntity mob;
		private final double speed;
		private int cooldown;

		ActiveWanderGoal(NewChickenWooEntity mob, double speed) {
			this.mob = mob;
			this.speed = speed;
			this.m_7021_(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			if (!mob.m_20096_())
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_FEEDING))
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SITTING))
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_CHEER_TICKS) > 0)
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_PANIC_TICKS) > 0)
				return false;
			// The cooldown only counts down on calls that pass every check above, so it pauses
			// while the mob is airborne or busy.
			if (cooldown > 0) {
				cooldown--;
				return false;
			}
			// ~70% chance once the cooldown finishes.
			return mob.m_217043_().m_188503_(10) < 7;
		}

		@Override
		public void m_8056_() {
			BlockPos target = findRandomWalkTarget();
			if (target != null) {
				mob.m_21573_().m_26519_(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D, speed);
				// The next attempt waits 10 to 29 ticks after a path is set, or 20 to 49 ticks
				// when no target was found.
				cooldown = 10 + mob.m_217043_().m_188503_(20); // ~0.5..1.5s until goal checks again
			} else {
				cooldown = 20 + mob.m_217043_().m_188503_(30);
			}
		}

		@Override
		public boolean m_8045_() {
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_FEEDING))
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SITTING))
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_CHEER_TICKS) > 0)
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_PANIC_TICKS) > 0)
				return false;
			return !mob.m_21573_().m_26571_();
		}

		@Override
		public void m_8041_() {
			// Randomize next wander to feel alive without spam.
			cooldown = 10 + mob.m_217043_().m_188503_(50);
		}

		private BlockPos findRandomWalkTarget() {
			Level level = mob.m_9236_();
			BlockPos origin = mob.m_20183_();
			RandomSource r = mob.m_217043_();
			for (int i = 0; i < 12; i++) {
				// Offsets run from -10 to 10 on each axis. Up to 12 samples are tried, and null is
				// returned if none fit.
				int dx = r.m_188503_(21) - 10;
				int dz = r.m_188503_(21) - 10;
				BlockPos sample = origin.m_7918_(dx, 0, dz);
				// Samples that fail m_46749_ are skipped before any block is read.
				if (!level.m_46749_(sample))
					continue;
				BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, sample);
				BlockPos stand = top;
				BlockPos ground = top.m_7495_();
				// The standing block must be empty and the block under it must be non-empty and
				// not either of the two excluded blocks.
				if (!level.m_8055_(stand).m_60795_())
					continue;
				if (level.m_8055_(ground).m_60795_())
					continue;
				BlockState groundState = level.m_8055_(ground);
				if (groundState.m_60713_(Blocks.f_49990_) || groundState.m_60713_(Blocks.f_49991_))
					continue;
				return stand;
			}
			return null;
		}
	}

	/**
	 * Consume grass like sheep: if standing on grass for a second, set dirt and drop wheat seeds.
	 */
	private static final class EatGrassLikeSheepGoal extends Goal {
		private final NewChickenWooEntity mob;
		private int eatTick;

		EatGrassLikeSheepGoal(NewChickenWooEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (!mob.m_20096_())
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SITTING))
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_CHEER_TICKS) > 0)
				return false;

			// Random chance so it doesn't happen "all the time", but still regularly.
			RandomSource r = mob.m_217043_();
			if (r.m_188503_(220) != 0)
				return false;

			BlockPos below = mob.m_20183_().m_7495_();
			return mob.m_9236_().m_8055_(below).m_60713_(Blocks.f_50440_);
		}

		@Override
		public void m_8056_() {
			// 2 seconds of eating.
			eatTick = 40;
			mob.m_21573_().m_26573_();
			mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_FEEDING, true);
		}

		@Override
		public boolean m_8045_() {
			return eatTick > 0;
		}

		@Override
		public void m_8037_() {
			// Stand still and "eat".
			mob.m_21573_().m_26573_();
			// Horizontal motion is cut to 15% each tick while eating, and vertical motion is left
			// alone so gravity still applies.
			mob.m_20334_(mob.m_20184_().f_82479_ * 0.15D, mob.m_20184_().f_82480_, mob.m_20184_().f_82481_ * 0.15D);

			// At the 20-tick mark the world change also sets eatTick to 0, so the goal ends after
			// about 20 of its 40 ticks. The flag reset there ends the eating animation at the same
			// moment.
			eatTick--;
			// Apply the world change mid-eat.
			if (eatTick == 20 && !mob.m_9236_().m_5776_()) {
				// Eating only happens if mobGriefing is enabled.
				if (mob.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
					BlockPos below = mob.m_20183_().m_7495_();
					BlockState state = mob.m_9236_().m_8055_(below);
					if (state.m_60713_(Blocks.f_50440_)) {
						// Turn the grass into dirt.
						mob.m_9236_().m_7731_(below, Blocks.f_50493_.m_49966_(), 2);
						// Drop wheat seeds.
						mob.m_5552_(new ItemStack(Items.f_42404_), 0.0F);
					}
				}
				eatTick = 0;
				mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_FEEDING, false);
			}
		}

		@Override
		public void m_8041_() {
			mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_FEEDING, false);
		}
	}

	/**
	 * Hay bale sitting: scans nearby for free hay bales, walks there, then
	 * sits for a while and lays an egg. Only one chicken can use a given hay bale (prevents stacking on the same bale).
	 */
	private static final class SitOnHayBaleGoal extends Goal {
		private final NewChickenWooEntity mob;
		private final double speed;
		private final int radius;
		private BlockPos target;
		private int sitTicks;

		SitOnHayBaleGoal(NewChickenWooEntity mob, double speed, int radius) {
			this.mob = mob;
			this.speed = speed;
			this.radius = radius;
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		private boolean isSeatOccupied(BlockPos seatPos) {
			// Someone is "sitting" there if another chicken stands on top of the given bale.
			AABB box = new AABB(seatPos).m_82377_(0.35, 1.25, 0.35);
			// Vanilla Chicken entities block a seat as well, and this mob never blocks its own
			// seat.
			List<LivingEntity> blockers = mob.m_9236_().m_6443_(LivingEntity.class, box,
					e -> e != mob && (e instanceof NewChickenWooEntity || e instanceof Chicken) && e.m_20096_()
							&& e.m_20183_().m_7495_().equals(seatPos));
			return !blockers.isEmpty();
		}

		@Override
		public boolean m_8036_() {
			// Must be requested (feeding sets this); the request times out via its countdown.
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SEEK_CONCRETE_TICKS) <= 0)
				return false;
			if (!mob.m_20096_())
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_FEEDING))
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_CHEER_TICKS) > 0)
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SITTING))
				return false;
			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_PANIC_TICKS) > 0)
				return false;

			// Random chance so it doesn't happen constantly.
			// Make it fairly common while the request is active; it self-terminates via countdown.
			if (mob.m_217043_().m_188503_(12) != 0)
				return false;

			// The found bale is kept in target for m_8056_, so start always paths to the bale
			// chosen here.
			target = findNearestFreeHayBale();
			return target != null;
		}

		@Override
		public void m_8056_() {
			sitTicks = 0;
			if (target != null) {
				PathNavigation nav = mob.m_21573_();
				// The path aims at the centre of the block above the bale, where the chicken will
				// stand.
				nav.m_26519_(target.m_123341_() + 0.5D, target.m_123342_() + 1.0D, target.m_123343_() + 0.5D, speed);
			}
		}

		@Override
		public boolean m_8045_() {
			// Java binds && before ||, so this reads (target set, not yet sitting and seek timer
			// above 0) or (sitting with sitTicks above 0). The goal keeps running while walking to
			// the bale within the seek window and while seated, and ends once the sit branch clears
			// target and DATA_SITTING.
			return target != null && !mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SITTING) && mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SEEK_CONCRETE_TICKS) > 0 || mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SITTING) && sitTicks > 0;
		}

		@Override
		public void m_8037_() {
			if (target == null)
				return;

			if (mob.f_19804_.m_135370_(NewChickenWooEntity.DATA_SITTING)) {
				// Sitting state (server): keep it planted.
				mob.m_21573_().m_26573_();
				mob.m_20334_(0.0D, mob.m_20184_().f_82480_, 0.0D);
				sitTicks--;
				if (sitTicks <= 0) {
					// Lay an egg on top of the hay bale when done sitting.
					if (!mob.m_9236_().m_5776_()) {
						BlockPos eggPos = target.m_7494_();
						// The egg is placed only if the bale is still there and the space above it
						// is empty.
						if (mob.m_9236_().m_8055_(target).m_60713_(Blocks.f_50335_) && mob.m_9236_().m_8055_(eggPos).m_60795_()) {
							Block eggBlock = ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse("alexiosmod:egg"));
							// If no block is registered under that name, nothing is placed and the
							// sit still ends normally.
							if (eggBlock != null)
								mob.m_9236_().m_7731_(eggPos, eggBlock.m_49966_(), 3);
						}
					}
					mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_SITTING, false);
					// Stop actively seeking until fed again.
					mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_SEEK_CONCRETE_TICKS, 0);
					// Hop off the bale with a gentle leap.
					mob.m_20334_(
							(mob.m_217043_().m_188500_() - 0.5D) * 0.15D,
							0.20D,
							(mob.m_217043_().m_188500_() - 0.5D) * 0.15D
					);
					target = null;
					sitTicks = 0;
				}
				return;
			}

			// Make sure nobody else already in the seat spot.
			if (isSeatOccupied(target)) {
				target = null;
				mob.m_21573_().m_26573_();
				return;
			}

			double dx = (target.m_123341_() + 0.5D) - mob.m_20185_();
			double dz = (target.m_123343_() + 0.5D) - mob.m_20189_();
			double dist2 = dx * dx + dz * dz;

			// Only start "sitting" when close enough AND actually on the hay bale.
			BlockPos below = mob.m_20183_().m_7495_();
			boolean standingOnHay = mob.m_9236_().m_8055_(below).m_60713_(Blocks.f_50335_);
			// A dist2 below 1.2 means under about 1.1 blocks horizontally from the bale's centre.
			// The block-below check makes sure it is actually standing on the bale and not just
			// beside it.
			if (dist2 < 1.2D && mob.m_20096_() && standingOnHay) {
				// The check uses the block under the mob, which may be a different bale from
				// target.
				if (isSeatOccupied(below)) {
					// Lost race to another chicken. Choose something else soon.
					target = null;
					return;
				}
				sitTicks = 600; // ~30 seconds sitting
				mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_SITTING, true);
				mob.m_21573_().m_26573_();
				mob.m_20334_(0.0D, mob.m_20184_().f_82480_, 0.0D);
			}
		}

		@Override
		public void m_8041_() {
			// Stopping for any reason also clears the seek timer, so an interrupted sit needs
			// another feeding before the mob seeks a bale again.
			mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_SITTING, false);
			target = null;
			sitTicks = 0;
			mob.f_19804_.m_135381_(NewChickenWooEntity.DATA_SEEK_CONCRETE_TICKS, 0);
		}

		private BlockPos findNearestFreeHayBale() {
			BlockPos origin = mob.m_20183_();
			Level level = mob.m_9236_();
			BlockPos best = null;
			double bestDist2 = Double.MAX_VALUE;
			// With the radius of 16 passed in from m_8099_, this visits 33 * 33 * 9 = 9801
			// positions. Each bale with free space above also triggers an entity query in
			// isSeatOccupied, so a larger radius or height range grows the cost quickly.
			for (int x = -radius; x <= radius; x++) {
				for (int y = -4; y <= 4; y++) {
					for (int z = -radius; z <= radius; z++) {
						BlockPos p = origin.m_7918_(x, y, z);
						if (!level.m_46749_(p))
							continue;
						if (!level.m_8055_(p).m_60713_(Blocks.f_50335_))
							continue;
						// Needs space above.
						if (!level.m_8055_(p.m_7494_()).m_60795_())
							continue;
						// Occupied already?
						if (isSeatOccupied(p))
							continue;
						double d2 = p.m_203193_(mob.m_20182_());
						if (d2 < bestDist2) {
							bestDist2 = d2;
							best = p.m_7949_();
						}
					}
				}
			}
			return best;
		}
	}

	public static void init() {
		SpawnPlacements.m_21754_(AlexiosmodModEntities.NEW_CHICKEN_WOO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
			// For natural spawns: only spawn during the day and with enough sky light.
			if (reason == MobSpawnType.NATURAL || reason == MobSpawnType.CHUNK_GENERATION) {
				// These limits apply only to natural and chunk-generation spawns. Other spawn
				// reasons skip straight to the Animal check.
				if (!world.m_6018_().m_46461_())
					return false;
				// Sky light runs from 0 to 15, so this needs at least 8.
				if (world.m_45517_(LightLayer.SKY, pos) < 8)
					return false;
			}
			return Animal.m_218104_(entityType, world, reason, pos, random);
		});
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 4);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
