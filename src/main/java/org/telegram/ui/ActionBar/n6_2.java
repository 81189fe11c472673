package org.telegram.ui.ActionBar;

import android.view.View;

/** Sets a colour on a view: the setter half of an animated colour property. */
public interface n6_2 {
    void c(int color, View view);
}
