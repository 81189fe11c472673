package org.telegram.ui.Components;

/** Follows a list: told each time it scrolls. */
public interface ViewClickListener {
    void onListScrolled();
}
