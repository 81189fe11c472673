package org.telegram.ui.web;

import android.view.View;

/** The browser's bar: {@link #contentView} scales about the middle of the bar's title. */
public class WebBarView {
    public final View contentView;

    public WebBarView(View contentView) {
        this.contentView = contentView;
    }
}
