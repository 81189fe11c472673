package org.telegram.ui.Components;

import android.content.Context;

import app.callbacks.ChatListView;

/** The gifts of a profile with their collections, under its obfuscated name. */
public abstract class fp0 extends ChatListView {
    public fp0(Context context) {
        super(context);
    }
}
