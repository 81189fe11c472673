package org.telegram.ui;

import android.view.View;

/** A screen with a panel that grows in, with the views below it moved aside. */
public class PanelAnimationHost {
    public final View panelView;

    public PanelAnimationHost(View panelView) {
        this.panelView = panelView;
    }
}
