// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

/** The folder a data run writes its pack into. */
public class PackOutput {
	private final Path outputFolder;

	public PackOutput(Path outputFolder) {
		this.outputFolder = outputFolder;
	}

	public Path getOutputFolder(Target target) {
		return outputFolder.resolve(target.directory);
	}

	public PathProvider createPathProvider(Target target, String kind) {
		return new PathProvider(this, target, kind);
	}

	public enum Target {
		DATA_PACK("data");

		final String directory;

		Target(String directory) {
			this.directory = directory;
		}
	}

	/** Paths of one kind of file: folder/namespace/kind/path.json. */
	public static class PathProvider {
		private final Path root;
		private final String kind;

		PathProvider(PackOutput output, Target target, String kind) {
			this.root = output.getOutputFolder(target);
			this.kind = kind;
		}

		public Path json(ResourceLocation location) {
			return root.resolve(location.getNamespace()).resolve(kind).resolve(location.getPath() + ".json");
		}
	}
}
