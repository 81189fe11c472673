package cells;

import android.content.Context;

/** The search field, under the name the sheets' search bars use; {@link widget.SearchEditText} holds the code. */
public class SearchEditText extends widget.SearchEditText {
    public SearchEditText(Context context) {
        super(context);
    }
}
