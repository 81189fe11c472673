package org.telegram.ui.Components;

/**
 * The counter badge over an avatar: its text ({@code f}), its scale ({@code M}) and the theme key
 * of its fill ({@code G}). The view that shows it draws it and redraws on its changes.
 */
public class x01 {
    /** The counter's text. */
    public final AnimatedTextDrawable f = new AnimatedTextDrawable();
    /** The badge's scale, 1 at full size. */
    public float M = 1f;
    /** The theme key of the badge's fill. */
    public int G;

    public x01(int colorKey) {
        this.G = colorKey;
    }
}
