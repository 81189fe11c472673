package org.telegram.ui.Wallet;

import android.view.View;

/**
 * Click listener that closes a transaction sheet, held in slot 0 of a holder that is filled after
 * the content is built. Kind 0 is the sheet's main button when there is nothing to confirm, kind 1
 * its close button in the header.
 */
public final class SheetCloseListener implements View.OnClickListener {
    public final WalletBottomSheet[] sheetHolder;
    public final int kind;

    public SheetCloseListener(WalletBottomSheet[] sheetHolder, int kind) {
        this.sheetHolder = sheetHolder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                sheetHolder[0].dismiss();
                break;
        }
    }
}
