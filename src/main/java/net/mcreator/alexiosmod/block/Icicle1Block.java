package net.mcreator.alexiosmod.block;

/**
 * The tip part. Its item is the icicle item, so a held icicle grows a column (useItemOn).
 */
public class Icicle1Block extends IcicleSegmentBlock {
	@Override
	public net.minecraft.world.item.Item asItem() {
		return net.mcreator.alexiosmod.init.AlexiosmodModItems.ICICLE.get();
	}
}
