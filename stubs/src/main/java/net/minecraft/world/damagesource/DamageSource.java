// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** What hurt an entity: the damage type's key, the entity behind it and the entity that struck. */
public class DamageSource {
	private final ResourceKey<DamageType> type;
	private final Entity causingEntity;
	private final Entity directEntity;

	public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(ResourceKey<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(ResourceKey<DamageType> type) {
		this(type, null, null);
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.equals(key);
	}

	public boolean is(net.minecraft.tags.TagKey<DamageType> tag) {
		return tag.contains(type());
	}

	public DamageType type() {
		return net.minecraft.core.registries.BuiltInRegistries.DAMAGE_TYPE.get(type);
	}

	public Entity getEntity() {
		return causingEntity;
	}

	public Entity getDirectEntity() {
		return directEntity;
	}

	@Override
	public String toString() {
		return "DamageSource (" + type.location() + ")";
	}
}
