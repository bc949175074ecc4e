/*
 * A floating decorative globe built on an armor stand, with gravity off and a fixed 1×1 box. A
 * main-hand click on the server broadcasts a spin event, which each client turns into a 20-tick
 * animation, and shows the globe's block coordinates in the action bar; a sneaking click returns
 * the item and removes the entity. Only player damage counts: it breaks the globe at once for an
 * instabuild player, otherwise on the fifth hit, and knockback and pushes do nothing.
 */
package net.mcreator.alexiosmod.entity;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class GlobeEntityEntity extends ArmorStand {

	private static final EntityDimensions GLOBE_DIMENSIONS = EntityDimensions.fixed(1.0F, 1.0F);
	public final AnimationState animationState0 = new AnimationState();
	/**
	 * Custom entity-event id; handleEntityEvent checks it before delegating, so a vanilla event
	 * with the same byte would never reach the superclass.
	 */
	private static final byte SPIN_EVENT = 60;
	private static final int SPIN_TIME = 20;
	private static final int HITS_TO_BREAK = 5;
	private int clientSpinTimer = 0;
	private int globeHits = 0;
	/**
	 * Last position with all three coordinates finite; the flag separates "never set" from a real
	 * origin at Vec3.ZERO.
	 */
	private Vec3 realWorldPosition = Vec3.ZERO;
	private boolean hasRealWorldPosition = false;

	public GlobeEntityEntity(EntityType<? extends ArmorStand> type, Level level) {
		super(type, level);
		this.setNoGravity(true);
		this.setNoBasePlate(true);
		this.setCustomNameVisible(false);
		// Needed so the bounding box takes the 1×1 size from getDefaultDimensions instead of the
		// armor stand's.
		this.refreshDimensions();
	}

	@Override
	public EntityDimensions getDefaultDimensions(Pose pose) {
		return GLOBE_DIMENSIONS;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return ArmorStand.createAttributes();
	}

	/**
	 * Falls back in order: own coordinates, then the vehicle's position if riding and those are
	 * not finite, then the cached value, and finally position() if nothing finite was ever seen.
	 */
	private Vec3 getRealWorldPosition() {
		Vec3 current = this.position();
		if (this.isPassenger() && this.getVehicle() != null) {
			Entity vehicle = this.getVehicle();
			// The vehicle position is only a fallback when the globe's own coordinates are not finite.
			current = new Vec3(this.getX(), this.getY(), this.getZ());
			if (!Double.isFinite(current.x) || !Double.isFinite(current.y) || !Double.isFinite(current.z)) {
				current = vehicle.position();
			}
		}

		if (Double.isFinite(current.x) && Double.isFinite(current.y) && Double.isFinite(current.z)) {
			this.realWorldPosition = current;
			this.hasRealWorldPosition = true;
		}

		if (this.hasRealWorldPosition) {
			return this.realWorldPosition;
		}
		return this.position();
	}

	private BlockPos getRealWorldBlockPos() {
		Vec3 pos = this.getRealWorldPosition();
		// Mth.floor rounds down, so x = -0.5 gives block -1, where an int cast would give 0.
		return new BlockPos(Mth.floor(pos.x), Mth.floor(pos.y), Mth.floor(pos.z));
	}

	@Override
	public InteractionResult interactAt(Player player, Vec3 hitPosition, InteractionHand hand) {
		if (hand != InteractionHand.MAIN_HAND) {
			return InteractionResult.PASS;
		}

		// Sneak-click pickup: if the inventory is full, the stack is dropped at the player. The
		// client also returns SUCCESS so the click is consumed on both sides.
		if (player.isShiftKeyDown()) {
			if (!this.level().isClientSide()) {
				ItemStack globeStack = new ItemStack(AlexiosmodModItems.GLOBE.get());
				if (!player.getInventory().add(globeStack)) {
					player.drop(globeStack, false);
				}
				this.playSound(SoundEvents.ITEM_PICKUP, 0.8F, 1.0F);
				this.discard();
			}
			return InteractionResult.SUCCESS;
		}

		if (!this.level().isClientSide()) {
			// Tell clients to play the spin animation once.
			this.level().broadcastEntityEvent(this, SPIN_EVENT);

			BlockPos worldPos = this.getRealWorldBlockPos();
			int x = worldPos.getX();
			int y = worldPos.getY();
			int z = worldPos.getZ();

			player.displayClientMessage(Component.literal("Coordinates: X " + x + "  Y " + y + "  Z " + z), true);
			this.playSound(SoundEvents.COPPER_HIT, 0.6F, 1.2F);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void tick() {
		super.tick();
		// Forces gravity off again every tick, whatever cleared the flag.
		if (!this.isNoGravity()) {
			this.setNoGravity(true);
		}
		Vec3 current = new Vec3(this.getX(), this.getY(), this.getZ());
		if (Double.isFinite(current.x) && Double.isFinite(current.y) && Double.isFinite(current.z)) {
			this.realWorldPosition = current;
			this.hasRealWorldPosition = true;
		}

		// Only clients count down; the timer is set by handleEntityEvent. With SPIN_TIME = 20, the
		// animation stops on the tick the counter reaches 0.
		if (this.level().isClientSide() && this.clientSpinTimer > 0) {
			this.clientSpinTimer--;
			if (!this.animationState0.isStarted()) {
				this.animationState0.start(this.tickCount);
			}
			if (this.clientSpinTimer <= 0) {
				this.animationState0.stop();
			}
		}
	}

	@Override
	public void handleEntityEvent(byte id) {
		// Custom spin event: restart the spin animation on the client.
		if (id == SPIN_EVENT) {
			// Stopping before starting makes a repeated click restart the spin from its first
			// frame.
			this.animationState0.stop();
			this.animationState0.start(this.tickCount);
			this.clientSpinTimer = SPIN_TIME;
			return;
		}
		super.handleEntityEvent(id);
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		Entity attacker = source.getEntity();
		if (attacker instanceof Player player) {
			// The client reports success without counting, so globeHits only advances on the
			// server.
			if (this.level().isClientSide()) {
				return true;
			}
			if (player.getAbilities().instabuild) {
				this.playSound(SoundEvents.WOOD_BREAK, 1.0F, 1.0F);
				this.discard();
				return true;
			}
			this.globeHits++;
			this.playSound(SoundEvents.WOOD_HIT, 0.8F, 0.9F + this.random.nextFloat() * 0.2F);
			if (this.globeHits >= HITS_TO_BREAK) {
				this.breakAndDropGlobe();
			}
			return true;
		}
		// Damage with no player behind it, such as fire or explosions, is refused entirely.
		return false;
	}

	private void breakAndDropGlobe() {
		if (this.level().isClientSide()) {
			return;
		}
		this.playSound(SoundEvents.WOOD_BREAK, 1.0F, 1.0F);
		this.spawnAtLocation(new ItemStack(AlexiosmodModItems.GLOBE.get()));
		this.discard();
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	public void knockback(double strength, double x, double z) {
		// Ignored.
	}

	@Override
	public void push(double x, double y, double z) {
		// Ignored.
	}

	@Override
	public void push(Entity entity) {
		// Ignored.
	}
}
