package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;

/** A channel row of a picker, with a check ({@code r}) that marks it picked. */
public class n_2 extends FrameLayout {
    /** The check of a row; {@code a} sets it, animated or not. */
    public static class CheckView extends CheckBox {
        public CheckView(Context context) {
            super(context);
            setClickable(false);
        }

        public void a(boolean checked, boolean animated) {
            setChecked(checked);
            if (!animated) {
                jumpDrawablesToCurrentState();
            }
        }
    }

    public final CheckView r;
    private TLRPC.Chat currentChannel;

    public n_2(Context context) {
        super(context);
        r = new CheckView(context);
        addView(r);
    }

    public void setChannel(TLRPC.Chat channel) {
        currentChannel = channel;
    }

    public TLRPC.Chat getCurrentChannel() {
        return currentChannel;
    }
}
