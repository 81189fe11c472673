package org.telegram.ui;

import android.view.View;

import app.chatjoin.JoinRequestsListener;

/**
 * The dialog screen's listener of its join-requests strip ({@link app.chatjoin.JoinRequestsPanel}):
 * the strip never shows or hides itself, so this shows or hides its view, sliding it down from
 * under the action bar or back up when animated.
 */
public final class JoinRequestsStripListener implements JoinRequestsListener {
    public final View strip;

    /** {@code strip}: the view that the panel's buildView made. */
    public JoinRequestsStripListener(View strip) {
        this.strip = strip;
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean animated) {
        strip.animate().cancel();
        if (!animated || strip.getHeight() == 0) {
            strip.setTranslationY(0);
            strip.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        if (visible) {
            strip.setVisibility(View.VISIBLE);
            strip.setTranslationY(-strip.getHeight());
            strip.animate().translationY(0).setDuration(200).start();
        } else {
            strip.animate().translationY(-strip.getHeight()).setDuration(200)
                    .withEndAction(() -> {
                        strip.setVisibility(View.GONE);
                        strip.setTranslationY(0);
                    }).start();
        }
    }
}
