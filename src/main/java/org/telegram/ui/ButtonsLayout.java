package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of buttons of a screen, by kind; 24 is the wallet home's Receive and Send. */
public class ButtonsLayout extends LinearLayout {
    public final int kind;
    public final Object owner;

    public ButtonsLayout(int kind, Context context, Object owner) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }
}
