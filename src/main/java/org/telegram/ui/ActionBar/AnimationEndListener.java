package org.telegram.ui.ActionBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Wallet.WalletFragment;

/**
 * The end of an animation, by kind; {@code owner} and {@code value} are what that kind needs.
 * 7: the wallet home's tabs animation; once it ends, and is still the running one, the tabs take
 * their final progress {@code value} (0 hides them).
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final float value;
    public final int kind;

    public AnimationEndListener(Object owner, float value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 7) {
            WalletFragment fragment = (WalletFragment) owner;
            if (fragment.tabsAnimator == animation) {
                fragment.tabsAnimator = null;
                fragment.setTabsProgress(value);
            }
        }
    }
}
