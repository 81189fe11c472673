package org.telegram.ui.Components;

import android.content.Context;

import app.animation.GiftCollections;
import app.callbacks.ChatListView;

/** The gifts of a profile with their collections, under its obfuscated name. */
public abstract class fp0 extends ChatListView {
    /** The collections of the profile's gifts. */
    public GiftCollections e;
    /** Whether the collections' tabs are being put in order. */
    public boolean reorderingCollections;
    /** The screen that shows the gifts. */
    public org.telegram.ui.ActionBar.BaseFragment fragment;

    public fp0(Context context) {
        super(context);
    }

    /** Starts or ends putting the collections' tabs in order, and shows the gifts again. */
    public void setReorderingCollections(boolean value) {
        reorderingCollections = value;
        refresh(true);
    }

    /** Ends putting the collections in order. */
    public void a() {
        setReorderingCollections(false);
    }
}
