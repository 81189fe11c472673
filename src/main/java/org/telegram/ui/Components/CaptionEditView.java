package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.ResultCallback2;
import org.telegram.ui.Cells.ChatCell;

/**
 * A caption field under a preview of the message it belongs to ({@link #chatView}); the typed
 * caption goes to {@link #textCallback}, and {@link #limitCounter} shows how far it is too long.
 */
public class CaptionEditView extends FrameLayout {
    public final EditTextBoldCursor editText;
    public final ChatListAdapter limitCounter;
    public final ChatCell chatView;
    public MessageObject messageObject;
    public ResultCallback2 textCallback;
    public boolean ignoreTextChange;

    public CaptionEditView(Context context, ChatCell chatView) {
        super(context);
        this.chatView = chatView;
        addView(chatView);
        editText = new EditTextBoldCursor(context);
        addView(editText);
        limitCounter = new ChatListAdapter(context);
        addView(limitCounter);
    }
}
