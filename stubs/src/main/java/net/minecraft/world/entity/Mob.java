// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.lookControl = new LookControl(this);
		this.moveControl = new MoveControl(this);
		this.navigation = createNavigation(level);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return createLivingAttributes().add(Attributes.FOLLOW_RANGE);
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	public boolean isPersistenceRequired() {
		return persistenceRequired;
	}

	public void setDropChance(EquipmentSlot slot, float chance) {
		dropChances.put(slot, chance);
	}

	/** The chance that the item in this slot drops on death: 0.085 until set. */
	public float getEquipmentDropChance(EquipmentSlot slot) {
		return dropChances.getOrDefault(slot, 0.085F);
	}

	// ---- ai: goals, controls, navigation, target, leash (entities helper)
	protected final GoalSelector goalSelector = new GoalSelector();
	protected final GoalSelector targetSelector = new GoalSelector();
	protected LookControl lookControl;
	protected MoveControl moveControl;
	protected PathNavigation navigation;
	protected int xpReward;
	private boolean noAi;
	private LivingEntity target;
	private Entity leashHolder;

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public MoveControl getMoveControl() {
		return moveControl;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public GoalSelector getGoalSelector() {
		return goalSelector;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	public boolean isNoAi() {
		return noAi;
	}

	@Override
	public boolean isEffectiveAi() {
		return super.isEffectiveAi() && !noAi;
	}

	public LivingEntity getTarget() {
		return target;
	}

	/** Sets the target unless a handler of LivingChangeTargetEvent cancels the change (it may also swap the target). */
	public void setTarget(LivingEntity target) {
		net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent(this, target));
		if (!event.isCanceled())
			this.target = event.getNewAboutToBeSetTarget();
	}

	@Override
	public void setSpeed(float speed) {
		super.setSpeed(speed);
		this.zza = speed;
	}

	/**
	 * The server's ai step: target goals and goals, then navigation, movement and look. The selectors run fully on every
	 * other tick (and on the first two); in between only their running goals that need an update every tick are ticked.
	 */
	@Override
	protected void serverAiStep() {
		if ((tickCount + getId()) % 2 != 0 && tickCount > 1) {
			targetSelector.tickRunningGoals(false);
			goalSelector.tickRunningGoals(false);
		} else {
			targetSelector.tick();
			goalSelector.tick();
		}
		navigation.tick();
		moveControl.tick();
		lookControl.tick();
	}

	public boolean canBeLeashed() {
		return !isLeashed();
	}

	public boolean isLeashed() {
		return leashHolder != null;
	}

	public Entity getLeashHolder() {
		return leashHolder;
	}

	public void setLeashedTo(Entity holder, boolean broadcast) {
		leashHolder = holder;
	}

	public void dropLeash(boolean broadcast, boolean dropItem) {
		leashHolder = null;
	}

	public boolean removeWhenFarAway(double distance) {
		return true;
	}

	public boolean requiresCustomPersistence() {
		return isPassenger();
	}

	protected SoundEvent getAmbientSound() {
		return null;
	}

	public int getAmbientSoundInterval() {
		return 80;
	}

	private int ambientSoundTime;

	/** Now and then (at least getAmbientSoundInterval ticks apart) a living mob makes its ambient sound. */
	@Override
	public void baseTick() {
		super.baseTick();
		if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
			ambientSoundTime = -getAmbientSoundInterval();
			playAmbientSound();
		}
	}

	public void playAmbientSound() {
		SoundEvent sound = getAmbientSound();
		if (sound != null)
			playSound(sound, getSoundVolume(), getVoicePitch());
	}

	/** Vanilla's player click on a mob: a lead leashes a mob that can be leashed (and is not yet), else the mob's own interaction. */
	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		if (!isAlive())
			return InteractionResult.PASS;
		net.minecraft.world.item.ItemStack stack = player.getItemInHand(hand);
		if (stack.is(net.minecraft.world.item.Items.LEAD) && canBeLeashed() && !isLeashed()) {
			setLeashedTo(player, true);
			stack.shrink(1);
			return InteractionResult.sidedSuccess(level().isClientSide());
		}
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Hits the target with this mob's attack damage. */
	public boolean doHurtTarget(Entity target) {
		float damage = (float) getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE);
		return target.hurt(damageSources().mobAttack(this), damage);
	}

	public boolean isWithinMeleeAttackRange(LivingEntity entity) {
		double reach = getBbWidth() + 0.828;
		double dx = entity.getX() - getX(), dz = entity.getZ() - getZ();
		return dx * dx + dz * dz <= reach * reach + entity.getBbWidth() * entity.getBbWidth() && Math.abs(entity.getY() - getY()) < 2.0;
	}

	/** The default rule for mobs spawning: the block below is not air. */
	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		BlockPos below = pos.below();
		return reason == MobSpawnType.SPAWNER || level.getBlockState(below).isValidSpawn(level, below, type);
	}

	public int getMaxHeadYRot() {
		return 10;
	}

	public int getMaxHeadXRot() {
		return 40;
	}

	@Override
	public void tick() {
		super.tick();
	}

	private boolean aggressive;

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	private boolean leftHanded;

	public boolean isLeftHanded() {
		return leftHanded;
	}

	public void setLeftHanded(boolean leftHanded) {
		this.leftHanded = leftHanded;
	}

	private net.minecraft.world.entity.ai.sensing.Sensing sensing;

	public net.minecraft.world.entity.ai.sensing.Sensing getSensing() {
		if (sensing == null)
			sensing = new net.minecraft.world.entity.ai.sensing.Sensing(this);
		return sensing;
	}

	/** Whether this mob has a body armor slot that a click can fill: not a plain mob. */
	public boolean canWearBodyArmor() {
		return false;
	}

	/** Whether the stack can go in this mob's body armor slot: no item for a plain mob. */
	public boolean isBodyArmorItem(net.minecraft.world.item.ItemStack stack) {
		return false;
	}

	private boolean canPickUpLoot;

	public void setCanPickUpLoot(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	/** A spawned mob's start: nothing more in the stand-in than giving back the group data. */
	public SpawnGroupData finalizeSpawn(net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
		return spawnGroupData;
	}
}
