/*
 * Signs in with a handle and a recovery code. The button, or the Done key on the code field, calls
 * onButton. It normalizes both inputs, rejects empty ones with a message and a shake, then sends
 * TL_dorveno_recoverWithCode. The reply is applied on the UI thread: an authorization goes to the
 * host, and anything else shows text from humanError. The busy flag and the button label mark a
 * pending request.
 */
package org.dorveno.auth;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

/**
 * Signs in with a {@code @handle} and a recovery code.
 */
public class DorveNoRecoverView extends SlideView {

	private final DorveNoLoginHost host;
	private final EditText handleInput;
	private final EditText codeInput;
	private final TextView status;
	private final TextView button;
	/**
	 * Set while a recovery request is in flight so repeated taps or Done presses send nothing.
	 */
	private boolean busy;

	public DorveNoRecoverView(Context context, DorveNoLoginHost host) {
		super(context);
		this.host = host;
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		TextView title = new TextView(context);
		title.setText(LocaleController.getString(R.string.plrv, null));
		title.setTypeface(AndroidUtilities.getTypeface());
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Theme.getColor(null, Theme.key_primaryText, false));
		addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 64, 0, 16));

		TextView subtitle = new TextView(context);
		DorveNoViewUtils.setLocalizedText(13.0F, R.string.plrvs, TypedValue.COMPLEX_UNIT_DIP, subtitle, null);
		subtitle.setGravity(Gravity.CENTER);
		subtitle.setTextColor(Theme.getColor(null, Theme.key_secondaryText, false));
		addView(subtitle, LayoutHelper.createLinear(280, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 20));

		handleInput = new EditText(context);
		handleInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		handleInput.setHint(LocaleController.getString(R.string.plh, null));
		handleInput.setTextColor(Theme.getColor(null, Theme.key_primaryText, false));
		handleInput.setHintTextColor(Theme.getColor(null, Theme.key_hintText, false));
		handleInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
		handleInput.setSingleLine(true);
		handleInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		addView(handleInput, LayoutHelper.createLinear(260, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 12));

		codeInput = new EditText(context);
		codeInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		codeInput.setHint(LocaleController.getString(R.string.plch, null));
		codeInput.setTextColor(Theme.getColor(null, Theme.key_primaryText, false));
		codeInput.setHintTextColor(Theme.getColor(null, Theme.key_hintText, false));
		codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		codeInput.setSingleLine(true);
		codeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Done on the keyboard submits exactly like the button; other editor actions are left to
		// the default handling.
		codeInput.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				onButton();
				return true;
			}
			return false;
		});
		addView(codeInput, LayoutHelper.createLinear(260, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 16));

		status = new TextView(context);
		status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		status.setGravity(Gravity.CENTER);
		// Status uses the error colour because it only ever shows validation or server errors.
		status.setTextColor(Theme.getColor(null, Theme.key_errorText, false));
		addView(status, LayoutHelper.createLinear(280, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 12));

		button = new TextView(context);
		button.setText(LocaleController.getString(R.string.plrvr, null));
		button.setTypeface(AndroidUtilities.getTypeface());
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Theme.getColor(null, Theme.key_buttonText, false));
		GradientDrawable rounded = new GradientDrawable();
		rounded.setCornerRadius(AndroidUtilities.dp(8));
		rounded.setColor(Theme.getColor(null, Theme.key_buttonBackground, false));
		button.setBackground(rounded);
		button.setOnClickListener(v -> onButton());
		addView(button, LayoutHelper.createLinear(220, 48, Gravity.CENTER));
	}

	@Override
	public void setParams(Bundle params, boolean restore) {
		// Clears any pending state and messages; typed text is wiped only when not restoring.
		busy = false;
		status.setText("");
		button.setText(LocaleController.getString(R.string.plrvr, null));
		if (!restore) {
			handleInput.setText("");
			codeInput.setText("");
		}
	}

	void onButton() {
		if (busy) {
			return;
		}
		String handle = normalizeHandle(handleInput.getText().toString());
		String code = normalizeCode(codeInput.getText().toString());
		// Emptiness is checked after normalization, so an input of just "@" or "-" counts as
		// empty. The handle field shakes when it is empty, otherwise the code field.
		if (handle.isEmpty() || code.isEmpty()) {
			status.setText(LocaleController.getString(R.string.plrvbf, null));
			AndroidUtilities.shakeView(3.0F, handle.isEmpty() ? handleInput : codeInput, null);
			return;
		}
		// The button label switches to the in-progress wording until applyRecoverResult restores
		// it.
		busy = true;
		status.setText("");
		button.setText(LocaleController.getString(R.string.plrvrge, null));
		TL_dorveno_recoverWithCode request = new TL_dorveno_recoverWithCode();
		request.handle = handle;
		request.code = code;
		ConnectionsManager.getInstance(host.getLoginAccount()).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> applyRecoverResult(response, error)), 10);
	}

	void applyRecoverResult(TLObject response, TLRPC.TL_error error) {
		// Busy is cleared and the label restored before the outcome is checked, so the user can
		// retry after any failure.
		busy = false;
		button.setText(LocaleController.getString(R.string.plrvr, null));
		if (response instanceof TLRPC.TL_auth_authorization) {
			host.onDorveNoAuthorized((TLRPC.TL_auth_authorization) response, false);
			return;
		}
		// Any reply that is not an authorization, even one with a null error, ends here and shows
		// the fallback or server text.
		status.setText(humanError(error));
	}

	@Override
	public String getHeaderName() {
		return "";
	}


	/** The server's error text, a localized text for an invalid code, or a localized fallback. */
	private static String humanError(TLRPC.TL_error error) {
		// A missing error or blank text gives the generic fallback; only RECOVERY_CODE_INVALID is
		// mapped to its own string, and other texts are shown as the server sent them.
		if (error == null || error.text == null || error.text.isEmpty()) {
			return LocaleController.getString(R.string.plrdf, null);
		}
		switch (error.text) {
			case "RECOVERY_CODE_INVALID":
				return LocaleController.getString(R.string.plrr2, null);
		}
		return error.text;
	}

	/** Strips spaces and dashes, upper-cases, and splits an 8-character code as XXXX-XXXX. */
	public static String normalizeCode(String code) {
		if (code == null) {
			return "";
		}
		// Locale.ROOT keeps upper-casing independent of the device language. Example: " ab12
		// cd-34" becomes "AB12CD34", then "AB12-CD34"; a 7- or 9-character result is returned
		// without a dash.
		String compact = code.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
		return compact.length() == 8 ? compact.substring(0, 4) + "-" + compact.substring(4) : compact;
	}

	/** Trims the handle and drops any leading '@' characters. */
	public static String normalizeHandle(String handle) {
		if (handle == null) {
			return "";
		}
		String result = handle.trim();
		// Trimming inside the loop also removes '@' after spaces. Example: " @ @alice " trims to
		// "@ @alice", then "@alice", then "alice".
		while (result.startsWith("@")) {
			result = result.substring(1).trim();
		}
		return result;
	}


	@Override
	public boolean needBackButton() {
		return true;
	}

	@Override
	public boolean onBackPressed(boolean force) {
		// Back returns to the chooser and reports false.
		host.openChooser();
		return false;
	}
}
