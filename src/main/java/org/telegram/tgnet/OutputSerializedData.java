package org.telegram.tgnet;

/** Writes TL wire values; the counterpart of {@link InputSerializedData}. */
public interface OutputSerializedData {
    void writeInt32(int value);

    void writeInt64(long value);

    void writeBool(boolean value);

    void writeDouble(double value);

    void writeString(String value);

    void writeByteArray(byte[] value);
}
