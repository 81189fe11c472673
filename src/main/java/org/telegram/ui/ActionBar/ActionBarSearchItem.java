package org.telegram.ui.ActionBar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import app.gift.MultiTextWatcher;

import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * An action bar item that opens into a search field with a clear button. Search filters (chips
 * before the text) may be set; one of them may be selected ({@link #selectedFilterIndex}, -1 for
 * none). {@link #searchListener} hears every change of the text.
 */
public class ActionBarSearchItem extends FrameLayout {
    public final EditTextBoldCursor searchField;
    public final ImageView clearButton;
    public final ArrayList<Object> searchFilters = new ArrayList<>();
    public int selectedFilterIndex = -1;
    public SearchFieldListener searchListener;

    public ActionBarSearchItem(Context context) {
        super(context);
        searchField = new EditTextBoldCursor(context);
        addView(searchField);
        searchField.addTextChangedListener(new MultiTextWatcher(this, 13));
        clearButton = new ImageView(context);
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(v -> {
            if (searchField.length() > 0) {
                searchField.setText("");
            } else {
                searchFilters.clear();
                selectedFilterIndex = -1;
                updateFilters();
            }
            updateClearButton();
        });
        addView(clearButton);
    }

    /** The clear button shows while there is text or a filter to clear. */
    public void updateClearButton() {
        boolean show = !TextUtils.isEmpty(searchField.getText()) || !searchFilters.isEmpty();
        clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Draws the filters again with the selection as it is now. */
    public void updateFilters() {
        invalidate();
    }
}
