/*
 * Routes a single result object to one of thirty branches, chosen by the integer kind fixed at
 * construction, using two objects bound beside it. Each branch casts first, second and the
 * incoming result to the types that kind expects, then does its work. That work ranges from
 * sending network requests and updating bound screens to building dialogs, animating views and
 * handing the result on to further callbacks. No state is shared between calls except what the
 * bound objects hold, and a(Object) can be invoked any number of times on the same instance.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ShapeDrawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import animation.GiftsList;
import app.animation.GiftListAdapter;
import animation.WeatherLabelView;
import app.animation.TwoStepPasswordFlow;
import animation.DepositResultCallback;
import animation.DepositDismissListener;
import animation.GiftPreviewPage;
import animation.GiftPickerList;
import animation.GiftPickHandler;
import animation.GiftFormLoader;
import animation.GiftFormEntry;
import animation.ResultHolder;
import animation.ResultForwarder;
import animation.SheetClickListener;
import animation.GiftTransferCallback;

import ephemeral.DepositConfirmListener;

import screens.AllowListScreen;
import app.screens.CommunityMembersFragment;

import app.qrscan.ChatLayout;
import app.qrscan.RenderCallback;

import tasks.InputField;
import tasks.QuickReplyPopup;
import tasks.QuickReply;
import tasks.QuickRepliesController;
import tasks.MiniStatsView;

import app.pelnerio.task.ChatScreen;

import player.PlayerSettings;
import player.PlayerController;
import player.SelectionResult;

import formatting.PlaceholderFormat;

import widget.LoadingButton;
import recorder.StoryEntry;
import recorder.SelectionPanel;
import recorder.CaptureAction;
import recorder.CaptureHandler;
import recorder.Weather;
import recorder.TemperatureUnits;
import recorder.PrivacySheet;
import recorder.ContainerLayout;
import recorder.DraftStore;
import recorder.StoryRecorder;
import recorder.SelectionListener;
import recorder.RecorderScreen;
import recorder.SliderListener;
import recorder.SliderItem;
import recorder.SliderList;
import recorder.WeatherSpan;
import recorder.WeatherPicker;
import recorder.PaintView;
import recorder.CameraSession;

import browser.FeatureCell;
import browser.PermissionHelper;
import browser.FileLoadTask;
import browser.BrowserSheet;

import widgets.TextEditorPage;
import widgets.LocationView;
import widgets.LocationInfo;

import loading.LoadingIndicator;

import search.SearchScreen;

import payments.GiftOption;
import payments.PaymentOption;

import phone.PhoneFormatter;

import network.RequestExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.q10;
import org.telegram.messenger.ri_2;
import org.telegram.messenger.rr;
import org.telegram.messenger.s10;
import org.telegram.messenger.z10;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.a60;
import org.telegram.ui.Components.fp0;
import org.telegram.ui.Components.g9_2;
import org.telegram.ui.Components.oq;
import org.telegram.ui.Components.r8_2;
import org.telegram.ui.Components.s70;
import org.telegram.ui.Components.sq;
import org.telegram.ui.Components.zh_2;

/**
 * Dispatches a result to one of several bound handlers, chosen by {@code kind}.
 */
public final class SwitchCallback implements z10 {

	/**
	 * Selects the branch run by a(Object); values 0 to 28 have their own case and every other
	 * value falls through to the default branch.
	 */
	public final int kind;

	/**
	 * Objects bound at construction whose concrete types depend on kind; each branch casts them,
	 * so a mismatched pair fails with ClassCastException only when a(Object) runs.
	 */
	public final Object first, second;

