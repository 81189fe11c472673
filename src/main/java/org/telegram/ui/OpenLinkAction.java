package org.telegram.ui;

import android.app.Activity;

import browser.Browser;

import org.telegram.ui.ActionBar.ActionSheet;
import org.telegram.ui.ActionBar.AlertClickListener;

/** A dialog button that opens a link, by kind. 15: a widget's link, confirmed, opens outside the app. */
public final class OpenLinkAction implements AlertClickListener {
    public final int kind;
    public final Activity activity;
    public final String url;

    public OpenLinkAction(int kind, Activity activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(ActionSheet dialog, int which) {
        if (kind == 15) {
            Browser.openUrl(activity, url);
        }
    }
}
