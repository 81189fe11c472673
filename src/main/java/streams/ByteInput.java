package streams;

import java.io.IOException;

/** A source of bytes read one at a time. */
public interface ByteInput {
    /** The next byte (0-255), or -1 at the end. */
    int read() throws IOException;

    /** Skips up to {@code n} bytes; how many were skipped. */
    long skip(long n) throws IOException;
}
