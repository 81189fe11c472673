package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.d6_2;

import app.animation.MultiViewAdapter;

/** A feature row ({@link es0}) of the list of a premium screen ({@link #adapter}). */
public class ks0 extends es0 {
    public final MultiViewAdapter adapter;

    public ks0(MultiViewAdapter adapter, Context context, d6_2 resourcesProvider) {
        super(context, resourcesProvider);
        this.adapter = adapter;
    }
}
