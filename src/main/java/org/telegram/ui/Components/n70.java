package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** Obfuscated name of {@link LinksTextView}. */
public class n70 extends LinksTextView {
    public n70(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    /** Obfuscated name of {@link LinksTextView#emojiCacheType()}. */
    public int a() {
        return emojiCacheType();
    }
}
