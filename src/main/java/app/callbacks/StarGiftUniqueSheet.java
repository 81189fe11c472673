/*
 * Full-window sheet for sending a unique star gift to peerId, drawn over that peer's chat
 * wallpaper. It shows a preview of the gift, an input island with a caption field and a separate
 * send button, a checkbox toggling the anonymous flag, and a close button. The constructor wires
 * InsetsController into the window's InsetsDispatcher so that inset and keyboard changes reach
 * SheetAction(this, 0), and updateLayout places the floating views around the input island. Back
 * presses first go to the caption input. v then shows a one-time bulletin hint naming the
 * recipient and the gift.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.animation.GiftActionSheet;
import app.bubble.BubbleDrawableFactory;
import app.credentials.callbacks.CallbackAdapter;
import app.pelnerio.android.R;
import app.pelnerio.task.WrapperKey;
import app.graphics.MatrixCache;
import app.graphics.SizedDrawable;
import app.imagekeys.DrawableHost;
import app.imagekeys.DrawableKeys;
import app.imagekeys.InputIslandLayout;
import app.insets.InsetsController;
import app.insets.InsetsDispatcher;
import layout.LayoutHelper;
import app.ui.ThemeDrawables;
import app.ui.ViewPressEffect;
import app.widget.ChatWallpaper;

import java.util.Arrays;
import java.util.WeakHashMap;

import org.dorveno.auth.TextFormat;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Components.r20;
import org.telegram.ui.Components.RoundCheckBox;
import org.telegram.ui.Components.wb_2;
import org.telegram.ui.Components.zc;

public final class StarGiftUniqueSheet extends org.telegram.ui.ActionBar.u2_2 {

	public final WrapperKey chatTheme;
	public final CaptionInputView inputView;
	public final InputIslandLayout inputIsland;
	public final FrameLayout checkboxContainer;
	public final RoundCheckBox checkBox;
	public final ImageView closeButton;
	public final BubbleDrawableFactory bubbleDrawables;
	public GiftActionSheet giftActionSheet;
	public final GiftPreviewView giftPreview;
	public final int messageLimit;
	public final SendButtonView sendButton;
	public final org.telegram.ui.Components.f6_2 captionView;
	public final TextView hintLabel;
	/**
	 * Shared DrawableKeys instance for the sheet.
	 */
	public final DrawableKeys keyboardState = new DrawableKeys();
	public final long peerId;
	public final TL_stars.TL_starGiftUnique uniqueGift;
	public final Drawable backgroundDrawable;
	/**
	 * Built before the constructor runs, but its dispatcher and rootView are filled in only after
	 * b is created.
	 */
	public final InsetsController insetsHandler = new InsetsController(new SheetAction(this, 0));
	public int keyboardHeight;
	public boolean anonymous;
	public boolean hasDraft;

	public StarGiftUniqueSheet(Context context, org.telegram.ui.ActionBar.d6_2 theme, TL_stars.TL_starGiftUnique gift, long peerId) {
		super(context, null, true, true);
		AndroidUtilities.S(getWindow());
		this.uniqueGift = gift;
		this.peerId = peerId;
		this.messageLimit = MessagesController.s1(a).G6;
		this.chatTheme = new WrapperKey();
		this.bubbleDrawables = new BubbleDrawableFactory(chatTheme, chatTheme, chatTheme);
		DrawableHostView container = new DrawableHostView(this, context);
		// b must be the container before the DrawableHost and insets wiring below, since both read
		// b.
		b = container;
		container.setPadding(u0, 0, u0, 0);

		DrawableHost drawableHost = new DrawableHost(b);
		// The host is attached after creation because the factory is built before the container
		// exists.
		bubbleDrawables.host = drawableHost;
		bubbleDrawables.hostView = b;

		final InsetsDispatcher touchFilter = new InsetsDispatcher(c);
		insetsHandler.dispatcher = touchFilter;
		insetsHandler.rootView = b;
		// Registering insetsHandler as a listener is what lets window inset changes reach it.
		touchFilter.listeners.add(insetsHandler);
		backgroundDrawable = ChatWallpaper.createBackground(null, a, peerId, Theme.I.q());
		// The background comes from ChatWallpaper for peerId, so the sheet matches that chat's
		// wallpaper.
		container.U(backgroundDrawable);

		giftPreview = new GiftPreviewView(a, context, theme);
		giftPreview.setGift(gift, UserConfig.i(a).e(), null, LocaleController.M0(2131749743, null), false);
		giftPreview.setPadding(0, AndroidUtilities.L(4), 0, AndroidUtilities.L(4));
		int radius = AndroidUtilities.L(18);
		// Every floating label and button here uses u5_2 with the chat action paint from getPaint,
		// so they share one background style.
		giftPreview.setLayoutBackground(new org.telegram.ui.ActionBar.u5_2(giftPreview, b, radius, getPaint("paintChatActionBackground")));
		container.addView(giftPreview, LayoutHelper.createFrameGravity(-2, -2, Gravity.TOP));


		inputIsland = new InputIslandLayout(context);
		inputIsland.setClipChildren(false);
		inputIsland.setWindowInsetsProvider(insetsHandler);
		// The island bubble and the under-keyboard background are separate drawables built with
		// the same theme colours.
		inputIsland.setInputIslandBubbleDrawable(bubbleDrawables.create(inputIsland, ThemeDrawables.bubbleColors(theme), false));
		inputIsland.setUnderKeyboardBackgroundDrawable(bubbleDrawables.create(inputIsland, ThemeDrawables.bubbleColors(theme), false));
		ViewGroup islandBubbleContainer = inputIsland.getInputIslandBubbleContainer();
		islandBubbleContainer.setClipChildren(false);
		FrameLayout inAppKeyboardBubbleContainer = inputIsland.getInAppKeyboardBubbleContainer();
		inputView = new CaptionInputView(this, AndroidUtilities.u0(), container);

		inputView.setInAppInsetsController(insetsHandler);
		inputView.setOverrideHint(LocaleController.M0(2131749748, null));

		inputView.z4 = false;
		b.setClipChildren(false);
		b.setClipToPadding(false);
		inputView.y4 = false;
		inputView.j2 = (!AndroidUtilities.E && (inputView.Q2 == null || !inputView.Q2.isInBubbleMode()));
		inputView.T0(false, false, false);
		inputView.e1(true, false);
		inputView.A1.setPadding(0, AndroidUtilities.L(1), AndroidUtilities.L(20), 0);
		// The input's own send button is hidden by alpha, and sendButton below is added to b to
		// take its place.
		inputView.getSendButton().setAlpha(0f);
		inputView.getEditField().setMaxLines(3);

		inputView.setCustomWindowView(c);

		inputView.setViewParentForEmoji(inAppKeyboardBubbleContainer);
		islandBubbleContainer.addView(inputView, LayoutHelper.createFrameWithMargins(-1, -2, Gravity.LEFT | Gravity.BOTTOM, 7, 0, 7, 0));

		b.addView(inputIsland.getFadeView(), LayoutHelper.createFrame(-1.0F, -1));
		b.addView(inputIsland, LayoutHelper.createFrame(-1.0F, -1));

		inputView.setDelegate(new CaptionInputDelegate(this, gift));
		TextView editText = inputView.F0;
		zc filter = new zc();
		// Existing filters are kept and zc is appended last; one existing filter gives a
		// two-element array with zc at index 1. A null array gets zc alone.
		InputFilter[] filters = editText.getFilters();
		if (filters == null) {
			editText.setFilters(new InputFilter[]{filter});
		} else {
			InputFilter[] nf = Arrays.copyOf(filters, filters.length + 1);
			nf[filters.length] = filter;
			editText.setFilters(nf);
		}

		// The caption view starts GONE, so it does not show until made visible.
		captionView = new org.telegram.ui.Components.f6_2(context, false, false, false);
		captionView.setAllowCancel(true);
		captionView.setScaleProperty(0.6f);
		captionView.setVisibility(View.GONE);
		captionView.setTextSize(AndroidUtilities.L(15));
		org.telegram.ui.ActionBar.q6_2.Y(captionView, Theme.y6, theme);
		captionView.setTypeface(AndroidUtilities.o());
		captionView.setGravity(Gravity.CENTER);

		b.addView(captionView, LayoutHelper.createFrameWithMargins(56, 20, Gravity.RIGHT | Gravity.BOTTOM, 3, 0, 3, 54));
		sendButton = new SendButtonView(R.drawable.send_plane_24, context, theme, false);
		sendButton.J = AndroidUtilities.L(38);
		sendButton.K = AndroidUtilities.L(38);
		sendButton.N = AndroidUtilities.L(6);
		sendButton.O = AndroidUtilities.L(8);
		sendButton.i0_3 = true;
		b.addView(sendButton, LayoutHelper.createFrameGravity(110, 50, Gravity.BOTTOM | Gravity.RIGHT));
		sendButton.setScrimViewBackgroundColor(Theme.w0(Theme.d6, J0));
		sendButton.setOnClickListener(new SheetClickListener(this, 0));
		
		hintLabel = new TextView(context);
		TextFormat.styleText(hintLabel, Theme.Wc, theme, 1, 14.0F);
		hintLabel.setText(LocaleController.M0(2131749744, null));
		hintLabel.setGravity(Gravity.CENTER);


		hintLabel.setPadding(AndroidUtilities.L(10), 0, AndroidUtilities.L(10), 0);
		hintLabel.setBackground(new org.telegram.ui.ActionBar.u5_2(hintLabel, b, AndroidUtilities.L(23) / 2, getPaint("paintChatActionBackground")));
		b.addView(hintLabel, LayoutHelper.createFrameGravity(-2, 23, Gravity.CENTER_HORIZONTAL | Gravity.TOP));

		checkboxContainer = new FrameLayout(context);
		TextView checkboxText = new TextView(context);
		org.telegram.ui.ActionBar.q6_2.U(checkboxText, Theme.Wc, theme);
		checkboxText.setTextSize(1, 14f);
		checkboxText.setTypeface(AndroidUtilities.o());
		checkboxText.setText(LocaleController.M0(2131749745, null));

		checkboxContainer.addView(checkboxText, LayoutHelper.createFrameWithMargins(-2, -2, Gravity.CENTER_VERTICAL, 36, 0, 14, 0));

		checkBox = new RoundCheckBox(18, context, theme);
		checkBox.getCheckBoxBase().j(true);
		checkBox.getCheckBoxBase().e = 0.9f;
		checkBox.b(Theme.Wc, Theme.Wc, Theme.k7);
		checkBox.setDrawUnchecked(true);
		// anonymous is still false here, so the checkbox starts checked.
		checkBox.a(!anonymous, false);
		// The preview layout's V and U hooks call back into this sheet as SheetAction codes 1 and
		// 2.
		giftPreview.getLayout().V = new SheetAction(this, 1);
		giftPreview.getLayout().U = new SheetAction(this, 2);

		checkBox.setDrawBackgroundAsArc(10);
		checkboxContainer.addView(checkBox, LayoutHelper.createFrameWithMargins(18, 18, Gravity.LEFT | Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

		checkboxContainer.setBackground(new org.telegram.ui.ActionBar.u5_2(checkboxContainer, b, AndroidUtilities.L(16), getPaint("paintChatActionBackground")));
		checkboxContainer.setOnClickListener(new SheetClickListener(this, 1));

		b.addView(checkboxContainer, LayoutHelper.createFrameGravity(-2, 32, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

		closeButton = new ImageView(context);
		closeButton.setScaleType(ImageView.ScaleType.CENTER);
		closeButton.setImageResource(R.drawable.ic_close_white);
		Drawable background = new org.telegram.ui.ActionBar.u5_2(closeButton, b, AndroidUtilities.L(16), getPaint("paintChatActionBackground"));

		int backgroundSize = AndroidUtilities.L(32);
		Matrix matrix = MatrixCache.MATRIX;
		// SizedDrawable holds the background at 32 by 32 while the button itself takes a 56 by 56
		// frame.
		closeButton.setBackground(new SizedDrawable(backgroundSize, AndroidUtilities.L(32), background));
		closeButton.setOnClickListener(new SheetClickListener(this, 2));
		b.addView(closeButton, LayoutHelper.createFrameGravity(56, 56, Gravity.RIGHT | Gravity.TOP));

		ViewPressEffect.apply(checkboxContainer, 0.05F, 1.2F);
		ViewPressEffect.applyDefault(closeButton);

		ViewGroup root = b;
		CallbackAdapter insetsListener = new CallbackAdapter(this, 4);
		WeakHashMap viewCompatCache = r0.i0_2.a;
		// CallbackAdapter code 4 is installed as the root view's listener through r0.a0_2.i.
		r0.a0_2.i(root, insetsListener);
	}

	@Override
	public boolean F() {
		return false;
	}

	// Positions the preview, hint, checkbox and close button around the input island and the insets
	public void updateLayout() {
		// topInset is read from the insets handler and used both as extra top reserve and as the
		// close button's offset.
		int topInset = insetsHandler.getInsets(647).b;
		float min = AndroidUtilities.L(36) + topInset;
		float inputTop = insetsHandler.getBottomOffset() + AndroidUtilities.L(9);
		float bubbleHeight = inputIsland.getInputBubbleHeight();
		// translation is the distance from the bottom of b to the top of the input bubble.
		float translation = inputTop + bubbleHeight;
		float ga0 = (b.getHeight() - giftPreview.getHeight()) / 2f;
		// ga0 centres the preview in b, and ga1 moves it by half the difference between the top
		// reserve and the bottom reserve (translation plus L(46)).
		float ga1 = (min - (translation + AndroidUtilities.L(46))) / 2f;
		// gt is the space above the input island less L(14); the cap derived from it keeps the
		// preview's bottom L(10) above the checkbox.
		float gt = b.getHeight() - translation - AndroidUtilities.L(14);
		float gt0 = giftPreview.getHeight();
		float gt1 = checkboxContainer.getHeight();

		// Example with L returning its argument: height 1000, preview 300, checkbox 32, topInset
		// 50, bottom offset 100 and bubble 50 give translation 159, centred value 350 - 59.5 =
		// 290.5 and cap 485, so the preview goes to 290.5.
		giftPreview.setTranslationY(Math.min(ga0 + ga1, gt - gt1 - AndroidUtilities.L(10) - gt0));
		giftPreview.invalidate();
		// The hint sits L(33) above the preview's resulting Y; the preview must be moved first for
		// this to be current.
		hintLabel.setTranslationY(giftPreview.getY() - AndroidUtilities.L(33));
		hintLabel.invalidate();
		// The checkbox is bottom-gravity, so a negative shift lifts it L(14) above the input
		// bubble.
		checkboxContainer.setTranslationY(-(translation + AndroidUtilities.L(14)));
		checkboxContainer.invalidate();
		closeButton.setTranslationY(topInset);
		closeButton.invalidate();
	}

	public Paint getPaint(String key) {
		// Uses the paint from J0 when J0 is non-null and has one, otherwise the theme's. The key
		// argument is not read; both lookups use "paintChatActionBackground".
		Paint p = J0 != null ? J0.d("paintChatActionBackground") : null;
		return (p != null) ? p : Theme.V0("paintChatActionBackground");
	}

	@Override
	public void K() {
		// The caption input's A0 runs after the superclass K.
		super.K();
		inputView.A0();
	}

	@Override
	public void onBackPressed() {
		// While inputView.r0() is true, back goes to inputView.j0(true) and the sheet stays open;
		// only otherwise does the default back handling run.
		if (this.inputView != null && this.inputView.r0()) {
			this.inputView.j0(true);
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void s0() {
		super.s0();
		try {
			if (sendButton != null) {
				// Reapplies the d6 colour on theme change; exceptions are logged, not rethrown.
				sendButton.setScrimViewBackgroundColor(Theme.w0(Theme.d6, J0));
			}
		} catch (Exception e) {
			FileLog.g(e);
		}
	}

	@Override
	public void v() {
		u0(false);
		SheetShownCallback shownCallback = new SheetShownCallback(this, 0);
		org.telegram.ui.ActionBar.k2_2 container = c;
		// SheetShownCallback code 0 is registered on container c through wb_2.a before the hint
		// check.
		wb_2.a(container, shownCallback);
		r20 hint = r20.GiftMessageHint;
		// The bulletin appears only when GiftMessageHint.c() is true, and b() is called on the
		// hint before the bulletin is built.
		if (hint.c()) {
			hint.b();
			TLObject dialog = MessagesController.s1(a).e2(peerId);
			StringBuilder builder = new StringBuilder();
			TL_stars.StarGift starGift = uniqueGift;
			// The name is the gift title followed by " #" and its num, which
			// TextFormat.appendNumber appends with ',' as separator.
			StringBuilder title = builder.append(starGift.title).append(" #");
			String giftName = TextFormat.appendNumber(starGift.num, ',', title);
			bc_2 bulletins = new bc_2(container, J0);
			String header = LocaleController.M0(2131749747, null);
			SpannableStringBuilder text = AndroidUtilities.X2(LocaleController.a0(null, null, 2131749749,
					org.telegram.messenger.g5.u(dialog), giftName));
			// The recipient's dialog object is both the bulletin's single item and, through g5.u,
			// the name inside the text.
			bulletins.V(Arrays.asList(new TLObject[]{dialog}), header, text, null).k(true);
		}
	}
}
