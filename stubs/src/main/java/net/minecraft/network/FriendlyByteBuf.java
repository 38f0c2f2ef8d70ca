// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real FriendlyByteBuf: only what the mod calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

/** Bytes written, then read back in the same order. */
public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private DataInputStream in;

	private DataInputStream in() {
		// The snapshot is taken once, so reads see only the bytes written before the first read;
		// Minecraft's buffer, a Netty ByteBuf, reads up to its current writer index.
		if (in == null)
			in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		return in;
	}

	public void writeInt(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int readInt() {
		try {
			return in().readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void m_130079_(CompoundTag tag) {
		try {
			out.writeInt(tag.values.size());
			for (Map.Entry<String, Object> e : tag.values.entrySet()) {
				out.writeUTF(e.getKey());
				if (e.getValue() instanceof Double d) {
					out.writeByte(0);
					out.writeDouble(d);
				} else if (e.getValue() instanceof Boolean b) {
					out.writeByte(1);
					out.writeBoolean(b);
				} else if (e.getValue() instanceof String s) {
					out.writeByte(2);
					out.writeUTF(s);
				} else {
					out.writeByte(3);
					m_130079_((CompoundTag) e.getValue());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public CompoundTag m_130260_() {
		try {
			CompoundTag tag = new CompoundTag();
			for (int n = in().readInt(); n > 0; n--) {
				String key = in.readUTF();
				switch (in.readByte()) {
					case 0 -> tag.m_128347_(key, in.readDouble());
					case 1 -> tag.m_128379_(key, in.readBoolean());
					case 2 -> tag.m_128359_(key, in.readUTF());
					default -> tag.m_128365_(key, m_130260_());
				}
			}
			return tag;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
