package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.d6_2;

/**
 * A strip of tabs: {@code F} the tab views in order, {@code G} the view that may follow them, and
 * {@code e0} the colours the strip was made with.
 */
public class rp extends FrameLayout {
    public final d6_2 e0;
    public View[] F = new View[0];
    public View G;

    public rp(Context context, d6_2 resourcesProvider) {
        super(context);
        this.e0 = resourcesProvider;
    }
}
