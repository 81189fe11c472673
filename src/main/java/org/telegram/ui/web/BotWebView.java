package org.telegram.ui.web;

import android.content.Context;
import android.webkit.WebView;

/** The web view of a page: the address it was first opened at and whether its load failed. */
public class BotWebView extends WebView {
    public boolean failed;
    private String openUrl;

    public BotWebView(Context context) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        if (openUrl == null) {
            openUrl = url;
        }
        failed = false;
        super.loadUrl(url);
    }

    /** The address the view was first opened at; null before any. */
    public String getOpenURL() {
        return openUrl;
    }
}
