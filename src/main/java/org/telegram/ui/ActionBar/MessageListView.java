package org.telegram.ui.ActionBar;

/**
 * A background's tint: the colour of one key blended toward another's, and the drawable state it
 * applies in.
 */
public class MessageListView {
    public int key;
    public int otherKey;
    /** How the two colours mix: 3 is {@code fraction} of the way from the first to the second. */
    public int mode;
    public float fraction;
    public ThemeDelegate resourcesProvider;
    /** The drawable state the tint was taken in. */
    public int[] state;

    public void setBlend(int key, int otherKey, int mode, float fraction, ThemeDelegate resourcesProvider) {
        this.key = key;
        this.otherKey = otherKey;
        this.mode = mode;
        this.fraction = fraction;
        this.resourcesProvider = resourcesProvider;
    }
}
