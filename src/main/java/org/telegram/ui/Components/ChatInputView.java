package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

/** The text field of a chat's input. */
public class ChatInputView extends EditText {
    public ChatInputView(Context context) {
        super(context);
    }

    /** Puts text in the field, the cursor at its end when moveCursor, and focuses it when focus. */
    public void setDialogText(CharSequence text, boolean moveCursor, boolean focus) {
        setText(text);
        if (moveCursor) {
            setSelection(length());
        }
        if (focus) {
            requestFocus();
        }
    }
}
