package org.telegram.ui.web;

import android.content.Context;

/** Obfuscated name of {@link WebViewContainer}. */
public class v0_2 extends WebViewContainer {
    public v0_2(Context context, int account) {
        super(context, account);
    }
}
