package ec;

import com.google.zxing.common.BitMatrix;

/**
 * Twin of ZXing's BitMatrix (a final class): {@code b} is the height, {@code a} flips a module,
 * {@code b(x, y)} reads one, {@code d} sets a region.
 */
public final class b_2 {
    public final BitMatrix m;
    public final int b;

    public b_2(int width, int height) {
        this(new BitMatrix(width, height));
    }

    public b_2(BitMatrix matrix) {
        m = matrix;
        b = matrix.getHeight();
    }

    public void a(int x, int y) {
        m.flip(x, y);
    }

    public boolean b(int x, int y) {
        return m.get(x, y);
    }

    public void d(int left, int top, int width, int height) {
        m.setRegion(left, top, width, height);
    }
}
