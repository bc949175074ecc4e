// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

/** Body armor for horses (equestrian) or wolves (canine). */
public class AnimalArmorItem extends ArmorItem {
	private final BodyType bodyType;

	public AnimalArmorItem(Holder<ArmorMaterial> material, BodyType bodyType, boolean hasOverlay, Item.Properties properties) {
		super(material, ArmorItem.Type.BODY, properties);
		this.bodyType = bodyType;
	}

	public enum BodyType {
		EQUESTRIAN, CANINE
	}
}
