// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers a small set of the game's sound events under the default namespace when the class
 * loads; the game itself declares far more, so any other constant is absent here.
 */
public class SoundEvents {
	public static final SoundEvent END_PORTAL_SPAWN = register("block.end_portal.spawn");
	public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");

	public static final SoundEvent FROG_HURT = register("entity.frog.hurt");
	public static final SoundEvent SNOWBALL_THROW = register("entity.snowball.throw");
	public static final SoundEvent GLASS_BREAK = register("block.glass.break");
	public static final SoundEvent TURTLE_EGG_HATCH = register("entity.turtle.egg_hatch");
	public static final SoundEvent GLASS_HIT = register("block.glass.hit");
	public static final SoundEvent PLAYER_LEVELUP = register("entity.player.levelup");
	public static final SoundEvent FIRE_EXTINGUISH = register("block.fire.extinguish");

	public static final net.minecraft.core.Holder.Reference<SoundEvent> ARMOR_EQUIP_LEATHER = registerForHolder("item.armor.equip_leather");
	public static final SoundEvent BAMBOO_HIT = register("block.bamboo.hit");
	public static final SoundEvent BAT_DEATH = register("entity.bat.death");
	public static final SoundEvent BAT_HURT = register("entity.bat.hurt");
	public static final SoundEvent BEE_POLLINATE = register("entity.bee.pollinate");
	public static final SoundEvent BUBBLE_COLUMN_UPWARDS_AMBIENT = register("block.bubble_column.upwards_ambient");
	public static final SoundEvent CHICKEN_AMBIENT = register("entity.chicken.ambient");
	public static final SoundEvent CHICKEN_DEATH = register("entity.chicken.death");
	public static final SoundEvent CHICKEN_HURT = register("entity.chicken.hurt");
	public static final SoundEvent COPPER_HIT = register("block.copper.hit");
	public static final SoundEvent COW_AMBIENT = register("entity.cow.ambient");
	public static final SoundEvent COW_DEATH = register("entity.cow.death");
	public static final SoundEvent COW_HURT = register("entity.cow.hurt");
	public static final SoundEvent DYE_USE = register("item.dye.use");
	public static final SoundEvent ENCHANTMENT_TABLE_USE = register("block.enchantment_table.use");
	public static final SoundEvent ENDERMAN_STARE = register("entity.enderman.stare");
	public static final SoundEvent ENDER_DRAGON_FLAP = register("entity.ender_dragon.flap");
	public static final SoundEvent ENDER_DRAGON_GROWL = register("entity.ender_dragon.growl");
	public static final SoundEvent END_PORTAL_FRAME_FILL = register("block.end_portal_frame.fill");
	public static final SoundEvent EXPERIENCE_ORB_PICKUP = register("entity.experience_orb.pickup");
	public static final SoundEvent GENERIC_EAT = register("entity.generic.eat");
	public static final net.minecraft.core.Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("entity.generic.explode");
	public static final SoundEvent ILLUSIONER_MIRROR_MOVE = register("entity.illusioner.mirror_move");
	public static final SoundEvent ITEM_PICKUP = register("entity.item.pickup");
	public static final SoundEvent LAVA_EXTINGUISH = register("block.lava.extinguish");
	public static final SoundEvent LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder");
	public static final SoundEvent MOOSHROOM_SHEAR = register("entity.mooshroom.shear");
	public static final SoundEvent PARROT_AMBIENT = register("entity.parrot.ambient");
	public static final SoundEvent PLAYER_ATTACK_CRIT = register("entity.player.attack.crit");
	public static final SoundEvent PLAYER_ATTACK_SWEEP = register("entity.player.attack.sweep");
	public static final SoundEvent SAND_STEP = register("block.sand.step");
	public static final SoundEvent SCULK_SHRIEKER_SHRIEK = register("block.sculk_shrieker.shriek");
	public static final SoundEvent SHEEP_SHEAR = register("entity.sheep.shear");
	public static final SoundEvent SILVERFISH_AMBIENT = register("entity.silverfish.ambient");
	public static final SoundEvent SILVERFISH_DEATH = register("entity.silverfish.death");
	public static final SoundEvent SILVERFISH_HURT = register("entity.silverfish.hurt");
	public static final SoundEvent SLIME_SQUISH_SMALL = register("entity.slime.squish_small");
	public static final SoundEvent SOUL_ESCAPE = register("particle.soul_escape");
	public static final SoundEvent TOTEM_USE = register("item.totem.use");
	public static final SoundEvent TURTLE_DEATH = register("entity.turtle.death");
	public static final SoundEvent TURTLE_HURT = register("entity.turtle.hurt");
	public static final SoundEvent WARDEN_DIG = register("entity.warden.dig");
	public static final SoundEvent WARDEN_ROAR = register("entity.warden.roar");
	public static final SoundEvent WARDEN_SONIC_BOOM = register("entity.warden.sonic_boom");
	public static final SoundEvent WITHER_AMBIENT = register("entity.wither.ambient");
	public static final SoundEvent WITHER_SKELETON_AMBIENT = register("entity.wither_skeleton.ambient");
	public static final SoundEvent WITHER_SPAWN = register("entity.wither.spawn");
	public static final SoundEvent WOOD_BREAK = register("block.wood.break");
	public static final SoundEvent WOOD_HIT = register("block.wood.hit");

	private static SoundEvent register(String name) {
		ResourceLocation location = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, location, SoundEvent.createVariableRangeEvent(location));
	}

	private static net.minecraft.core.Holder.Reference<SoundEvent> registerForHolder(String name) {
		ResourceLocation location = ResourceLocation.withDefaultNamespace(name);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, location, SoundEvent.createVariableRangeEvent(location));
	}
}
