package org.telegram.ui.Components;

import android.view.ViewGroup;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A {@link ToastFactory} under the name the TON Connect approval uses for its error bulletins. */
public class WalletBulletins extends ToastFactory {

    public WalletBulletins(ViewGroup container, ThemeDelegate resourcesProvider) {
        super(container, resourcesProvider);
    }

    /** Shows {@code text} as a brief error over whatever screen the app shows. */
    public static void showError(String text) {
        BulletinFactory.global().showError(text, false);
    }
}
