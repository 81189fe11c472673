package org.telegram.messenger;

import android.view.View;

import org.telegram.ui.Components.i31;

/** A long press on a list's row: the row's item and view, its position and the point pressed; true when handled. */
public interface x10 {
    Boolean a(i31 item, View view, Integer position, Float x, Float y);
}
