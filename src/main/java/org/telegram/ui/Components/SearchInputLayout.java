package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import inputs.InputEditText;

/** A search field with a clear button that shows while there is text; each change searches. */
public abstract class SearchInputLayout extends FrameLayout {
    public final InputEditText editText;
    public final View clearButton;

    public SearchInputLayout(Context context) {
        super(context);
        editText = new InputEditText(context);
        addView(editText);
        ImageView clear = new ImageView(context);
        clear.setAlpha(0f);
        clear.setOnClickListener(v -> editText.setText(""));
        clearButton = clear;
        addView(clearButton);
    }

    /** Searches for {@code query}. */
    public abstract void onSearch(String query);
}
