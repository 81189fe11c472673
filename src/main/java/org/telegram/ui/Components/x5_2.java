package org.telegram.ui.Components;

import android.graphics.Paint;
import android.view.View;

import org.telegram.ui.ActionBar.d6_2;

/** A fill paint for a badge: the screen's colours ({@code a}) and its colour's blend ({@code b}). */
public class x5_2 extends Paint {
    public final d6_2 a;
    /** The fill colour, blending into each new colour; redraws {@code parent} as it does. */
    public final AnimatedColor b;

    public x5_2(View parent, d6_2 resourcesProvider) {
        super(Paint.ANTI_ALIAS_FLAG);
        this.a = resourcesProvider;
        this.b = new AnimatedColor(parent);
    }
}
