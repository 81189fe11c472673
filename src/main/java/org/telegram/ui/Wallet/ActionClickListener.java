package org.telegram.ui.Wallet;

import android.view.View;

import org.telegram.messenger.ResultCallback2;
import org.telegram.ui.ActionBar.ThemeDelegate;

import widget.LoadingButton;

/**
 * A tap on a sheet's action button, by kind. 3: the button shows its spinner and runs
 * {@code action} (a {@link ResultCallback2} that takes the callback of its outcome); success
 * closes the sheet, an error text shows at the bottom of the sheet.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final LoadingButton button;
    public final ResultCallback2 action;
    public final WalletBottomSheet sheet;
    public final ThemeDelegate resourcesProvider;
    public final int kind;

    public ActionClickListener(LoadingButton button, ResultCallback2 action, WalletBottomSheet sheet, ThemeDelegate resourcesProvider, int kind) {
        this.button = button;
        this.action = action;
        this.sheet = sheet;
        this.resourcesProvider = resourcesProvider;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3 && !button.loading) {
            button.setLoading(true);
            action.onResult(new WalletResultCallback(button, sheet, resourcesProvider, 9));
        }
    }
}
