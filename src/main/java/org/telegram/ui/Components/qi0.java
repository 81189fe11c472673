package org.telegram.ui.Components;

import android.view.View;

/** A tap on a list's row, with the point touched. */
public interface qi0 {
    void onItemSelected(float touchX, float touchY, int position, View view);
}
