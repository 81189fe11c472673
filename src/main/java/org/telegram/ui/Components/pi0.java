package org.telegram.ui.Components;

import android.view.View;

/** A tap on the row at {@code position} of a list, with the row's view. */
public interface pi0 {
    void d(int position, View view);
}
