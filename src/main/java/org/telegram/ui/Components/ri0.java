package org.telegram.ui.Components;

import android.view.View;

/** A long press on a list's row at a position; true when handled. */
public interface ri0 {
    boolean onItemClick(int position, View view);
}
