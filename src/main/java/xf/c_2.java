package xf;

import android.content.Context;

import browser.Browser;

/** Twin of Browser: {@code t} is openUrl. */
public class c_2 extends Browser {
    public static void t(Context context, String url) {
        openUrl(context, url);
    }
}
