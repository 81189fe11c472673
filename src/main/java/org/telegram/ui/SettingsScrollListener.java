package org.telegram.ui;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

/**
 * Scrolls of the pages of the settings' search pager (0 the list page, 1 a chat page): a drag of
 * the page's list hides the keyboard of the search field.
 */
public final class SettingsScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;

    public SettingsScrollListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AndroidUtilities.hideKeyboard(recyclerView);
        }
    }
}
