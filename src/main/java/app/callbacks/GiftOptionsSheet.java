/*
 * Builds a bottom sheet of gift options in l1, with a pinned action button at the bottom that
 * starts disabled and hands clicks to an ActionClickListener holding the GiftSelectionCallback.
 * The constructor registers the sheet for NotificationCenter.G3 and dismiss unregisters it. Every
 * G3 in between refreshes listAdapter, and also reloads the GiftListAdapter while an ez child is
 * on screen. Window insets go through b0 into insets and then updatePadding, which pads both l1
 * and the button container. Theme changes go through s0, which recolours the two ColorKey objects
 * behind the bubble drawables.
 */
package app.callbacks;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.animation.GiftListAdapter;
import app.bubble.BubbleDrawableFactory;
import app.bubble.BubbleShadowDrawable;
import app.bubble.drawable.BubbleDrawable;
import app.chatjoin.RecyclerScrollListener;
import app.chatjoin.ViewClickDispatcher;
import app.gift.ActionClickListener;
import app.pelnerio.android.R;
import app.pelnerio.task.ColorKey;
import layout.LayoutHelper;
import app.ui.ThemeDrawables;
import app.ui.ViewPressEffect;
import widget.LoadingButton;

import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.es;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.r0_2;
import org.telegram.ui.Components.a60;
import org.telegram.ui.Components.cj0;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.dy;
import org.telegram.ui.Components.ez;
import org.telegram.ui.Components.ha_2;
import org.telegram.ui.Components.ia_2;
import org.telegram.ui.Components.sq;
import org.telegram.ui.Components.w31;

public final class GiftOptionsSheet extends ia_2 implements es {

	public final dy layoutManager;
	public final HashSet selectedIds = new HashSet<>();
	/**
	 * Holds i0.b_2.e until the first b0 call replaces it; updatePadding reads its a, c and d
	 * fields.
	 */
	public i0.b_2 insets = i0.b_2.e;
	public final GiftListAdapter giftAdapter;
	public final LoadingButton actionButton;
	public final FrameLayout buttonContainer;
	public final ColorKey primaryBackground;
	public final ColorKey accentBackground;
	public final int openMode;
	public a60 optionsPopup;
	public w31 listAdapter;
	/**
	 * themeApplied and lastColor let s0 skip v0 when the a7 colour it would apply equals the one
	 * it applied last time.
	 */
	public boolean themeApplied;
	public int lastColor;

	public GiftOptionsSheet(BaseFragment fragment, long dialogId, int openMode, GiftSelectionCallback callback) {
		super(fragment.getParentActivity(), fragment, createParams(fragment));
		Context ctx = getContext();
		primaryBackground = new ColorKey();
		// Each ColorKey is passed as all three arguments of its factory, so its drawables follow
		// one colour that s0 can later change in place.
		primaryBackground.setColor(Theme.w0(Theme.d6, J0));
		BubbleDrawableFactory bubblePrimary = new BubbleDrawableFactory(primaryBackground, primaryBackground, primaryBackground);

		accentBackground = new ColorKey();
		accentBackground.setColor(Theme.w0(Theme.a7, J0));
		BubbleDrawableFactory bubbleAccent = new BubbleDrawableFactory(accentBackground, accentBackground, accentBackground);

		D1 = false;

		C1 = AndroidUtilities.L(12);

		v0(Theme.w0(Theme.a7, J0));
		Y0();

		this.openMode = openMode;
		this.giftAdapter = new GiftListAdapter(a, dialogId, true);

		r0_2 other = m1.p().a(1, R.drawable.ic_ab_other);
		m1.setActionBarMenuOnItemClick(new OptionsMenuHandler(this, other, dialogId));

		actionButton = new LoadingButton(getContext(), J0, true);
		actionButton.setText(LocaleController.M0(2131750248, null), false, true);
		// The button starts disabled, so it cannot be used until something enables it.
		actionButton.setEnabled(false);
		actionButton.setStateListAnimator(null);
		actionButton.updateColors();
		buttonContainer = new FrameLayout(ctx);
		buttonContainer.setPadding(u0, 0, u0, 0);

		FrameLayout btnWrap = new FrameLayout(ctx);
		btnWrap.setPadding(AndroidUtilities.L(8), AndroidUtilities.L(8), AndroidUtilities.L(8), AndroidUtilities.L(8));
		btnWrap.addView(actionButton, LayoutHelper.createFrame(-1.0F, -1));
		btnWrap.setOnClickListener(new ActionClickListener(6, this, callback));

		BubbleDrawable primaryBg = bubblePrimary.create(btnWrap, null, false);

		primaryBg.setOutlineColor(ThemeDrawables.outlineColor(J0));
		primaryBg.setCornerRadius(AndroidUtilities.L(28));
		primaryBg.setOutlineWidth(AndroidUtilities.L(5));
		btnWrap.setBackground(primaryBg);
		ViewPressEffect.apply(btnWrap, 0.02F, 1.5F);

		buttonContainer.addView(btnWrap, LayoutHelper.createFrameWithMargins(-1, 64, Gravity.BOTTOM, 4, 0, 4, 0));

		BubbleDrawable accentBg = bubbleAccent.create(buttonContainer, null, false);
		BubbleShadowDrawable accentDrawable = new BubbleShadowDrawable(accentBg);
		accentDrawable.setCornerRadius(AndroidUtilities.L(40), true);
		accentDrawable.shadowAlpha = 220;
		buttonContainer.setBackground(accentDrawable);

		b.addView(buttonContainer, LayoutHelper.createFrameGravity(-1, -2, Gravity.BOTTOM));

		getContext();
		layoutManager = new dy(3, false);
		// GridSpanLookup is attached to the layout manager before the manager is set on l1 below.
		layoutManager.O = new GridSpanLookup(this, 2);
		l1.setPadding(u0 + AndroidUtilities.L(9), 0, u0 + AndroidUtilities.L(9), 0);
		l1.setClipToPadding(false);
		l1.setSelectorType(9);
		l1.setSelectorDrawableColor(0);
		l1.setLayoutManager(layoutManager);
		l1.setOnItemClickListener(new ViewClickDispatcher(this, 2));
		l1.j(new RecyclerScrollListener(this, 3));

		v4.j_2 itemAnimator = new v4.j_2();
		itemAnimator.m = false;
		itemAnimator.C = false;
		itemAnimator.o(sq.h);
		itemAnimator.n(350L);
		l1.setItemAnimator(itemAnimator);

		// listAdapter is assigned only in L0, so it must already exist here or this call fails.
		listAdapter.O(true);
		// Paired with the removal in dismiss; without that removal the sheet would keep receiving
		// G3 after it closes.
		NotificationCenter.f(a).c(this, NotificationCenter.G3);
		updatePadding();
	}

