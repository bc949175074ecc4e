/*
 * A rare music disc that doesn't stack; a jukebox plays it as the jukebox song
 * alexiosmod:bongo_busk, which has to exist in the jukebox song registry for it to play.
 */
package net.mcreator.alexiosmod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BongoBuskMusicDiscItem extends Item {
	public BongoBuskMusicDiscItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("alexiosmod", "bongo_busk"))));
	}
}
