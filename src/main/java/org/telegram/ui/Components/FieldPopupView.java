package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup that an editing screen shows beside the field being typed in ({@link #setDelegate}),
 * above it (direction 1) or below it (direction 0).
 */
public class FieldPopupView extends FrameLayout {
    /** A row whose text field the popup serves. */
    public interface Delegate {
        EditText getEditField();
    }

    public int direction;
    public Delegate delegate;

    public FieldPopupView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Shows the popup where it has been placed. */
    public void e() {
        setVisibility(VISIBLE);
        bringToFront();
    }
}
