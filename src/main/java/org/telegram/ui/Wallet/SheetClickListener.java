package org.telegram.ui.Wallet;

import android.view.View;

/** A tap on a sheet's button, by kind; 1 closes the sheet. */
public final class SheetClickListener implements View.OnClickListener {
    public final WalletBottomSheet sheet;
    public final int kind;

    public SheetClickListener(WalletBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            sheet.dismiss();
        }
    }
}
