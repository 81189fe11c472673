package org.telegram.tgnet;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growable TL buffer: writes append at the end, reads advance from the start. */
public class SerializedData implements InputSerializedData, OutputSerializedData {
    protected byte[] bytes;
    protected int limit;
    protected int position;

    public SerializedData() {
        this(32);
    }

    public SerializedData(int size) {
        bytes = new byte[Math.max(size, 4)];
    }

    public SerializedData(byte[] data) {
        bytes = data;
        limit = data.length;
    }

    public int length() {
        return limit;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, limit);
    }

    private void ensure(int more) {
        if (limit + more > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, limit + more));
        }
    }

    public void writeBytes(byte[] value) {
        ensure(value.length);
        System.arraycopy(value, 0, bytes, limit, value.length);
        limit += value.length;
    }

    @Override
    public void writeInt32(int value) {
        ensure(4);
        for (int i = 0; i < 4; i++) {
            bytes[limit++] = (byte) (value >> (8 * i));
        }
    }

    @Override
    public void writeInt64(long value) {
        writeInt32((int) value);
        writeInt32((int) (value >> 32));
    }

    @Override
    public void writeBool(boolean value) {
        writeInt32(value ? TLRPC.TL_boolTrue.constructor : TLRPC.TL_boolFalse.constructor);
    }

    @Override
    public void writeDouble(double value) {
        writeInt64(Double.doubleToRawLongBits(value));
    }

    /** Writes a float as its 4 raw IEEE bits, little-endian like an int. */
    public void writeFloat(float value) {
        writeInt32(Float.floatToRawIntBits(value));
    }

    @Override
    public void writeString(String value) {
        writeByteArray((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void writeByteArray(byte[] value) {
        int header;
        if (value.length <= 253) {
            ensure(1);
            bytes[limit++] = (byte) value.length;
            header = 1;
        } else {
            ensure(4);
            bytes[limit++] = (byte) 254;
            bytes[limit++] = (byte) value.length;
            bytes[limit++] = (byte) (value.length >> 8);
            bytes[limit++] = (byte) (value.length >> 16);
            header = 4;
        }
        writeBytes(value);
        int padding = (4 - (header + value.length) % 4) % 4;
        ensure(padding);
        limit += padding;
    }

    private boolean lacks(int count, boolean exception) {
        if (position + count > limit) {
            if (exception) {
                throw new RuntimeException("read past the end of the buffer");
            }
            return true;
        }
        return false;
    }

    @Override
    public int readInt32(boolean exception) {
        if (lacks(4, exception)) {
            return 0;
        }
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (bytes[position++] & 0xff) << (8 * i);
        }
        return value;
    }

    @Override
    public long readInt64(boolean exception) {
        long low = readInt32(exception) & 0xffffffffL;
        return low | ((long) readInt32(exception) << 32);
    }

    @Override
    public boolean readBool(boolean exception) {
        int magic = readInt32(exception);
        if (magic == TLRPC.TL_boolTrue.constructor) {
            return true;
        }
        if (magic != TLRPC.TL_boolFalse.constructor && exception) {
            throw new RuntimeException(String.format("not a bool: %x", magic));
        }
        return false;
    }

    @Override
    public double readDouble(boolean exception) {
        return Double.longBitsToDouble(readInt64(exception));
    }

    /** Reads a float written by {@link #writeFloat}. */
    public float readFloat(boolean exception) {
        return Float.intBitsToFloat(readInt32(exception));
    }

    @Override
    public String readString(boolean exception) {
        byte[] value = readByteArray(exception);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    @Override
    public byte[] readByteArray(boolean exception) {
        if (lacks(1, exception)) {
            return null;
        }
        int header = 1;
        int length = bytes[position++] & 0xff;
        if (length == 254) {
            if (lacks(3, exception)) {
                return null;
            }
            length = (bytes[position] & 0xff) | ((bytes[position + 1] & 0xff) << 8) | ((bytes[position + 2] & 0xff) << 16);
            position += 3;
            header = 4;
        }
        int padding = (4 - (header + length) % 4) % 4;
        if (lacks(length + padding, exception)) {
            return null;
        }
        byte[] value = Arrays.copyOfRange(bytes, position, position + length);
        position += length + padding;
        return value;
    }

    /** Lets go of the buffer; the object is not used after this. */
    public void cleanup() {
        bytes = new byte[0];
        position = 0;
        limit = 0;
    }
}
