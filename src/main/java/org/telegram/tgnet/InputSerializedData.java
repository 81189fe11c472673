package org.telegram.tgnet;

/** Reads TL wire values: little-endian numbers and length-prefixed, 4-byte padded strings. */
public interface InputSerializedData {
    int readInt32(boolean exception);

    long readInt64(boolean exception);

    boolean readBool(boolean exception);

    double readDouble(boolean exception);

    String readString(boolean exception);

    byte[] readByteArray(boolean exception);
}
