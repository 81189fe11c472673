package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;

/** Suggestions shown over a text field, one line each. */
public class SuggestionsView extends LinearLayout {

    public SuggestionsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
