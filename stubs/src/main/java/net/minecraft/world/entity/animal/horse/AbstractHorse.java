// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal implements net.minecraft.world.entity.Saddleable {
	protected SimpleContainer inventory = new SimpleContainer(1);
	private boolean tamed;

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createBaseHorseAttributes() {
		return createMobAttributes();
	}

	public boolean isTamed() {
		return tamed;
	}

	public void setTamed(boolean tamed) {
		this.tamed = tamed;
	}

	/** Slot 0 is the saddle. */
	public SimpleContainer getInventory() {
		return inventory;
	}

	/** A one-slot view of the body armor slot. */
	public Container getBodyArmorAccess() {
		return new Container() {
			@Override
			public int getContainerSize() {
				return 1;
			}

			@Override
			public ItemStack getItem(int slot) {
				return getItemBySlot(EquipmentSlot.BODY);
			}

			@Override
			public void setItem(int slot, ItemStack stack) {
				setItemSlot(EquipmentSlot.BODY, stack);
			}
		};
	}

	/** Saddled while slot 0 holds something (the saddle). */
	@Override
	public boolean isSaddled() {
		return !inventory.getItem(0).isEmpty();
	}

	public ItemStack getBodyArmorItem() {
		return getItemBySlot(EquipmentSlot.BODY);
	}

	/** A right-click on a grown tamed horse without a rider: body armor it accepts goes from the hand into its empty body slot, if it can wear body armor. */
	@Override
	public net.minecraft.world.InteractionResult mobInteract(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (isTamed() && !isVehicle() && !isBaby() && canWearBodyArmor() && isBodyArmorItem(stack) && getBodyArmorItem().isEmpty()) {
			setItemSlot(EquipmentSlot.BODY, stack.copyWithCount(1));
			stack.consume(1, player);
			return net.minecraft.world.InteractionResult.sidedSuccess(level().isClientSide());
		}
		return super.mobInteract(player, hand);
	}

	@Override
	public void aiStep() {
		super.aiStep();
	}

	/** Opens the horse's inventory for the player (a screen: nothing the stand-in shows). */
	public void openCustomInventoryScreen(net.minecraft.world.entity.player.Player player) {
	}
}
