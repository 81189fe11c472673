package org.dorveno.backend.mock;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.a_2;
import org.telegram.messenger.t7_2;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_ephemeral;
import org.telegram.tgnet.tl.TL_update;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * After a mock send, simulates a typing indicator and an autoresponder echo by
 * feeding crafted {@code TL_updateUserTyping} / {@code TL_updateNewMessage}
 * payloads through the ordinary {@code MessagesController.processUpdates()} ingestion.
 */
public class MockUpdateScheduler {

	private static final long TYPING_DELAY_MS = 900;
	private static final long ECHO_DELAY_MS = 2400;

	/** Schedule typing-indicator + autoreply for a message just sent to dialogId. */
	public static void scheduleEcho(int currentAccount, long dialogId) {
		// Both delays run from the same moment: typing shows at 900 ms and the reply lands 1500 ms
		// later, at 2400 ms.
		Utilities.d.d(() -> sendTypingUpdate(dialogId, currentAccount), TYPING_DELAY_MS);
		Utilities.d.d(() -> sendEchoReply(currentAccount, dialogId), ECHO_DELAY_MS);
	}

	private static void sendTypingUpdate(long dialogId, int currentAccount) {
		try {
			TL_update.TL_updateUserTyping typing = new TL_update.TL_updateUserTyping();
			typing.user_id = dialogId;
			typing.action = new TLRPC.TL_sendMessageTypingAction();
			TLRPC.Updates updates = new TLRPC.TL_updateShort();
			updates.update = typing;
			updates.date = MockState.now();
			process(currentAccount, updates);
		} catch (Exception e) {
			t7_2.g(e);
		}
	}

	private static void sendEchoReply(int currentAccount, long dialogId) {
		try {
			MockDirectory dir = MockDirectory.get();
			MockState state = MockState.get(currentAccount);
			MockDirectory.DialogModel model = dir.model(currentAccount, dialogId);
			// Unknown dialogs get no reply and consume no message id or pts.
			if (model == null) {
				return;
			}
			int messageId = model.nextId();
			TLRPC.Message reply = dir.buildMessage(dialogId, messageId, dialogId, MockState.now(), MockDirectory.replyText(dialogId, messageId), false);
			// Stored in the model before the update is processed, so the dialog already holds the
			// reply.
			model.append(reply);
			TL_update.TL_updateNewMessage newMessage = new TL_update.TL_updateNewMessage();
			newMessage.message = reply;
			newMessage.pts = state.nextPts();
			newMessage.pts_count = 1;
			TLRPC.Updates updates = new TLRPC.TL_updates();
			updates.updates.add(newMessage);
			// The sender is included so the update carries the user its message references.
			updates.users.add(dir.user(dialogId));
			updates.date = MockState.now();
			updates.seq = 0;
			process(currentAccount, updates);
		} catch (Exception e) {
			t7_2.g(e);
		}
	}

	/**
	 * After ECHO_DELAY_MS the bot of the ephemeral message sent (in the chat of dialogId) answers
	 * it with an ephemeral message of its own, to the sender alone (see MockBot.ephemeralAnswer).
	 */
	public static void scheduleEphemeralReply(int currentAccount, long dialogId, TL_ephemeral.EphemeralMessage sent) {
		Utilities.d.d(() -> {
			try {
				MockDirectory dir = MockDirectory.get();
				TL_ephemeral.TL_ephemeralMessage reply = dir.ephemeralMessage(dialogId, MockState.get(currentAccount).nextEphemeralId(),
						sent.receiver_id, sent.receiver_id, MockState.now(), MockBot.ephemeralAnswer(sent.message), false);
				TLRPC.TL_messageReplyHeader replyTo = new TLRPC.TL_messageReplyHeader();
				replyTo.reply_to_ephemeral = true;
				replyTo.reply_to_msg_id = sent.id;
				reply.reply_to = replyTo;
				TL_update.TL_updateNewEphemeralMessage newMessage = new TL_update.TL_updateNewEphemeralMessage();
				newMessage.message = reply;
				TLRPC.Updates updates = new TLRPC.TL_updates();
				updates.updates.add(newMessage);
				updates.users.add(dir.user(sent.receiver_id));
				updates.date = MockState.now();
				process(currentAccount, updates);
			} catch (Exception e) {
				t7_2.g(e);
			}
		}, ECHO_DELAY_MS);
	}

	/** How long after a send the network confirms it. */
	private static final long CONFIRM_DELAY_MS = 1500;

	/**
	 * After CONFIRM_DELAY_MS the network confirms the wallet's pending send with this message
	 * hash, and the account is told (see {@link #postWalletUpdate}).
	 */
	public static void scheduleTransferConfirmation(int currentAccount, MockWallet wallet, String msgHash) {
		Utilities.d.d(() -> {
			TL_wallet.walletTransaction confirmed = wallet.confirm(msgHash);
			if (confirmed != null) {
				postWalletUpdate(currentAccount, wallet, confirmed);
			}
		}, CONFIRM_DELAY_MS);
	}

	/** Tells the account that this transaction of its wallet was added or changed, with the wallet's balance after it. */
	public static void postWalletUpdate(int currentAccount, MockWallet wallet, TL_wallet.walletTransaction transaction) {
		try {
			TL_wallet.updateWalletTransaction update = new TL_wallet.updateWalletTransaction();
			update.transaction = transaction;
			update.balance = wallet.balance();
			update.seqno = wallet.seqno();
			TLRPC.Updates updates = new TLRPC.TL_updateShort();
			updates.update = update;
			updates.date = MockState.now();
			process(currentAccount, updates);
		} catch (Exception e) {
			t7_2.g(e);
		}
	}

	/** Tells the account that a connected app's requests (pending) wait for the wallet's answer. */
	public static void postTonConnectPending(int currentAccount, TL_wallet.tonConnectPending pending) {
		TL_wallet.updateTonConnectPending update = new TL_wallet.updateTonConnectPending();
		update.pending = pending;
		TLRPC.Updates updates = new TLRPC.TL_updateShort();
		updates.update = update;
		updates.date = MockState.now();
		process(currentAccount, updates);
	}

	private static void process(int currentAccount, TLRPC.Updates updates) {
		MessagesController.getInstance(a_2.a(currentAccount).a).processUpdates(updates, false);
	}
}
