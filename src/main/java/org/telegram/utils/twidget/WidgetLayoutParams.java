package org.telegram.utils.twidget;

/** How the sandbox laid a frame out: with a dark theme, and whether its content had loaded. */
public final class WidgetLayoutParams {

    public final boolean dark;
    public final boolean ready;

    public WidgetLayoutParams(boolean dark, boolean ready) {
        this.dark = dark;
        this.ready = ready;
    }
}
