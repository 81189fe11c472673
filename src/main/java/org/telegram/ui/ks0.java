package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.d6_2;

import app.animation.MultiViewAdapter;

/** A feature row ({@link es0}) of the list of a premium screen, made by that list's adapter. */
public class ks0 extends es0 {
    public ks0(MultiViewAdapter adapter, Context context, d6_2 resourcesProvider) {
        super(context, resourcesProvider);
    }
}
