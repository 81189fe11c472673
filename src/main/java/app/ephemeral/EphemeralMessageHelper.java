/*
 * Translates between the ephemeral message type and regular TL messages, and decides whether an
 * outgoing send should become an ephemeral send. Incoming ephemeral messages pass through
 * toTlMessage, which moves ids into a local range, while toEphemeralMessage goes back using the
 * server id. interceptSend rebuilds a send request as an ephemeral send when it already names a
 * receiving bot, or when findEphemeralBot resolves its chat command; the rebuilt request goes to
 * the callback. findEphemeralBot indexes a chat's bot infos by user id, and findBotCommandOwner
 * parses the command. getInstance lazily creates one helper per account slot.
 */
package app.ephemeral;

import java.util.ArrayList;
import java.util.List;

import app.util.map.LongSparseMap;
import factories.TLObjectFactory;
import org.telegram.messenger.BaseController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.PeerUtils;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.UserNameUtils;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_bots;
import org.telegram.tgnet.tl.TL_ephemeral;
import org.telegram.tgnet.tl.TL_iv;

/**
 * Converts between ephemeral and regular messages and routes sends to bots with ephemeral commands.
 */
public final class EphemeralMessageHelper extends BaseController {
    /**
     * There are four slots, so getInstance accepts only indices 0 to 3, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static volatile EphemeralMessageHelper[] instances = new EphemeralMessageHelper[4];

    public EphemeralMessageHelper(int i) {
        super(i);
    }

    public static TLRPC.TL_message toTlMessage(TL_ephemeral.EphemeralMessage ephemeralMessage) {
        TLRPC.TL_message tL_message = new TLRPC.TL_message();
        tL_message.out = ephemeralMessage.out;
        // Moves the id into the local range reserved for ephemeral messages.
        tL_message.id = ephemeralMessage.id & 0x8FFFFFFF | 0x60000000;
        TLRPC.Peer peer = ephemeralMessage.from_id;
        if (peer != null) {
            tL_message.from_id = peer;
            tL_message.flags |= 0x100;
        }
        tL_message.peer_id = ephemeralMessage.peer_id;
        long j = -1;
        int n = tL_message.ephemeralAnchorMsgId = ephemeralMessage.anchor_msg_id;
        // Welcome and anchored messages get -1 as their receiver bot id instead of the server's
        // receiver_id. interceptSend treats -1 as a welcome send.
        if (ephemeralMessage.welcome || n != 0) {
            tL_message.ephemeralReceiverBotId = j;
        } else {
            tL_message.ephemeralReceiverBotId = ephemeralMessage.receiver_id;
        }
        tL_message.date = ephemeralMessage.date;
        tL_message.message = ephemeralMessage.message;
        if (ephemeralMessage.noforwards) {
            tL_message.noforwards = true;
            tL_message.flags |= 0x4000000;
        }
        if (ephemeralMessage.invert_media) {
            tL_message.invert_media = true;
            tL_message.flags |= 0x8000000;
        }
        TL_iv.RichMessage richMessage = ephemeralMessage.rich_message;
        if (richMessage != null) {
            tL_message.rich_message = richMessage;
            tL_message.flags2 |= 0x2000;
        }
        // An empty entity list is left unset, so the entities flag is raised only when at least
        // one entity exists.
        if (ephemeralMessage.entities != null && !ephemeralMessage.entities.isEmpty()) {
            tL_message.entities = ephemeralMessage.entities;
            tL_message.flags |= 0x80;
        }
        // Media is skipped whenever a rich message is present, so only the rich message is copied.
        if (ephemeralMessage.media != null && ephemeralMessage.rich_message == null) {
            tL_message.media = ephemeralMessage.media;
            tL_message.flags |= 0x200;
        }
        if (ephemeralMessage.reply_markup != null) {
            tL_message.reply_markup = ephemeralMessage.reply_markup;
            tL_message.flags |= 0x40;
        }
        if ((j = ephemeralMessage.via_bot_id) != 0L) {
            tL_message.via_bot_id = j;
            tL_message.flags |= 0x800;
        }
        if (ephemeralMessage.reply_to != null) {
            // The edits below go to the header returned by TLObject.deepCopy, not to
            // ephemeralMessage.reply_to itself.
            TLRPC.MessageReplyHeader messageReplyHeader = (TLRPC.MessageReplyHeader) TLObject.deepCopy(ephemeralMessage.reply_to, new TLObjectFactory(26));
            tL_message.reply_to = messageReplyHeader;
            // Only replies that point at another ephemeral message have their target id moved into
            // the local range, using the same masking as the message id. A zero id is left
            // unchanged.
            if (ephemeralMessage.reply_to.reply_to_ephemeral && (n = messageReplyHeader.reply_to_msg_id) != 0) {
                messageReplyHeader.reply_to_msg_id = n & 0x8FFFFFFF | 0x60000000;
            }
            // A topic id already in the header wins. top_msg_id only fills an empty one, and it
            // also marks the reply as a forum topic.
            if (messageReplyHeader.reply_to_top_id == 0 && (n = ephemeralMessage.top_msg_id) != 0) {
                messageReplyHeader.reply_to_top_id = n;
                messageReplyHeader.forum_topic = true;
                messageReplyHeader.flags |= 2;
            }
            tL_message.flags |= 8;
        } else if (ephemeralMessage.top_msg_id != 0) {
            TLRPC.MessageReplyHeader messageReplyHeader = new TLRPC.TL_messageReplyHeader();
            tL_message.reply_to = messageReplyHeader;
            messageReplyHeader.reply_to_top_id = ephemeralMessage.top_msg_id;
            messageReplyHeader.forum_topic = true;
            messageReplyHeader.flags |= 2;
            tL_message.flags |= 8;
        }
        MessageObject.getDialogId(tL_message);
        return tL_message;
    }

    /**
     * Reverses toTlMessage: getEphemeralServerId turns the local id back into the server id.
     * Fields are assigned by reference, so the result shares its entities, media and reply objects
     * with the source message.
     */
    public static TL_ephemeral.TL_ephemeralMessage toEphemeralMessage(int n, TLRPC.Message inputPeer) {
        TL_ephemeral.TL_ephemeralMessage tL_ephemeralMessage = new TL_ephemeral.TL_ephemeralMessage();
        tL_ephemeralMessage.out = inputPeer.out;
        tL_ephemeralMessage.invert_media = inputPeer.invert_media;
        tL_ephemeralMessage.noforwards = inputPeer.noforwards;
        tL_ephemeralMessage.id = MessageObject.getEphemeralServerId(inputPeer.id);
        tL_ephemeralMessage.from_id = inputPeer.from_id;
        tL_ephemeralMessage.peer_id = inputPeer.peer_id;
        tL_ephemeralMessage.receiver_id = inputPeer.ephemeralReceiverBotId;
        // n is the topic id, and 0 leaves top_msg_id and its flag bit unset.
        if (n != 0) {
            tL_ephemeralMessage.top_msg_id = n;
            tL_ephemeralMessage.flags |= 2;
        }
        tL_ephemeralMessage.date = inputPeer.date;
        tL_ephemeralMessage.message = inputPeer.message;
        tL_ephemeralMessage.entities = inputPeer.entities;
        tL_ephemeralMessage.media = inputPeer.media;
        tL_ephemeralMessage.reply_markup = inputPeer.reply_markup;
        tL_ephemeralMessage.reply_to = inputPeer.reply_to;
        tL_ephemeralMessage.rich_message = inputPeer.rich_message;
        tL_ephemeralMessage.via_bot_id = inputPeer.via_bot_id;
        tL_ephemeralMessage.anchor_msg_id = inputPeer.ephemeralAnchorMsgId;
        return tL_ephemeralMessage;
    }

