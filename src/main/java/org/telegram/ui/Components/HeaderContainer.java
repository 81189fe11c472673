package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The container of a screen's top rows, by kind; 2 holds the wallet home's action rows. */
public class HeaderContainer extends FrameLayout {
    public final int kind;
    public final Object owner;

    public HeaderContainer(int kind, Context context, Object owner) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }
}
