/*
 * A block-use item stacking to 16 that, on the server only, creates a globe entity, centres it on
 * the neighbouring block, turns it to the player's facing and spends one item from the stack.
 */
package net.mcreator.alexiosmod.item;

import net.mcreator.alexiosmod.entity.GlobeEntityEntity;
import net.mcreator.alexiosmod.init.AlexiosmodModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Places the globe entity on the face that was clicked.
 */
public class GlobeItem extends Item {
	public GlobeItem() {
		super(new Item.Properties().stacksTo(16));
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		// Creating the entity and shrinking the stack happen only on the server; the client only
		// reports success.
		if (!level.isClientSide()) {
			// relative steps one block out from the clicked face, so clicking the top of a block
			// at y 64 places the globe at y 65.
			BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
			GlobeEntityEntity globe = AlexiosmodModEntities.GLOBE.get().create(level);
			// Adding 0.5 centres the globe on the block in x and z, while y stays at the block's
			// bottom; the yaw is the player's facing from the context, and the pitch is 0.
			globe.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, context.getRotation(), 0);
			level.addFreshEntity(globe);
			context.getItemInHand().shrink(1);
		}
		// On the client this gives SUCCESS, which swings the arm; on the server it gives CONSUME.
		return InteractionResult.sidedSuccess(level.isClientSide());
	}
}
