// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** The mob follows a player within 10 blocks who holds one of the tempting items. */
public class TemptGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final Predicate<ItemStack> items;
	protected Player player;

	public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
		this(mob, speedModifier, (Predicate<ItemStack>) items::test, canScare);
	}

	public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.items = items;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	private boolean shouldFollow(Player p) {
		return items.test(p.getMainHandItem()) || items.test(p.getOffhandItem());
	}

	@Override
	public boolean canUse() {
		player = null;
		double best = 100.0;
		for (Player p : mob.level().players()) {
			double d = mob.distanceToSqr(p);
			if (p.isAlive() && !p.isSpectator() && d < best && shouldFollow(p)) {
				best = d;
				player = p;
			}
		}
		return player != null;
	}

	@Override
	public boolean canContinueToUse() {
		return canUse();
	}

	@Override
	public void stop() {
		// No cooldown is set here, unlike Minecraft, where a stopped tempt goal cannot start again
		// for about 100 ticks.
		player = null;
		mob.getNavigation().stop();
	}

	@Override
	public void tick() {
		mob.getLookControl().setLookAt(player, mob.getMaxHeadYRot() + 20, mob.getMaxHeadXRot());
		if (mob.distanceToSqr(player) < 6.25)
			mob.getNavigation().stop();
		else
			mob.getNavigation().moveTo(player, speedModifier);
	}
}
