package net.mcreator.alexiosmod.entity;

import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class ChickEntity extends PathfinderMob {

	/** Track client-side anim state (kept for model/anim use). */
	public final AnimationState animationState1 = new AnimationState();

	/** Tuning: growth time (ticks). */
	private static final int GROW_UP_TICKS = 6000;

	/** Each feeding speeds growth by this many ticks. */
	private static final int FEED_SPEEDUP_TICKS = 20 * 60; // 1 minute

	/** Server-only ticks elapsed since spawn (not saved/reloaded). */
	private int growTicks = 0;

	/** Target the ticks for growth to complete (mutable so feeding can adjust). */
	private int growUpTargetTicks = GROW_UP_TICKS;

	// Spawn packet constructor
	public ChickEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Client-side copies built from the spawn packet always use the registered CHICK type.
		this(AlexiosmodModEntities.CHICK.get(), world);
	}

	public ChickEntity(EntityType<? extends ChickEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		this.f_21364_ = 0;
		m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// A lower number means a higher priority, so floating and panicking win over following a
		// player who holds the feed item.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.45D));
		// Tempting with the feed item helps players speed growth
		this.f_21345_.m_25352_(2, new TemptGoal(this, 1.10D, Ingredient.m_43929_(Items.f_42404_), false));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.15D, 25));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11750_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return SoundEvents.f_11753_;
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundEvents.f_11751_;
	}

	@Override
	public float m_6100_() {
		return 1.45F;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		if (!m_9236_().f_46443_) {
			// effect while falling
			boolean isFalling = !m_20096_() && m_20184_().f_82480_ < -0.03D;
			if (isFalling) {
				// The effect lasts 10 ticks and is reapplied on every falling tick, so it runs out
				// shortly after landing.
				m_7292_(new MobEffectInstance(MobEffects.f_19591_, 10, 0, true, false));
			}

			// --- Server growth logic (not persisted or synced).
			growTicks++;
			// At 20 ticks per second the default target of 6000 ticks is 5 minutes. A reload
			// restarts the count.
			if (growTicks >= growUpTargetTicks) {
				ServerLevel serverLevel = (ServerLevel) m_9236_();

				// little pop
				serverLevel.m_8767_(ParticleTypes.f_123748_,
						m_20185_(), m_20186_() + m_20206_() * 0.6, m_20189_(), 20,
						0.3, 0.25, 0.3, 0.02);

				// Spawn adult
				EntityType<NewChickenWooEntity> adultType = AlexiosmodModEntities.NEW_CHICKEN_WOO.get();
				NewChickenWooEntity adult = adultType.m_20615_(serverLevel);
				// The baby is discarded below even when no adult was created.
				if (adult != null) {
					adult.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
					serverLevel.m_7967_(adult);
				}

				// Discard baby.
				m_146870_();
				// Return so nothing else in this tick runs for the discarded baby.
				return;
			}
		}

		if (m_9236_().f_46443_) {
			// This uses the same falling test as the server check above, so the animation follows
			// the same condition.
			boolean isFallingAnim = !m_20096_() && m_20184_().f_82480_ < -0.03D;
			animationState1.m_246184_(isFallingAnim, this.f_19797_);
		}
	}

	// Allow feeding to speed up growth.
	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (stack.m_150930_(Items.f_42404_)) {
			if (!m_9236_().f_46443_) {
				// Speed up growth (up to the cap), server-side only.
				growTicks = Math.min(growUpTargetTicks, growTicks + FEED_SPEEDUP_TICKS);

				// Small feedback particles
				ServerLevel serverLevel = (ServerLevel) m_9236_();
				serverLevel.m_8767_(ParticleTypes.f_123748_,
						m_20185_(), m_20186_() + m_20206_() * 0.6, m_20189_(), 8,
						0.2, 0.2, 0.2, 0.01);

				// Consume the item if not in creative.
				if (!player.m_150110_().f_35937_) {
					// The item is only used up on the server.
					stack.m_41774_(1);
				}
			}
			// Both sides return here, so feeding never reaches super.m_6071_.
			return InteractionResult.m_19078_(m_9236_().f_46443_);
		}

		return super.m_6071_(player, hand);
	}

	public static void init() {
		// Spawns use the default Mob spawn rules, on the ground and checked against the heightmap
		// that ignores leaves.
		SpawnPlacements.m_21754_(
				AlexiosmodModEntities.CHICK.get(),
				SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> Mob.m_217057_(entityType, world, reason, pos, random));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
		builder = builder.m_22268_(Attributes.f_22276_, 3);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		return builder;
	}
}
