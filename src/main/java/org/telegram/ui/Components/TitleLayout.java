package org.telegram.ui.Components;

import android.view.View;

/** A title beside {@link #targetView}, which is scaled and moved from the title's trailing edge in RTL. */
public class TitleLayout {
    public final View targetView;

    public TitleLayout(View targetView) {
        this.targetView = targetView;
    }
}
