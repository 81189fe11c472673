/*
 * Runs one verification challenge. A link is opened in another app and also drawn as a QR code,
 * while a repeating status check runs until the server authorizes the login, asks for sign-up or
 * returns a terminal error. setParams loads the provider, link and phone data from the Bundle and,
 * on a fresh entry, opens the link at once. Polling runs only between onShow and onHide. Once the
 * challenge is finished, the main button restarts it through DorveNoPhoneFlow.start instead of
 * reopening the link, and leaving hands the saved params back to the host.
 */
package org.dorveno.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b8.s7_2;

import com.google.zxing.EncodeHintType;

import java.util.HashMap;
import java.util.Map;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.uz;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

/**
 * Phone-login verification BOT: shows a QR encoding the bot deep link plus an
 * "Open ... bot" button, and polls the verification status until the server
 * reports the phone as verified or the login as authorized.
 */
public class DorveNoPhoneBotView extends SlideView {

	/**
	 * Base poll interval: pending replies wait this long, and other non-terminal errors wait twice
	 * as long (6000 ms).
	 */
	private static final int POLL_MS = 3000;

	private final DorveNoLoginHost host;

	private final TextView title;
	private final TextView subtitle;
	private final TextView openButton;
	private final ImageView qrImage;
	private final TextView status;
	private final TextView otherMethod;

	/**
	 * Both start empty, and an empty url makes openBot do nothing and hides the QR.
	 */
	private String provider = "";
	private String url = "";
	/**
	 * The last rendered QR is passed back into the renderer on the next render, and it is kept
	 * when a render returns null.
	 */
	private Bitmap qrBitmap;
	/**
	 * The Bundle from setParams is kept and changed in place: a restart writes the new phoneHash
	 * and dorvenoUrl into it, and pollOnce reads them from it.
	 */
	private Bundle params;
	/**
	 * Blocks a second restart while DorveNoPhoneFlow.start is still pending.
	 */
	private boolean busy;
	/**
	 * Bumped by leave(), so a restart reply that arrives after the user left is discarded.
	 */
	private int leaveGeneration;

	/**
	 * showing is true between onShow and onHide. finished is set by leave, by a verified or
	 * authorized poll result and by a terminal error, and applyChallenge clears it. Both flags
	 * gate pollOnce and handlePollResult.
	 */
	private boolean showing;
	private boolean finished;
	/**
	 * Incremented by each schedulePoll. A check reply whose captured value no longer matches is
	 * dropped, so only the latest poll chain acts on results.
	 */
	private int pollGeneration;

	/**
	 * One shared Runnable, so the same instance is handed to AndroidUtilities.r and
	 * AndroidUtilities.i3 in onHide, leave, schedulePoll and handlePollResult.
	 */
	private final Runnable poll = () -> pollOnce();

	public DorveNoPhoneBotView(Context context, DorveNoLoginHost host) {
		super(context);
		this.host = host;

		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		title = new TextView(context);
		title.setTypeface(AndroidUtilities.o());
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Theme.x0(null, Theme.G6, false));
		addView(title, s7_2.t(-2, -2, Gravity.CENTER, 0, 40, 0, 8));

		subtitle = new TextView(context);
		subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		subtitle.setGravity(Gravity.CENTER);
		subtitle.setTextColor(Theme.x0(null, Theme.y6, false));
		addView(subtitle, s7_2.t(300, -2, Gravity.CENTER, 0, 0, 0, 16));

		openButton = new TextView(context);
		openButton.setTypeface(AndroidUtilities.o());
		openButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		openButton.setGravity(Gravity.CENTER);
		openButton.setTextColor(0xffffffff);
		openButton.setOnClickListener(v -> handleOpenClick(v));
		addView(openButton, s7_2.t(260, 48, Gravity.CENTER, 0, 0, 0, 20));

		qrImage = new ImageView(context);
		qrImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(qrImage, s7_2.r(180, 180, Gravity.CENTER_HORIZONTAL));

		status = new TextView(context);
		status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		status.setGravity(Gravity.CENTER);
		status.setTextColor(Theme.x0(null, Theme.y6, false));
		addView(status, s7_2.t(300, -2, Gravity.CENTER, 0, 16, 0, 0));

