package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A container that shows a {@link ChatPanel} over the top of its list. */
public class PanelHost extends FrameLayout {
    public ChatPanel panel;
    /** The list whose content the panel follows. */
    public RecyclerView listView;

    public PanelHost(Context context) {
        super(context);
    }
}
