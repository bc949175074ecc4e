// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

/** Something that opens a menu: the menu it builds and the title its screen shows. */
public interface MenuProvider extends MenuConstructor {
	Component getDisplayName();
}
