package org.telegram.ui.Components;

import android.view.View;

/** A row's drag and long press: the drag's offset, and whether the long press was taken. */
public interface ei0 {
    void onDrag(View view, float dx, float dy);

    boolean onItemLongClick(View view);
}
