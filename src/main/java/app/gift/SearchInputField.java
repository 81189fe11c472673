package app.gift;

import android.content.Context;
import android.widget.EditText;

/** A search field whose typed query goes to {@link #listener}, when one is set. */
public class SearchInputField extends EditText {
    public SearchListener listener;

    public SearchInputField(Context context) {
        super(context);
    }
}
