// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.phys.Vec3;
import net.minecraft.nbt.CompoundTag;

/** An entity with health, attributes and equipment. */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	/** The effects on this entity, by effect. */
	private final Map<net.minecraft.world.effect.MobEffect, net.minecraft.world.effect.MobEffectInstance> activeEffects = new java.util.LinkedHashMap<>();

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.STEP_HEIGHT).add(Attributes.KNOCKBACK_RESISTANCE);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(net.minecraft.world.InteractionHand hand) {
		return getItemBySlot(hand == net.minecraft.world.InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(net.minecraft.world.InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == net.minecraft.world.InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/** Ticks the entity, then its effects (counting them down, running their ticks, removing the ones that ran out). */
	@Override
	public void tick() {
		super.tick();
		tickEffects();
		updateSwingTime();
		detectEquipmentUpdates();
		updatingUsingItem();
		livingTick();
	}

	protected void tickEffects() {
		for (net.minecraft.world.effect.MobEffectInstance instance : java.util.List.copyOf(activeEffects.values())) {
			// Only the server takes off what ran out; a client's copy waits for the server to say so.
			if (!instance.tick(this, () -> {
			}) && !level().isClientSide() && activeEffects.get(instance.getEffect().value()) == instance) {
				activeEffects.remove(instance.getEffect().value());
				onEffectRemoved(instance);
			}
		}
		// On the client the visible effects give off their particles now and then: 1 in 4 a tick, 1 in 20 when all are ambient.
		if (!level().isClientSide())
			return;
		java.util.List<net.minecraft.core.particles.ParticleOptions> particles = activeEffects.values().stream().filter(MobEffectInstance::isVisible)
				.map(instance -> instance.getEffect().value().createParticleOptions(instance)).filter(java.util.Objects::nonNull).toList();
		boolean ambient = activeEffects.values().stream().allMatch(MobEffectInstance::isAmbient);
		if (!particles.isEmpty() && random.nextInt(ambient ? 20 : 4) == 0)
			level().addParticle(particles.get(random.nextInt(particles.size())), getX() + (random.nextDouble() - 0.5) * getBbWidth(), getY() + random.nextDouble() * getBbHeight(),
					getZ() + (random.nextDouble() - 0.5) * getBbWidth(), 1.0, 1.0, 1.0);
	}

	public boolean addEffect(net.minecraft.world.effect.MobEffectInstance instance) {
		return addEffect(instance, null);
	}

	/** Puts the effect on, or updates the one already on when the new one is stronger or longer. */
	public boolean addEffect(net.minecraft.world.effect.MobEffectInstance instance, Entity source) {
		net.minecraft.world.effect.MobEffect effect = instance.getEffect().value();
		net.minecraft.world.effect.MobEffectInstance existing = activeEffects.get(effect);
		if (existing == null) {
			activeEffects.put(effect, instance);
			onEffectAdded(instance, source);
			effect.onEffectAdded(this, instance.getAmplifier());
			return true;
		}
		if (existing.update(instance)) {
			onEffectUpdated(existing, true, source);
			return true;
		}
		return false;
	}

	/** Puts the effect on as it is, in place of the one already on: how a client takes what the server sent. */
	public void forceAddEffect(net.minecraft.world.effect.MobEffectInstance instance, Entity source) {
		if (activeEffects.put(instance.getEffect().value(), instance) == null)
			onEffectAdded(instance, source);
		else
			onEffectUpdated(instance, true, source);
	}

	/** The effect was put on: on the server its attribute changes apply (a client has them from the server's attributes). */
	protected void onEffectAdded(net.minecraft.world.effect.MobEffectInstance instance, Entity source) {
		if (!level().isClientSide())
			instance.getEffect().value().addAttributeModifiers(getAttributes(), instance.getAmplifier());
	}

	/** The effect on was changed (stronger, longer or shown otherwise); with reapply its attribute changes follow. */
	protected void onEffectUpdated(net.minecraft.world.effect.MobEffectInstance instance, boolean reapply, Entity source) {
		if (reapply && !level().isClientSide())
			instance.getEffect().value().addAttributeModifiers(getAttributes(), instance.getAmplifier());
	}

	/** The effect was taken off: its attribute changes go. */
	protected void onEffectRemoved(net.minecraft.world.effect.MobEffectInstance instance) {
		instance.getEffect().value().removeAttributeModifiers(getAttributes());
	}

	public boolean hasEffect(Holder<net.minecraft.world.effect.MobEffect> effect) {
		return activeEffects.containsKey(effect.value());
	}

	public net.minecraft.world.effect.MobEffectInstance getEffect(Holder<net.minecraft.world.effect.MobEffect> effect) {
		return activeEffects.get(effect.value());
	}

	public boolean removeEffect(Holder<net.minecraft.world.effect.MobEffect> effect) {
		net.minecraft.world.effect.MobEffectInstance removed = removeEffectNoUpdate(effect);
		if (removed == null)
			return false;
		onEffectRemoved(removed);
		return true;
	}

	/** Takes the effect off and nothing more: how a client takes the server's word that it is gone. */
	public net.minecraft.world.effect.MobEffectInstance removeEffectNoUpdate(Holder<net.minecraft.world.effect.MobEffect> effect) {
		return activeEffects.remove(effect.value());
	}

	public java.util.Collection<net.minecraft.world.effect.MobEffectInstance> getActiveEffects() {
		return java.util.List.copyOf(activeEffects.values());
	}


	// ---- living state, damage, death, movement (entities helper)
	public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	public float xxa, yya, zza;
	protected boolean jumping;
	public int hurtTime;
	public int deathTime;
	public int invulnerableTime;
	private boolean dead;
	private float speed;
	private LivingEntity lastHurtByMob;

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0.0F;
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	public void heal(float amount) {
		if (health > 0.0F)
			setHealth(health + amount);
	}

	public boolean isBaby() {
		return false;
	}

	public float maxUpStep() {
		return (float) getAttributeValue(Attributes.STEP_HEIGHT);
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	public void setYHeadRot(float rot) {
		yHeadRot = rot;
	}

	public void setYBodyRot(float rot) {
		yBodyRot = rot;
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public void setLastHurtByMob(LivingEntity mob) {
		lastHurtByMob = mob;
	}

	public static EquipmentSlot getSlotForHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	/** Whether the arm is swinging, and for how many ticks it has been (a swing lasts 6 ticks). */
	public boolean swinging;
	public int swingTime;
	public InteractionHand swingingArm;

	public void swing(InteractionHand hand) {
		swing(hand, false);
	}

	/** Starts a swing of the arm, unless one is in its first half. */
	public void swing(InteractionHand hand, boolean updateSelf) {
		if (!swinging || swingTime >= 3 || swingTime < 0) {
			swingTime = -1;
			swinging = true;
			swingingArm = hand;
		}
	}

	protected void updateSwingTime() {
		if (swinging && ++swingTime >= 6) {
			swingTime = 0;
			swinging = false;
		}
	}

	public boolean canDrownInFluidType(net.neoforged.neoforge.fluids.FluidType type) {
		return true;
	}

	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	protected SoundEvent getDeathSound() {
		return null;
	}

	protected float getSoundVolume() {
		return 1.0F;
	}

	public float getVoicePitch() {
		return isBaby() ? 1.5F : 1.0F;
	}

	protected void playStepSound(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
	}

	@Override
	public boolean isPickable() {
		return !isRemoved();
	}

	@Override
	public boolean isPushable() {
		return isAlive();
	}

	@Override
	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		net.neoforged.neoforge.event.entity.living.LivingFallEvent fall = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingFallEvent(this, distance, multiplier));
		if (fall.isCanceled())
			return false;
		distance = fall.getDistance();
		multiplier = fall.getDamageMultiplier();
		int damage = Mth.ceil((distance - 3.0F) * multiplier);
		if (damage <= 0)
			return false;
		hurt(source, damage);
		return true;
	}

	/** Takes the damage: health goes down, the attacker is remembered, and at zero health the entity dies. */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide() || isRemoved() || isDeadOrDying() || amount <= 0.0F)
			return false;
		if (invulnerableTime > 10)
			return false;
		invulnerableTime = 20;
		hurtTime = 10;
		if (source.getEntity() instanceof LivingEntity attacker) {
			setLastHurtByMob(attacker);
			attacker.setLastHurtMob(this);
		}
		Entity direct = source.getDirectEntity();
		if (direct != null) {
			double dx = direct.getX() - getX(), dz = direct.getZ() - getZ();
			if (dx * dx + dz * dz > 1.0E-4)
				knockback(0.4, dx, dz);
		}
		net.neoforged.neoforge.common.damagesource.DamageContainer container = new net.neoforged.neoforge.common.damagesource.DamageContainer(source, amount);
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Pre(this, container));
		// As actuallyHurt does after Pre: absorption takes what it can, health the rest.
		float absorbed = Math.min(getAbsorptionAmount(), Math.max(0.0F, container.getNewDamage()));
		setAbsorptionAmount(getAbsorptionAmount() - absorbed);
		container.setNewDamage(container.getNewDamage() - absorbed);
		if (container.getNewDamage() > 0.0F)
			setHealth(health - container.getNewDamage());
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Post(this, container));
		if (isDeadOrDying()) {
			SoundEvent death = getDeathSound();
			if (death != null)
				playSound(death, getSoundVolume(), getVoicePitch());
			die(source);
		} else
			playHurtSound(source);
		return true;
	}

	public void knockback(double strength, double x, double z) {
		strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		if (strength <= 0.0)
			return;
		hasImpulse = true;
		Vec3 d = new Vec3(x, 0.0, z).normalize().scale(strength);
		Vec3 m = getDeltaMovement();
		setDeltaMovement(m.x / 2.0 - d.x, onGround() ? Math.min(0.4, m.y / 2.0 + strength) : m.y, m.z / 2.0 - d.z);
	}

	public void die(DamageSource source) {
		if (dead)
			return;
		dead = true;
		if (level() instanceof ServerLevel serverLevel)
			dropCustomDeathLoot(serverLevel, source, source.getEntity() instanceof net.minecraft.world.entity.player.Player);
	}

	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
	}

	public void kill() {
		hurt(damageSources().generic(), Float.MAX_VALUE);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health"))
			health = tag.getFloat("Health");
	}

	/** A living tick: the entity's ai and movement, then the hurt and death clocks. */
	private void livingTick() {
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
		if (hurtTime > 0)
			hurtTime--;
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (getRemainingFireTicks() > 0)
			setRemainingFireTicks(getRemainingFireTicks() - 1);
		if (!isDeadOrDying())
			aiStep();
		else if (++deathTime >= 20 && !level().isClientSide())
			remove(RemovalReason.KILLED);
		double moved = Math.sqrt((getX() - xo) * (getX() - xo) + (getZ() - zo) * (getZ() - zo));
		walkAnimation.update(Math.min((float) moved * 4.0F, 1.0F), 0.4F);
	}

	public void aiStep() {
		if (isEffectiveAi() && !level().isClientSide())
			serverAiStep();
		if (jumping && onGround()) {
			setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
			hasImpulse = true;
		}
		if (!isPassenger())
			travel(new Vec3(xxa, yya, zza));
		pushEntities();
		// Out of powder snow (the stand-in has none) frozen ticks thaw 2 a tick; on a client this stands for the server's value that entity data would bring.
		setTicksFrozen(Math.max(0, getTicksFrozen() - 2));
	}

	protected void serverAiStep() {
	}

	public boolean isEffectiveAi() {
		return !level().isClientSide();
	}

	private void pushEntities() {
		if (level().isClientSide() || !(this instanceof Mob))
			return;
		for (net.minecraft.world.entity.player.Player player : level().getEntitiesOfClass(net.minecraft.world.entity.player.Player.class, getBoundingBox().inflate(0.2, 0.0, 0.2), p -> p.isAlive()))
			if (player != this)
				playerTouch(player);
	}

	/** Moves by the input (strafe, up, forward): accelerates along the facing, moves, then gravity and friction. */
	public void travel(Vec3 input) {
		if (isNoGravity() && !onGround()) {
			moveRelative(getSpeed() * 0.5F, input);
			move(MoverType.SELF, getDeltaMovement());
			setDeltaMovement(getDeltaMovement().scale(0.91));
			return;
		}
		if (isInWater()) {
			moveRelative(0.02F, input);
			move(MoverType.SELF, getDeltaMovement());
			Vec3 m = getDeltaMovement().scale(0.8);
			setDeltaMovement(m.x, m.y - 0.005, m.z);
			return;
		}
		float friction = onGround() ? 0.546F : 0.91F;
		float accel = onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F;
		moveRelative(accel, input);
		move(MoverType.SELF, getDeltaMovement());
		Vec3 m = getDeltaMovement();
		double y = isNoGravity() ? m.y : m.y - 0.08;
		setDeltaMovement(m.x * friction, y * 0.98, m.z * friction);
	}

	// Item use: a use lasts the item's use duration, then the item finishes and its result replaces the stack in hand.
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private net.minecraft.world.InteractionHand usedItemHand = net.minecraft.world.InteractionHand.MAIN_HAND;
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

	/** Whether using items costs this entity nothing (creative players). */
	public boolean hasInfiniteMaterials() {
		return false;
	}

	public void startUsingItem(net.minecraft.world.InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem())
			return;
		useItem = stack;
		useItemRemaining = stack.getUseDuration(this);
		usedItemHand = hand;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public net.minecraft.world.InteractionHand getUsedItemHand() {
		return usedItemHand;
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	/** Counts the use down each tick; the use stops when the stack in hand changed. */
	protected void updatingUsingItem() {
		if (!isUsingItem())
			return;
		if (getItemInHand(usedItemHand) != useItem) {
			stopUsingItem();
			return;
		}
		if (--useItemRemaining <= 0 && !level().isClientSide())
			completeUsingItem();
	}

	protected void completeUsingItem() {
		ItemStack result = useItem.finishUsingItem(level(), this);
		if (result != useItem)
			setItemInHand(usedItemHand, result);
		stopUsingItem();
	}

	/** Eating: the food stack loses one item (not for creative players). */
	public ItemStack eat(Level level, ItemStack food, net.minecraft.world.food.FoodProperties foodProperties) {
		food.consume(1, this);
		return food;
	}

	/** When the stack in a slot changed, the old stack's attribute modifiers go and the new stack's come. */
	protected void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
			ItemStack now = getItemBySlot(slot);
			if (ItemStack.matches(old, now))
				continue;
			net.minecraft.world.item.component.ItemAttributeModifiers oldModifiers = old.get(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS);
			if (oldModifiers != null)
				oldModifiers.forEach(slot, (attribute, modifier) -> {
					AttributeInstance instance = getAttribute(attribute);
					if (instance != null)
						instance.removeModifier(modifier.id());
				});
			net.minecraft.world.item.component.ItemAttributeModifiers newModifiers = now.get(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS);
			if (newModifiers != null)
				newModifiers.forEach(slot, (attribute, modifier) -> {
					AttributeInstance instance = getAttribute(attribute);
					if (instance != null)
						instance.addTransientModifier(modifier);
				});
			lastEquipment.put(slot, now.copy());
		}
	}

	public void setZza(float zza) {
		this.zza = zza;
	}

	// Client mixins helper: elytra flight and the main arm.
	private boolean fallFlying;

	public boolean isFallFlying() {
		return fallFlying;
	}

	public void setFallFlying(boolean fallFlying) {
		this.fallFlying = fallFlying;
	}

	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}

	// Absorption: extra hearts that take damage before health does.
	private float absorptionAmount;

	public float getAbsorptionAmount() {
		return absorptionAmount;
	}

	public void setAbsorptionAmount(float amount) {
		this.absorptionAmount = Math.max(0.0F, amount);
	}

	private LivingEntity lastHurtMob;

	/** The entity this one last hurt. */
	public LivingEntity getLastHurtMob() {
		return lastHurtMob;
	}

	public void setLastHurtMob(Entity entity) {
		lastHurtMob = entity instanceof LivingEntity living ? living : null;
	}

	protected void playHurtSound(DamageSource source) {
		SoundEvent sound = getHurtSound(source);
		if (sound != null)
			playSound(sound, 1.0F, 1.0F);
	}

	/** A living entity whose eyes are inside a suffocating block takes 1 damage a tick. */
	@Override
	public void baseTick() {
		super.baseTick();
		if (isAlive() && !level().isClientSide() && isInWall())
			hurt(damageSources().inWall(), 1.0F);
	}
}
