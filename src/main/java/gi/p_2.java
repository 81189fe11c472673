package gi;

import android.content.Context;

import app.ui.listeners.ConfirmDialog;

/** Obfuscated name of {@link ConfirmDialog}. */
public class p_2 extends ConfirmDialog {
    public p_2(Context context, CharSequence message, Runnable onConfirm) {
        super(context, message, onConfirm);
    }
}
