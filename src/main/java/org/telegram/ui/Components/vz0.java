package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A layer of views one over another, by kind: 12 is the header of a premium screen's list (its
 * star particles under its icon and titles), whose {@link #owner} is that list's adapter.
 */
public class vz0 extends FrameLayout {
    public final int kind;
    public final Object owner;

    public vz0(int kind, Context context, Object owner) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }
}
