/*
 * Bitmap drawable whose two color filter setters do nothing, so no tint can change how its bitmap
 * is drawn; it also carries two public fields, mask colors and an overlay drawable, for other code
 * to set.
 */
package app.pelnerio.task;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class MaskedBitmapDrawable extends BitmapDrawable {
    public int[] maskColors;
    public Drawable overlay;

    /**
     * Both overloads are left empty on purpose, so a theme or caller that applies a tint leaves
     * the bitmap untouched.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(int i, PorterDuff.Mode mode) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public MaskedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
