package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A chat's input panel, with its record button {@code I0}. */
public class y30 extends FrameLayout {
    public final g40 I0;

    public y30(Context context, g40 recordButton) {
        super(context);
        this.I0 = recordButton;
        addView(recordButton);
    }
}
