package org.telegram.messenger;

/** A topic of a forum: the forum's dialog id and the topic's id. */
public class qr {
    public final long dialogId;
    public final long topicId;

    public qr(long dialogId, long topicId) {
        this.dialogId = dialogId;
        this.topicId = topicId;
    }

    public static qr a(long dialogId, long topicId) {
        return new qr(dialogId, topicId);
    }
}
