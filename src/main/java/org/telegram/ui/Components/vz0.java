package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A layer of views one over another, by kind: 12 is the header of a premium screen's list (its
 * star particles under its icon and titles), made by that list's adapter ({@code owner}).
 */
public class vz0 extends FrameLayout {

    public vz0(int kind, Context context, Object owner) {
        super(context);
    }
}
