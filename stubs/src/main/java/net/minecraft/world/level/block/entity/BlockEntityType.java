// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.block.entity;

/** A kind of block entity (the vanilla ones the stand-in's blocks hold). */
public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>();
	public static final BlockEntityType<JukeboxBlockEntity> JUKEBOX = new BlockEntityType<>();
	public static final BlockEntityType<HopperBlockEntity> HOPPER = new BlockEntityType<>();
}
