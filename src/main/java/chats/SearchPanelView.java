package chats;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import inputs.InputEditText;

import org.telegram.messenger.SendCallback;
import org.telegram.ui.Components.SearchEmptyView;

/**
 * A search field with a clear button over results. Each typed query goes to
 * {@link #searchCallback} with the query (null when empty) and -1.
 */
public class SearchPanelView extends FrameLayout {
    public final InputEditText searchField;
    public final ImageView clearButton;
    /** Whether the clear button is shown (or showing). */
    public boolean clearButtonVisible;
    public SendCallback<String, Integer> searchCallback;
    public SearchEmptyView emptyView;
    public boolean ignoreTextChange;
    /** Whether a search is under way. */
    public boolean searching;

    public SearchPanelView(Context context) {
        super(context);
        searchField = new InputEditText(context);
        addView(searchField);
        clearButton = new ImageView(context);
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(v -> searchField.setText(""));
        addView(clearButton);
    }

    /** Marks whether a search is under way. */
    public void updateSearchState(boolean searching) {
        this.searching = searching;
    }
}
