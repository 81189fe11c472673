package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;

/** A text field whose cursor has a set height, width and colour. */
public class EditTextBoldCursor extends EditText {
    private int cursorSize;
    private float cursorWidth = 2f;
    private int cursorColor = 0xff000000;

    public EditTextBoldCursor(Context context) {
        super(context);
    }

    /** The cursor's height in pixels; 0 keeps the line height. */
    public void setCursorSize(int value) {
        cursorSize = value;
        updateCursor();
    }

    /** The cursor's width in dp. */
    public void setCursorWidth(float width) {
        cursorWidth = width;
        updateCursor();
    }

    public void setCursorColor(int color) {
        cursorColor = color;
        updateCursor();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The line height is known now, so the cursor can be centred on it.
        updateCursor();
    }

    /** Tints the text selection handles. */
    public void setHandlesColor(int color) {
        getTextSelectHandle().setTint(color);
        getTextSelectHandleLeft().setTint(color);
        getTextSelectHandleRight().setTint(color);
    }

    private void updateCursor() {
        GradientDrawable cursor = new GradientDrawable();
        cursor.setShape(GradientDrawable.RECTANGLE);
        cursor.setColor(cursorColor);
        cursor.setSize(Math.max(1, AndroidUtilities.dp(cursorWidth)), -1);
        // The field stretches its cursor over the whole line; the insets cut it to cursorSize.
        int inset = cursorSize > 0 ? Math.max(0, (getLineHeight() - cursorSize) / 2) : 0;
        setTextCursorDrawable(new InsetDrawable(cursor, 0, inset, 0, inset));
    }
}
