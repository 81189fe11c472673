package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The attach sheet: the layout of the page shown ({@link #currentLayout}), its photo page, and how
 * far the pages are moved down ({@link #layoutOffset}).
 */
public class AttachAlert extends FrameLayout {

    /** A page of the attach sheet; the photo page also moves its own content by the sheet's offset. */
    public static class AttachLayout extends FrameLayout {
        public AttachLayout(Context context) {
            super(context);
        }

        /** Moves the page's content down by {@code offset}. */
        public void applyOffset(float offset) {
            setTranslationY(offset);
        }
    }

    public AttachLayout currentLayout;
    public final AttachLayout photoLayout;
    public float layoutOffset;

    public AttachAlert(Context context) {
        super(context);
        photoLayout = new AttachLayout(context);
        currentLayout = photoLayout;
        addView(photoLayout);
    }

    /** Lays the sheet out again for its current offset. */
    public void updateLayout() {
        requestLayout();
    }
}
