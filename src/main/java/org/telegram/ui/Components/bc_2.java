package org.telegram.ui.Components;

import android.view.ViewGroup;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;

/** Obfuscated name of {@link BulletinFactory}. */
public class bc_2 extends BulletinFactory {
    public bc_2(LaunchActivity activity) {
        super(activity);
    }

    public static void c0(String text, ViewGroup container, ThemeDelegate resourcesProvider) {
        ToastFactory.showErrorIn(text, container, resourcesProvider);
    }
}
