/*
 * Shows the phone sign-in providers offered for the number in the params Bundle and starts the one
 * the user picks. setParams either shows offers already packed into the Bundle or fetches them
 * with DorveNoPhoneFlow.getOffers, and applyOffers filters them and packs them back. buildRows
 * turns each offer into a coloured button. A tap goes through choose to DorveNoPhoneFlow.start,
 * and applyChooseResult then hands an authorization to the host or routes a sent code with a
 * copied Bundle. loadGeneration drops stale offer responses, and busy blocks a second start while
 * one is pending.
 */
package org.dorveno.auth;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

import phone.PhoneFormatter;

/**
 * Lists the phone sign-in providers offered for the entered number and starts the chosen one.
 */
public class DorveNoPhoneProvidersView extends SlideView {

	private final DorveNoLoginHost host;
	private final TextView status;
	private final TextView subtitle;
	private final TextView current;
	private final LinearLayout rows;
	/**
	 * Null until setParams receives a non-null Bundle; applyOffers and choose do nothing while it
	 * is null.
	 */
	private Bundle params;
	private ArrayList<TL_dorveno_phoneOffer> offers = new ArrayList<>();
	/**
	 * True from the moment choose sends a start request until applyChooseResult or the next
	 * setParams clears it.
	 */
	private boolean busy;
	/**
	 * The phone number for which a lone test_login offer was already auto-chosen, so rebuilding
	 * the rows for the same number does not start it again.
	 */
	private String autoStartedFor;
	/**
	 * Bumped by each loadOffers call; a response whose captured value no longer matches is
	 * ignored.
	 */
	private int loadGeneration;

