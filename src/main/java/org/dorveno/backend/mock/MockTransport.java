/*
 * Answers the app's RPC requests inside the process instead of over a network. sendRequest counts
 * the request type, stores a completion in the pending map under a key built from account and
 * token, and schedules it after a latency derived from the token. When the completion runs, it
 * produces an injected error, a consent error, or the result of dispatch. dispatch maps the
 * request class to a response built from MockDirectory, MockState, MockShareCard, MockUpload,
 * MockFiles, MockGifts and the wallet; an ErrorMarker carries a failure and null means no handler.
 * deliver passes the result to a delegate or to update processing, and cancelRequest and cleanup
 * stop a delivery by taking its completion out of the pending map first.
 */
package org.dorveno.backend.mock;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.dorveno.auth.TL_dorveno_acceptConsent;
import org.dorveno.auth.TL_dorveno_addEmail;
import org.dorveno.auth.TL_dorveno_authMethods;
import org.dorveno.auth.TL_dorveno_createGuest;
import org.dorveno.auth.TL_dorveno_emailCode;
import org.dorveno.auth.TL_dorveno_emailSignIn;
import org.dorveno.auth.TL_dorveno_emailSignUp;
import org.dorveno.auth.TL_dorveno_exportLoginToken;
import org.dorveno.auth.TL_dorveno_getAuthMethods;
import org.dorveno.auth.TL_dorveno_getConsentStatus;
import org.dorveno.auth.TL_dorveno_getOnboarding;
import org.dorveno.auth.TL_dorveno_getPhoneOffers;
import org.dorveno.auth.TL_dorveno_onboarding;
import org.dorveno.auth.TL_dorveno_phoneOffer;
import org.dorveno.auth.TL_dorveno_recoverWithCode;
import org.dorveno.auth.TL_dorveno_regenRecoveryCodes;
import org.dorveno.auth.TL_dorveno_startPhoneVerify;
import org.dorveno.backend.DorveNoVars;
import org.dorveno.backend.Transport;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.a_2;
import org.telegram.messenger.t0_2;
import org.telegram.messenger.t7_2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.QuickAckDelegate;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.RequestDelegateTimestamp;
import org.telegram.tgnet.RequestTimeDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.WriteToSocketDelegate;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_communities;
import org.telegram.tgnet.tl.TL_ephemeral;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_update;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * In-process backend emulator.
 *
 * <p>Replaces the native {@code ConnectionsManager} calls with an in-process
 * implementation: a request completes after a simulated latency on a dispatch
 * queue, and the response is produced from canned handlers. Responses go through
 * the ordinary RPC callbacks (delegate / timestampDelegate / Updates processing).
 */
public class MockTransport implements Transport {

	/**
	 * Interval in milliseconds between the ticks that startTimerTick schedules for each account.
	 */
	private static final long TIMER_TICK_MS = 1000;

	/** Returned by dispatch to signal that the request completes with an error. */
	public static class ErrorMarker extends TLObject {
		/**
		 * sendRequest unwraps this error and delivers it with a null response, so an ErrorMarker
		 * itself never reaches a delegate.
		 */
		final TLRPC.TL_error error;

		public ErrorMarker(TLRPC.TL_error e) {
			error = e;
		}
	}

	/**
	 * Completions that have not run yet, keyed by key(account, token). A completion runs only if
	 * it can still remove its own entry, so taking the entry out in cancelRequest or cleanup is
	 * what stops a delivery.
	 */
	private final ConcurrentHashMap<Long, Runnable> pending = new ConcurrentHashMap<>();

	/**
	 * Request counts by the request class's simple name. The map is static, so every instance and
	 * account shares it; flushTelemetry writes it out.
	 */
	private static final ConcurrentHashMap<String, AtomicInteger> rpcCounts = new ConcurrentHashMap<>();
	/**
	 * Counts recordRpc calls for names already seen; every hundredth such call queues a flush.
	 */
	private static final AtomicInteger telemetryTicks = new AtomicInteger();
	/**
	 * Accounts whose tick chain is running, so startTimerTick starts at most one chain per
	 * account.
	 */
	private static final Set<Integer> tickingAccounts = ConcurrentHashMap.newKeySet();

	/**
	 * Puts the account in the high 32 bits and the token in the low 32. The mask keeps a negative
	 * token from sign-extending over the account bits: account 1 with token -1 gives 0x1FFFFFFFF
	 * instead of -1. cleanup reads the account back with a right shift by 32.
	 */
	private static long key(int account, int token) {
		return ((long) account << 32) | (token & 0xFFFFFFFFL);
	}

	/**
	 * init posts this call, and getConnectionState reports the same constant, so the account only
	 * ever appears connected.
	 */
	private static void connectionStateChanged(int currentAccount) {
		ConnectionsManager.onConnectionStateChanged(ConnectionsManager.ConnectionStateConnected, currentAccount);
	}

	/**
	 * Derives a latency from the token alone, from mockLatencyMinMs up to just under
	 * mockLatencyMaxMs. With min 100 and max 300 the spread is 200, and token 1 gives 2654435761
	 * mod 200 = 161, so the wait is 261 ms. If max is not above min, the spread becomes 1 and
	 * every token waits exactly min. floorMod keeps a negative product from giving a negative
	 * offset.
	 */
	private long latencyFor(int requestToken) {
		long min = DorveNoVars.mockLatencyMinMs;
		long max = Math.max(1, DorveNoVars.mockLatencyMaxMs - min);
		return min + Math.floorMod(requestToken * 2654435761L, max);
	}

	/**
	 * Fails a fixed share of tokens. The token is spread into a bucket from 0 to 999 and fails
	 * when the bucket is below rate times 1000. With rate 0.05 the limit is 50: token 1 lands in
	 * bucket 503 and passes, and token 2 lands in bucket 6 and fails. A given token always gets
	 * the same outcome, and a rate of 1 or more fails every token.
	 */
	private boolean injectError(int requestToken) {
		float rate = DorveNoVars.mockErrorRate;
		if (rate <= 0) {
			return false;
		}
		long bucket = Math.floorMod(requestToken * 40503L, 1000L);
		return bucket < (int) (rate * 1000);
	}

	/**
	 * Hands the result to the first of delegate and timestampDelegate that is set; the timestamp
	 * delegate also gets the wall clock in milliseconds. When neither is set, only a response that
	 * is an Updates is used, and it goes to processUpdates for the account; any other response, or
	 * an error, goes nowhere.
	 */
	private void deliver(int currentAccount, TLObject response, TLRPC.TL_error error,
			RequestDelegate delegate, RequestDelegateTimestamp timestampDelegate) {
		if (delegate != null) {
			delegate.run(response, error);
		} else if (timestampDelegate != null) {
			timestampDelegate.run(response, error, System.currentTimeMillis());
		} else if (response instanceof TLRPC.Updates) {
			MessagesController.getInstance(a_2.a(currentAccount).a).processUpdates((TLRPC.Updates) response, false);
		}
	}

