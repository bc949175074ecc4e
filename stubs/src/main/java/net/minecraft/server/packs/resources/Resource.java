// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** One file of a pack, held as its bytes. */
public class Resource {
	private final String sourcePackId;
	private final byte[] bytes;

	public Resource(String sourcePackId, byte[] bytes) {
		this.sourcePackId = sourcePackId;
		this.bytes = bytes;
	}

	public String sourcePackId() {
		return sourcePackId;
	}

	public InputStream open() {
		return new ByteArrayInputStream(bytes);
	}

	public BufferedReader openAsReader() {
		return new BufferedReader(new InputStreamReader(open(), StandardCharsets.UTF_8));
	}
}
