package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A panel that rides on the top of its host's list content. */
public class ChatPanel extends FrameLayout {
    /** The panel's top within the host: {@code topOffsets[0]}. */
    public final int[] topOffsets = new int[1];
    /** Whether the panel covers the whole screen, status bar included. */
    public boolean fullscreen;

    public ChatPanel(Context context) {
        super(context);
    }

    /**
     * Puts the panel at the top of the host's first row, plus {@code extra}; once that row has
     * scrolled away the panel stays at the top.
     */
    public void updatePanel(PanelHost host, int extra) {
        int top = 0;
        if (host.listView != null) {
            View first = host.listView.getChildAt(0);
            if (first != null && host.listView.getChildAdapterPosition(first) == 0) {
                top = Math.max(0, first.getTop());
            }
        }
        topOffsets[0] = top + extra;
        setTranslationY(topOffsets[0]);
    }
}
