package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

/** The counter beside a caption that shows by how many characters it is too long. */
public class ChatListAdapter extends TextView {

    public ChatListAdapter(Context context) {
        super(context);
    }
}
