package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A chip of a {@link SpansScrollView}, known by its uid. */
public abstract class SpanView extends FrameLayout {
    /** The chip is not kept in the view's uid map. */
    public boolean untracked;

    public SpanView(Context context) {
        super(context);
    }

    /** What the chip stands for, as a number unique among the chips. */
    public abstract long getUid();
}
