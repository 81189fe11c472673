package chatlist;

import android.content.Context;
import android.widget.FrameLayout;

/** A row of a chat in a chat list. */
public class ChatCell extends FrameLayout {
    public ChatCell(Context context) {
        super(context);
    }
}
