package org.telegram.ui.Wallet;

import android.content.Context;
import android.widget.FrameLayout;

/** The content of one face of the receive card. */
public class CardContentView extends FrameLayout {
    public CardContentView(Context context) {
        super(context);
    }
}
