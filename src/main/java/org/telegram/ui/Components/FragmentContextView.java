package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.Components.voip.RoundRectEffect;

/**
 * The strip above a screen's content: a view in it ({@code ModeTextView} mode 2) shimmers and
 * keeps {@link #insetView}'s right padding clear of its own width.
 */
public class FragmentContextView {
    /** The view whose right padding leaves room for the shimmering view. */
    public final View insetView;
    /** The room left on {@link #insetView}'s right, in pixels, on top of its own padding. */
    public int rightInset;
    public final RoundRectEffect effect = new RoundRectEffect();

    public FragmentContextView(View insetView) {
        this.insetView = insetView;
    }
}