    /**
     * Double-checked creation. The unsynchronized read serves helpers that already exist, and the
     * second read inside the lock stops two threads from both creating a helper for the same slot.
     */
    public static EphemeralMessageHelper getInstance(int i) {
        EphemeralMessageHelper ephemeralMessageHelper = instances[i];
        if (ephemeralMessageHelper == null) {
            synchronized (EphemeralMessageHelper.class) {
                ephemeralMessageHelper = instances[i];
                if (ephemeralMessageHelper == null) {
                    ephemeralMessageHelper = new EphemeralMessageHelper(i);
                    EphemeralMessageHelper[] ephemeralMessageHelperArray = instances;
                    ephemeralMessageHelperArray[i] = ephemeralMessageHelper;
                }
            }
        }
        return ephemeralMessageHelper;
    }

    /**
     * Returns false when the request was replaced by an ephemeral send and handed to the callback.
     */
    public final boolean interceptSend(TLObject object, List list, ResultCallback2 callback) {
        // With a null or empty list nothing is intercepted. The list is only checked for emptiness
        // and is never read otherwise.
        if (list == null || list.isEmpty()) {
            return true;
        }
        // Requests that are already ephemeral pass through unchanged.
        if (object instanceof TL_ephemeral.TL_sendMessage) {
            return true;
        }
        if (object instanceof TLRPC.TL_messages_sendMessage) {
            TLRPC.TL_messages_sendMessage tL_send = (TLRPC.TL_messages_sendMessage) object;
            // A non-zero receiver bot id turns the request into an ephemeral send. The id is set
            // earlier by a caller or by the command lookup below, and -1 sends to no user with
            // welcome set.
            if (tL_send.ephemeralReceiverBotId != 0L) {
                TL_ephemeral.TL_sendMessage ephemeralTL = new TL_ephemeral.TL_sendMessage();
                ephemeralTL.peer = tL_send.peer;
                if (tL_send.ephemeralReceiverBotId == -1L) {
                    ephemeralTL.receiver_id = new TLRPC.TL_inputUserEmpty();
                    ephemeralTL.welcome = true;
                } else {
                    ephemeralTL.receiver_id = this.getMessagesController().getInputUser(tL_send.ephemeralReceiverBotId);
                }
                ephemeralTL.query_id = 0L;
                ephemeralTL.message = tL_send.message;
                ephemeralTL.entities = tL_send.entities;
                // A text send carries no media.
                ephemeralTL.media = null;
                ephemeralTL.reply_markup = tL_send.reply_markup;
                ephemeralTL.rich_message = tL_send.rich_message;
                ephemeralTL.random_id = tL_send.random_id;
                TLRPC.InputReplyTo inputReplyTo = tL_send.reply_to;
                // A reply to a local ephemeral id is replaced by an ephemeral reply holding the
                // server id. Other reply kinds pass through unchanged.
                if (inputReplyTo instanceof TLRPC.TL_inputReplyToMessage && MessageObject.isEphemeralId(((TLRPC.TL_inputReplyToMessage) inputReplyTo).reply_to_msg_id)) {
                    TLRPC.TL_inputReplyToEphemeralMessage tl_reply = new TLRPC.TL_inputReplyToEphemeralMessage();
                    tl_reply.id = MessageObject.getEphemeralServerId(inputReplyTo.reply_to_msg_id);
                    inputReplyTo = tl_reply;
                }
                ephemeralTL.reply_to = inputReplyTo;
                ephemeralTL.rich_message = tL_send.rich_message;
                ephemeralTL.invert_media = tL_send.invert_media;
                callback.onResult(ephemeralTL);
                return false;
            }
            // Chat peers are negative, and for them the chat's bot list is searched for an
            // ephemeral command in the text. For example, peer -500 looks up chat 500.
            long peerId = PeerUtils.getPeerId(tL_send.peer);
            if (peerId < 0) {
                TLRPC.ChatFull chatFull = this.getMessagesController().getChatFull(-peerId);
                if (chatFull != null) {
                    long botId = this.findEphemeralBot(tL_send.message, chatFull.bot_info);
                    if (botId != 0L) {
                        // Storing the bot id makes the recursive call take the branch above, so
                        // the recursion goes at most one level deep.
                        tL_send.ephemeralReceiverBotId = botId;
                        return this.interceptSend(object, list, callback);
                    }
                }
            }
        }
        if (object instanceof TLRPC.TL_messages_sendMedia) {
            TLRPC.TL_messages_sendMedia tL_media = (TLRPC.TL_messages_sendMedia) object;
            if (tL_media.ephemeralReceiverBotId != 0L) {
                TL_ephemeral.TL_sendMessage ephemeralTL = new TL_ephemeral.TL_sendMessage();
                ephemeralTL.peer = tL_media.peer;
                if (tL_media.ephemeralReceiverBotId == -1L) {
                    ephemeralTL.receiver_id = new TLRPC.TL_inputUserEmpty();
                    ephemeralTL.welcome = true;
                } else {
                    ephemeralTL.receiver_id = this.getMessagesController().getInputUser(tL_media.ephemeralReceiverBotId);
                }
                ephemeralTL.query_id = 0L;
                ephemeralTL.message = tL_media.message;
                ephemeralTL.entities = tL_media.entities;
                ephemeralTL.media = tL_media.media;
                ephemeralTL.reply_markup = tL_media.reply_markup;
                // Media sends never carry a rich message, unlike text sends.
                ephemeralTL.rich_message = null;
                ephemeralTL.random_id = tL_media.random_id;
                TLRPC.InputReplyTo inputReplyTo = tL_media.reply_to;
                if (inputReplyTo instanceof TLRPC.TL_inputReplyToMessage && MessageObject.isEphemeralId(((TLRPC.TL_inputReplyToMessage) inputReplyTo).reply_to_msg_id)) {
                    TLRPC.TL_inputReplyToEphemeralMessage tl_reply = new TLRPC.TL_inputReplyToEphemeralMessage();
                    tl_reply.id = MessageObject.getEphemeralServerId((inputReplyTo = tL_media.reply_to).reply_to_msg_id);
                    inputReplyTo = tl_reply;
                }
                ephemeralTL.reply_to = inputReplyTo;
                ephemeralTL.invert_media = tL_media.invert_media;
                callback.onResult(ephemeralTL);
                return false;
            }
            long peerId = PeerUtils.getPeerId(tL_media.peer);
            if (peerId < 0) {
                TLRPC.ChatFull chatFull = this.getMessagesController().getChatFull(-peerId);
                if (chatFull != null) {
                    long botId = this.findEphemeralBot(tL_media.message, chatFull.bot_info);
                    if (botId != 0L) {
                        tL_media.ephemeralReceiverBotId = botId;
                        return this.interceptSend(object, list, callback);
                    }
                }
            }
        }
        // Returning true means the original request was left as it is.
        return true;
    }

