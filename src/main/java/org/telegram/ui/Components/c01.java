package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A row of an {@link e01}'s horizontal list ({@code owner}). */
public class c01 extends View {

    public c01(e01 owner, Context context) {
        super(context);
    }
}
