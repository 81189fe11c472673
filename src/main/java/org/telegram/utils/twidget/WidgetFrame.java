package org.telegram.utils.twidget;

/**
 * One frame of a widget: its draw commands ({@link #producer}), its input regions and the sizes
 * and insets the sandbox laid it out with. Sizes are in pixels.
 */
public final class WidgetFrame {

    public final FrameSink producer;
    public final WidgetInputEvent[] events;
    /** Milliseconds since the session was created when the frame was drawn. */
    public final double time;
    /** The frame's width, as the present task compares it with the width the session asked for. */
    public final int size;
    /** The frame's width, as the controller reads it. */
    public final int width;
    public final int height;
    public final float safeTop;
    public final float safeLeft;
    public final int safeRight;
    public final int safeBottom;
    /** The sandbox's frame number, counting from 1. */
    public final int number;
    public final WidgetLayoutParams flags;
    public final boolean dark;
    public final boolean ready;
    public final boolean premiumFonts;
    public final boolean offlineScaled;

    public WidgetFrame(FrameSink producer, WidgetInputEvent[] events, double time, int width, int height,
            float safeTop, float safeLeft, int safeRight, int safeBottom, int number, WidgetLayoutParams flags,
            boolean premiumFonts, boolean offlineScaled) {
        this.producer = producer;
        this.events = events;
        this.time = time;
        this.size = width;
        this.width = width;
        this.height = height;
        this.safeTop = safeTop;
        this.safeLeft = safeLeft;
        this.safeRight = safeRight;
        this.safeBottom = safeBottom;
        this.number = number;
        this.flags = flags;
        this.dark = flags.dark;
        this.ready = flags.ready;
        this.premiumFonts = premiumFonts;
        this.offlineScaled = offlineScaled;
    }

    /** Whether the frame still holds its draw commands (it was not replaced or dropped). */
    public boolean isCurrent() {
        return !producer.isClosed();
    }
}
