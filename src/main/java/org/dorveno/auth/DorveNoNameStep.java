package org.dorveno.auth;

import android.app.Activity;
import android.content.SharedPreferences;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ce0;

/**
 * Post-auth "What's your name?" step. After a login, ask the server whether
 * the account still needs a name; if so, show DorveNoNameActivity.
 *
 * The pending flag is PERSISTED per user and the fetch is RETRIED:
 *  - If no suitable fragment is in front when the step is due, the flag stays
 *    set and the dialogue is shown again from checkOnResume, with a few short
 *    retries each time.
 *  - checkOnResume also re-FETCHES while the account has not been checked, so
 *    a failed getOnboarding call does not skip the step.
 */
public final class DorveNoNameStep {
	// Delay before the first attempt after a login.
	private static final long AFTER_LOGIN_DELAY_MS = 900;
	/**
	 * The key is this prefix joined with a value from the account's UserConfig, so each account
	 * keeps its own flag.
	 */
	private static final String PREF_PENDING = "dorveno_name_step_";
	/**
	 * Stored pending values; 0 means not pending and is never written, the key is removed instead.
	 */
	private static final int PENDING_EMPTY = 1;
	private static final int PENDING_PREFILL = 2;
	/**
	 * The attempt counter runs 0..20, so one chain calls show() at most 21 times, 300 ms apart
	 * (about 6 s).
	 */
	private static final int MAX_SHOW_RETRIES = 20;

	// One slot per account.
	private static final boolean[] checked = new boolean[4];
	/**
	 * Sized 4 to match valid(). These are in memory only, so after a process restart checked is
	 * false again and checkOnResume re-fetches.
	 */
	private static final boolean[] inFlight = new boolean[4];

	private DorveNoNameStep() {
	}

	public static void afterLogin(int currentAccount, boolean prefill) {
		if (!valid(currentAccount)) {
			return;
		}
		// A prefill login sets the flag at once, so the delayed check shows the step without
		// asking the server. A false prefill never clears an existing flag.
		if (prefill) {
			setPending(currentAccount, PENDING_PREFILL);
		}
		AndroidUtilities.i3(() -> checkPendingOrFetch(currentAccount), AFTER_LOGIN_DELAY_MS);
	}

	/** Shows a stranded pending step, or back-fills the check if it never succeeded. */
	public static void checkOnResume(int currentAccount) {
		if (!valid(currentAccount) || !UserConfig.i(currentAccount).p()) {
			return;
		}
		// A stored flag wins over fetching; show() starts a fresh retry chain at attempt 0.
		if (pending(currentAccount) != 0) {
			show(currentAccount, 0);
			return;
		}
		if (!checked[currentAccount]) {
			// Pending not set and never checked: re-fetch so the server
			// decides whether this account still needs the step.
			fetch(currentAccount);
		}
	}

	static void checkPendingOrFetch(int currentAccount) {
		if (pending(currentAccount) != 0) {
			show(currentAccount, 0);
		} else {
			fetch(currentAccount);
		}
	}

	private static void fetch(int currentAccount) {
		// Stops duplicate requests when afterLogin and checkOnResume both fire before a reply.
		if (inFlight[currentAccount]) return;
		inFlight[currentAccount] = true;
		final int id = currentAccount;
		ConnectionsManager.getInstance(currentAccount)
				.sendRequest(new TL_dorveno_getOnboarding(), (res, err) ->
						AndroidUtilities.h3(() -> handleOnboarding(id, res, err)),
						2);
	}

	private static void handleOnboarding(int currentAccount, TLObject res,
	                                     TLRPC.TL_error err) {
		// Cleared before the response check, so a failed call allows the next resume to fetch
		// again.
		inFlight[currentAccount] = false;
		if (!(res instanceof TL_dorveno_onboarding)) {
			FileLog.l("dorveno-name-step: getOnboarding failed: "
					+ (err != null ? err.text : "no response"));
			return;
		}
		// Set only on a valid reply; needs_name false sets no flag and ends the step.
		checked[currentAccount] = true;
		if (((TL_dorveno_onboarding) res).needs_name) {
			setPending(currentAccount, PENDING_EMPTY);
			show(currentAccount, 0);
		}
	}

	static void showNextAttemptLater(int currentAccount, int attempt) {
		if (attempt < MAX_SHOW_RETRIES) {
			AndroidUtilities.i3(() -> show(currentAccount, attempt + 1), 300);
		}
	}

	/**
	 * Expects currentAccount in 0..3, since it indexes checked directly. Marking checked stops
	 * checkOnResume from fetching again in this process.
	 */
	public static void onNamed(int currentAccount) {
		setPending(currentAccount, 0);
		checked[currentAccount] = true;
	}

	private static String key(int currentAccount) {
		return PREF_PENDING + UserConfig.i(currentAccount).e();
	}

	private static int pending(int currentAccount) {
		return MessagesController.s1(currentAccount).h7.getInt(key(currentAccount), 0);
	}

	private static void setPending(int currentAccount, int pending) {
		SharedPreferences.Editor editor = MessagesController.s1(currentAccount).h7.edit();
		// Removing instead of storing 0 reads the same, because pending() defaults to 0.
		if (pending == 0) {
			editor.remove(key(currentAccount));
		} else {
			editor.putInt(key(currentAccount), pending);
		}
		editor.apply();
	}

	// If no suitable fragment is in front (or it is ce0) or presentFragment
	// fails, KEEP the pending flag and retry a few times instead of silently
	// skipping the step.
	static void show(int currentAccount, int attempt) {
		final Activity activity = LaunchActivity.F1;
		// Returns without a retry; the flag stays, so checkOnResume shows it later.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// These cases end the chain with no retry: another account in front, flag already cleared,
		// or the activity already open.
		if (currentAccount != UserConfig.t0
				|| !UserConfig.i(currentAccount).p()
				|| pending(currentAccount) == 0
				|| LaunchActivity.L(DorveNoNameActivity.class) != null) {
			return;
		}
		BaseFragment main = LaunchActivity.T();
		if (main == null || main instanceof ce0) {
			showNextAttemptLater(currentAccount, attempt);
			return;
		}
		// This class clears the flag only in onNamed, so a dismissed dialogue returns on the next
		// resume.
		if (!main.presentFragment(new DorveNoNameActivity(currentAccount, pending(currentAccount) == PENDING_PREFILL))) {
			showNextAttemptLater(currentAccount, attempt);
		} else {
			FileLog.b("dorveno-name-step: asking account " + currentAccount + " for a name");
		}
	}

	private static boolean valid(int currentAccount) {
		return currentAccount >= 0 && currentAccount < 4;
	}
}
