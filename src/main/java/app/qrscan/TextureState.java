/*
 * Mutable holder of per-item drawing state. The arrays stay null until assigned elsewhere.
 * capacity is fixed at 16 by the constructor, and bounds is a single Rect reused for the holder's
 * lifetime.
 */
package app.qrscan;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class TextureState {
    public int startIndex;
    public int endIndex;
    public int selectedIndex;
    public int count;
    public float scale;
    public int colors[];
    public float sizes[];
    public float positions[];
    public float offsets[];
    public boolean flags[];
    public boolean visible[];
    public float weights[];
    public int spanCount;
    public Bitmap bitmap;
    public int mediaWidth;
    public int mediaHeight;
    public final Rect bounds = new Rect();
    public final int capacity;
    public TextureState() {
        capacity = 16;
    }
}
