package org.telegram.ui.Wallet;

import android.view.View;

import org.telegram.ui.ActionBar.BottomSheet;

/** Click listener of a sheet's close button. Kind 0 closes the sheet. */
public final class CloseClickListener implements View.OnClickListener {
    public final BottomSheet sheet;
    public final int kind;

    public CloseClickListener(BottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                sheet.dismiss();
                break;
        }
    }
}
