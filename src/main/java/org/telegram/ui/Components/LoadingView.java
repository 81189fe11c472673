package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A {@link FlickerLoadingView} under the name that the lists' loading rows use. */
public class LoadingView extends FlickerLoadingView {
    public LoadingView(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }
}
