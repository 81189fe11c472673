package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** A cell that shows a list of texts, one line each; texts set are shown by {@link #updateRange}. */
public class TextListCell extends LinearLayout {
    private final ArrayList<CharSequence> texts = new ArrayList<>();

    public TextListCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Sets the text of item {@code index}, shown at the next {@link #updateRange}. */
    public void setItemText(int index, CharSequence text) {
        while (texts.size() <= index) {
            texts.add("");
        }
        texts.set(index, text);
    }

    /** Shows the texts of the items {@code from} to {@code to}, both included. */
    public void updateRange(int from, int to) {
        for (int i = from; i <= to && i < texts.size(); i++) {
            while (getChildCount() <= i) {
                addView(new TextView(getContext()));
            }
            ((TextView) getChildAt(i)).setText(texts.get(i));
        }
    }
}
