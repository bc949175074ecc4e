// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

/** A buffer of bytes: writes go to its end, reads come from its front. */
public class FriendlyByteBuf {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private int readerIndex;

	public int readableBytes() {
		return written.size() - readerIndex;
	}

	public FriendlyByteBuf writeLong(long value) {
		written.writeBytes(ByteBuffer.allocate(8).putLong(value).array());
		return this;
	}

	public long readLong() {
		if (readableBytes() < 8)
			throw new IndexOutOfBoundsException("Not enough bytes to read a long");
		long value = ByteBuffer.wrap(written.toByteArray(), readerIndex, 8).getLong();
		readerIndex += 8;
		return value;
	}

	/** A position as one long: x and z in 26 bits each, y in 12 bits. */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		return writeLong(((long) pos.getX() & 0x3FFFFFFL) << 38 | ((long) pos.getZ() & 0x3FFFFFFL) << 12 | ((long) pos.getY() & 0xFFFL));
	}

	public BlockPos readBlockPos() {
		long packed = readLong();
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}
}
