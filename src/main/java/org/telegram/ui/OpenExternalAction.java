package org.telegram.ui;

import helpers.ToastHelper;

/**
 * Opens an address outside the app, by kind. 1: the article viewer's page, at the address it was
 * opened with when known, else at the one it shows.
 */
public final class OpenExternalAction implements Runnable {
    public final BlockUtils viewer;
    public final String url;
    public final String alternateUrl;
    public final int kind;

    public OpenExternalAction(BlockUtils viewer, String url, String alternateUrl, int kind) {
        this.viewer = viewer;
        this.url = url;
        this.alternateUrl = alternateUrl;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && viewer.activity != null) {
            ToastHelper.openUrl(viewer.activity, alternateUrl != null ? alternateUrl : url);
        }
    }
}
