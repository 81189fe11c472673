package org.telegram.ui.Cells;

import android.content.Context;

/** The row that shows a gram transfer as a wallet action card. */
public class WalletCell extends ListCell {
    public WalletCell(Context context) {
        super(context);
    }
}
