package app.bubble;

import android.view.View;

import app.bubble.drawable.BubbleDrawable;
import app.pelnerio.task.ColorKey;

/** Makes the bubbles of a screen in its colour keys: the fill, the fill while pressed, and the outline's. */
public class BubbleDrawableFactory {
    public final ColorKey fill;
    public final ColorKey pressedFill;
    public final ColorKey outline;

    public BubbleDrawableFactory(ColorKey fill, ColorKey pressedFill, ColorKey outline) {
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
