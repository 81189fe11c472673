package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;

/** The root view of a {@link BottomSheet}'s window, as large as the screen, under the sheet's panel. */
public class k2_2 extends FrameLayout {
    public k2_2(Context context) {
        super(context);
    }
}
