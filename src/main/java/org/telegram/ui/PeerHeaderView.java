package org.telegram.ui;

import android.content.Context;
import android.widget.TextView;

/** The header naming the bot of a web app, in the bot's colour, light or dark text by its background. */
public class PeerHeaderView extends TextView {
    public PeerHeaderView(Context context) {
        super(context);
    }

    /** The bot's colour {@code color}: in {@code mode} 1 the header is filled with it; other modes leave the header as it is. */
    public void setColors(int color, int mode) {
        if (mode == 1) {
            setBackgroundColor(color);
        }
        invalidate();
    }

    /** Light text over a dark background when {@code dark} ({@code animated} aside: it changes at once). */
    public void setDark(boolean dark, boolean animated) {
        setTextColor(dark ? 0xffffffff : 0xff000000);
    }
}
