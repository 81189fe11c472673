package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A text field that suggests mentions for the word being typed. */
public abstract class MentionsInputView extends FrameLayout {
    public final EditTextBoldCursor editText;
    public final SuggestionsView suggestionsView;

    public MentionsInputView(Context context) {
        super(context);
        editText = new EditTextBoldCursor(context);
        addView(editText);
        suggestionsView = new SuggestionsView(context);
        addView(suggestionsView);
    }

    /** Fills {@link #suggestionsView} for the text as it is now. */
    public abstract void updateSuggestions();
}