	/**
	 * Stores the branch selector and its two bound objects as given; nothing is checked here, so a
	 * wrong kind or type pairing surfaces later in a(Object).
	 */
	public SwitchCallback(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Runs the branch for kind with the delivered object; every case returns directly, so exactly
	 * one branch executes per call.
	 */
	@Override
	public final void a(Object object) {
		int kind = this.kind;
		Object first = this.first, second = this.second;
		// Zero fallback used in kind 12 when the built layout has no lines, giving a text width
		// and left offset of 0.
		float f = 0;
		// Loop counter for kinds 20 and 21; being local, it restarts at 0 on every call.
		int index = 0;

		switch (kind) {
			case 0: {

				ConfirmationSheet sheet = (ConfirmationSheet) first;
				z10 result = (z10) second;
				Boolean delete = (Boolean) object;

				// The bound result callback, if any, receives the choice before the sheet is
				// marked or dismissed.
				if (result != null) {
					result.a(delete);
				}
				// confirmed is set only for a true choice and before dismiss(), so it already
				// holds when dismissal runs; a false choice leaves it unchanged.
				if (delete) {
					sheet.confirmed = true;
				}
				sheet.dismiss();
				return;
			}
			case 1: {
				GiftListAdapter giftListAdapter = (GiftListAdapter) first;
				ReloadAction extra = (ReloadAction) second;
				Object[] res = (Object[]) object;
				// Element 1 of the delivered array is compared by identity with the bound adapter;
				// the reload runs only when they are the same instance.
				if (res[1] == giftListAdapter) {
					extra.run();
				}
				return;
			}
			case 2: {
				ChatListView chatListView = (fp0) first;
				TL_stars.TL_starGiftCollection g = (TL_stars.TL_starGiftCollection) second;

				String title = (String) object;
				GiftsList profile = chatListView.giftsList;
				{
					// Builds a title update for the bound collection, addressed to the profile's
					// dialog peer on the profile's account, and sets bit 0 of flags alongside the
					// title.
					int collectionId = g.collection_id;
					int account = profile.currentAccount;

					TL_stars.updateStarGiftCollection req = new TL_stars.updateStarGiftCollection();
					req.peer = MessagesController.getInstance(account).getInputPeer(profile.dialogId);
					req.collection_id = collectionId;
					req.flags |= 1;

					req.title = title;
					// Sent with no response callback, so the local title below is changed and the
					// list refreshed at once, whatever the server later replies.
					ConnectionsManager.getInstance(account).sendRequest(req, null);
				}

				g.title = title;
				chatListView.refresh(true);

				return;
			}
			case 3: {
				GiftSendDialog dialog = (GiftSendDialog) first;
				TLRPC.User user = (TLRPC.User) second;
				Void voId = (Void) object;

				// Read before dismiss() so the preference keys below use the dialog id the sheet
				// held when the send completed.
				final long did = dialog.dialogId;

				Runnable onSend = dialog.onSent;
				if (onSend != null) {
					onSend.run();
				}

				dialog.dismiss();
				NotificationCenter.getInstance(UserConfig.selectedAccount).k(188);

				// The follow-up action for the user is posted to the UI thread 250 ms later, after
				// the dismissal and notification above.
				AndroidUtilities.runOnUIThread(new DelayedGiftAction(0, user), 250);

				// Writes two flags: a plain key and one prefixed with the current calendar year.
				// For dialog 42 they are show_gift_for_42 and the year's digits followed by
				// show_gift_for_42.
				MessagesController.getInstance(dialog.currentAccount).h7
				  .edit()
				  .putBoolean("show_gift_for_" + did, true)
				  .putBoolean(Calendar.getInstance().get(Calendar.YEAR) + "show_gift_for_" + did, true)
				  .apply();
				return;
			}
			case 4: {
				ChatLayout chatLayout = (ChatLayout) first;
				RenderCallback renderCallback = (RenderCallback) second;
				Bitmap bitmap = (Bitmap) object;

				// The bitmap is applied only while the callback is not released and has none yet,
				// so any later delivery for the same callback is ignored.
				if (!renderCallback.released && renderCallback.bitmap == null) {
					chatLayout.applyBitmap(renderCallback, bitmap);
				}

				return;
			}
			case 5: {
				TwoStepPasswordFlow page = (TwoStepPasswordFlow) first;
				SearchScreen[] looray = (SearchScreen[]) second;

				final Long id = (Long) object;

				// The id -97 opens the dialog below; -99 and -98 do nothing; any other id goes to
				// transferGift.
				if (id == -97) {
					SearchScreen searchScreen = looray[0];
					TL_stars.StarGift gift = page.getGift();
					// The dialog is built only when the page has a saved gift and its gift has a
					// non-empty slug; otherwise this id produces no effect.
					if (page.savedGift != null && gift != null && !TextUtils.isEmpty(gift.slug)) {

						final long to_id = UserConfig.getInstance(page.currentAccount).getClientUserId();
						TextView subtitleView = new TextView(page.getContext());
						subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
						org.telegram.ui.ActionBar.q6_2.U(subtitleView, Theme.r5, page.resourcesProvider);
						subtitleView.setGravity(Gravity.CENTER);
						// A single-space text whose whole length carries an s70 span 160 dp wide;
						// this view is handed to the request callback, which can change it after
						// the dialog is shown.
						SpannableStringBuilder buttonText = new SpannableStringBuilder(" ");
						{
							buttonText.setSpan(new s70(AndroidUtilities.dp(160), subtitleView), 0, buttonText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						subtitleView.setText(buttonText);

						// One-element arrays shared by the request callback, the confirm listener
						// and the dismiss listener, so values written by one after this method
						// returns are seen by the others.
						TL_stars.starGiftDepositPayload[] payload = new TL_stars.starGiftDepositPayload[]{null};

						boolean[] tessir = new boolean[1];

						TL_stars.depositStarGift req = new TL_stars.depositStarGift();
						req.peer = MessagesController.getInstance(page.currentAccount).getInputPeer(to_id);
						req.slug = gift.slug;
						Runnable[] requestPing = new Runnable[1];

						// The request is sent before the dialog is built, so its response can
						// arrive while the dialog is open and reach it through the shared subtitle
						// view and arrays.
						ConnectionsManager.getInstance(page.currentAccount).sendRequestTyped(req, new RequestExecutor(1), new DepositResultCallback(page, tessir, subtitleView, payload, requestPing, 0));
						AlertDialog.Builder b = new AlertDialog.Builder(0, page.getContext(), page.resourcesProvider);

						b.a.S = LocaleController.M0(2131750105, null);
						b.a.U = LocaleController.M0(2131750103, null);
						TLRPC.User u = UserConfig.getInstance(page.currentAccount).getCurrentUser();

						LinearLayout layout = new LinearLayout(page.getContext());
						layout.setOrientation(LinearLayout.VERTICAL);

						FrameLayout userLayout = new FrameLayout(page.getContext());
						ShapeDrawable d = Theme.d0(AndroidUtilities.dp(20), Theme.r1(0.045f, Theme.getColor(Theme.j5, page.resourcesProvider)));

						org.telegram.ui.ActionBar.m6_2 ripple = org.telegram.ui.ActionBar.q6_2.K(0.045f, Theme.j5);
						userLayout.setBackground(d);
						org.telegram.ui.ActionBar.q6_2.k(userLayout, d, ripple, null, page.resourcesProvider);

						g9_2 avatar = new g9_2(page.getContext());
						avatar.setRoundRadius(AndroidUtilities.dp(21));
						r8_2 d2 = new r8_2((org.telegram.ui.ActionBar.d6_2) null);
						d2.r(u);
						avatar.f(u, d2);
						userLayout.addView(avatar, LayoutHelper.createFrame(42, 42, Gravity.LEFT | Gravity.CENTER_VERTICAL, 12, 0, 0, 0));

						TextView textView = new TextView(page.getContext());
						{
							PlaceholderFormat.applyTextStyle(textView, 1, 16);
							org.telegram.ui.ActionBar.q6_2.U(textView, Theme.j5, page.resourcesProvider);
							textView.setSingleLine();
							textView.setEllipsize(TextUtils.TruncateAt.END);
							textView.setText(org.telegram.messenger.d6_2.m(q10.p(u), textView.getPaint().getFontMetricsInt(), false, null, 0));
						}
						userLayout.addView(textView, LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.TOP, 66, 11, 12, 0));

						TextView textView2 = new TextView(page.getContext());
						textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
						org.telegram.ui.ActionBar.q6_2.U(textView2, Theme.r5, page.resourcesProvider);
						textView2.setSingleLine();
						textView2.setEllipsize(TextUtils.TruncateAt.END);
						// Second line shows the formatted phone with a leading plus when present,
						// else the @-prefixed name from q10.n, else stays empty.
						if (u != null && !TextUtils.isEmpty(u.phone)) {
							textView2.setText(PhoneFormatter.getInstance().format("+" + u.phone));
						} else if (u != null && q10.n(u) != null) {
							textView2.setText("@" + q10.n(u));
						}
						userLayout.addView(textView2, LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.TOP, 66, 33, 12, 0));

						layout.addView(userLayout, LayoutHelper.createLinearWithMargins(20, 0, 20, 16, -1, 62));

						TextView warningText = new TextView(page.getContext());
						warningText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
						org.telegram.ui.ActionBar.q6_2.U(warningText, Theme.j5, page.resourcesProvider);
						ri_2.o(warningText, Gravity.CENTER, null, 2131750106);
						layout.addView(warningText, LayoutHelper.createLinearWithMargins(24, 0, 24, 0, -1, -2));

						LinearLayout buttons = new LinearLayout(page.getContext());
						buttons.setOrientation(LinearLayout.HORIZONTAL);
						buttons.setGravity(Gravity.CENTER_VERTICAL);

						page.addActionLabel(buttons, R.drawable.msg_openprofile, 14, Theme.r5, LocaleController.M0(2131748298, null), true);
						page.addActionLabel(buttons, R.drawable.menu_gift, 14, Theme.r5, LocaleController.M0(2131746544, null), false);

						layout.addView(buttons, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 0, 7, 0, 3));

						layout.addView(subtitleView, LayoutHelper.createLinearWithMargins(24, 4, 24, 4, -1, -2));

						b.o(layout);
						b.a.H = 20;
						// The positive button gets the client user id, the shared payload holder
						// and the first search screen from the bound array.
						b.k(LocaleController.M0(2131750107, null), new DepositConfirmListener(page, to_id, payload, searchScreen, 1));
						b.h(LocaleController.M0(2131752588, null), null);
						// Dismiss listener gets the shared flag and request runnable holder,
						// letting dismissal act on the request state the other callbacks set.
						b.a.setOnDismissListener(new DepositDismissListener(0, tessir, requestPing));
						b.a.show();
					}
				} else if (id != -99 && id != -98) {
					// Other ids are passed to transferGift with a callback holding the page, the
					// id and the bound screen array.
					page.transferGift(id, 0, false, new GiftTransferCallback(page, id, looray, 1));
				}

				return;
			}
			case 6: {
				TwoStepPasswordFlow sheet = (TwoStepPasswordFlow) first;
				org.telegram.ui.ActionBar.t1_2 cal = (org.telegram.ui.ActionBar.t1_2) second;
				TL_stars.SavedStarGift gift1 = (TL_stars.SavedStarGift) object;

				// Delegates entirely to the static helper with the sheet, the bound t1_2 object
				// and the loaded saved gift.
				TwoStepPasswordFlow.onSavedGiftLoaded(sheet, cal, gift1);
				return;
			}
			case 7: {
				final TwoStepPasswordFlow knapsack = (TwoStepPasswordFlow) first;
				final String message = (String) second;
				final TL_stars.starGiftUpgradePreview upgradePreview = (TL_stars.starGiftUpgradePreview) object;


				final GiftPreviewPage page = knapsack.previewPage;
				FeatureCell[] cells = knapsack.featureCells;
				LoadingButton buttonView = knapsack.actionButton;

				// A null preview leaves the sheet untouched and unshown; otherwise attributes,
				// page, header, the three feature cells, the button and visibility are set before
				// show().
				if (upgradePreview != null) {
					page.setPreviewingAttributes(upgradePreview.sample_attributes);

					// Switches to page 1 before the header and cells are filled, so they are set
					// on the page being displayed.
					knapsack.switchPage(1, false, null);
					page.setHeader(1, LocaleController.M0(2131750134, null), LocaleController.a0(null, null, 2131750135, message), null);

					cells[0].setText(LocaleController.M0(2131749864, null));
					cells[1].setText(LocaleController.M0(2131749861, null));
					cells[2].setText(LocaleController.M0(2131749858, null));

					knapsack.infoView.setVisibility(View.GONE);
					knapsack.footerView.setVisibility(View.GONE);

					buttonView.setFilled(true);
					buttonView.setButtonText(LocaleController.M0(2131747827, null), false, true);
					buttonView.setSubtext(null, false);

					// The action button is given a click listener for the same sheet with mode 9,
					// replacing any earlier one.
					buttonView.setOnClickListener(new SheetClickListener(knapsack, 9));

					knapsack.show();
				}
				return;
			}
			case 8: {
				GiftPickerList picker = (GiftPickerList) first;
				GiftPickHandler page = (GiftPickHandler) second;

				TL_stars.StarGift starGift = (TL_stars.StarGift) object;

				// The handler gets the picked gift first, then the picker list refreshes, so the
				// refresh reflects the pick.
				page.onGiftPicked(starGift, true);
				picker.update(true);

				return;
			}
			case 9: {
				GiftFormLoader adapter = (GiftFormLoader) first;
				GiftOption fragment = (GiftOption) second;
				TLRPC.TL_payments_paymentFormStarGift form = (TLRPC.TL_payments_paymentFormStarGift) object;
				LoadingIndicator alert = adapter.progress;
				// Loading stops only if the loaded option is still the active one, so a late form
				// for a previously selected option leaves the spinner of the current one running.
				if (alert != null && fragment == adapter.activeOption) {
					alert.setLoading(false);
				}
				// The option leaves the pending set whether or not a form came back; a null form
				// stores nothing and skips the update, so a later request can start again.
				adapter.pending.remove(fragment);
				if (form != null) {
					adapter.forms.put(fragment, new GiftFormEntry(fragment, form));
					adapter.update(true);
				}
				return;
			}
			case 10: {
				s10 form = (s10) first;
				ResultHolder[] ref = (ResultHolder[]) second;

				PaymentOption fragment = (PaymentOption) object;

				// The payment option is forwarded to the s10 form with a forwarder around the
				// bound holder array, mode 13.
				form.a(fragment, new ResultForwarder(ref, 13));
				return;
			}
			case 11: {
				PlayerSettings playerSettings = (PlayerSettings) first;
				TL_stories.TL_premium_boostsStatus status = (TL_stories.TL_premium_boostsStatus) second;
				// The delivered peer is stored on the settings before ChatScreen.show, so the
				// settings hold it from this point on.
				org.telegram.messenger.a3_2 peer = playerSettings.chat = (org.telegram.messenger.a3_2) object;
				{
					ChatScreen.show(new SettingsAction(playerSettings, 2), status, peer, playerSettings.resourcesProvider, true);
					PlayerController store = playerSettings.controller;
					// Only if a controller is attached is its loading flag cleared and a refresh
					// requested.
					if (store != null) {
						store.loading = false;
						store.refresh();
					}
				}

				return;
			}
			case 12: {
				WeatherLabelView search = (WeatherLabelView) first;
				WeatherSpan[] range = (WeatherSpan[]) second;
				Weather page = (Weather) object;

				WeatherSpan query = range[0];
				// Builds the weather label: a null weather uses a default emoji and 24°C or 72°F
				// by unit setting. Text is ellipsized to 80% of display width, for example 864 px
				// on a 1080 px screen, and laid out 99999 px wide so it stays on one line.
				query.layout = new StaticLayout(TextUtils.ellipsize(org.telegram.messenger.d6_2.m((page == null ? "\ud83c\udf24" : page.emoji) + " " + (page == null ? (TemperatureUnits.isCelsius() ? "24°C" : "72°F") : page.getTemperature()), ((TextPaint) search.paint).getFontMetricsInt(), false, null, 0), ((TextPaint) query.view.paint), AndroidUtilities.displaySize.x * 0.8f, TextUtils.TruncateAt.END), (TextPaint) query.view.paint, 99999, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
				query.textWidth = query.layout.getLineCount() > 0 ? query.layout.getLineWidth(0) : f;
				query.textLeft = query.layout.getLineCount() > 0 ? query.layout.getLineLeft(0) : f;
				// Total width adds 17.6 dp to the text; at density 2 a 100 px text gives 35.2 +
				// 100 = 135.2 px, and height is fixed at 36 dp.
				query.width = AndroidUtilities.dpf2(17.6f) + query.textWidth;
				query.height = AndroidUtilities.dpf2(36);

				// Both invalidate and requestLayout are needed because the label's size as well as
				// its drawing changed.
				search.invalidate();
				search.requestLayout();
				return;
			}
			case 13: {
				RecorderScreen ui = (RecorderScreen) first;
				ContainerLayout repost = (ContainerLayout) second;

				int originalKeyboardHeight = (Integer) object;
				// The larger of keyboard height minus the container's bottom padding and screen
				// inset minus padding under the container, floored at 0. With 800, 100, 50 and 0
				// the result is 700. With no keyboard, an inset of 50 alone still gives 50.
				int keyboardHeight = Math.max(0, Math.max(originalKeyboardHeight - repost.getBottomPadding2(), ui.bottomInset - repost.getPaddingUnderContainer()));
				ui.prepareKeyboardAnimation();
				// Counts as a shown keyboard only when the height is positive and the current
				// editor is a text editor whose field has focus; a positive height alone is not
				// enough.
				boolean wasShowedKeyboard = keyboardHeight > 0 && ui.currentEditor instanceof TextEditorPage && ((TextEditorPage) ui.currentEditor).getEditText().isFocused();
				// Any running keyboard animation is cancelled before a new set replaces it, so two
				// sets never drive the same views.
				if (ui.keyboardAnimator != null) {
					ui.keyboardAnimator.cancel();
				}
				ui.keyboardAnimator = new AnimatorSet();
				ArrayList<Animator> animators = new ArrayList<>();
				// Preview moves up by half the height plus 8 dp and the caption by the height
				// minus 40 dp, each capped at 0. For 700 px at density 2: -366 and -620.
				animators.add(ObjectAnimator.ofFloat(ui.previewView, View.TRANSLATION_Y, keyboardHeight > 0 ? Math.min(0, -keyboardHeight / 2f - AndroidUtilities.dp(8)) : 0));
				animators.add(ObjectAnimator.ofFloat(ui.captionEdit, View.TRANSLATION_Y, keyboardHeight > 0 ? Math.min(0, -keyboardHeight + AndroidUtilities.dp(40)) : 0));
				// Controls hide when the keyboard is shown; header and footer hide too unless
				// keepOverlaysVisible is set.
				animators.add(ObjectAnimator.ofFloat(ui.controlsView, View.ALPHA, wasShowedKeyboard ? 0f : 1f));
				animators.add(ObjectAnimator.ofFloat(ui.headerView, View.ALPHA, wasShowedKeyboard && !ui.keepOverlaysVisible ? 0f : 1f));
				animators.add(ObjectAnimator.ofFloat(ui.footerView, View.ALPHA, wasShowedKeyboard && !ui.keepOverlaysVisible ? 0f : 1f));
				ui.updateOverlays();
				ui.keyboardAnimator.playTogether(animators);
				// Showing runs 250 ms with the i1_2 interpolator, hiding 350 ms with sq.h.
				if (wasShowedKeyboard) {
					ui.keyboardAnimator.setDuration(250);
					ui.keyboardAnimator.setInterpolator(org.telegram.ui.ActionBar.i1_2.w);
				} else {
					ui.keyboardAnimator.setDuration(350);
					ui.keyboardAnimator.setInterpolator(sq.h);
				}
				ui.keyboardAnimator.start();

				// Edit mode is switched off whenever the result is treated as no keyboard.
				if (!wasShowedKeyboard) {
					ui.toggleEditMode(false);
				}
				// onKeyboardStateChanged runs only on a real change, and keyboardVisible is
				// updated after it, so the callback still sees the previous value.
				if (ui.keyboardVisible != wasShowedKeyboard) {
					ui.onKeyboardStateChanged();
				}
				ui.keyboardVisible = wasShowedKeyboard;
				return;
			}
			case 14: {
				PaintView wallpaperActivity = (PaintView) first;
				WeatherPicker wallpaperSettingsActivity = (WeatherPicker) second;

				Weather weather = (Weather) object;

				// A null weather leaves the picker open and adds nothing.
				if (weather != null) {
					wallpaperSettingsActivity.dismiss();
					wallpaperActivity.setEditing(false);
					wallpaperActivity.appendEntity(wallpaperActivity.createWeatherView(weather));
				}
				return;
			}
			case 15: {
				PaintView wallpaperActivity = (PaintView) first;
				LocationView previewFragment = (LocationView) second;

				LocationInfo osc = (LocationInfo) object;

				// An existing location view is reused with the new location and re-laid out;
				// otherwise a fresh view is created from the location.
				if (previewFragment != null) {
					int pos = wallpaperActivity.currentAccount;
					previewFragment.location = osc;
					previewFragment.marker.setLocation(pos, osc, false);
					previewFragment.updateLayout();
					wallpaperActivity.appendEntity(previewFragment);
				} else {
					wallpaperActivity.appendEntity(wallpaperActivity.createLocationView(osc));
				}

				return;
			}
			case 16: {
				SelectionPanel wallpapersListActivity = (SelectionPanel) first;
				a60 wallpaperCell = (a60) second;
				SelectionResult selector = (SelectionResult) object;

				// The cell's u() runs and the panel closes before the listener is told. The
				// listener then receives a new HashSet built from selectedIds rather than that set
				// itself.
				wallpaperCell.u();
				wallpapersListActivity.close(true);

				PrivacySheet activity = wallpapersListActivity.sheet;
				SelectionListener listener = activity.listener;
				if (listener != null) {
					listener.onSelected(new HashSet<>(activity.selectedIds));
				}

				return;
			}
			case 17: {
				SelectionPanel wallpapersListActivity = (SelectionPanel) first;
				oq[] cell_ = (oq[]) second;
				LoadingIndicator v = (LoadingIndicator) object;

				// The sheet is marked changed, then the first popup in the bound array is
				// dismissed and the panel closed.
				wallpapersListActivity.sheet.changed = true;
				cell_[0].dismiss();
				wallpapersListActivity.close(true);

				return;
			}
			case 18: {
				CaptureHandler activity = (CaptureHandler) first;
				z10 callback = (z10) second;
				Integer cameraOrientation = (Integer) object;

				StoryRecorder cameraView = activity.recorder;
				boolean isSafeRegionDisabled = cameraView.isHapticEnabled();
				int currentAccount = cameraView.currentAccount;
				// Haptic feedback runs only when enabled, and any exception from it is swallowed
				// so capture handling continues.
				try {
					if (isSafeRegionDisabled) {
						cameraView.containerView.performHapticFeedback(3, 1);
					}
				} catch (Exception ignored) {
				}

				// Capture flags are cleared before the file is examined, even when no output file
				// exists.
				cameraView.takingPicture = false;

				CameraSession cameraSession = cameraView.cameraSession;
				if (cameraSession != null) {
					cameraSession.setCapturing(false);
				}

				// With no output file nothing further happens and the callback is not invoked.
				if (cameraView.outputFile != null) {
					int w = -1, h = -1;
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						// Decodes bounds only, reading width and height without loading pixels; on
						// failure both stay -1.
						BitmapFactory.decodeFile(cameraView.outputFile.getAbsolutePath(), options);
						w = options.outWidth;
						h = options.outHeight;
					} catch (Exception e) {

					}

					// With orientation -1 the angle is 0, or 270 when wider than tall; otherwise
					// 90, or 0 when taller than wide. A 4000x3000 image gives 270 or 90; 3000x4000
					// gives 0. After a failed decode, w and h are both -1, so neither comparison
					// holds and the angle is 0 or 90.
					int torg = -1;
					if (cameraOrientation == -1) {
						torg = 0;
					} else {
						torg = 90;
					}
					if (cameraOrientation == -1) {
						if (w > h) {
							torg = 270;
						}
					} else {
						if (h > w && torg != 0) {
							torg = 0;
						}
					}
					StoryEntry rotated = StoryEntry.fromPhoto(cameraView.outputFile, torg);
					rotated.attachedId = cameraView.attachedId;
					rotated.attachedTag = cameraView.attachedTag;

					// Outside a collage, the photo becomes the saved output entry and the callback
					// gets a CaptureAction with mode 2; with no callback, navigation goes to step
					// 1.
					if (!cameraView.collage.isCollage()) {
						cameraView.outputEntry = rotated;
						DraftStore.save(currentAccount, cameraView.outputEntry);
						cameraView.fromGallery = false;
						if (callback != null) {
							callback.a(new CaptureAction(activity, 2));
						} else {
							cameraView.navigateTo(1, true);
						}
					} else {
						// In a collage, the file reference is cleared. If push accepts the photo,
						// a new collage entry is built and saved. The callback gets null whether
						// or not push succeeded, and the preview updates last.
						cameraView.outputFile = null;
						if (cameraView.collage.push(rotated)) {
							cameraView.outputEntry = StoryEntry.fromCollage(cameraView.collage.getLayout(), cameraView.collage.getContent());
							DraftStore.save(currentAccount, cameraView.outputEntry);
							cameraView.fromGallery = false;
							if (callback != null) {
								callback.a(null);
							}
						} else if (callback != null) {
							callback.a(null);
						}
						cameraView.updatePreview(true);
					}
				}
				return;
			}
			case 19: {
				SliderList activity = (SliderList) first;
				SliderItem view = (SliderItem) second;

				Float value = (Float) object;

				// The item's value is stored before the listener is told, so the listener reads
				// the new value from the item.
				view.value = value;
				SliderListener cameraView = activity.listener;
				if (cameraView != null) {
					int id = view.id;
					cameraView.onValueChanged(value, id);
				}

				return;
			}
			case 20: {
				PermissionHelper howToFragment = (PermissionHelper) first;
				org.telegram.ui.web.o_2 gigi = (org.telegram.ui.web.o_2) second;

				int[] grantResults = (int[]) object;

				boolean gotContacts = false;
				// True if any result is PERMISSION_GRANTED; an empty array leaves it false.
				for (; index < grantResults.length; ++index) {
					if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
						gotContacts = true;
					}
				}

				// Both flags are set true regardless of the results, then saved before the
				// listeners and the bound o_2 object are called.
				howToFragment.granted = true;
				howToFragment.asked = true;

				howToFragment.save();
				for (Runnable listener : (HashSet<Runnable>) howToFragment.listeners) {
					listener.run();
				}

				gigi.a(true, gotContacts);

				return;
			}
			case 21: {
				PermissionHelper howToFragment = (PermissionHelper) first;
				Runnable run = (Runnable) second;

				int[] grantResults = (int[]) object;

				boolean respectPrivacy = false;

				// Here the flag is true if any result is granted, and both granted and asked take
				// that value before saving.
				for (; index < grantResults.length; ++index) {
					if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
						respectPrivacy = true;
					}
				}
				howToFragment.granted = respectPrivacy;
				howToFragment.asked = respectPrivacy;

				howToFragment.save();
				for (Runnable listener : (HashSet<Runnable>) howToFragment.listeners) {
					listener.run();
				}
				// Listeners run first, then the optional bound runnable.
				if (run != null) {
					run.run();
				}
				return;
			}
			case 22: {
				File[] files = (File[]) first;
				FileLoadTask parent = (FileLoadTask) second;
				// The file is written into the shared slot before the task runs, so the task reads
				// it from files[0].
				files[0] = (File) object;
				parent.run();
				return;
			}
			case 23: {
				BrowserSheet userAdminLayout = (BrowserSheet) first;
				String url = (String) second;
				String str2 = (String) object;

				// Sends the bound url key with the delivered string through the owner's bridge,
				// passing false as the third argument.
				userAdminLayout.owner.bridge.send(url, str2, false);

				return;
			}
			case 24: {
				AllowListScreen g = (AllowListScreen) first;
				TLRPC.Chat chat = (TLRPC.Chat) second;

				Boolean boolean1 = (Boolean) object;
				// Only the chat id and the delivered flag reach the screen; a null Boolean here
				// fails when unboxed.
				g.setChatAllowed(chat.id, boolean1);
				return;
			}
			case 25: {
				AllowListScreen page = (AllowListScreen) first;
				Boolean allow = (Boolean) object;

				page.setLinkAllowed((String) second, allow);
				return;
			}
			case 26: {
				CommunityMembersFragment page = (CommunityMembersFragment) first;

				TLRPC.Chat chat = (TLRPC.Chat) second;
				Boolean allow = (Boolean) object;
				{
					// Toggles the bound chat under the page's current filter with the delivered
					// flag.
					page.toggleMember(chat, page.currentFilter, allow);
				}

				return;
			}
			case 27: {
				View captchaAnchor = (View) first;
				InputField captchaLayout = (InputField) second;
				Runnable runnable = (Runnable) object;
				{
					// Focuses the anchor if present, shows the keyboard for the field, then runs
					// the delivered runnable 80 ms later on the UI thread.
					if (captchaAnchor != null) {
						captchaAnchor.requestFocus();
					}
					AndroidUtilities.showKeyboard(captchaLayout);
					AndroidUtilities.runOnUIThread(runnable, 80);

				}

				return;
			}
			case 28: {
				QuickReplyPopup scheduledPopup = (QuickReplyPopup) first;
				QuickReply key = (QuickReply) second;
				Long userId = (Long) object;
				{
					// The controller comes from the selected account, while the request's peer and
					// storage use the controller's own account.
					QuickRepliesController manager = QuickRepliesController.getInstance(UserConfig.selectedAccount);
					zh_2 fragment = scheduledPopup.b;
					long dialogId = fragment.b1();
					int v = manager.currentAccount;

					TLRPC.TL_messages_sendQuickReplyMessages req = new TLRPC.TL_messages_sendQuickReplyMessages();
					req.peer = MessagesController.getInstance(v).getInputPeer(dialogId);
					req.shortcut_id = key.id;
					org.telegram.messenger.MessagesStorage instance = rr.a0(v);
					// The built request is passed with the controller, storage and reply to a task
					// queued through the storage. The popup fragment is dismissed right after
					// queuing, without waiting for that task.
					instance.a.c(new androidx.car.app.utils.a_2(manager, instance, key, req, 27));
					fragment.dismiss();
				}

				return;
			}
			default: {
				MiniStatsView miniStatsView = (MiniStatsView) first;
				View popup = (View) second;
				String text = (String) object;
				{
					// Every kind without its own case lands here and is passed to the static click
					// handler with the bound view and the text.
					MiniStatsView.onTextClick(miniStatsView, popup, text);
				}

				return;
			}
		}
	}
}
