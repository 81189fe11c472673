package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** An offscreen layer: a bitmap and the canvas that draws into it, made on first use. */
public class im {
    public Bitmap bitmap;
    public Canvas canvas;
}
