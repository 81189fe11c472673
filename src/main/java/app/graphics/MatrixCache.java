package app.graphics;

import android.graphics.Matrix;

/** A matrix for drawing code to reuse within one call on the UI thread. */
public final class MatrixCache {
    public static final Matrix MATRIX = new Matrix();

    private MatrixCache() {
    }
}
