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

/**
 * Registers each listed entity type under its plain name with an optional factory and default
 * attributes, and gives a few of them their size; Builder makes unregistered types with a chosen
 * category and size.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = register("player", null, Player.createAttributes());
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = register("item", net.minecraft.world.entity.item.ItemEntity::new, null);
	public static final EntityType<net.minecraft.world.entity.monster.warden.Warden> WARDEN = register("warden", net.minecraft.world.entity.monster.warden.Warden::new, net.minecraft.world.entity.monster.Monster.createMonsterAttributes());
	public static final EntityType<net.minecraft.world.entity.item.FallingBlockEntity> FALLING_BLOCK = register("falling_block", net.minecraft.world.entity.item.FallingBlockEntity::new, null);
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, Zombie.createAttributes());
	public static final EntityType<net.minecraft.world.entity.monster.Skeleton> SKELETON = register("skeleton", net.minecraft.world.entity.monster.Skeleton::new, net.minecraft.world.entity.monster.Skeleton.createAttributes());
	public static final EntityType<net.minecraft.world.entity.projectile.FishingHook> FISHING_BOBBER = register("fishing_bobber", net.minecraft.world.entity.projectile.FishingHook::new, null);
	public static final EntityType<ZombieHorse> ZOMBIE_HORSE = register("zombie_horse", ZombieHorse::new, ZombieHorse.createAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.allay.Allay> ALLAY = register("allay", net.minecraft.world.entity.animal.allay.Allay::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.frog.Frog> FROG = register("frog", net.minecraft.world.entity.animal.frog.Frog::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.sniffer.Sniffer> SNIFFER = register("sniffer", net.minecraft.world.entity.animal.sniffer.Sniffer::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Rabbit> RABBIT = register("rabbit", net.minecraft.world.entity.animal.Rabbit::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Turtle> TURTLE = register("turtle", net.minecraft.world.entity.animal.Turtle::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Bee> BEE = register("bee", net.minecraft.world.entity.animal.Bee::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.MushroomCow> MOOSHROOM = register("mooshroom", net.minecraft.world.entity.animal.MushroomCow::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.monster.Ghast> GHAST = register("ghast", net.minecraft.world.entity.monster.Ghast::new, Mob.createMobAttributes()).sized(4.0F, 4.0F, 2.6F);
	public static final EntityType<net.minecraft.world.entity.monster.Spider> SPIDER = register("spider", net.minecraft.world.entity.monster.Spider::new, Mob.createMobAttributes()).sized(1.4F, 0.9F, 0.65F);
	public static final EntityType<net.minecraft.world.entity.monster.Illusioner> ILLUSIONER = register("illusioner", net.minecraft.world.entity.monster.Illusioner::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.monster.Pillager> PILLAGER = register("pillager", net.minecraft.world.entity.monster.Pillager::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.projectile.Snowball> SNOWBALL = register("snowball", net.minecraft.world.entity.projectile.Snowball::new, null);
	public static final EntityType<net.minecraft.world.entity.projectile.ThrownEgg> EGG = register("egg", net.minecraft.world.entity.projectile.ThrownEgg::new, null);
	public static final EntityType<net.minecraft.world.entity.projectile.LargeFireball> FIREBALL = register("fireball", net.minecraft.world.entity.projectile.LargeFireball::new, null);
	public static final EntityType<net.minecraft.world.entity.vehicle.Boat> BOAT = register("boat", net.minecraft.world.entity.vehicle.Boat::new, null);
	public static final EntityType<net.minecraft.world.entity.animal.horse.Horse> HORSE = register("horse", net.minecraft.world.entity.animal.horse.Horse::new, net.minecraft.world.entity.animal.horse.AbstractHorse.createBaseHorseAttributes());
	public static final EntityType<net.minecraft.world.entity.npc.Villager> VILLAGER = register("villager", net.minecraft.world.entity.npc.Villager::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.npc.WanderingTrader> WANDERING_TRADER = register("wandering_trader", net.minecraft.world.entity.npc.WanderingTrader::new, Mob.createMobAttributes());

	public static final EntityType<net.minecraft.world.entity.animal.Cow> COW = register("cow", net.minecraft.world.entity.animal.Cow::new, net.minecraft.world.entity.animal.Cow.createAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Chicken> CHICKEN = register("chicken", net.minecraft.world.entity.animal.Chicken::new, net.minecraft.world.entity.animal.Chicken.createAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Cod> COD = register("cod", net.minecraft.world.entity.animal.Cod::new, net.minecraft.world.entity.animal.AbstractFish.createAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Salmon> SALMON = register("salmon", net.minecraft.world.entity.animal.Salmon::new, net.minecraft.world.entity.animal.AbstractFish.createAttributes());
	public static final EntityType<net.minecraft.world.entity.decoration.ArmorStand> ARMOR_STAND = register("armor_stand", net.minecraft.world.entity.decoration.ArmorStand::new, net.minecraft.world.entity.decoration.ArmorStand.createAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Sheep> SHEEP = register("sheep", net.minecraft.world.entity.animal.Sheep::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Squid> SQUID = register("squid", net.minecraft.world.entity.animal.Squid::new, Mob.createMobAttributes());
	public static final EntityType<GlowSquid> GLOW_SQUID = register("glow_squid", GlowSquid::new, Mob.createMobAttributes());
	public static final EntityType<net.minecraft.world.entity.animal.Wolf> WOLF = register("wolf", net.minecraft.world.entity.animal.Wolf::new, Mob.createMobAttributes()).sized(0.6F, 0.85F, 0.68F);
	public static final EntityType<net.minecraft.world.entity.animal.Cat> CAT = register("cat", net.minecraft.world.entity.animal.Cat::new, Mob.createMobAttributes()).sized(0.6F, 0.7F, 0.35F);

	private final EntityFactory<T> factory;
	/**
	 * Registered types that never call sized keep this 0.6 by 1.8 size, so here an item, a boat or
	 * a falling block is as large as a zombie, unlike the game, which gives each type its own
	 * size.
	 */
	private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
	/**
	 * register never sets a category, so every registered type stays MISC in this stub, while in
	 * the game a zombie is a MONSTER and a cow a CREATURE.
	 */
	private MobCategory category = MobCategory.MISC;

	public EntityType(EntityFactory<T> factory) {
		this.factory = factory;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, AttributeSupplier.Builder attributes) {
		EntityType<T> type = Registry.register(BuiltInRegistries.ENTITY_TYPE, name, new EntityType<>(factory));
		// Registering here also records the type's default attributes; in the game EntityType
		// holds none, and DefaultAttributes keeps its own table of them.
		if (attributes != null)
			DefaultAttributes.put((EntityType) type, attributes.build());
		return type;
	}

	/** Gives this vanilla type its size: width, height and eye height. */
	private EntityType<T> sized(float width, float height, float eyeHeight) {
		dimensions = EntityDimensions.scalable(width, height).withEyeHeight(eyeHeight);
		return this;
	}

	/** A new entity of this type in the level, not yet added to it; null for types that cannot be made so. */
	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	@Override
	public String toString() {
		// Gives the registry key as text, where the game gives the type's description id.
		return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public EntityDimensions getDimensions() {
		return dimensions;
	}

	/** Makes entity types: the factory, the category and the size. */
	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> sized(float width, float height) {
			dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		public EntityType<T> build(String name) {
			EntityType<T> type = new EntityType<>(factory);
			type.dimensions = dimensions;
			type.category = category;
			return type;
		}
	}

	public boolean is(net.minecraft.tags.TagKey<EntityType<?>> tag) {
		return tag.contains(this);
	}
}
