package org.telegram.ui.Components;

import android.view.View;

/** Binds something to a view while the view is attached. */
public interface ViewBinder {
    /** The view was attached; {@code view} is null when the bound view itself was. */
    void onAttached(View view);

    /** The view was detached; {@code view} is null when the bound view itself was. */
    void onDetached(View view);
}
