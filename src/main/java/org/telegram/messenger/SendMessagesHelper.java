package org.telegram.messenger;

import java.util.ArrayList;

import app.ephemeral.EphemeralMessageHelper;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Sends the account's messages: the dialog screen's send path. */
public class SendMessagesHelper extends BaseController {
    private static final SendMessagesHelper[] instances = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

    public SendMessagesHelper(int num) {
        super(num);
    }

    public static SendMessagesHelper getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new SendMessagesHelper(num);
            }
            return instances[num];
        }
    }

    /**
     * Sends the text of {@code params} to its dialog as messages.sendMessage. The request goes
     * through {@link EphemeralMessageHelper#interceptSend} first, which sends it as an ephemeral
     * message instead when it is addressed to a bot's ephemeral command. The updates of the reply
     * go to {@link MessagesController#processUpdates}, which puts the new message in the dialog.
     */
    public void sendMessage(SendMessageParams params) {
        int currentAccount = this.currentAccount;
        TLRPC.TL_messages_sendMessage req = new TLRPC.TL_messages_sendMessage();
        req.peer = getMessagesController().getInputPeer(params.peer);
        req.message = params.message;
        req.random_id = Utilities.random.nextLong();
        if (params.entities != null) {
            req.entities = params.entities;
        }
        req.reply_markup = params.replyMarkup;
        if (params.replyToMsg != null) {
            TLRPC.TL_inputReplyToMessage replyTo = new TLRPC.TL_inputReplyToMessage();
            replyTo.reply_to_msg_id = params.replyToMsg.getId();
            req.reply_to = replyTo;
        }
        // The message as it leaves: this account's, in the dialog, dated now.
        TLRPC.TL_message message = new TLRPC.TL_message();
        message.out = true;
        message.from_id = new TLRPC.TL_peerUser();
        message.from_id.user_id = UserConfig.getInstance(currentAccount).getClientUserId();
        message.peer_id = peerOf(params.peer);
        message.date = ConnectionsManager.getInstance(currentAccount).getCurrentTime();
        message.message = params.message;
        message.entities = req.entities;
        ArrayList<MessageObject> sending = new ArrayList<>();
        sending.add(new MessageObject(currentAccount, message));
        if (EphemeralMessageHelper.getInstance(currentAccount).interceptSend(req, sending, ephemeral -> performSend((TLObject) ephemeral))) {
            performSend(req);
        }
    }

    /** Sends a request that makes a message and hands the updates of its reply on. */
    private void performSend(TLObject req) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC.Updates) {
                getMessagesController().processUpdates((TLRPC.Updates) response, false);
            }
        });
    }

    /** The peer of a dialog id: a user's, or a chat's or channel's as the account knows the chat. */
    private TLRPC.Peer peerOf(long dialogId) {
        if (dialogId > 0) {
            TLRPC.Peer peer = new TLRPC.TL_peerUser();
            peer.user_id = dialogId;
            return peer;
        }
        if (getMessagesController().getChat(-dialogId) instanceof TLRPC.TL_channel) {
            TLRPC.Peer peer = new TLRPC.TL_peerChannel();
            peer.channel_id = -dialogId;
            return peer;
        }
        TLRPC.Peer peer = new TLRPC.TL_peerChat();
        peer.chat_id = -dialogId;
        return peer;
    }
}
