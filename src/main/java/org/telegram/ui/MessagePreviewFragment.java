package org.telegram.ui;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.ChatCell;

/**
 * The preview of a message over the dialog: {@link #chatCell} shows {@link #currentMessage},
 * {@link #commentCell} the same message where it is picked; {@link #pendingTask} runs once the
 * preview is back in place.
 */
public class MessagePreviewFragment extends BaseFragment {
    public ChatCell chatCell;
    public ChatCell commentCell;
    public MessageObject currentMessage;
    public Runnable pendingTask;
}
