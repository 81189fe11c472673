package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

/** A balance on the wallet card: one line that is never cut, so a long amount is measured whole. */
public class BalanceTextView extends TextView {
    public BalanceTextView(Context context) {
        super(context);
        setSingleLine(true);
        setIncludeFontPadding(false);
    }
}
