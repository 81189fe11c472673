package org.telegram.ui.web;

import android.content.Context;
import android.widget.FrameLayout;

/** A browser page with its list and its bottom navigation bar. */
public class BrowserView extends FrameLayout {
    public NavigationBar navigationBar;

    public BrowserView(Context context) {
        super(context);
    }
}