	/**
	 * A signed-in profile that has not accepted the required consent gets only the consent
	 * requests and the requests sent without login.
	 */
	private static boolean needsConsent(int currentAccount, TLObject req, int flags) {
		// The flag test comes first, so a request sent without login never consults MockDirectory.
		// The two consent requests are exempt, so a pending profile can still read and accept its
		// consent.
		return (flags & ConnectionsManager.RequestFlagWithoutLogin) == 0
				&& !(req instanceof TL_dorveno_getConsentStatus) && !(req instanceof TL_dorveno_acceptConsent)
				&& MockDirectory.get().consentPending(currentAccount);
	}

	private static TLRPC.TL_error error(int code, String text) {
		TLRPC.TL_error error = new TLRPC.TL_error();
		error.code = code;
		error.text = text;
		return error;
	}

	/**
	 * dispatch must return a TLObject, so it reports a failure by wrapping the error in this
	 * marker.
	 */
	private static TLObject errorMarker(int code, String text) {
		return new ErrorMarker(error(code, text));
	}

	/**
	 * Takes the first branch whose instanceof test matches, so order decides whenever two tests
	 * can match one request (signIn, getStickerSet, getFile, sendTransfer). A request that reaches
	 * the MockGifts call goes on to the branches after it only when that call returns null.
	 */
	private TLObject dispatch(int currentAccount, TLObject req) {
		MockDirectory dir = MockDirectory.get();
		MockState state = MockState.get(currentAccount);

		if (req instanceof TLRPC.TL_help_getConfig) {
			return dir.config();
		}
		if (req instanceof TLRPC.TL_help_getNearestDc) {
			// A fixed answer on DC 1, the same datacenter that getCurrentDatacenterId reports.
			TLRPC.TL_nearestDc dc = new TLRPC.TL_nearestDc();
			dc.country = "US";
			dc.this_dc = 1;
			dc.nearest_dc = 1;
			return dc;
		}
		if (req instanceof TLRPC.TL_help_getCountriesList) {
			return dir.countriesList(((TLRPC.TL_help_getCountriesList) req).lang_code);
		}
		if (req instanceof TLRPC.TL_help_getAppConfig) {
			TLRPC.TL_help_appConfig appConfig = new TLRPC.TL_help_appConfig();
			appConfig.hash = 0;
			appConfig.config = dir.appConfig();
			return appConfig;
		}

		// Sending and resending both return the same canned code info from dir.sentCode.
		if (req instanceof TLRPC.TL_auth_sendCode || req instanceof TLRPC.TL_auth_resendCode) {
			return dir.sentCode();
		}
		// The providers offered depend on whether a number is given; see MockDirectory.phoneOffers.
		if (req instanceof TL_dorveno_getPhoneOffers) {
			Vector<TL_dorveno_phoneOffer> offers = new Vector<>();
			offers.objects.addAll(dir.phoneOffers(((TL_dorveno_getPhoneOffers) req).phone_number));
			return offers;
		}
		if (req instanceof TL_dorveno_startPhoneVerify) {
			TL_dorveno_startPhoneVerify start = (TL_dorveno_startPhoneVerify) req;
			TLRPC.TL_auth_sentCode sent = dir.startPhoneVerify(start.phone_number, start.provider);
			return sent != null ? sent : errorMarker(400, "PHONE_VERIFY_UNAVAILABLE");
		}
		// A hash from startPhoneVerify is checked by its own verification, which then signs in the
		// number it was started for; any other hash goes on to the plain check below.
		if (req instanceof TLRPC.TL_auth_signIn) {
			TLRPC.TL_auth_signIn signIn = (TLRPC.TL_auth_signIn) req;
			MockDirectory.PhoneVerify verify = dir.phoneVerify(signIn.phone_code_hash);
			// A non-null verify means the hash came from startPhoneVerify. The request's number
			// takes part only in checkPhoneVerify, and a failure text from it becomes the text of
			// a 400.
			if (verify != null) {
				String failure = dir.checkPhoneVerify(verify, signIn.phone_number, signIn.phone_code);
				return failure == null ? dir.authorization(currentAccount, verify.phone) : errorMarker(400, failure);
			}
		}
		// Only the code 22222 signs in; any other code, including null, gets PHONE_CODE_INVALID.
		// The email flows below take the same code and answer EMAIL_CODE_INVALID.
		if (req instanceof TLRPC.TL_auth_signIn) {
			TLRPC.TL_auth_signIn signIn = (TLRPC.TL_auth_signIn) req;
			return "22222".equals(signIn.phone_code)
					? dir.authorization(currentAccount, signIn.phone_number)
					: errorMarker(400, "PHONE_CODE_INVALID");
		}
		if (req instanceof TLRPC.TL_auth_cancelCode) {
			return new TLRPC.TL_boolTrue();
		}
		if (req instanceof TL_dorveno_createGuest) {
			return dir.authorizeGuest(currentAccount);
		}
		if (req instanceof TL_account.initPasskeyLogin) {
			TL_account.passkeyLoginOptions options = new TL_account.passkeyLoginOptions();
			options.options = new TLRPC.TL_dataJSON();
			options.options.data = dir.passkeyLoginOptions();
			return options;
		}
		// Each export shows a fresh token, or the authorization once a signed-in device accepted
		// the shown one.
		if (req instanceof TL_dorveno_exportLoginToken) {
			return dir.exportLoginToken(currentAccount);
		}
		if (req instanceof TL_account.finishPasskeyLogin) {
			// Finishing a passkey login signs in with null passed where the other sign-ins pass a
			// number.
			return dir.authorization(currentAccount, null);
		}
		if (req instanceof TL_dorveno_emailCode) {
			return dir.sentCode();
		}
		if (req instanceof TL_dorveno_emailSignIn) {
			TL_dorveno_emailSignIn signIn = (TL_dorveno_emailSignIn) req;
			// Putting the literal first in equals keeps a null code from throwing; a null code
			// then counts as wrong.
			return "22222".equals(signIn.code)
					? dir.authorizeEmail(currentAccount, signIn.email)
					: errorMarker(400, "EMAIL_CODE_INVALID");
		}
		if (req instanceof TL_dorveno_emailSignUp) {
			TL_dorveno_emailSignUp signUp = (TL_dorveno_emailSignUp) req;
			return "22222".equals(signUp.code)
					? dir.authorizeEmail(currentAccount, signUp.email)
					: errorMarker(400, "EMAIL_CODE_INVALID");
		}
		// A name is still needed while the account's guest profile has only its generated name.
		if (req instanceof TL_dorveno_getOnboarding) {
			TL_dorveno_onboarding onboarding = new TL_dorveno_onboarding();
			onboarding.needs_name = dir.needsName(currentAccount);
			return onboarding;
		}
		// A name part whose flag is unset keeps its value; a blank first name is refused.
		if (req instanceof TL_account.updateProfile) {
			TL_account.updateProfile update = (TL_account.updateProfile) req;
			// Bit 1 of flags carries first_name and bit 2 carries last_name. The null produced for
			// an unset bit is what updateName receives for a part it keeps. A first name of three
			// spaces trims to empty and is refused before anything changes.
			String firstName = (update.flags & 1) != 0 ? update.first_name : null;
			String lastName = (update.flags & 2) != 0 ? update.last_name : null;
			if (firstName != null && firstName.trim().isEmpty()) {
				return errorMarker(400, "FIRSTNAME_INVALID");
			}
			return dir.updateName(currentAccount, firstName, lastName);
		}

		if (req instanceof TL_dorveno_getAuthMethods) {
			TL_dorveno_authMethods methods = new TL_dorveno_authMethods();
			methods.email = dir.emailAuthEnabled;
			methods.guest = dir.guestSignUpEnabled;
			return methods;
		}
		if (req instanceof TL_dorveno_getConsentStatus) {
			return dir.consentStatus(currentAccount);
		}
		if (req instanceof TL_dorveno_acceptConsent) {
			// A refused version becomes boolFalse instead of an error, so the request still
			// completes without an error.
			return dir.acceptConsent(currentAccount, ((TL_dorveno_acceptConsent) req).version)
					? new TLRPC.TL_boolTrue() : new TLRPC.TL_boolFalse();
		}
		// Recovery takes the profile's username and one of its unused recovery codes.
		if (req instanceof TL_dorveno_recoverWithCode) {
			TL_dorveno_recoverWithCode recover = (TL_dorveno_recoverWithCode) req;
			TLRPC.TL_auth_authorization recovered = dir.recover(currentAccount, recover.handle, recover.code);
			return recovered != null ? recovered : errorMarker(400, "RECOVERY_CODE_INVALID");
		}
		if (req instanceof TL_dorveno_regenRecoveryCodes) {
			return dir.regenRecoveryCodes(currentAccount);
		}
		// The address is checked with the code that TL_dorveno_emailCode sent to it.
		if (req instanceof TL_dorveno_addEmail) {
			TL_dorveno_addEmail addEmail = (TL_dorveno_addEmail) req;
			// The code is checked before the address, so a wrong code on a taken address answers
			// EMAIL_CODE_INVALID, not EMAIL_OCCUPIED.
			if (!"22222".equals(addEmail.code)) {
				return errorMarker(400, "EMAIL_CODE_INVALID");
			}
			return dir.emailTaken(addEmail.email) ? errorMarker(400, "EMAIL_OCCUPIED") : dir.addEmail(currentAccount, addEmail.email);
		}

		if (req instanceof TLRPC.TL_updates_getState) {
			// Reports MockState's counters without advancing them, with the same fields that
			// updatesState fills.
			TLRPC.TL_updates_state s = new TLRPC.TL_updates_state();
			s.pts = state.currentPts();
			s.qts = state.currentQts();
			s.seq = state.currentSeq();
			s.date = MockState.now();
			s.unread_count = 0;
			return s;
		}
		if (req instanceof TLRPC.TL_updates_getDifference) {
			// Always the empty difference, dated now and carrying MockState's current seq.
			TLRPC.updates_Difference diff = new TLRPC.TL_updates_differenceEmpty();
			diff.date = MockState.now();
			diff.seq = state.currentSeq();
			return diff;
		}
		if (req instanceof TLRPC.TL_messages_readHistory) {
			TLRPC.TL_messages_affectedMessages affected = new TLRPC.TL_messages_affectedMessages();
			// Each read advances pts by one and reports pts_count 1, which keeps the client's pts
			// in step with MockState. From the starting pts of 50, the first read reports 51.
			affected.pts = state.nextPts();
			affected.pts_count = 1;
			return affected;
		}
		// A sent message (its text, and its rich message when it has one) is stored in its dialog
		// and answered with its update; the other side then types and echoes through
		// MockUpdateScheduler.
		if (req instanceof TLRPC.TL_messages_sendMessage) {
			TLRPC.TL_messages_sendMessage send = (TLRPC.TL_messages_sendMessage) req;
			// A null model means the peer has no dialog for this account, so the error is answered
			// before anything is stored.
			long dialogId = dir.dialogIdFor(currentAccount, send.peer);
			MockDirectory.DialogModel model = dir.model(currentAccount, dialogId);
			if (model == null) {
				return errorMarker(400, "PEER_ID_INVALID");
			}
			// The id comes from the dialog model's nextId, the same counter the echo reply uses,
			// so sent and echoed messages share one id sequence per dialog.
			TLRPC.Message sent = dir.buildMessage(dialogId, model.nextId(), dir.selfId(currentAccount), MockState.now(), send.message, true);
			sent.rich_message = send.rich_message;
			// The message is stored before the update is built, so a getHistory sent after this
			// response already includes it.
			model.append(sent);
			TL_update.TL_updateNewMessage newMessage = new TL_update.TL_updateNewMessage();
			newMessage.message = sent;
			// One pts step per new message, drawn from the same counter that readHistory and the
			// echo reply use.
			newMessage.pts = state.nextPts();
			newMessage.pts_count = 1;
			TLRPC.TL_updates updates = emptyUpdates();
			updates.updates.add(newMessage);
			// Nobody answers in the profile's own dialog.
			if (dialogId != dir.selfId(currentAccount)) {
				MockUpdateScheduler.scheduleEcho(currentAccount, dialogId);
			}
			return updates;
		}
		// An ephemeral send: only the bot it names receives it (a welcome send names none). It is
		// answered with the new ephemeral message, and the bot answers it through
		// MockUpdateScheduler; neither becomes part of the dialog's history.
		if (req instanceof TL_ephemeral.TL_sendMessage) {
			TL_ephemeral.TL_sendMessage send = (TL_ephemeral.TL_sendMessage) req;
			long dialogId = dir.dialogIdFor(currentAccount, send.peer);
			if (dir.model(currentAccount, dialogId) == null) {
				return errorMarker(400, "PEER_ID_INVALID");
			}
			// A welcome send gets bot id 0 and skips the bot check. Any other send must name,
			// through receiver_id, a bot that hasBot knows in this dialog.
			long botId = send.welcome ? 0 : dir.userIdFromInput(currentAccount, send.receiver_id);
			if (!send.welcome && !dir.hasBot(dialogId, botId)) {
				return errorMarker(400, "BOT_INVALID");
			}
			// The id comes from MockState.nextEphemeralId, which is separate from the dialog's
			// message ids, and no pts is advanced for the ephemeral message.
			TL_ephemeral.TL_ephemeralMessage sent = dir.ephemeralMessage(dialogId, state.nextEphemeralId(), dir.selfId(currentAccount), botId, MockState.now(), send.message, true);
			sent.welcome = send.welcome;
			sent.invert_media = send.invert_media;
			sent.entities = send.entities;
			sent.rich_message = send.rich_message;
			sent.reply_to = dir.ephemeralReplyHeader(send.reply_to);
			TL_update.TL_updateNewEphemeralMessage newMessage = new TL_update.TL_updateNewEphemeralMessage();
			newMessage.message = sent;
			TLRPC.TL_updates updates = emptyUpdates();
			updates.updates.add(newMessage);
			// A welcome send has bot id 0, so no answer is scheduled for it.
			if (!send.welcome) {
				MockUpdateScheduler.scheduleEphemeralReply(currentAccount, dialogId, sent);
			}
			return updates;
		}
		// A page of the dialog's history, newest first, below offset_id; see MockDirectory.history.
		if (req instanceof TLRPC.TL_messages_getHistory) {
			TLRPC.TL_messages_getHistory get = (TLRPC.TL_messages_getHistory) req;
			long dialogId = dir.dialogIdFor(currentAccount, get.peer);
			if (dir.model(currentAccount, dialogId) == null) {
				return errorMarker(400, "PEER_ID_INVALID");
			}
			return dir.history(currentAccount, dialogId, get.offset_id, 0, get.limit);
		}
		if (req instanceof TLRPC.TL_messages_getDialogFilters) {
			return new TLRPC.TL_messages_dialogFilters();
		}
		// A widget's query, answered by its bot from the bot's result; see MockWidgetBot.answer.
		if (req instanceof TLRPC.TL_messages_botWidgetQuery) {
			TLRPC.TL_messages_botWidgetQuery query = (TLRPC.TL_messages_botWidgetQuery) req;
			// MockWidgetBot.answer returns either a TLObject or an error text. A text starting
			// with FLOOD_WAIT, such as FLOOD_WAIT_30, becomes a 420 error; any other text becomes
			// a 400.
			Object answer = MockWidgetBot.answer(dir.userIdFromInput(currentAccount, query.bot), query);
			if (answer instanceof String) {
				String text = (String) answer;
				return errorMarker(text.startsWith("FLOOD_WAIT") ? 420 : 400, text);
			}
			return (TLObject) answer;
		}
		if (req instanceof TLRPC.TL_contacts_getContacts) {
			return dir.contacts();
		}
		if (req instanceof TLRPC.TL_users_getFullUser) {
			return dir.fullUser(dir.userIdFromInput(currentAccount, ((TLRPC.TL_users_getFullUser) req).id));
		}

		if (req instanceof TLRPC.TL_messages_getPeerDialogs) {
			TLRPC.TL_messages_getPeerDialogs getPeerDialogs = (TLRPC.TL_messages_getPeerDialogs) req;
			TLRPC.TL_messages_peerDialogs peerDialogs = new TLRPC.TL_messages_peerDialogs();
			// Carries MockState's counters as they stand; building the answer advances nothing.
			peerDialogs.state = updatesState(state);
			for (TLRPC.InputDialogPeer inputPeer : getPeerDialogs.peers) {
				// Peers of other kinds are skipped, so the answer can hold fewer dialogs than were
				// asked for.
				if (!(inputPeer instanceof TLRPC.TL_inputDialogPeer)) {
					continue;
				}
				long dialogId = dir.dialogIdFor(currentAccount, ((TLRPC.TL_inputDialogPeer) inputPeer).peer);
				TLRPC.Dialog dialog = new TLRPC.TL_dialog();
				dialog.peer = dir.dialogPeer(dialogId);
				// Each dialog is reported with no top message, nothing read and nothing unread.
				dialog.top_message = 0;
				dialog.read_inbox_max_id = 0;
				dialog.read_outbox_max_id = 0;
				dialog.unread_count = 0;
				dialog.notify_settings = new TLRPC.TL_peerNotifySettings();
				peerDialogs.dialogs.add(dialog);
			}
			return peerDialogs;
		}
		if (req instanceof TLRPC.TL_messages_getPinnedDialogs) {
			TLRPC.TL_messages_peerDialogs pinned = new TLRPC.TL_messages_peerDialogs();
			pinned.state = updatesState(state);
			return pinned;
		}

		// Only a request that names a set reaches MockShareCard; a request with a null stickerset
		// falls to the next branch.
		if (req instanceof TLRPC.TL_messages_getStickerSet && ((TLRPC.TL_messages_getStickerSet) req).stickerset != null) {
			// Named sets come from the server's sets; an unknown one is refused.
			TLRPC.TL_messages_stickerSet known = MockShareCard.get().stickerSet(((TLRPC.TL_messages_getStickerSet) req).stickerset);
			return known != null ? known : errorMarker(400, "STICKERSET_INVALID");
		}
		if (req instanceof TLRPC.TL_messages_getStickerSet) {
			// A placeholder set with id 1, an empty title and short name, and no documents or
			// packs.
			TLRPC.messages_StickerSet stickerSet = new TLRPC.TL_messages_stickerSet();
			TLRPC.StickerSet set = new TLRPC.TL_stickerSet();
			set.id = 1;
			set.title = "";
			set.short_name = "";
			stickerSet.set = set;
			stickerSet.documents = new ArrayList<>();
			stickerSet.packs = new ArrayList<>();
			return stickerSet;
		}
		if (req instanceof TLRPC.TL_messages_getFeaturedStickers || req instanceof TLRPC.TL_messages_getFeaturedEmojiStickers) {
			// These sticker, emoji and reaction lists are answered with their not-modified
			// variants, so no list contents are served.
			return new TLRPC.TL_messages_featuredStickersNotModified();
		}

		if (req instanceof TLRPC.TL_messages_getEmojiStickers) {
			return new TLRPC.TL_messages_allStickersNotModified();
		}
		if (req instanceof TLRPC.TL_messages_getStickers) {
			return new TLRPC.TL_messages_stickersNotModified();
		}
		if (req instanceof TLRPC.TL_messages_getFavedStickers) {
			return new TLRPC.TL_messages_favedStickersNotModified();
		}
		if (req instanceof TLRPC.TL_messages_getArchivedStickers) {
			return new TLRPC.TL_messages_archivedStickers();
		}
		if (req instanceof TLRPC.TL_messages_getMessageEditData) {
			return new TLRPC.TL_messages_messageEditData();
		}
		if (req instanceof TLRPC.TL_messages_getAvailableReactions) {
			return new TLRPC.TL_messages_availableReactionsNotModified();
		}
		if (req instanceof TLRPC.TL_messages_getAvailableEffects) {
			return new TLRPC.TL_messages_availableEffectsNotModified();
		}
		if (req instanceof TLRPC.TL_messages_getTopReactions
				|| req instanceof TLRPC.TL_messages_getRecentReactions
				|| req instanceof TLRPC.TL_messages_getDefaultTagReactions) {
			return new TLRPC.TL_messages_reactionsNotModified();
		}
		if (req instanceof TLRPC.TL_messages_getMessagesReactions) {
			// Answered with an empty updates object dated now.
			return emptyUpdates();
		}
		// Push tokens are kept per account and type.
		if (req instanceof TL_account.registerDevice) {
			TL_account.registerDevice register = (TL_account.registerDevice) req;
			dir.registerDevice(currentAccount, register.token_type, register.token);
			return new TLRPC.TL_boolTrue();
		}
		if (req instanceof TL_account.unregisterDevice) {
			TL_account.unregisterDevice unregister = (TL_account.unregisterDevice) req;
			dir.unregisterDevice(currentAccount, unregister.token_type, unregister.token);
			return new TLRPC.TL_boolTrue();
		}
		if (req instanceof TLRPC.TL_help_saveAppLog) {
			dir.saveAppLog(((TLRPC.TL_help_saveAppLog) req).events);
			return new TLRPC.TL_boolTrue();
		}
		// An update is offered only when its build is newer than this one.
		if (req instanceof TLRPC.TL_help_getAppUpdate) {
			return dir.appUpdate(BuildVars.BUILD_VERSION);
		}

		// The wallet of the profile the account is signed in to; see MockWallet.
		if (req instanceof TL_wallet.getWalletInfo) {
			// dir.wallet(currentAccount) gives the wallet of the account's profile, and every
			// wallet branch below goes through it.
			return dir.wallet(currentAccount).info();
		}
		if (req instanceof TL_wallet.getTransactions) {
			TL_wallet.getTransactions get = (TL_wallet.getTransactions) req;
			TL_wallet.walletTransactions page = dir.wallet(currentAccount).transactions(get.offset, get.limit);
			// A null page from transactions or nftItems means the offset was not accepted, and it
			// becomes OFFSET_INVALID.
			return page != null ? page : errorMarker(400, "OFFSET_INVALID");
		}
		if (req instanceof TL_wallet.getTransactionsByIDs) {
			return dir.wallet(currentAccount).transactionsByIds(((TL_wallet.getTransactionsByIDs) req).id);
		}
		if (req instanceof TL_wallet.getNftItems) {
			TL_wallet.getNftItems get = (TL_wallet.getNftItems) req;
			TL_wallet.nftItems page = dir.wallet(currentAccount).nftItems(get.offset, get.limit);
			return page != null ? page : errorMarker(400, "OFFSET_INVALID");
		}
		if (req instanceof TL_wallet.getCurrencyRates) {
			return dir.currencyRates();
		}
		// emulateTransfer is a sendTransfer too, so it is checked first.
		if (req instanceof TL_wallet.emulateTransfer) {
			// Emulation goes to the wallet directly, while a real send goes through
			// dir.sendTransfer. Both return either a TLObject or an error text, and the text
			// becomes a 400.
			Object result = dir.wallet(currentAccount).emulate((TL_wallet.sendTransfer) req);
			return result instanceof TLObject ? (TLObject) result : errorMarker(400, (String) result);
		}
		if (req instanceof TL_wallet.sendTransfer) {
			Object result = dir.sendTransfer(currentAccount, (TL_wallet.sendTransfer) req);
			return result instanceof TLObject ? (TLObject) result : errorMarker(400, (String) result);
		}
		if (req instanceof TL_wallet.decryptComment) {
			TL_wallet.decryptComment decrypt = (TL_wallet.decryptComment) req;
			MockWallet wallet = dir.wallet(currentAccount);
			TL_wallet.walletTransaction transaction = wallet.find(decrypt.transaction_id);
			// Only a transaction that is found and whose comment is marked encrypted goes on to
			// decryption. A null text from decryptComment means the given sender address did not
			// decrypt it.
			if (transaction == null || !transaction.comment_encrypted) {
				return errorMarker(400, "TRANSACTION_INVALID");
			}
			String text = wallet.decryptComment(transaction, decrypt.sender_address);
			if (text == null) {
				return errorMarker(400, "COMMENT_DECRYPT_FAILED");
			}
			TL_wallet.decryptedComment comment = new TL_wallet.decryptedComment();
			comment.text = text;
			return comment;
		}
		if (req instanceof TLRPC.TL_contacts_resolveUsername) {
			String username = ((TLRPC.TL_contacts_resolveUsername) req).username;
			TLRPC.TL_contacts_resolvedPeer peer = new TLRPC.TL_contacts_resolvedPeer();
			peer.user = dir.resolveUser(currentAccount, username);
			// The chat is looked up only when no user has the name, so a name held by both a user
			// and a chat resolves to the user.
			peer.chat = peer.user == null ? dir.resolveChat(currentAccount, username) : null;
			return peer.user != null || peer.chat != null ? peer : errorMarker(400, "USERNAME_NOT_OCCUPIED");
		}
		if (req instanceof TL_wallet.resolveUserAddress) {
			TL_wallet.walletUserAddress resolved = dir.resolveWallet(((TL_wallet.resolveUserAddress) req).username);
			return resolved != null ? resolved : errorMarker(400, "USERNAME_NOT_OCCUPIED");
		}
		if (req instanceof TL_wallet.getTonConnectSessions) {
			Vector<TL_wallet.tonConnectSession> sessions = new Vector<>();
			sessions.objects.addAll(dir.wallet(currentAccount).tonConnect.sessions());
			return sessions;
		}
		if (req instanceof TL_wallet.disconnectTonConnect) {
			// disconnect returns false when no session has this client id, and that false becomes
			// SESSION_NOT_FOUND.
			return dir.wallet(currentAccount).tonConnect.disconnect(((TL_wallet.disconnectTonConnect) req).client_id)
					? new TLRPC.TL_boolTrue() : errorMarker(400, "SESSION_NOT_FOUND");
		}
		// The connected apps' requests that wait for the owner, and the owner's answers (MockTonConnect).
		if (req instanceof TL_wallet.getTonConnectPending) {
			Vector<TL_wallet.tonConnectPending> pending = new Vector<>();
			pending.objects.addAll(dir.wallet(currentAccount).tonConnect.pending());
			return pending;
		}
		if (req instanceof TL_wallet.approveTonConnectRequest) {
			String failure = dir.wallet(currentAccount).tonConnect.approve((TL_wallet.approveTonConnectRequest) req);
			return failure == null ? new TLRPC.TL_boolTrue() : errorMarker(400, failure);
		}
		if (req instanceof TL_wallet.declineTonConnectRequest) {
			String failure = dir.wallet(currentAccount).tonConnect.decline((TL_wallet.declineTonConnectRequest) req);
			return failure == null ? new TLRPC.TL_boolTrue() : errorMarker(400, failure);
		}
		// The wallet key of the owner's device, and what the wallet signs with it.
		if (req instanceof TL_wallet.setWalletKey) {
			byte[] key = ((TL_wallet.setWalletKey) req).public_key;
			// The key must be exactly 32 bytes. A null key, or one of 31 or 33 bytes, is refused
			// before the wallet is touched.
			if (key == null || key.length != 32) {
				return errorMarker(400, "PUBLIC_KEY_INVALID");
			}
			dir.wallet(currentAccount).setSigningKey(key);
			return new TLRPC.TL_boolTrue();
		}
		if (req instanceof TL_wallet.disableBackup) {
			// The wallet's check of the signature decides between boolTrue and SIGNATURE_INVALID.
			return dir.wallet(currentAccount).disableBackup(((TL_wallet.disableBackup) req).signature)
					? new TLRPC.TL_boolTrue() : errorMarker(400, "SIGNATURE_INVALID");
		}
		// The share card: backdrops, card looks, contact links, privacy rules, custom emoji and files.
		if (req instanceof TLRPC.TL_messages_getShareThemeBackdrops) {
			return MockShareCard.get().backdrops(((TLRPC.TL_messages_getShareThemeBackdrops) req).hash);
		}
		if (req instanceof TLRPC.TL_messages_setShareTheme) {
			TLRPC.TL_messages_setShareTheme set = (TLRPC.TL_messages_setShareTheme) req;
			long peerId = dir.dialogIdFor(currentAccount, set.peer);
			// Only the profile's own card, or the card of a group the server has, may be changed.
			if (peerId != dir.selfId(currentAccount) && (peerId >= 0 || dir.fullChat(currentAccount, -peerId) == null)) {
				return errorMarker(400, "PEER_ID_INVALID");
			}
			String failure = MockShareCard.get().setTheme(peerId, set.theme);
			return failure == null ? new TLRPC.TL_boolTrue() : errorMarker(400, failure);
		}
		if (req instanceof TLRPC.TL_contacts_exportContactToken) {
			return MockShareCard.get().exportContactToken(dir.selfId(currentAccount));
		}
		if (req instanceof TL_account.getPrivacy) {
			return MockShareCard.get().privacyRules(dir.selfId(currentAccount), ((TL_account.getPrivacy) req).key);
		}
		if (req instanceof TL_account.getGlobalPrivacySettings) {
			return MockShareCard.get().globalPrivacySettings(dir.selfId(currentAccount));
		}
		if (req instanceof TLRPC.TL_messages_getCustomEmojiDocuments) {
			return MockShareCard.get().customEmojiDocuments(((TLRPC.TL_messages_getCustomEmojiDocuments) req).document_id);
		}
		// Uploads: parts stored per file id; uploadMedia makes a photo or document of a whole file
		// (MockUpload), whose bytes upload.getFile then serves.
		if (req instanceof TLRPC.TL_upload_saveFilePart) {
			TLRPC.TL_upload_saveFilePart save = (TLRPC.TL_upload_saveFilePart) req;
			// A small-file part passes 0 as its total part count, where saveBigFilePart passes its
			// stated count.
			String failure = MockUpload.get().savePart(currentAccount, save.file_id, save.file_part, 0, save.bytes);
			return failure == null ? new TLRPC.TL_boolTrue() : errorMarker(400, failure);
		}
		if (req instanceof TLRPC.TL_upload_saveBigFilePart) {
			TLRPC.TL_upload_saveBigFilePart save = (TLRPC.TL_upload_saveBigFilePart) req;
			// A big file must state at least one part; a count of 0 or below is refused before
			// MockUpload sees the part.
			if (save.file_total_parts <= 0) {
				return errorMarker(400, "FILE_PARTS_INVALID");
			}
			String failure = MockUpload.get().savePart(currentAccount, save.file_id, save.file_part, save.file_total_parts, save.bytes);
			return failure == null ? new TLRPC.TL_boolTrue() : errorMarker(400, failure);
		}
		if (req instanceof TLRPC.TL_messages_uploadMedia) {
			TLRPC.TL_messages_uploadMedia upload = (TLRPC.TL_messages_uploadMedia) req;
			// A dialog id of 0 from dialogIdFor is treated as an unknown peer.
			if (dir.dialogIdFor(currentAccount, upload.peer) == 0) {
				return errorMarker(400, "PEER_ID_INVALID");
			}
			Object media = MockUpload.get().uploadMedia(currentAccount, upload.media);
			return media instanceof TLObject ? (TLObject) media : errorMarker(400, (String) media);
		}
		// MockUpload is asked first whether it holds the location, so files uploaded through this
		// transport are served from it before the fallbacks below.
		if (req instanceof TLRPC.TL_upload_getFile && MockUpload.get().serves(((TLRPC.TL_upload_getFile) req).location)) {
			TLRPC.TL_upload_getFile get = (TLRPC.TL_upload_getFile) req;
			Object part = MockUpload.get().filePart(get.location, get.offset, get.limit);
			return part instanceof TLObject ? (TLObject) part : errorMarker(400, (String) part);
		}
		if (req instanceof TLRPC.TL_upload_getFile) {
			TLRPC.TL_upload_getFile get = (TLRPC.TL_upload_getFile) req;
			// The profile's own files first (MockFiles), then the custom emoji of the restricted set.
			Object part = MockFiles.get().filePart(dir.selfId(currentAccount), get.location, get.offset, get.limit);
			// A null from MockFiles means the location is not one of its files, and only then is
			// MockShareCard asked. The result is either a TLObject or an error text.
			if (part == null) {
				part = MockShareCard.get().filePart(get.location, get.offset, get.limit);
			}
			return part instanceof TLObject ? (TLObject) part : errorMarker(400, (String) part);
		}
		// The profile's saved gifts and their collections, its stars, the names it keeps and its
		// business bot with its rights (MockGifts); a balance of TON falls through to the wallet's.
		Object gifts = MockGifts.get().answer(dir, currentAccount, req);
		// A null from MockGifts means it does not handle the request. A String is an error text,
		// and any other result is cast to TLObject.
		if (gifts != null) {
			return gifts instanceof TLObject ? (TLObject) gifts : errorMarker(400, (String) gifts);
		}
		if (req instanceof TL_stars.getBalance) {
			TL_stars.StarsAmount amount = new TL_stars.StarsAmount();
			// The request's ton flag selects which balance accountBalance returns.
			amount.amount = dir.accountBalance(currentAccount, ((TL_stars.getBalance) req).ton);
			return amount;
		}
		if (req instanceof TL_account.getPassword) {
			return dir.passwordState(currentAccount);
		}
		if (req instanceof TL_account.checkPassword) {
			// The password calls report failure as a text, which becomes a 400 with that text;
			// null, or a TLObject from tmpPassword, means success.
			String failure = dir.checkPassword(currentAccount, ((TL_account.checkPassword) req).password_hash);
			return failure == null ? new TLRPC.TL_boolTrue() : errorMarker(400, failure);
		}
		if (req instanceof TL_account.updatePasswordSettings) {
			String failure = dir.updatePassword(currentAccount, (TL_account.updatePasswordSettings) req);
			return failure == null ? new TLRPC.TL_boolTrue() : errorMarker(400, failure);
		}
		if (req instanceof TL_account.getTmpPassword) {
			Object result = dir.tmpPassword(currentAccount, ((TL_account.getTmpPassword) req).password, ((TL_account.getTmpPassword) req).period);
			return result instanceof TLObject ? (TLObject) result : errorMarker(400, (String) result);
		}
		// The groups' full info; the group with join requests tells its admin who waits.
		if (req instanceof TLRPC.TL_messages_getFullChat) {
			// A null full info, for an id the directory lacks, becomes CHAT_ID_INVALID.
			TLRPC.TL_messages_chatFull full = dir.fullChat(currentAccount, ((TLRPC.TL_messages_getFullChat) req).chat_id);
			return full != null ? full : errorMarker(400, "CHAT_ID_INVALID");
		}
		// A page of the requests to join the group, searched by name; see MockDirectory.importers.
		if (req instanceof TLRPC.TL_messages_getChatInviteImporters) {
			TLRPC.TL_messages_chatInviteImporters page = dir.importers(currentAccount, (TLRPC.TL_messages_getChatInviteImporters) req);
			return page != null ? page : errorMarker(400, "PEER_ID_INVALID");
		}
		if (req instanceof TLRPC.TL_messages_hideChatJoinRequest) {
			Object result = dir.hideJoinRequest(currentAccount, (TLRPC.TL_messages_hideChatJoinRequest) req);
			return result instanceof TLObject ? (TLObject) result : errorMarker(400, (String) result);
		}
		if (req instanceof TLRPC.TL_channels_getParticipants) {
			TLRPC.TL_channels_channelParticipants page = dir.communityAdmins(currentAccount, (TLRPC.TL_channels_getParticipants) req);
			// Participants are served only through communityAdmins, and a null page becomes
			// CHANNEL_INVALID.
			return page != null ? page : errorMarker(400, "CHANNEL_INVALID");
		}
		// The profile's community: link requests, answering them, and linking chats of its own (MockCommunity).
		if (req instanceof TL_communities.TL_communities_getPeerLinkRequests) {
			// Each community branch maps a null result to a 400. Answering, linking and unlinking
			// return either a TLObject or an error text.
			TL_communities.TL_communities_peerLinkRequests list = dir.peerLinkRequests(currentAccount, (TL_communities.TL_communities_getPeerLinkRequests) req);
			return list != null ? list : errorMarker(400, "PEER_ID_INVALID");
		}
		if (req instanceof TL_communities.TL_communities_togglePeerLinkRequestApproval) {
			Object result = dir.togglePeerLinkRequest(currentAccount, (TL_communities.TL_communities_togglePeerLinkRequestApproval) req);
			return result instanceof TLObject ? (TLObject) result : errorMarker(400, (String) result);
		}
		if (req instanceof TL_communities.TL_communities_searchPeersToLink) {
			TL_communities.TL_communities_peers found = dir.peersToLink(currentAccount, (TL_communities.TL_communities_searchPeersToLink) req);
			return found != null ? found : errorMarker(400, "PEER_ID_INVALID");
		}
		if (req instanceof TL_communities.TL_communities_unlinkPeer) {
			Object result = dir.unlinkPeer(currentAccount, (TL_communities.TL_communities_unlinkPeer) req);
			return result instanceof TLObject ? (TLObject) result : errorMarker(400, (String) result);
		}
		if (req instanceof TL_communities.TL_communities_linkPeer) {
			Object result = dir.linkPeer(currentAccount, (TL_communities.TL_communities_linkPeer) req);
			return result instanceof TLObject ? (TLObject) result : errorMarker(400, (String) result);
		}

		// No handler matched. sendRequest turns this null into a 400 whose text is
		// DORVENO_UNIMPLEMENTED_ followed by the request class's simple name.
		return null;
	}

