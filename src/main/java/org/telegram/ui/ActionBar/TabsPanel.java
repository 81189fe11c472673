package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;

/** The panel of open tabs; {@link #setProgress} opens it from 0 (closed) to 1 (open). */
public class TabsPanel extends FrameLayout {

    public TabsPanel(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        setAlpha(progress);
        setVisibility(progress > 0 ? VISIBLE : GONE);
    }
}
