/*
 * Holds what a screen needs to open its options sheet later; running it builds a new sheet from
 * the stored context and colours and shows it through the stored screen.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;

import sheets.OptionsSheet;

/** Shows a screen's sheet later; kind 2 the options sheet for a view it shows. */
public final class SheetActionRunnable implements Runnable {
    public final BaseFragment fragment;
    public final Context context;
    public final ThemeDelegate resourcesProvider;
    public final View view;
    public final int kind;

    public SheetActionRunnable(BaseFragment fragment, Context context, ThemeDelegate resourcesProvider, View view, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.resourcesProvider = resourcesProvider;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // The switch has no other case, so every kind lands here and each run opens another
            // sheet.
            default:
                fragment.showDialog(new OptionsSheet(context, resourcesProvider));
        }
    }
}
