package org.telegram.ui.Wallet;

import android.view.View;

import org.telegram.ui.ActionBar.BottomSheet;

/**
 * Click listener of a sheet's main button. The sheet sits in slot 0 of a holder filled once the
 * sheet is built. Kind 1 closes the sheet.
 */
public final class SheetButtonListener implements View.OnClickListener {
    public final BottomSheet[] sheetHolder;
    public final int kind;

    public SheetButtonListener(BottomSheet[] sheetHolder, int kind) {
        this.sheetHolder = sheetHolder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                sheetHolder[0].dismiss();
                break;
        }
    }
}
