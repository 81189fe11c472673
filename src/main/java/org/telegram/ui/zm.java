package org.telegram.ui;

import android.os.Bundle;

/** Obfuscated name of {@link ChatActivity}. */
public class zm extends ChatActivity {
    /** Read by the touch listener of the screen's views (StaticFieldTouchListener case 9). */
    public static int jd;

    public zm(Bundle args) {
        super(args);
    }

    public static ChatActivity ra(long dialogId) {
        return ofDialog(dialogId);
    }
}
