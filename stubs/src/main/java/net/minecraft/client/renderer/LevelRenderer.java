// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Draws the world. Here it only records which 16-block sections were marked to be rebuilt (as SectionPos longs) so a caller can see what a handler asked to redraw.
 */
public class LevelRenderer {
	private final Set<Long> dirtySections = new LinkedHashSet<>();

	public void setSectionDirty(int sectionX, int sectionY, int sectionZ) {
		dirtySections.add(pack(sectionX, sectionY, sectionZ));
	}

	public void setBlocksDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		for (int z = Math.floorDiv(minZ - 1, 16); z <= Math.floorDiv(maxZ + 1, 16); z++)
			for (int x = Math.floorDiv(minX - 1, 16); x <= Math.floorDiv(maxX + 1, 16); x++)
				for (int y = Math.floorDiv(minY - 1, 16); y <= Math.floorDiv(maxY + 1, 16); y++)
					setSectionDirty(x, y, z);
	}

	/** The sections marked since the last call, in the order they were marked; the record is emptied. */
	public Set<Long> takeDirtySections() {
		Set<Long> taken = new LinkedHashSet<>(dirtySections);
		dirtySections.clear();
		return taken;
	}

	private static long pack(int x, int y, int z) {
		return net.minecraft.core.SectionPos.asLong(x, y, z);
	}
}
