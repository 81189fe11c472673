package org.telegram.messenger;

/**
 * Storage work of a widget message, run on the account's storage queue. Kind 1 keeps the size a
 * frame had ({@code widget_heights}: width and height in dp, anchor 1 for a dark theme).
 */
public final class WidgetSizeSaveTask implements Runnable {

    public final MessagesStorage storage;
    public final long dialogId;
    public final int messageId;
    public final int width;
    public final int height;
    public final int anchor;
    public final int kind;

    public WidgetSizeSaveTask(MessagesStorage storage, long dialogId, int messageId, int width, int height, int anchor, int kind) {
        this.storage = storage;
        this.dialogId = dialogId;
        this.messageId = messageId;
        this.width = width;
        this.height = height;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            DatabaseHolder.getInstance(storage.currentAccount).saveWidgetHeight(dialogId, messageId, width, height, anchor);
        }
    }
}
