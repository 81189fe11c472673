package app.reveal;

import android.animation.ValueAnimator;

import app.qrscan.ShareLinkFragment;

/** Moves a screen's reveal with its animation, by kind: 2 the share card's opening and closing. */
public final class RevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShareLinkFragment fragment;
    public final int kind;

    public RevealUpdateListener(ShareLinkFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (fragment.shareView != null) {
            fragment.shareView.setReveal((float) animation.getAnimatedValue());
        }
    }
}