	private static TLRPC.TL_updates emptyUpdates() {
		// An updates object with no updates yet, dated now.
		TLRPC.TL_updates updates = new TLRPC.TL_updates();
		updates.date = MockState.now();
		return updates;
	}

	private static TLRPC.TL_updates_state updatesState(MockState state) {
		// A snapshot of the account's pts, qts and seq, dated now; reading them advances nothing.
		TLRPC.TL_updates_state s = new TLRPC.TL_updates_state();
		s.pts = state.currentPts();
		s.qts = state.currentQts();
		s.seq = state.currentSeq();
		s.date = MockState.now();
		s.unread_count = 0;
		return s;
	}

	private static void startTimerTick(int currentAccount) {
		// add returns false when the account already ticks, so a repeated init for the account
		// starts no second chain.
		if (!tickingAccounts.add(currentAccount)) {
			return;
		}
		Utilities.d.d(new Runnable() {
			@Override
			public void run() {
				try {
					// Calls ConnectionsManager.onUpdate for the account once per tick. A failure
					// inside it is caught, so the repost below still happens.
					ConnectionsManager.onUpdate(currentAccount);
				} catch (Throwable e) {
					t7_2.e("dorveno: updateTimerProc tick failed", e);
				}
				// The runnable reposts itself, so once started, the ticks for the account continue
				// with no stop in this class.
				Utilities.d.d(this, TIMER_TICK_MS);
			}
		}, TIMER_TICK_MS);
	}

