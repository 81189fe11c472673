package org.telegram.ui.Components;

import android.view.View;

import links.LinkAnchor;

/** Told that a link was pressed: forceMenu asks for its menu, fromMenu says the press came from a menu. */
public interface LinkPressHandler {
    void onAnchorClicked(View view, LinkAnchor anchor, boolean forceMenu, boolean fromMenu);
}
