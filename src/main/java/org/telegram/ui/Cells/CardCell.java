package org.telegram.ui.Cells;

import android.content.Context;

/** A row that holds a card. */
public class CardCell extends ListCell {
    public CardCell(Context context) {
        super(context);
    }
}
