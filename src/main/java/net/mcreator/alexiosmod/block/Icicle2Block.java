package net.mcreator.alexiosmod.block;

/**
 * A middle or mount part. Its item is the icicle item, so a fallen segment gives back its icicle.
 */
public class Icicle2Block extends IcicleSegmentBlock {
	@Override
	public net.minecraft.world.item.Item asItem() {
		return net.mcreator.alexiosmod.init.AlexiosmodModItems.ICICLE.get();
	}
}
