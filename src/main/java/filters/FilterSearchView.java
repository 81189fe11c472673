package filters;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.telegram.messenger.ResultCallback2;

/** A search field over a filter list; each change hands the query to {@link #onQuery}. */
public class FilterSearchView extends FrameLayout {
    public final EditText searchField;
    public ResultCallback2 onQuery;

    public FilterSearchView(Context context) {
        super(context);
        searchField = new EditText(context);
        addView(searchField);
    }

    /** Hands the field's trimmed text on. */
    public void onSearchTextChanged() {
        if (onQuery != null) {
            onQuery.onResult(searchField.getText().toString().trim());
        }
    }
}
