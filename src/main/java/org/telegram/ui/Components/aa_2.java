package org.telegram.ui.Components;

import android.widget.LinearLayout;

/**
 * What shows one ready-made layout as the only row of a list ({@link app.animation.MultiViewAdapter}
 * mode 2): {@link #Q1}.
 */
public class aa_2 {
    public final LinearLayout Q1;

    public aa_2(LinearLayout layout) {
        this.Q1 = layout;
    }
}
