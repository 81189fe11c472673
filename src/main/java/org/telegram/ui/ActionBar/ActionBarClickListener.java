package org.telegram.ui.ActionBar;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** Clicks on the search action bar's own buttons: kind 0 the back button, kind 1 the clear button. */
public final class ActionBarClickListener implements View.OnClickListener {
    public final ActionBarSearchLayout actionBar;
    public final int kind;

    public ActionBarClickListener(ActionBarSearchLayout actionBar, int kind) {
        this.actionBar = actionBar;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Back leaves action mode first, then search; otherwise the screen hears id -1.
                if (actionBar.isActionModeShowed()) {
                    actionBar.hideActionMode();
                } else if (actionBar.searchActive) {
                    actionBar.closeSearch(true);
                } else if (actionBar.actionBarMenuListener != null) {
                    actionBar.actionBarMenuListener.onItemClick(-1);
                }
                break;
            }
            case 1: {
                // Clear empties the text; with no text left it removes the caption.
                if (actionBar.searchField.length() > 0) {
                    actionBar.searchField.setText("");
                } else if (actionBar.searchCaption.getVisibility() == View.VISIBLE) {
                    actionBar.refreshSearchCaption();
                }
                actionBar.searchField.requestFocus();
                AndroidUtilities.showKeyboard(actionBar.searchField);
                break;
            }
        }
    }
}
