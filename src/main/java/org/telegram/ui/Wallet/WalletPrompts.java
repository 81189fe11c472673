package org.telegram.ui.Wallet;

import android.content.Context;

import app.ephemeral.VisibilityToggle;
import app.pelnerio.android.R;
import common.IndexedAction;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

/** The wallet's prompts: short dialogs over the top screen that tell of a step and go on. */
public final class WalletPrompts {
    private WalletPrompts() {
    }

    /**
     * Shows the prompt (its title and text, or title and text when given) over the top screen.
     * Its button runs action; with cancelable, back closes it too and runs onCancel. With once,
     * action and onCancel run at most once between them. state ends when the prompt closes.
     */
    public static void show(Context context, IndexedAction prompt, CharSequence title, CharSequence text, Runnable onCancel,
            Runnable action, boolean cancelable, boolean once, VisibilityToggle state) {
        BaseFragment top = LaunchActivity.T();
        if (top == null || top.getParentActivity() == null) {
            state.runAndRelease();
            return;
        }
        boolean[] done = new boolean[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(top.getParentActivity());
        AlertDialog dialog = builder.alertDialog;
        dialog.title = title != null ? title : context.getString(prompt.titleRes());
        dialog.message = text != null ? text : context.getString(prompt.textRes());
        builder.setPositiveButton(context.getString(R.string.DorveNoAlertOk), (sheet, which) -> {
            if (!once || !done[0]) {
                done[0] = true;
                action.run();
            }
        });
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(d -> {
            if (onCancel != null && (!once || !done[0])) {
                done[0] = true;
                onCancel.run();
            }
        });
        dialog.setOnDismissListener(d -> state.runAndRelease());
        top.showDialog(dialog);
    }
}
