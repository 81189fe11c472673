package org.telegram.ui.Components;

import android.content.Context;

/** The text field of a {@link SearchBar}. */
public class SearchBarEditText extends cells.SearchEditText {

    public SearchBarEditText(Context context) {
        super(context);
        setSingleLine(true);
    }
}
