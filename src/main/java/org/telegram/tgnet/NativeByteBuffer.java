package org.telegram.tgnet;

/**
 * The buffer that native replies are read through. Without the native library it is a plain
 * {@link SerializedData} that is filled, rewound and read.
 */
public class NativeByteBuffer extends SerializedData {

    public NativeByteBuffer(int size) {
        super(size);
    }

    public void rewind() {
        position = 0;
    }

    public void reuse() {
        position = 0;
        limit = 0;
    }
}
