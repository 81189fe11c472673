package org.telegram.ui.ActionBar;

/**
 * A colour named by theme keys, resolved when it is applied: the colour of {@link #key} with its
 * alpha multiplied by {@link #alpha}, or, when {@link #overKey} is set, the colour of
 * {@link #overKey} blended over it.
 */
public class ColorSpec {
    public final int key;
    public final float alpha;
    /** A key whose colour is laid over the colour of {@link #key}, or -1. */
    public final int overKey;

    public ColorSpec(int key, float alpha, int overKey) {
        this.key = key;
        this.alpha = alpha;
        this.overKey = overKey;
    }

    /** The colour this spec names, from {@code provider} where it has one. */
    public int getColor(ThemeDelegate provider) {
        int color = Theme.getColor(key, provider);
        if (overKey >= 0) {
            color = Theme.blendOver(color, Theme.getColor(overKey, provider));
        }
        return alpha == 1f ? color : Theme.multAlpha(alpha, color);
    }
}
