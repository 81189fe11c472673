package org.telegram.ui.ActionBar;

import android.widget.EditText;

/**
 * Told of what happens to a search field: it may refuse to open or close, and hears the text,
 * the search key and the clearing of a caption. Every answer defaults to what a plain search does.
 */
public class SearchFieldListener {
    public boolean canExpandSearch() {
        return true;
    }

    public void onSearchExpand() {
    }

    public boolean canCollapseSearch() {
        return true;
    }

    public void onSearchCollapse() {
    }

    public void onTextChanged(EditText editText) {
    }

    public void onSearchPressed(EditText editText) {
    }

    /** Whether the caption before the text may be removed (by the clear button or backspace). */
    public boolean canClearCaption() {
        return true;
    }

    public void onCaptionCleared() {
    }

    /** Whether a shown caption alone is reason to show the clear button. */
    public boolean showClearButtonForCaption() {
        return true;
    }

    /** Whether the clear button shows even with nothing to clear. */
    public boolean forceClearButton() {
        return false;
    }
}
