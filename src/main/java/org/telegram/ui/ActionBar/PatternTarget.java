package org.telegram.ui.ActionBar;

import android.graphics.Bitmap;

/** Something drawn with a wallpaper pattern, known by the pattern's slug. */
public class PatternTarget {
    /** The slug of the wallpaper pattern the target shows. */
    public final String slug;
    /** The target's own copy of the pattern, once applied. */
    public Bitmap bitmap;

    public PatternTarget(String slug) {
        this.slug = slug;
    }
}