	public DorveNoPhoneProvidersView(Context context, DorveNoLoginHost host) {
		super(context);
		this.host = host;
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		TextView title = new TextView(context);
		title.setTypeface(AndroidUtilities.getTypeface());
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Theme.getColor(null, Theme.key_primaryText, false));
		title.setText(LocaleController.getString(R.string.plrpv, null));
		addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 48, 0, 8));

		subtitle = new TextView(context);
		subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		subtitle.setGravity(Gravity.CENTER);
		subtitle.setTextColor(Theme.getColor(null, Theme.key_secondaryText, false));
		addView(subtitle, LayoutHelper.createLinear(290, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 8));

		current = new TextView(context);
		current.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		current.setGravity(Gravity.CENTER);
		current.setTextColor(Theme.getColor(null, Theme.key_primaryText, false));
		addView(current, LayoutHelper.createLinear(290, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 20));

		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows, LayoutHelper.createLinear(280, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		status = new TextView(context);
		status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		status.setGravity(Gravity.CENTER);
		status.setTextColor(Theme.getColor(null, Theme.key_secondaryText, false));
		status.setPadding(0, AndroidUtilities.dp(16), 0, 0);
		addView(status, LayoutHelper.createLinear(290, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	@Override
	public void setParams(Bundle params, boolean restore) {
		// A null Bundle keeps whatever params, offers and rows were set before.
		if (params == null) {
			return;
		}
		this.params = params;
		this.offers = DorveNoPhoneFlow.unpackOffers(params);
		// A fresh set of params allows choosing again, even if an earlier start request has not
		// answered yet.
		this.busy = false;
		subtitle.setText(LocaleController.getString(R.string.DRPRI, null));

		// The current user is only looked up in add-phone mode; otherwise the line for the current
		// number is hidden.
		TLRPC.User self = addPhone() ? UserConfig.getInstance(host.getLoginAccount()).getCurrentUser() : null;
		if (self != null && self.phone != null && !self.phone.isEmpty()) {
			// The user's phone gets a leading "+" and is passed with the PhoneFormatter instance
			// through DorveNoViewUtils.appendAndTransform before it is inserted into the CRSPA
			// string.
			current.setText(LocaleController.formatString(null, null, R.string.CRSPA, DorveNoViewUtils.appendAndTransform(new StringBuilder("+"), self.phone, PhoneFormatter.getInstance())));
			current.setVisibility(View.VISIBLE);
		} else {
			current.setVisibility(View.GONE);
		}
		status.setText("");

		// With no "dorvenoProviders" array in params the offers are fetched; otherwise the offers
		// unpacked above are shown without a request.
		if (params.getStringArray("dorvenoProviders") == null) {
			loadOffers();
		} else {
			buildRows();
		}
	}

	private void loadOffers() {
		// Example: two loads produce generations 1 and 2; if the reply to load 1 arrives last, 1
		// != 2 and applyOffers discards it.
		loadGeneration++;
		final int generation = loadGeneration;
		// Old buttons are removed so they cannot be tapped while the new list is loading.
		rows.removeAllViews();
		status.setText(LocaleController.getString(R.string.CPIwSMe, null));
		DorveNoPhoneFlow.getOffers(host.getLoginAccount(), params.getString("phoneFormated", ""), (list, error) -> applyOffers(generation, list, error));
	}

	void applyOffers(int generation, ArrayList<?> list, TLRPC.TL_error error) {
		if (generation != loadGeneration || params == null) {
			return;
		}
		// A null list means the request failed: the error text is shown, and offers and rows stay
		// as they were.
		if (list == null) {
			status.setText(DorveNoPhoneFlow.errorText(null, error));
			return;
		}
		ArrayList<TL_dorveno_phoneOffer> filtered = new ArrayList<>();
		for (Object object : list) {
			// Every element must be a TL_dorveno_phoneOffer; any other type throws
			// ClassCastException here.
			TL_dorveno_phoneOffer offer = (TL_dorveno_phoneOffer) object;
			// Offers of kind 0 are dropped while no phone number is known
			if (offer.kind != 0 || !params.getString("phoneFormated", "").isEmpty()) {
				filtered.add(offer);
			}
		}
		offers = filtered;
		// The filtered list is written back into params through packOffers, so the Bundle carries
		// what is shown.
		DorveNoPhoneFlow.packOffers(params, filtered);
		status.setText("");
		buildRows();
	}

	private boolean addPhone() {
		return params != null && params.getBoolean("dorvenoAddPhone", false);
	}

	private void buildRows() {
		// Rows are rebuilt from scratch from the current offers on every call.
		rows.removeAllViews();
		for (TL_dorveno_phoneOffer offer : offers) {
			rows.addView(makeButton(offer), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48, Gravity.CENTER, 0, 0, 0, 10));
		}
		if (offers.isEmpty()) {
			status.setText(LocaleController.getString(R.string.plrpvnm, null));
			return;
		}
		// A single test_login offer is started without a tap, once per phone. Example: rebuilding
		// for the same number skips it, and a new number starts it again.
		if (offers.size() == 1 && "test_login".equals(offers.get(0).provider)) {
			// Falls back to an empty string when params is null, which still records the
			// auto-start once.
			String phone = params != null ? params.getString("phoneFormated", "") : "";
			if (!phone.equals(autoStartedFor)) {
				autoStartedFor = phone;
				choose(offers.get(0));
			}
		}
	}

	private TextView makeButton(TL_dorveno_phoneOffer offer) {
		TextView button = new TextView(getContext());
		button.setTypeface(AndroidUtilities.getTypeface());
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		button.setGravity(Gravity.CENTER);
		// Fixed white text, drawn on the provider's brand colour from DorveNoPhoneFlow.brandColor.
		button.setTextColor(0xffffffff);
		GradientDrawable background = new GradientDrawable();
		background.setCornerRadius(AndroidUtilities.dp(10));
		background.setColor(DorveNoPhoneFlow.brandColor(offer.provider));
		button.setBackground(background);
		// In add-phone mode the label is the confirm wording; otherwise it is the sign-in wording.
		button.setText(addPhone() ? DorveNoPhoneFlow.confirmLabel(offer.provider) : DorveNoPhoneFlow.signInLabel(offer.provider));
		button.setOnClickListener(v -> handleOfferClick(offer, v));
		return button;
	}

	void handleOfferClick(TL_dorveno_phoneOffer offer, View button) {
		choose(offer);
	}

	private void choose(TL_dorveno_phoneOffer offer) {
		// Ignores taps while a start is pending or before any params were set.
		if (busy || params == null) {
			return;
		}
		// Set before the request is sent, so a second tap or the auto-start cannot send a parallel
		// request.
		busy = true;
		status.setText(LocaleController.formatString(null, null, R.string.CPIwNC0, DorveNoPhoneFlow.label(offer.provider)));
		String phone = params.getString("phoneFormated", "");
		DorveNoPhoneFlow.start(host.getLoginAccount(), phone, offer.provider, (sentCode, authorization, error) -> applyChooseResult(offer, sentCode, authorization, error));
	}

	void applyChooseResult(TL_dorveno_phoneOffer offer, TLRPC.TL_auth_sentCode sentCode, TLRPC.TL_auth_authorization authorization, TLRPC.TL_error error) {
		busy = false;
		// An authorization is handled first and wins over a sent code if both are present.
		if (authorization != null) {
			status.setText("");
			host.onDorveNoAuthorized(authorization, false);
			return;
		}
		if (sentCode != null) {
			status.setText("");
			// A copy of params, so the provider and the "picker" origin are added without changing
			// this view's own Bundle.
			Bundle code = new Bundle(params);
			code.putString("dorvenoProvider", offer.provider);
			code.putString("dorvenoOrigin", "picker");
			host.routePhoneSentCode(code, sentCode);
			return;
		}
		// With neither an authorization nor a sent code, the provider-specific error text is shown
		// and the user can pick again.
		status.setText(DorveNoPhoneFlow.errorText(offer.provider, error));
	}

	@Override
	public String getHeaderName() {
		return LocaleController.getString(R.string.plrpv, null);
	}

	@Override
	public boolean needBackButton() {
		return true;
	}

	@Override
	public boolean onBackPressed(boolean force) {
		// In add-phone mode, back closes the whole phone flow and returns false; otherwise it
		// returns true.
		if (addPhone()) {
			host.closePhoneFlow();
			return false;
		}
		return true;
	}
}