    /**
     * Only negative ids are looked up, as chat -botId. A positive or zero id, or a chat whose
     * getChatFull returns null, yields 0.
     */
    public final long resolveBotId(long botId, String string) {
        if (botId < 0) {
            TLRPC.ChatFull chatFull = this.getMessagesController().getChatFull(-botId);
            if (chatFull != null) {
                return this.findEphemeralBot(string, chatFull.bot_info);
            }
        }
        return 0L;
    }

    /**
     * Returns the id of the bot whose matching command is ephemeral, or 0 when none or several match.
     */
    public final long findBotCommandOwner(String string, LongSparseMap longSparseMap) {
        if (string == null) return 0L;
        if (longSparseMap == null) return 0L;
        if (longSparseMap.isEmpty()) return 0L;
        // The text needs a slash and at least one character after it, so "/" alone returns 0.
        if (!string.startsWith("/")) return 0L;
        if (string.length() < 2) {
            return 0L;
        }
        // The command ends at the first space, and any part after '@' names the bot. For example,
        // "/help@somebot x" gives the command "help" and the suffix "somebot".
        int n2 = string.indexOf(32);
        String string2 = n2 != -1 ? string.substring(1, n2) : string.substring(1);
        int n = string2.indexOf(64);
        String suffix;
        if (n != -1) {
            suffix = string2.substring(n + 1);
            string2 = string2.substring(0, n);
        } else {
            suffix = null;
        }
        // This catches inputs such as "/@somebot" or "/ x", whose command part is empty.
        if (string2.isEmpty()) {
            return 0L;
        }
        // With a suffix, only bots whose user has that username are searched. The first command
        // that matches case-insensitively decides the result: its bot id if the command is
        // ephemeral, otherwise 0.
        if (suffix != null) {
            for (int n3 = 0; n3 < longSparseMap.size(); n3++) {
                TL_bots.BotInfo botInfo = (TL_bots.BotInfo) longSparseMap.valueAt(n3);
                if (UserNameUtils.hasUsername(suffix, this.getMessagesController().getUser(botInfo.user_id))) {
                    for (TLRPC.BotCommand botCommand : botInfo.commands) {
                        if (!botCommand.command.equalsIgnoreCase(string2)) continue;
                        if (!botCommand.ephemeral) return 0L;
                        return botInfo.user_id;
                    }
                }
            }
            return 0L;
        }
        // Without a suffix, the command must match exactly once across all bots. A second match
        // anywhere, even within the same bot, returns 0 as ambiguous.
        long ownerId = 0L;
        boolean ephemeral = false;
        for (int n4 = 0; n4 < longSparseMap.size(); n4++) {
            TL_bots.BotInfo botInfo = (TL_bots.BotInfo) longSparseMap.valueAt(n4);
            for (TLRPC.BotCommand botCommand : botInfo.commands) {
                if (!botCommand.command.equalsIgnoreCase(string2)) continue;
                if (ownerId != 0L) {
                    return 0L;
                }
                ownerId = botInfo.user_id;
                ephemeral = botCommand.ephemeral;
            }
        }
        // No match, or a single non-ephemeral match, returns 0.
        if (ephemeral) {
            return ownerId;
        }
        return 0L;
    }

    public final long findEphemeralBot(String string, ArrayList arrayList) {
        if (string == null) return 0L;
        if (arrayList == null) return 0L;
        if (arrayList.isEmpty()) return 0L;
        if (!string.startsWith("/")) return 0L;
        if (string.length() < 2) {
            return 0L;
        }
        // The map is keyed by user id, so a later bot info with the same user id replaces an
        // earlier one before the search.
        LongSparseMap longSparseMap = new LongSparseMap(arrayList.size());
        for (Object o : arrayList) {
            TL_bots.BotInfo botInfo = (TL_bots.BotInfo) o;
            longSparseMap.put(botInfo.user_id, botInfo);
        }
        return this.findBotCommandOwner(string, longSparseMap);
    }
}
