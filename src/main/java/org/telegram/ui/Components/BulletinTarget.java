package org.telegram.ui.Components;

import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** Where a bulletin is shown: a container of a sheet and its colours. */
public class BulletinTarget {
    public final FrameLayout container;
    public final ThemeDelegate resourcesProvider;

    public BulletinTarget(FrameLayout container, ThemeDelegate resourcesProvider) {
        this.container = container;
        this.resourcesProvider = resourcesProvider;
    }
}
