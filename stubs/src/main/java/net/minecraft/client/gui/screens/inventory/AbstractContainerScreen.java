// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/** The screen of a menu: a centred image with the menu's slots, and clicks on the slots sent as menu clicks. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int titleLabelX;
	protected int titleLabelY;
	protected int inventoryLabelX;
	protected int inventoryLabelY;
	protected final T menu;
	protected final Component playerInventoryTitle;
	protected int leftPos;
	protected int topPos;
	protected Slot hoveredSlot;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = Component.translatable("container.inventory");
		this.titleLabelX = 8;
		this.titleLabelY = 6;
		this.inventoryLabelX = 8;
		this.inventoryLabelY = imageHeight - 94;
	}

	@Override
	public T getMenu() {
		return menu;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	/** The background image, the widgets, the slots' stacks, then the labels. */
	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		super.render(graphics, mouseX, mouseY, partialTick);
		hoveredSlot = null;
		for (Slot slot : menu.slots) {
			graphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
			graphics.renderItemDecorations(font, slot.getItem(), leftPos + slot.x, topPos + slot.y);
			if (isHovering(slot, mouseX, mouseY))
				hoveredSlot = slot;
		}
		graphics.pose().pushPose();
		graphics.pose().translate(leftPos, topPos, 0.0);
		renderLabels(graphics, mouseX, mouseY);
		graphics.pose().popPose();
	}

	@Override
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		super.renderBackground(graphics, mouseX, mouseY, partialTick);
		renderBg(graphics, partialTick, mouseX, mouseY);
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
		graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
	}

	/** The hovered slot's stack as a tooltip, when the cursor carries nothing. */
	protected void renderTooltip(GuiGraphics graphics, int x, int y) {
		if (menu.getCarried().isEmpty() && hoveredSlot != null && hoveredSlot.hasItem())
			graphics.renderTooltip(font, hoveredSlot.getItem(), x, y);
	}

	private boolean isHovering(Slot slot, double mouseX, double mouseY) {
		double x = mouseX - leftPos;
		double y = mouseY - topPos;
		return x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17;
	}

	/** A click on a widget runs it; a click on a slot is a PICKUP click (QUICK_MOVE with shift) sent to the menu. */
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (super.mouseClicked(mouseX, mouseY, button))
			return true;
		for (Slot slot : menu.slots) {
			if (isHovering(slot, mouseX, mouseY)) {
				minecraft.gameMode.handleInventoryMouseClick(menu.containerId, slot.index, button, hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP, minecraft.player);
				return true;
			}
		}
		return false;
	}

	/** Closing the screen closes the menu on both sides. */
	@Override
	public void onClose() {
		if (minecraft.player != null)
			minecraft.player.closeContainer();
		ServerPlayer serverPlayer = minecraft.getServerPlayer();
		if (serverPlayer != null && serverPlayer.containerMenu != null && serverPlayer.containerMenu.containerId == menu.containerId)
			serverPlayer.closeContainer();
		super.onClose();
	}
}