	/**
	 * Creates the counter for a name seen for the first time; it starts at zero whatever the name
	 * is.
	 */
	public static AtomicInteger newCounter(String rpcName) {
		return new AtomicInteger();
	}

	private static void recordRpc(TLObject req) {
		// Counts are kept by simple class name, so two request classes with the same simple name
		// share one count.
		String rpcName = req.getClass().getSimpleName();
		// getAndIncrement returns the old value, so 0 means this call created the entry: the first
		// call for a name sees 0 and leaves the count at 1.
		boolean first = rpcCounts.computeIfAbsent(rpcName, MockTransport::newCounter).getAndIncrement() == 0;
		if (first) {
			t7_2.b("dorveno-rpc first seen: " + rpcName);
		}
		// Because of the short-circuit, telemetryTicks counts only calls for names already seen. A
		// flush is queued on the first call for each name and on every hundredth later call, such
		// as the 100th and the 200th.
		if (first || telemetryTicks.incrementAndGet() % 100 == 0) {
			Utilities.e.c(MockTransport::flushTelemetry);
		}
	}

	private static void flushTelemetry() {
		try {
			// Rewrites the whole file on each flush: a header, then one rpc,count row per name in
			// the map's iteration order.
			File file = new File(t0_2.g(), "dorveno-rpc-telemetry.csv");
			StringBuilder builder = new StringBuilder("rpc,count\n");
			for (Map.Entry<String, AtomicInteger> entry : rpcCounts.entrySet()) {
				builder.append(entry.getKey()).append(',').append(entry.getValue().get()).append('\n');
			}
			try (FileOutputStream fos = new FileOutputStream(file)) {
				fos.write(builder.toString().getBytes("UTF-8"));
			}
		} catch (Exception e) {
			t7_2.g(e);
		}
	}

