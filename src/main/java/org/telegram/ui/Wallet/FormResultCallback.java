/*
 * Each instance writes one kind of result into a single WalletFragment, changing its fields and
 * views directly. The tab switch and the search query both post FragmentRunnable(fragment, 6) to a
 * view's queue after their changes, so that task runs after the current frame's work. The user
 * case opens a new screen or posts a different runnable.
 */
package org.telegram.ui.Wallet;

import android.view.View;

import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.InterpolatorUtils;

/**
 * mode picks the result type: 0 is a Boolean flag of the NFT search being open, 1 a search query,
 * 2 a Float progress of the search opening, 3 the text of a scanned code, and anything else a
 * User.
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
                // Unboxing a null result here would throw.
                fragment.rightButton.setClickable(!sending);
                fragment.leftButton.setClickable(!sending);
                // While the search is open, the send and receive buttons ignore clicks and the pager
                // moves to page 1.
                if (sending) {
                    // The tab is forced to 1 and the pager moved before the follow-up runnable is
                    // queued on it.
                    fragment.currentTab = 1;
                    fragment.pager.setPosition(fragment.currentTab);
                    fragment.pager.post(new FragmentRunnable(fragment, 6));
                }
                break;
            }
            case 1: {
                // The query is trimmed and lowercased with Locale.ROOT so the stored value does
                // not depend on the device locale, e.g. "  Gem " becomes "gem".
                String query = ((String) result).trim().toLowerCase(Locale.ROOT);
                fragment.searchQuery = query;
                WalletFragment fragment = this.fragment;
                // Until the page-1 list exists only the query is stored; the list is refreshed and
                // scrolled to the top only when it is present.
                if (fragment.pageLists[1] != null) {
                    WalletFragment.updateList(fragment.pageLists[1], true);
                    fragment.pageLists[1].scrollToPosition(0);
                    fragment.pageLists[1].post(new FragmentRunnable(fragment, 6));
                }
                break;
            }
            case 2: {
                float progress = ((Float) result).floatValue();
                // Repeated progress values are skipped, so the buttons are only touched on change.
                if (fragment.buttonsProgress != progress) {
                    fragment.buttonsProgress = progress;
                    float alpha = InterpolatorUtils.interpolate(progress, 0.6f, 1.0f, 0.0f);
                    for (int i = 0; i < fragment.buttonsLayout.getChildCount(); i++) {
                        View child = fragment.buttonsLayout.getChildAt(i);
                        child.setAlpha(alpha);
                        child.setPivotY(0.0f);
                        // With pivot Y at 0 the buttons shrink toward their top edge, e.g.
                        // progress 0.25 gives scaleY 0.75 and progress 1 collapses them.
                        child.setScaleY(1.0f - progress);
                    }
                    // Any non-zero progress hides the buttons and their children from
                    // accessibility (4 is NO_HIDE_DESCENDANTS), and 0 restores AUTO.
                    fragment.buttonsLayout.setImportantForAccessibility(progress != 0.0f ? 4 : 0);
                    fragment.buttonsLayout.requestLayout();
                }
                break;
            }
            case 3: {
                WalletFragment.openLink(fragment, (String) result);
                break;
            }
            default: {
                TLRPC.User user = (TLRPC.User) result;
                WalletFragment fragment = this.fragment;
                // A finished fragment ignores the result.
                if (!fragment.isFinished) {
                    if (user == null) {
                        // A null user posts FragmentRunnable(fragment, 11) to the UI thread
                        // instead of opening the user's screen.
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
