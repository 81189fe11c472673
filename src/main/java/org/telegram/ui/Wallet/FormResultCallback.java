package org.telegram.ui.Wallet;

import android.view.View;

import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.InterpolatorUtils;

/**
 * mode picks the result type: 0 is a Boolean sending flag, 1 a search query, 2 a Float collapse
 * progress, 3 the balance text, and anything else a User.
 */
public final class FormResultCallback implements ResultCallback2 {
    public final int mode;
    public final WalletFragment fragment;

    public FormResultCallback(WalletFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        switch (mode) {
            case 0: {
                Boolean sending = (Boolean) result;
                fragment.sendButton.setClickable(!sending);
                fragment.receiveButton.setClickable(!sending);
                // While sending, the send and receive buttons ignore clicks and the pager moves to
                // page 1.
                if (sending) {
                    fragment.currentPage = 1;
                    fragment.pagerList.setPosition(fragment.currentPage);
                    fragment.pagerList.post(new FragmentRunnable(fragment, 6));
                }
                break;
            }
            case 1: {
                // Locale.ROOT makes the lowercasing independent of the device language. A null
                // result throws here.
                String query = ((String) result).trim().toLowerCase(Locale.ROOT);
                fragment.searchQuery = query;
                WalletFragment fragment = this.fragment;
                if (fragment.pageViews[1] != null) {
                    WalletFragment.applySearchFilter(fragment.pageViews[1], true);
                    fragment.pageViews[1].scrollToPosition(0);
                    fragment.pageViews[1].post(new FragmentRunnable(fragment, 6));
                }
                break;
            }
            case 2: {
                float progress = ((Float) result).floatValue();
                // An unchanged progress is skipped so it does not trigger another relayout.
                if (fragment.balanceScale != progress) {
                    fragment.balanceScale = progress;
                    float alpha = InterpolatorUtils.interpolate(progress, 0.6f, 1.0f, 0.0f);
                    for (int i = 0; i < fragment.actionButtonsPager.getChildCount(); i++) {
                        View child = fragment.actionButtonsPager.getChildAt(i);
                        child.setAlpha(alpha);
                        child.setPivotY(0.0f);
                        // With the pivot at the top, the buttons shrink upward and reach zero
                        // height at progress 1.
                        child.setScaleY(1.0f - progress);
                    }
                    // At any nonzero progress the buttons and their children are hidden from
                    // accessibility. Progress 0 restores the automatic setting.
                    fragment.actionButtonsPager.setImportantForAccessibility(progress != 0.0f ? 4 : 0);
                    fragment.actionButtonsPager.requestLayout();
                }
                break;
            }
            case 3: {
                WalletFragment.setBalanceText(fragment, (String) result);
                break;
            }
            default: {
                TLRPC.User user = (TLRPC.User) result;
                WalletFragment fragment = this.fragment;
                // Results that arrive after the fragment has finished are ignored. A null user
                // posts a fallback action instead of opening a screen.
                if (!fragment.isFinished) {
                    if (user == null) {
                        AndroidUtilities.runOnUiThread(new FragmentRunnable(fragment, 11));
                    } else {
                        fragment.presentFragment(new WalletFragment2(user));
                    }
                }
                break;
            }
        }
    }
}