	/**
	 * Returns true, so sendRequest records every request.
	 */
	public boolean recordMockTelemetry() {
		return true;
	}

	// ===== Transport request path =====

	@Override
	public void sendRequest(int currentAccount, TLObject object, int requestToken,
			RequestDelegate delegate, RequestDelegateTimestamp timestampDelegate,
			QuickAckDelegate quickAckDelegate, WriteToSocketDelegate writeToSocketDelegate,
			int flags, int datacenterId, int connectionType, boolean immediate) {
		if (recordMockTelemetry()) {
			recordRpc(object);
		}
		// The same token under two accounts gives two keys, so their completions never collide.
		final long k = key(currentAccount, requestToken);
		Runnable complete = () -> {
			// An entry that is gone was taken out by cancelRequest or cleanup, so nothing is
			// delivered. Removing the entry here also keeps the completion from running twice.
			if (pending.remove(k) == null) {
				return; // already cancelled
			}
			TLObject response;
			TLRPC.TL_error error = null;
			try {
				// The injected error is decided first and the consent check second, both before
				// dispatch, so a request refused by either reaches no handler.
				if (injectError(requestToken)) {
					error = error(500, "DORVENO_INJECTED_ERROR");
					response = null;
				} else if (needsConsent(currentAccount, object, flags)) {
					error = error(403, "CONSENT_REQUIRED");
					response = null;
				} else {
					response = dispatch(currentAccount, object);
					// The ErrorMarker is unwrapped, so the delegate sees a null response together
					// with the marker's error.
					if (response instanceof ErrorMarker) {
						error = ((ErrorMarker) response).error;
						response = null;
					} else if (response == null) {
						// A request with no handler still completes, with a 400 whose text ends in
						// its class's simple name.
						String text = "DORVENO_UNIMPLEMENTED_" + object.getClass().getSimpleName();
						error = error(400, text);
						t7_2.b("dorveno-mock unimplemented: " + object.getClass().getSimpleName());
					}
				}
			} catch (Exception e) {
				// A throwing handler still completes the request, with 500 DORVENO_MOCK_INTERNAL.
				t7_2.g(e);
				error = error(500, "DORVENO_MOCK_INTERNAL");
				response = null;
			}
			// The pending entry was removed before this point, so a cancel that arrives now finds
			// nothing to cancel.
			deliver(currentAccount, response, error, delegate, timestampDelegate);
		};
		// The entry goes in before the completion is scheduled, so the completion finds it unless
		// a cancel took it out first.
		pending.put(k, complete);
		// The delay depends only on the token, so the same token always gets the same latency.
		Utilities.d.d(complete, latencyFor(requestToken));
	}

