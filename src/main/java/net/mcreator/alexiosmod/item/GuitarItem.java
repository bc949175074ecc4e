/*
 * An unstackable item whose right-click plays one of two mod sounds from the server at the
 * holder's position in the records category; the item is never used up or damaged.
 */
package net.mcreator.alexiosmod.item;

import net.mcreator.alexiosmod.init.AlexiosmodModSounds;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class GuitarItem extends Item {
	public GuitarItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}

	/**
	 * Strums the chords; sneaking plays the whole song instead.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// A null player makes the server send the sound to every nearby player, the holder
		// included. Nothing limits repeats, so each click starts another sound even while one is
		// still playing.
		if (!world.isClientSide())
			world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), entity.isShiftKeyDown() ? AlexiosmodModSounds.ART_OF_GUITAR.get() : AlexiosmodModSounds.GUITAR_CHORDS.get(), SoundSource.RECORDS, 1, 1);
		// On the client this is SUCCESS, which swings the arm; on the server it is CONSUME.
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}
}
