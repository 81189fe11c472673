package org.telegram.ui;

import android.content.Context;
import android.widget.TextView;

/** The header naming the bot of a web app, in the bot's colour, light or dark text by its background. */
public class PeerHeaderView extends TextView {
    public int color;
    public int mode;
    public boolean dark;

    public PeerHeaderView(Context context) {
        super(context);
    }

    /** The bot's colour {@code color}, shown as {@code mode} says (0 a line, 1 filled). */
    public void setColors(int color, int mode) {
        this.color = color;
        this.mode = mode;
        if (mode == 1) {
            setBackgroundColor(color);
        }
        invalidate();
    }

    /** Light text over a dark background when {@code dark} ({@code animated} aside: it changes at once). */
    public void setDark(boolean dark, boolean animated) {
        this.dark = dark;
        setTextColor(dark ? 0xffffffff : 0xff000000);
    }
}
