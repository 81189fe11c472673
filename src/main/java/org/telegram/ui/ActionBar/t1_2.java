/*
 * An AlertDialog whose r method shows the dialog after a delay.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;

/** Obfuscated name of {@link AlertDialog}. */
public class t1_2 extends AlertDialog {
    public t1_2(Context context) {
        super(context);
    }

    /**
     * Passes delay unchanged to AlertDialog's showDelayed.
     */
    public void r(int delay) {
        showDelayed(delay);
    }
}
