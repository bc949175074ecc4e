// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = register("player", null, Player.createAttributes());
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, Zombie.createAttributes());
	public static final EntityType<ZombieHorse> ZOMBIE_HORSE = register("zombie_horse", ZombieHorse::new, ZombieHorse.createAttributes());

	private final EntityFactory<T> factory;

	public EntityType(EntityFactory<T> factory) {
		this.factory = factory;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, AttributeSupplier.Builder attributes) {
		EntityType<T> type = Registry.register(BuiltInRegistries.ENTITY_TYPE, name, new EntityType<>(factory));
		if (attributes != null)
			DefaultAttributes.put((EntityType) type, attributes.build());
		return type;
	}

	/** A new entity of this type in the level, not yet added to it; null for types that cannot be made so. */
	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
