/*
 * An unstackable item that extends the holder's block and entity interaction range while it is
 * held.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class CrabClawItem extends Item {
	public CrabClawItem() {
		super(new Item.Properties().stacksTo(1).attributes(createAttributes()));
	}

	/**
	 * Each range gets +2.0 added to its base value while the item sits in either hand. For
	 * example, a base block range of 4.5 becomes 6.5. The two modifiers have separate ids so both
	 * apply at once.
	 */
	private static ItemAttributeModifiers createAttributes() {
		return ItemAttributeModifiers.builder().add(Attributes.BLOCK_INTERACTION_RANGE,
				new AttributeModifier(ResourceLocation.fromNamespaceAndPath("alexiosmod", "crab_claw_block_reach"), 2.0, AttributeModifier.Operation.ADD_VALUE),
				EquipmentSlotGroup.HAND).add(Attributes.ENTITY_INTERACTION_RANGE,
				new AttributeModifier(ResourceLocation.fromNamespaceAndPath("alexiosmod", "crab_claw_entity_reach"), 2.0, AttributeModifier.Operation.ADD_VALUE),
				EquipmentSlotGroup.HAND).build();
	}
}
