// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/** Reads a recipe of one type from its file (codec) and from the network (stream codec). */
public interface RecipeSerializer<T extends Recipe<?>> {
	MapCodec<T> codec();

	StreamCodec<RegistryFriendlyByteBuf, T> streamCodec();
}
