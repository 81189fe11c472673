package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A panel that lays itself out again when it is shown after a change. */
public class qj0 extends FrameLayout {
    /** Why the panel last laid itself out again. */
    public String layoutReason;

    /** Where the panel's text starts: its left ({@code T}) and top ({@code U}) in pixels, how far it is scrolled sideways ({@code k0}), and its row in a list of texts ({@code V}). */
    public int T;
    public int U;
    public int k0;
    public int V;

    public qj0(Context context) {
        super(context);
    }

    /** Lays the panel out again, for {@code reason}. */
    public void q0(String reason, boolean animated) {
        layoutReason = reason;
        requestLayout();
    }
}
