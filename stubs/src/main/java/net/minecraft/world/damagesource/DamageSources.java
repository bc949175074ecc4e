// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * New source each call, where the game caches them; a null shooter still gives fireball, not
 * unattributed fireball.
 */
public class DamageSources {
	public DamageSource generic() {
		return new DamageSource(DamageTypes.GENERIC);
	}

	public DamageSource magic() {
		return new DamageSource(DamageTypes.MAGIC);
	}

	public DamageSource drown() {
		return new DamageSource(DamageTypes.DROWN);
	}

	public DamageSource freeze() {
		return new DamageSource(DamageTypes.FREEZE);
	}

	public DamageSource fall() {
		return new DamageSource(DamageTypes.FALL);
	}

	public DamageSource cactus() {
		return new DamageSource(DamageTypes.CACTUS);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return new DamageSource(DamageTypes.MOB_ATTACK, mob);
	}

	public DamageSource playerAttack(Player player) {
		return new DamageSource(DamageTypes.PLAYER_ATTACK, player);
	}

	public DamageSource thrown(Entity projectile, Entity thrower) {
		return new DamageSource(DamageTypes.THROWN, projectile, thrower);
	}

	public DamageSource fireball(Entity fireball, Entity shooter) {
		return new DamageSource(DamageTypes.FIREBALL, fireball, shooter);
	}

	public DamageSource inWall() {
		return new DamageSource(DamageTypes.IN_WALL);
	}
}
