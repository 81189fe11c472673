/*
 * Shows a QR code for a login token and polls the server until another device approves it. onShow
 * starts exportOnce, which sends TL_dorveno_exportLoginToken with the app's API credentials. Each
 * reply comes back on the UI thread. An authorization is passed to the host and ends polling. A
 * login token is rendered as a QR and polled again after 3 s, and anything else shows an error and
 * retries after 5 s. The showing flag and currentRequest counter make replies after onHide, or
 * replies from superseded requests, do nothing.
 */
package org.dorveno.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApiCredentials;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.QrEncoder;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

public class DorveNoQrTransferView extends SlideView {

	private final DorveNoLoginHost host;
	private final ImageView qrImage;
	private final TextView statusText;
	/**
	 * A single Runnable instance, so cancelRunOnUIThread removes exactly the poll that was
	 * scheduled.
	 */
	private final Runnable poll = () -> exportOnce();

	private boolean showing;
	private int currentRequest;
	/**
	 * The last rendered bitmap; it is handed back to the encoder on each render and kept when
	 * encoding yields null.
	 */
	private Bitmap qrBitmap;

	public DorveNoQrTransferView(Context context, DorveNoLoginHost host) {
		super(context);
		this.host = host;
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		TextView title = new TextView(context);
		title.setTextColor(Theme.getColor(null, Theme.key_primaryText, false));
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		title.setGravity(Gravity.CENTER);
		title.setText("Scan to add this device");
		addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 16));

		qrImage = new ImageView(context);
		qrImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(qrImage, LayoutHelper.createLinear(240, 240, Gravity.CENTER_HORIZONTAL));

		statusText = new TextView(context);
		statusText.setTextColor(Theme.getColor(null, Theme.key_secondaryText, false));
		statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		statusText.setGravity(Gravity.CENTER);
		statusText.setText("On your logged-in Parlo device: Settings → Devices → Link a device, then scan this code.");
		addView(statusText, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 24, 20, 24, 0));
	}

	@Override
	public void onShow() {
		super.onShow();
		showing = true;
		exportOnce();
	}

	@Override
	public void onHide() {
		super.onHide();
		showing = false;
		// Cancels the scheduled poll; a request already in flight is ignored later through the
		// showing check.
		AndroidUtilities.cancelRunOnUIThread(poll);
	}

	void exportOnce() {
		if (!showing) {
			return;
		}
		int account = host.getLoginAccount();
		// Pre-increment: the first request gets 1, the next 2, and only the reply carrying the
		// latest number is applied.
		final int requestId = ++currentRequest;
		TL_dorveno_exportLoginToken request = new TL_dorveno_exportLoginToken();
		request.api_id = ApiCredentials.apiId;
		request.api_hash = ApiCredentials.apiHash;
		// The callback posts to the UI thread, because handleExportResponse touches views and the
		// scheduled Runnable.
		ConnectionsManager.getInstance(account).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> handleExportResponse(requestId, response, error)), 8);
	}

	void handleExportResponse(int requestId, TLObject response, TLRPC.TL_error error) {
		// Drops replies that arrive after hiding or after a newer request was sent.
		if (!showing || requestId != currentRequest) {
			return;
		}
		if (response instanceof TLRPC.TL_auth_authorization) {
			AndroidUtilities.cancelRunOnUIThread(poll);
			host.onDorveNoAuthorized((TLRPC.TL_auth_authorization) response, false);
			return;
		}
		if (response instanceof TLRPC.TL_auth_loginToken) {
			TLRPC.TL_auth_loginToken token = (TLRPC.TL_auth_loginToken) response;
			renderQr(token.token);
			// While the server keeps returning tokens, the code is re-exported every 3000 ms and
			// the QR is redrawn each time.
			AndroidUtilities.runOnUIThread(poll, 3000);
			return;
		}
		if (error != null) {
			statusText.setText(error.text);
		} else {
			statusText.setText("QR sign-in failed — retrying…");
		}
		// Any other reply, with or without an error, retries after 5000 ms, so polling continues
		// until the view is hidden.
		AndroidUtilities.runOnUIThread(poll, 5000);
	}

	private void renderQr(byte[] token) {
		// A null or empty token leaves the previous QR image on screen.
		if (token == null || token.length == 0) {
			return;
		}
		// The token is Base64-encoded URL-safe, without line breaks or '=' padding, so it fits in
		// the query string.
		String raw = "tg://login?token=" + Base64.encodeToString(token, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
		try {
			Map<EncodeHintType, Object> hints = new HashMap<>();
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
			hints.put(EncodeHintType.MARGIN, 0);
			// Encodes at 768×768 with error correction level M and zero margin, in black on white.
			Bitmap output = new QrEncoder().encode(raw, 768, 768, hints, qrBitmap, 1.0f, Color.WHITE, Color.BLACK);
			if (output != null) {
				qrBitmap = output;
				qrImage.setImageBitmap(qrBitmap);
			}
		} catch (Exception e) {
			FileLog.e("dorveno-qr: render failed", e);
		}
	}

	@Override
	public String getHeaderName() {
		return LocaleController.getString(R.string.plmeqrtr, null);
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
