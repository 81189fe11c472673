package org.telegram.ui.Components;

import android.content.Context;

/** The container of a chat's panel and the list under it. */
public class ChatPanelHost extends PanelHost {

    public ChatPanelHost(Context context) {
        super(context);
    }
}
