package app.bubble;

import android.view.View;

import app.bubble.drawable.BubbleDrawable;
import app.imagekeys.DrawableHost;
import app.keys.KeyBase;

/** Makes the bubbles of a screen in its colour keys: the fill, the fill while pressed, and the outline's. */
public class BubbleDrawableFactory {
    public final KeyBase fill;
    public final KeyBase pressedFill;
    public final KeyBase outline;
    /** The view the bubbles' background comes from ({@link #hostView}), when it is a screen's own. */
    public DrawableHost host;
    public View hostView;

    public BubbleDrawableFactory(KeyBase fill, KeyBase pressedFill, KeyBase outline) {
        this.fill = fill;
        this.pressedFill = pressedFill;
        this.outline = outline;
    }

    /**
     * A bubble for {@code host}: filled with {@code colors} (a gradient, top to bottom) when they are
     * given, else with the fill key's colour; {@code pressable}: it darkens while the host is pressed.
     */
    public BubbleDrawable create(View host, int[] colors, boolean pressable) {
        return new BubbleDrawable(fill, pressedFill, outline, colors, pressable);
    }
}
