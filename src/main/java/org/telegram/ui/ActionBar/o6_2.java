package org.telegram.ui.ActionBar;

import android.view.View;

/** Reads a view's colour: the getter half of an animated colour property. */
public interface o6_2 {
    int f(View view);
}
