package org.telegram.ui.ActionBar;

import android.graphics.drawable.Drawable;

/**
 * How a view's background is coloured, kept by {@link ThemeUtils} so that it can be coloured
 * again: the drawable, the tint it takes, and a colour to use when it has no tint.
 */
public class BackgroundDescriptor {
    public Drawable drawable;
    public MessageListView tint;
    public ColorSpec fallback;
}
