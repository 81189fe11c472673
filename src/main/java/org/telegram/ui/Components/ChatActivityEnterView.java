package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * The message field at the bottom of a dialog screen. {@code t5} is read by the touch listener
 * of its views (StaticFieldTouchListener case 13).
 */
public class ChatActivityEnterView extends FrameLayout {
    public static int t5;

    public ChatActivityEnterView(Context context) {
        super(context);
    }

    /** Hides the keyboard that the field opened. */
    public void closeKeyboard() {
        AndroidUtilities.hideKeyboard(findFocus() != null ? findFocus() : this);
    }
}
