package org.telegram.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The photo viewer: how far its rounded clip has gone ({@link #clipProgress}, 0 to 1) and the
 * optional bars above and below the photo that are clipped with it.
 */
public class PhotoViewer {
    /** Drawables the viewer's screens share. */
    public static Drawable[] sharedDrawables = new Drawable[0];

    public float clipProgress;
    public View topView;
    public View bottomView;
}
