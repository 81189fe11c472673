package org.telegram.ui;

import android.graphics.drawable.Drawable;

/** A chat background that shows another drawable, which {@code c} gives. */
public abstract class cn extends Drawable {
    /** The drawable shown; {@code animated}: the one of an animation in progress. */
    public abstract Drawable c(boolean animated);
}
