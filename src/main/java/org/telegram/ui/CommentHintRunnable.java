package org.telegram.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.LoadingSpan;

/**
 * Kind 29: while a send confirmation's comment changes, its fee is estimated again, so the fee
 * value (views[0], set by the TransactionBinder) shows a loading shimmer until the new estimate
 * arrives. The shimmer text is built once and kept in strings[0].
 */
public final class CommentHintRunnable implements Runnable {
    public final int kind;
    public final TextView[] views;
    public final SpannableString[] strings;

    public CommentHintRunnable(int kind, TextView[] views, SpannableString[] strings) {
        this.kind = kind;
        this.views = views;
        this.strings = strings;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                TextView view = views[0];
                if (strings[0] == null) {
                    // A single letter only carries the 60dp loading span.
                    strings[0] = new SpannableString("l");
                    strings[0].setSpan(new LoadingSpan(AndroidUtilities.dp(60.0F), view), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                view.setText(strings[0]);
                break;
        }
    }
}
