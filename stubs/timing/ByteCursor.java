package timing;

import androidx.media3.common.util.ParsableByteArray;

/** Twin of Media3's ParsableByteArray (a final class): holds the library's byte array and read position. */
public final class ByteCursor {
    public final ParsableByteArray array;

    public ByteCursor(ParsableByteArray array) {
        this.array = array;
    }

    public int bytesLeft() {
        return array.bytesLeft();
    }
}