		otherMethod = new TextView(context);
		otherMethod.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		otherMethod.setGravity(Gravity.CENTER);
		otherMethod.setTextColor(Theme.x0(null, Theme.n6, false));
		otherMethod.setPadding(AndroidUtilities.L(8), AndroidUtilities.L(14), AndroidUtilities.L(8), AndroidUtilities.L(8));
		otherMethod.setText(LocaleController.M0(2131746997, null));
		otherMethod.setOnClickListener(v -> leave());
		addView(otherMethod, s7_2.r(-2, -2, Gravity.CENTER));
	}

	@Override
	public String getHeaderName() {
		return LocaleController.a0(null, null, 2131747055, DorveNoPhoneFlow.label(provider));
	}

	@Override
	public boolean needBackButton() {
		return true;
	}

	@Override
	public boolean onBackPressed(boolean backOnly) {
		// Back acts like the other-method link: leave() marks the challenge finished and returns
		// the params to the host.
		leave();
		return false;
	}

	@Override
	public void onHide() {
		super.onHide();
		showing = false;
		AndroidUtilities.r(poll);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Coming back to the view checks at once, with delay 0 rather than POLL_MS, unless the
		// view is hidden or the challenge is already finished.
		if (showing && !finished) {
			schedulePoll(0);
		}
	}

	@Override
	public void onShow() {
		super.onShow();
		showing = true;
		// The first check after showing waits a full POLL_MS.
		schedulePoll(POLL_MS);
	}

	@Override
	public void setParams(Bundle params, boolean restore) {
		// A null Bundle leaves the previous state untouched.
		if (params == null) {
			return;
		}
		this.params = params;
		provider = params.getString("dorvenoProvider", "");
		final String label = DorveNoPhoneFlow.label(provider);
		title.setText(LocaleController.a0(null, null, 2131747055, label));
		subtitle.setText(LocaleController.a0(null, null, 2131747056, label));

		final GradientDrawable button = new GradientDrawable();
		button.setCornerRadius(AndroidUtilities.L(10));
		button.setColor(DorveNoPhoneFlow.brandColor(provider));
		openButton.setBackground(button);

		// applyChallenge also clears finished, so a new Bundle revives a finished view.
		applyChallenge(params.getString("dorvenoUrl", ""));

		// On restore the link is not reopened, and only a fresh entry launches it.
		if (!restore) {
			openBot();
		}
	}

	/**
	 * Bumping leaveGeneration makes any pending restart reply be ignored, and clearing busy lets a
	 * later restart begin. With no params the host is not called.
	 */
	void leave() {
		finished = true;
		leaveGeneration++;
		busy = false;
		AndroidUtilities.r(poll);
		if (params != null) {
			host.providerBack(params);
		}
	}

	/**
	 * Resets the view for a new link: the button gets its open label back, the status shows its
	 * waiting text, and the QR is redrawn or hidden.
	 */
	private void applyChallenge(String url) {
		this.url = url;
		finished = false;
		openButton.setText(LocaleController.a0(null, null, 2131747057, DorveNoPhoneFlow.label(provider)));
		status.setText(LocaleController.M0(2131747054, null));
		renderQr(this.url);
	}

	void handleOpenClick(View v) {
		if (finished) {
			// Finished (verified or failed) - the button restarts the
			// challenge instead of opening the bot.
			restartChallenge();
		} else {
			openBot();
		}
	}

	private void restartChallenge() {
		if (busy || params == null) {
			return;
		}
		// busy stays set until handleRestartResult runs. If the user leaves first, leave clears it
		// and the generation check drops the reply.
		busy = true;
		status.setText(LocaleController.a0(null, null, 2131746940, DorveNoPhoneFlow.label(provider)));
		// Captures the leave count, so the reply can tell whether leave() ran in the meantime.
		final int generation = leaveGeneration;
		DorveNoPhoneFlow.start(host.getLoginAccount(), params.getString("phoneFormated", ""), provider,
				(res, auth, error) -> {
					if (generation == leaveGeneration) {
						handleRestartResult(res, auth, error);
					}
				});
	}

	/**
	 * There are four outcomes. An authorization goes straight to the host, and a null sentCode
	 * shows the error text. A verify-url code of kind 1 replaces the challenge in place and
	 * restarts polling and the link. Any other sentCode goes to the host with a copy of params, so
	 * later edits to this Bundle do not reach it.
	 */
	void handleRestartResult(TLRPC.TL_auth_sentCode res, TLRPC.TL_auth_authorization auth, TLRPC.TL_error error) {
		busy = false;
		if (auth != null) {
			host.onDorveNoAuthorized(auth, false);
		} else if (res == null) {
			status.setText(DorveNoPhoneFlow.errorText(provider, error));
		} else if (res.type instanceof TL_dorveno_sentCodeVerifyUrl && ((TL_dorveno_sentCodeVerifyUrl) res.type).kind == 1) {
			params.putString("phoneHash", res.phone_code_hash);
			params.putString("dorvenoUrl", res.type.url);
			applyChallenge(res.type.url);
			// schedulePoll bumps pollGeneration, so a check still in flight for the old challenge
			// is discarded.
			schedulePoll(POLL_MS);
			openBot();
		} else {
			host.routePhoneSentCode(new Bundle(params), res);
		}
	}

	private void openBot() {
		if (url.isEmpty()) {
			return;
		}
		try {
			// If the view intent cannot start, for example because no app handles the link, the
			// exception is caught and shown in status.
			getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			FileLog.e("dorveno-phone: bot deep link failed", e);
			status.setText(LocaleController.a0(null, null, 2131747058, DorveNoPhoneFlow.label(provider)));
		}
	}

	private void schedulePoll(int delay) {
		// Bumping the generation before re-queuing invalidates replies from checks already sent.
		pollGeneration++;
		AndroidUtilities.r(poll);
		AndroidUtilities.i3(poll, delay);
	}

	void pollOnce() {
		// No check runs while the view is hidden, finished or without params. The chain stops
		// there, and onShow or onResume starts a new one.
		if (!showing || finished || params == null) {
			return;
		}
		final int generation = pollGeneration;
		// When absent, dorvenoAddPhone defaults to false, and phoneFormated and phoneHash default
		// to empty strings.
		DorveNoPhoneFlow.check(host.getLoginAccount(), params.getBoolean("dorvenoAddPhone", false), params.getString("phoneFormated", ""), params.getString("phoneHash", ""), null,
				(auth, needSignUp, error) -> handlePollResult(generation, auth, needSignUp, error));
	}

	void handlePollResult(int generation, TLRPC.TL_auth_authorization auth, boolean needSignUp, TLRPC.TL_error error) {
		// Stale replies are dropped: the view is hidden, the challenge is finished, or the
		// generation is older than the latest schedulePoll.
		if (!showing || finished || generation != pollGeneration) {
			return;
		}
		if (auth != null || needSignUp) {
			finished = true;
			status.setText("");
			// needSignUp is checked first, so when it is true the host gets onPhoneVerified even
			// if auth is also set.
			if (needSignUp) {
				host.onPhoneVerified();
			} else {
				host.onDorveNoAuthorized(auth, false);
			}
			return;
		}
		// A null error or null text becomes an empty string, which then falls through to the
		// isTerminal check.
		final String text = error != null && error.text != null ? error.text : "";
		if (text.startsWith("PHONE_VERIFY_PENDING")) {
			// Still pending: the same generation keeps going, because poll is re-queued directly
			// and not through schedulePoll.
			AndroidUtilities.i3(poll, POLL_MS);
		} else if (DorveNoPhoneFlow.isTerminal(error)) {
			// Terminal: polling stops and the button text changes, and from now on handleOpenClick
			// restarts the challenge.
			finished = true;
			status.setText(DorveNoPhoneFlow.errorText(provider, error));
			openButton.setText(LocaleController.M0(2131746964, null));
		} else {
			// Other errors keep polling at half the rate, every 6000 ms.
			AndroidUtilities.i3(poll, POLL_MS * 2);
		}
	}

	private void renderQr(String value) {
		// A null or empty link hides the QR instead of encoding nothing.
		if (value == null || value.isEmpty()) {
			qrImage.setVisibility(View.GONE);
			return;
		}
		try {
			final Map<EncodeHintType, Object> hints = new HashMap<>();
			// A 512x512 bitmap with medium error correction and no margin, drawn in the ARGB
			// colours white and black.
			hints.put(EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M);
			hints.put(EncodeHintType.MARGIN, 0);
			final Bitmap bitmap = new uz().a(value, 512, 512, hints, qrBitmap, 1.0f, 0xffffffff, 0xff000000);
			// A null result keeps whatever image was shown before.
			if (bitmap != null) {
				qrBitmap = bitmap;
				qrImage.setImageBitmap(bitmap);
				qrImage.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			FileLog.e("dorveno-phone: bot QR render failed", e);
			qrImage.setVisibility(View.GONE);
		}
	}
}
