package org.dorveno.auth;

import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.h0_2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.AlertsCreator;

import phone.PhoneFormatter;

/**
 * Phone-number change policy: whether the number may be changed follows the server
 * configuration, and the fixed-number screens explain why it cannot be changed.
 */
public final class DorveNoPhonePolicy {

	/**
	 * Holds static helpers only and is never instantiated.
	 */
	private DorveNoPhonePolicy() {
	}

	/**
	 * Whether changing the phone number is allowed for {@code currentAccount}, as set by the
	 * server configuration.
	 */
	public static boolean changeAllowed(int currentAccount) {
		// The setting is read on every call, so a configuration update applies to the next check.
		return ((h0_2) MessagesController.s1(currentAccount).A7.t0.b).c;
	}

	// Error code for a refused number change.
	public static final String ERR_CHANGE_DISABLED = "PHONE_CHANGE_DISABLED";

	/**
	 * Fixed-number intro: shows the current number with an explanation instead of requesting a
	 * new one, and hides the change control.
	 */
	public static void applyFixedNumberIntro(int currentAccount, TextView titleView, TextView descriptionView, TextView numberView, TextView changeView) {
		titleView.setText(LocaleController.M0(2131746981, null));
		descriptionView.setText(explanation());
		changeView.setVisibility(View.GONE);
		// Removing the listener and clickability keeps the hidden control from starting a number
		// change.
		changeView.setOnClickListener(null);
		changeView.setClickable(false);
		String phone = currentPhone(currentAccount);
		if (phone != null) {
			numberView.setText(LocaleController.a0(null, null, 2131746985, PhoneFormatter.getInstance().format("+".concat(phone))));
			// The number is shown for information only; tapping it does nothing.
			numberView.setOnClickListener(null);
			numberView.setClickable(false);
		} else {
			numberView.setVisibility(View.GONE);
		}
	}

	private static String currentPhone(int currentAccount) {
		UserConfig userConfig = UserConfig.i(currentAccount);
		TLRPC.User user = MessagesController.s1(currentAccount).a2(userConfig.n);
		if (user == null) {
			user = userConfig.f();
		}
		// An empty number counts as unknown, so callers only need to test for null.
		if (user != null && user.phone != null && !user.phone.isEmpty()) {
			return user.phone;
		}
		return null;
	}

	public static String explanation() {
		return LocaleController.M0(2131746984, null);
	}

	/**
	 * Explains why the number cannot be changed. Shows an explanation only, never navigates
	 * anywhere.
	 */
	public static void showFixedNumberExplanation(BaseFragment fragment) {
		FileLog.b("DorveNoPhonePolicy: change-number refused, the number is fixed (dorveno_phone_change_enabled=false)");
		// A null result is only logged, and the user sees no explanation.
		if (AlertsCreator.r0(fragment, LocaleController.M0(2131746981, null), explanation(), null) == null) {
			FileLog.d("DorveNoPhonePolicy: no fragment to show the fixed-number explanation on");
		}
	}
}
