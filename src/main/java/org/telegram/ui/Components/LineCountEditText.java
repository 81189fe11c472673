package org.telegram.ui.Components;

import android.content.Context;

/** A text field that reports when its number of lines changes. */
public class LineCountEditText extends EditTextBoldCursor {
    public int lastLineCount;
    /** While true, line count changes are not reported. */
    public boolean ignoreLayout;

    public LineCountEditText(Context context) {
        super(context);
    }

    /** The field went from {@code oldCount} lines to {@code newCount}: its height follows. */
    public void onLineCountChanged(int oldCount, int newCount) {
        requestLayout();
    }
}
