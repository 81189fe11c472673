package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** Obfuscated name of {@link FlickerLoadingView}: the shimmering placeholder a list shows while it loads. */
public class ez extends FlickerLoadingView {
    public ez(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }
}
