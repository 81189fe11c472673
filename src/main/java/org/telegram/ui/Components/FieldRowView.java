package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A row of an editing screen that holds one text field. */
public class FieldRowView extends FrameLayout implements FieldPopupView.Delegate {
    private final EditTextBoldCursor editField;

    public FieldRowView(Context context) {
        super(context);
        editField = new EditTextBoldCursor(context);
        addView(editField);
    }

    @Override
    public EditTextBoldCursor getEditField() {
        return editField;
    }
}
