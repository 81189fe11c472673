package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** What {@link SendMessagesHelper#sendMessage} sends: a text message and where it goes. */
public class SendMessageParams {
    public String message;
    /** The dialog it goes to. */
    public long peer;
    /** The message it answers, or null. */
    public MessageObject replyToMsg;
    /** The thread it is sent in, or null. */
    public MessageObject replyToTopMsg;
    /** The link preview to attach, or null. */
    public TLObject webPage;
    /** Whether the text is searched for a link to preview. */
    public boolean searchLinks;
    /** The text's formatting, or null. */
    public ArrayList<TLRPC.MessageEntity> entities;
    /** The keyboard to attach, or null. */
    public TLRPC.ReplyMarkup replyMarkup;
    /** Extra parameters by name, or null. */
    public HashMap<String, String> params;
    /** Whether the receivers are notified. */
    public boolean notify;
    /** When to send it (unix time), 0 for now. */
    public int scheduleDate;
    /** How often a scheduled message repeats, in seconds; 0 for once. */
    public int scheduleRepeatPeriod;
    /** The animation of the sent message, or null. */
    public Object sendAnimationData;
    /** Whether the sticker it sends moves to the front of the recent ones. */
    public boolean updateStickersOrder;

    /** The quoted part of the message replied to; null for the whole. */
    public String replyQuote;
    /** Stars paid to the receiver with the message; null for none. */
    public Long stars;
    /** Stars the sender pays for a message to a chat that charges for them; null for none. */
    public Long paidStars;
    /** The peer a message in a channel's direct messages goes to; 0 outside them. */
    public long monoForumPeerId;
    /** What the message suggests as a post to a channel; null when it suggests none. */
    public SuggestionParams suggestionParams;
    /** The effect the message is shown with; 0 for none. */
    public long effectId;

    public static SendMessageParams of(String message, long peer, MessageObject replyToMsg, MessageObject replyToTopMsg,
                                       TLObject webPage, boolean searchLinks, ArrayList<TLRPC.MessageEntity> entities,
                                       TLRPC.ReplyMarkup replyMarkup, HashMap<String, String> params, boolean notify,
                                       int scheduleDate, int scheduleRepeatPeriod, Object sendAnimationData,
                                       boolean updateStickersOrder) {
        SendMessageParams p = new SendMessageParams();
        p.message = message;
        p.peer = peer;
        p.replyToMsg = replyToMsg;
        p.replyToTopMsg = replyToTopMsg;
        p.webPage = webPage;
        p.searchLinks = searchLinks;
        p.entities = entities;
        p.replyMarkup = replyMarkup;
        p.params = params;
        p.notify = notify;
        p.scheduleDate = scheduleDate;
        p.scheduleRepeatPeriod = scheduleRepeatPeriod;
        p.sendAnimationData = sendAnimationData;
        p.updateStickersOrder = updateStickersOrder;
        return p;
    }
}
