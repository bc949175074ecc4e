// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer;

/** A layer the world's blocks are drawn in; named only. */
public class RenderType {
	private static final RenderType SOLID = new RenderType("solid");
	private static final RenderType CUTOUT = new RenderType("cutout");
	private final String name;

	protected RenderType(String name) {
		this.name = name;
	}

	public static RenderType solid() {
		return SOLID;
	}

	public static RenderType cutout() {
		return CUTOUT;
	}

	/** The entity layer drawing the given texture with cut-out transparency and no face culling. */
	public static RenderType entityCutoutNoCull(net.minecraft.resources.ResourceLocation texture) {
		RenderType type = new RenderType("entity_cutout_no_cull[" + texture + "]");
		type.texture = texture;
		return type;
	}

	// Client mixins helper: the texture an entity layer draws with (null for block layers).
	private net.minecraft.resources.ResourceLocation texture;

	public net.minecraft.resources.ResourceLocation texture() {
		return texture;
	}

	@Override
	public String toString() {
		return name;
	}
}
