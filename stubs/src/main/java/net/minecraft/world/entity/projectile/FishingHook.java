// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A fishing rod's hook: thrown from the player's eyes along the look, it flies and falls until it meets a block, where
 * it stays. It is gone once its player no longer holds a rod or is more than 32 blocks away.
 */
public class FishingHook extends Projectile {
	public FishingHook(EntityType<? extends FishingHook> type, Level level) {
		super(type, level);
	}

	public FishingHook(Player player, Level level, int luck, int lureSpeed) {
		this(EntityType.FISHING_BOBBER, level);
		setOwner(player);
		Vec3 eye = player.getEyePosition();
		setPos(eye.x, eye.y, eye.z);
		setDeltaMovement(player.getLookAngle().scale(0.6));
		player.fishing = this;
	}

	public Player getPlayerOwner() {
		return getOwner() instanceof Player player ? player : null;
	}

	@Override
	protected float getGravity() {
		return isNoGravity() ? 0.0F : 0.03F;
	}

	@Override
	public void tick() {
		Player owner = getPlayerOwner();
		if (!level().isClientSide() && (owner == null || !owner.isAlive() || !(owner.getMainHandItem().is(Items.FISHING_ROD) || owner.getOffhandItem().is(Items.FISHING_ROD)) || distanceToSqr(owner) > 1024.0)) {
			discard();
			return;
		}
		Vec3 next = position().add(getDeltaMovement());
		BlockPos pos = BlockPos.containing(next);
		if (!level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty()) {
			setDeltaMovement(Vec3.ZERO);
			return;
		}
		super.tick();
	}

	@Override
	public void remove(RemovalReason reason) {
		Player owner = getPlayerOwner();
		if (owner != null && owner.fishing == this)
			owner.fishing = null;
		super.remove(reason);
	}
}
