package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A chat background of colours blending into each other: {@code k} is the bitmap of the blend as
 * drawn now, {@code q} the intensity of the pattern over it (negative: a dark pattern over black).
 */
public abstract class ea0 extends Drawable {
    public Bitmap k;
    public int q;

    /** Brings {@code k} up to the blend's current state. */
    public abstract void p();
}
