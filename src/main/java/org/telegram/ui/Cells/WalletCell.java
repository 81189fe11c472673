package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The message cell under the name the wallet's transfer card draws into. */
public class WalletCell extends ChatCell {
    public WalletCell(Context context, ThemeDelegate theme) {
        super(context, theme);
    }
}
