// Stand-in for FriendlyByteBuf, with the ByteBuf calls it inherits (Minecraft 1.20.1), not the real one.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class FriendlyByteBuf {
  private final ByteBuffer buf;

  public FriendlyByteBuf() { buf = ByteBuffer.allocate(32767); }
  public FriendlyByteBuf(byte[] data) { buf = ByteBuffer.wrap(data); }
  public byte[] array() { return Arrays.copyOf(buf.array(), buf.position()); }
  public void writeBoolean(boolean b) { buf.put((byte) (b ? 1 : 0)); }
  public boolean readBoolean() { return buf.get() != 0; }
  public void writeInt(int v) { buf.putInt(v); }
  public int readInt() { return buf.getInt(); }
  public void writeLong(long v) { buf.putLong(v); }
  public long readLong() { return buf.getLong(); }

  /**
   * Writes a four-byte int length before the UTF-8 bytes, unlike Minecraft, which writes a VarInt
   * length and caps the string length.
   */
  public FriendlyByteBuf m_130070_(String s) {
    byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
    buf.putInt(bytes.length).put(bytes);
    return this;
  }

  public String m_130277_() {
    byte[] bytes = new byte[readInt()];
    buf.get(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public FriendlyByteBuf m_130077_(UUID id) { writeLong(id.getMostSignificantBits()); writeLong(id.getLeastSignificantBits()); return this; }
  public UUID m_130259_() { return new UUID(readLong(), readLong()); }
}