	@Override
	public void cancelRequest(int currentAccount, int token, boolean notifyServer, Runnable onCancelled) {
		// Removing the entry is enough to stop delivery, because the completion checks pending
		// before doing anything.
		Runnable runnable = pending.remove(key(currentAccount, token));
		if (runnable != null) {
			Utilities.d.a(runnable);
		}
		// onCancelled is posted whether or not a pending request was found.
		if (onCancelled != null) {
			Utilities.d.c(onCancelled);
		}
	}

	// ===== Transport network/account lifecycle =====

	@Override
	public void cleanup(int currentAccount, boolean resetKeys) {
		// Only the given account's completions are removed; requests of other accounts keep
		// running.
		Iterator<Map.Entry<Long, Runnable>> iterator = pending.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Long, Runnable> entry = iterator.next();
			// Recovers the account from the high 32 bits of the key, the reverse of key().
			int account = (int) (entry.getKey() >> 32);
			if (account == currentAccount) {
				Utilities.d.a(entry.getValue());
				iterator.remove();
			}
		}
	}

	@Override
	public void init(ConnectionsManager cm, int currentAccount, int version, int layer, int appId,
			String deviceModel, String systemVersion, String appVersion, String langCode,
			String systemLangCode, String configPath, String logPath, String regId,
			String cFingerprintDevID, int userPushType, long userId, boolean enablePushConnection,
			boolean hasNetwork) {
		// The connected state is posted rather than reported inline, and then the account's tick
		// chain starts; none of init's other arguments are used.
		Utilities.d.c(() -> connectionStateChanged(currentAccount));
		startTimerTick(currentAccount);
	}

	@Override
	public void resumeNetwork(int currentAccount, boolean partial) {}

	@Override
	public void pauseNetwork(int currentAccount) {}

	@Override
	public void setUserId(int currentAccount, long id) {}

	@Override
	public int getConnectionState(int currentAccount) {
		// Always connected, matching the state that init posts.
		return ConnectionsManager.ConnectionStateConnected;
	}

	@Override
	public void setSystemLangCode(int currentAccount, String language) {}

	@Override
	public void setLangCode(int currentAccount, String language) {}

	@Override
	public void setRegId(int currentAccount, String regid) {}

	@Override
	public void setProxySettings(int currentAccount, String address, int port, String username,
			String password, String secret) {}

	@Override
	public void checkConnection(int currentAccount, byte reason, boolean proxyChanged, int alarm, boolean start) {}

	@Override
	public void setPushConnectionEnabled(int currentAccount, boolean enabled) {}

	@Override
	public void updateDcSettings(int currentAccount) {}

	// ===== Transport datacenter/time layer (single fixed DC, trivial time) =====

	@Override
	public long checkProxy(int currentAccount, String address, int port, String username,
			String password, String secret, RequestTimeDelegate delegate) {
		// Proxy checks are not emulated; the delegate is never invoked.
		return 0;
	}

	@Override
	public void applyDatacenterAddress(int currentAccount, int datacenterId, String ipAddress, int port) {}

	@Override
	public int getCurrentDatacenterId(int currentAccount) {
		// The single datacenter, the same one given as this_dc in the getNearestDc answer.
		return 1;
	}

	@Override
	public int getTimeDifference(int currentAccount) {
		return 0;
	}

	@Override
	public void switchBackend(int currentAccount, boolean restart) {}

	@Override
	public boolean isTestBackend(int currentAccount) {
		return false;
	}

	@Override
	public int getCurrentTime(int currentAccount) {
		// Seconds since the epoch from the local clock, the same value MockState.now gives, which
		// is why getTimeDifference can return 0.
		return (int) (System.currentTimeMillis() / 1000);
	}

	@Override
	public long getCurrentTimeMillis(int currentAccount) {
		return System.currentTimeMillis();
	}

	@Override
	public int getCurrentPingTime(int currentAccount) {
		return 40;
	}

	@Override
	public long getCurrentAuthKeyId(int currentAccount) {
		return 1;
	}

	// ===== Transport no-op calls =====

	@Override
	public void bindRequestToGuid(int currentAccount, int requestToken, int guid) {}

	@Override
	public void cancelRequestsForGuid(int currentAccount, int guid) {}

	@Override
	public void failNotRunningRequest(int currentAccount, int token) {}

	@Override
	public void moveDatacenter(int currentAccount, int datacenterId) {}

	@Override
	public void discardConnection(int currentAccount, int datacenterId, int connectionType) {}
}
