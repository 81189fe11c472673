package widget;

import android.content.Context;

import org.telegram.ui.Components.EditTextBoldCursor;

/** The text field of a search field: one line that the user types what to look for into. */
public class SearchEditText extends EditTextBoldCursor {

    public SearchEditText(Context context) {
        super(context);
        setSingleLine(true);
    }
}
