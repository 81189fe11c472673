package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** Obfuscated name of the app's list view ({@link ComponentContext}); {@code H} tells whether it is attached to a window. */
public class dj0 extends ComponentContext {
    public boolean H;

    public dj0(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        H = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        H = false;
        super.onDetachedFromWindow();
    }
}