	/**
	 * Static because it runs inside the super(...) call, before the instance exists. It returns a
	 * new ha_2 built from the configured one, not the configured one itself.
	 */
	private static ha_2 createParams(BaseFragment fragment) {
		ha_2 params = new ha_2();
		params.f = 2;
		params.b = 3;
		params.g = fragment.getResourceProvider();
		return new ha_2(params);
	}

	@Override
	public cj0 L0(dj0 dj) {
		// The adapter is created with a SheetItemsFiller bound to this sheet, and its r flag is
		// cleared before it is returned.
		listAdapter = new w31(dj, getContext(), a, 0, false, new SheetItemsFiller(this, 9), J0);
		listAdapter.r = false;
		return listAdapter;
	}

	@Override
	public CharSequence O0() {
		return LocaleController.M0(2131750247, null);
	}

	@Override
	public r0.k1_2 b0(r0.k1_2 windowInsets) {
		// The converted insets are stored first because updatePadding reads the field, not the
		// argument.
		insets = AndroidUtilities.I0(windowInsets, false);
		updatePadding();
		return r0.k1_2.b;
	}

	public void updatePadding() {
		// Example: with insets a = 10, c = 0 and d = 40, l1 gets left padding u0 + L(9) + 10,
		// right padding u0 + L(9) and bottom padding 40. The button container gets the same values
		// without the L(9).
		l1.setPadding(u0 + AndroidUtilities.L(9) + insets.a, 0, u0 + AndroidUtilities.L(9) + insets.c, insets.d);
		buttonContainer.setPadding(insets.a + u0, 0, insets.c + u0, insets.d);
	}

	@Override
	public void didReceivedNotification(int id, int account, Object... args) {
		// Ignored until L0 has created listAdapter. G3 always refreshes the list, but the
		// GiftListAdapter reloads only while hasVisibleGifts is true.
		if (id == NotificationCenter.G3 && listAdapter != null) {
			this.listAdapter.O(true);
			if(hasVisibleGifts()) this.giftAdapter.reload();
		}
	}

	@Override
	public void dismiss() {
		NotificationCenter.f(a).n(this, NotificationCenter.G3);
		super.dismiss();
	}

	public boolean hasVisibleGifts() {
		// Returns false when l1 is null or its H flag is clear; otherwise it returns true at the
		// first child of type ez, and false for a list with no such child.
		if (l1 == null || !l1.H) return false;
		for (int i = 0; i < l1.getChildCount(); i++) {
			if(l1.getChildAt(i) instanceof ez)
				return true;
		}
		return false;
	}

	@Override
	public void s0() {
		super.s0();

		try {
			if (primaryBackground != null) {
				// Both keys are recoloured on every call, even when the early return below skips
				// v0.
				primaryBackground.setColor(Theme.w0(Theme.d6, J0));
			}
			if (accentBackground != null) {
				accentBackground.setColor(Theme.w0(Theme.a7, J0));
			}
			int color = Theme.w0(Theme.a7, J0);
			// The first call always reaches v0. A later call that reads the same a7 colour returns
			// here, and a different colour is applied and stored.
			if (themeApplied && color == lastColor) {
				return;
			}
			themeApplied = true;
			lastColor = color;
			v0(color);
		} catch (Exception e) {
			FileLog.g(e);
		}
	}
}
