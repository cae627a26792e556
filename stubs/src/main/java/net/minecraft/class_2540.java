// Stand-in for the game's packet buffer, over netty's bytes.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf bytes;

    public class_2540(ByteBuf bytes) {
        this.bytes = bytes;
    }

    public boolean readBoolean() { return bytes.readBoolean(); }
    public void writeBoolean(boolean value) { bytes.writeBoolean(value); }

    /**
     * There is no five-byte limit here, unlike the game's buffer, which throws on longer VarInts.
     */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        bytes.writeByte(value);
    }
}
