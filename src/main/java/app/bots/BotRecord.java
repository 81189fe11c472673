package app.bots;

/** What a connected bot's entry points at: a peer (a user's id, or minus a chat's), and the message to open there. */
public class BotRecord {
    public final Long peerId;
    /** Whether the chat opens at {@link #messageId} rather than the peer's profile. */
    public final boolean openMessage;
    public final Integer messageId;

    public BotRecord(Long peerId, boolean openMessage, Integer messageId) {
        this.peerId = peerId;
        this.openMessage = openMessage;
        this.messageId = messageId;
    }
}
