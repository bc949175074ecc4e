// Stand-in for the optional Iris mod (reached by the mod through reflection): plain working code, not the real mod.
package net.irisshaders.iris.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.Properties;

/** The selected shader pack and whether shaders are on, saved as properties. */
public class IrisConfig {
	private final Path gameDir;
	private final Path file;
	private String shaderPackName;
	private boolean enableShaders = true;

	public IrisConfig(Path gameDir) {
		this.gameDir = gameDir;
		this.file = gameDir.resolve("config").resolve("iris.properties");
	}

	public boolean isIn(Path gameDir) {
		return this.gameDir.equals(gameDir);
	}

	public Optional<String> getShaderPackName() {
		return Optional.ofNullable(shaderPackName);
	}

	public boolean areShadersEnabled() {
		return enableShaders;
	}

	public void setShaderPackName(String name) {
		shaderPackName = name == null || name.isEmpty() ? null : name;
	}

	public void setShadersEnabled(boolean enabled) {
		enableShaders = enabled;
	}

	public void load() throws IOException {
		if (!Files.exists(file))
			return;
		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(file)) {
			properties.load(in);
		}
		setShaderPackName(properties.getProperty("shaderPack", ""));
		enableShaders = Boolean.parseBoolean(properties.getProperty("enableShaders", "true"));
	}

	public void save() throws IOException {
		Properties properties = new Properties();
		properties.setProperty("shaderPack", shaderPackName == null ? "" : shaderPackName);
		properties.setProperty("enableShaders", Boolean.toString(enableShaders));
		Files.createDirectories(file.getParent());
		try (OutputStream out = Files.newOutputStream(file)) {
			properties.store(out, "Iris shader settings");
		}
	}
}
