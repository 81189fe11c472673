package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The settings of a live stream broadcast over RTMP, for the account {@link #currentAccount}: the
 * server address and the stream key to give to the broadcasting app.
 */
public class StreamSettingsView extends LinearLayout {
    public final int currentAccount;
    public final TextView urlView;
    public final TextView keyView;

    public StreamSettingsView(Context context, int currentAccount) {
        super(context);
        this.currentAccount = currentAccount;
        setOrientation(VERTICAL);
        urlView = new TextView(context);
        keyView = new TextView(context);
        addView(urlView);
        addView(keyView);
    }

    /** Shows the server address and the key the stream is broadcast with. */
    public void setStreamUrl(String url, String key) {
        urlView.setText(url);
        keyView.setText(key);
    }
}
