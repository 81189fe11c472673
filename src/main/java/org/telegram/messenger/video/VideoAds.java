package org.telegram.messenger.video;

import android.view.View;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.VideoAdView;

/** The sponsored message of a video and the flags that say whether it may be shown. */
public final class VideoAds {
    public TLRPC.TL_sponsoredMessage message;

    /** Keeps {@code message} and shows its text in {@code view}; no message hides the view. */
    public static void handleSponsoredMessage(VideoAds ads, VideoAdView view, TLRPC.TL_sponsoredMessage message) {
        ads.message = message;
        if (message != null) {
            view.setText(message.message);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** {@code flags[0]}: whether ads are shown; when not, the view is hidden. */
    public static void handleAdFlags(VideoAds ads, VideoAdView view, boolean[] flags) {
        if (!flags[0]) {
            ads.message = null;
            view.setVisibility(View.GONE);
        }
    }
}
