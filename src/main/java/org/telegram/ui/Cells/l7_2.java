package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.MessageObject;

/** A cell of a shared media grid that shows a message (a story, a photo, a video). */
public class l7_2 extends FrameLayout {
    private MessageObject messageObject;

    public l7_2(Context context) {
        super(context);
    }

    public void setMessageObject(MessageObject messageObject) {
        this.messageObject = messageObject;
    }

    public MessageObject getMessageObject() {
        return messageObject;
    }
}
