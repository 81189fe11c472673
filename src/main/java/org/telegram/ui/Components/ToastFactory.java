package org.telegram.ui.Components;

import android.view.ViewGroup;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A {@link BulletinFactory} under the name that the wallet's sheets use. */
public class ToastFactory extends BulletinFactory {

    public ToastFactory(ViewGroup container, ThemeDelegate resourcesProvider) {
        super(container, resourcesProvider);
    }

    /** Shows {@code text} as a brief error at the bottom of {@code container}. */
    public static void showErrorIn(String text, ViewGroup container, ThemeDelegate resourcesProvider) {
        new ToastFactory(container, resourcesProvider).showError(text, false);
    }
}
