package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Builds views in a chain. */
public final class ViewFactory {
    private ViewFactory() {
    }

    /** Adds {@code view} to {@code parent} and returns a new text view, the next one to set up. */
    public static TextView addLabel(ViewGroup parent, View view, ViewGroup.LayoutParams params, Context context) {
        parent.addView(view, params);
        return new TextView(context);
    }
}
