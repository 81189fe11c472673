package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A caption field that grows from one line to several once the caption is long enough. */
public class CaptionInputView extends FrameLayout {
    public final InputField inputView;
    public boolean multiline;

    /** The field itself and the text field inside it. */
    public static class InputField extends FrameLayout {
        private final EditTextBoldCursor editText;

        public InputField(Context context) {
            super(context);
            editText = new EditTextBoldCursor(context);
            addView(editText);
        }

        public EditTextBoldCursor getEditText() {
            return editText;
        }
    }

    public CaptionInputView(Context context) {
        super(context);
        inputView = new InputField(context);
        inputView.getEditText().setSingleLine(true);
        addView(inputView);
    }

    /** Lets the caption take several lines, or one. */
    public void setMultiline(boolean multiline) {
        if (this.multiline == multiline) {
            return;
        }
        this.multiline = multiline;
        inputView.getEditText().setSingleLine(!multiline);
        if (multiline) {
            inputView.getEditText().setMaxLines(5);
        }
    }
}
