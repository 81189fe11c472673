/*
 * Draws the imageReceiver picture, then a rounded background tinted by pressAnimator, then a
 * centered link icon cross-faded with a yo placeholder by appearAnimator. Both animators report to
 * this object, and onAnimationUpdate and invalidateDrawable redraw the yh_2 view set by attach.
 * Before attach and after detach, those redraws are skipped.
 */
package ui.attach;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import app.pelnerio.android.R;

import anim.AnimationSource;
import anim.MediaCallbacks;

import colors.ColorMath;

import common.ValueHolder;

import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.t0_2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.sq;
import org.telegram.ui.Components.yh_2;
import org.telegram.ui.Components.yo;

import util.DrawableUtils;

/**
 * Preview for a link attachment: draws a link icon over the image and cross-fades it with a placeholder drawable.
 */
public final class LinkPreviewDrawable extends preview.MediaPreview implements Drawable.Callback, anim.AnimationListener {
	public final String url;
	public TLRPC.WebPage webPage;
	/**
	 * Set only by attach and cleared by detach; it is used only to invalidate.
	 */
	public yh_2 view;
	
	// Static content
	public final Drawable icon;
	public final yo placeholderIcon;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	// Animations
	public final MediaCallbacks appearAnimator = new MediaCallbacks(0, this, sq.h, 320, false);
	public final MediaCallbacks pressAnimator = new MediaCallbacks(0, this, sq.h, 320, false);
	
	// Internal helpers
	public final ValueHolder colorFilterCache = new ValueHolder('\0', 19);
	
	@Override public final void onAnimationFinished(float alpha, int node) {}
	
	@Override public final void onAnimationUpdate(int animatorId, float to, float dTo, AnimationSource callbacks) {
		View view = this.view;
		if (view != null) {
			view.invalidate();
		}
	}
	
	@Override public final void attach(View view) {
		super.attach(view);
		// Because of the cast, attach accepts only a yh_2; any other View throws
		// ClassCastException.
		this.view = (yh_2) view;
	}
	
	@Override public final void detach() {
		super.detach();
		this.view = null;
	}
	
	@Override public final void draw(Canvas canvas, int viewWidth, int viewHeight) {
		imageReceiver.y0(0, 0, viewWidth, viewHeight);
		imageReceiver.h(canvas, null);
		
		final yo placeholderIcon = this.placeholderIcon;
		placeholderIcon.setBounds(0, 0, viewWidth, viewHeight);
		
		final int background = Theme.x0(null, Theme.a7, false);
		float pressT = pressAnimator.value;
		// pressAnimator.value is the mixing factor that moves the background between Theme.a7's
		// color and 0x40000000.
		paint.setColor(ColorMath.blend(pressT, background, 0x40000000));
		
		float viewWidthF = viewWidth;
		float viewHeightF = viewHeight;
		
		canvas.drawRoundRect(0, 0, viewWidthF, viewHeightF, AndroidUtilities.L(7), AndroidUtilities.L(7), paint);
		
		int backgroundColorFilter = Theme.x0(null, Theme.o7, false);
		// The icon tint follows the same press factor, mixing Theme.o7's color with opaque white.
		int colorFilter = ColorMath.blend(pressT, backgroundColorFilter, 0xFFFFFFFF);
		PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
		// The filter is only rebuilt when its color or mode changes
		if (colorFilterCache.first == null || colorFilterCache.intValue != colorFilter || colorFilterCache.second != mode) {
			colorFilterCache.first = new PorterDuffColorFilter(colorFilter, mode);
			colorFilterCache.intValue = colorFilter;
			colorFilterCache.second = mode;
		}
		Drawable iconDrawable = this.icon;
		iconDrawable.setColorFilter((PorterDuffColorFilter) colorFilterCache.first);
		DrawableUtils.setBoundsAt(iconDrawable, viewWidthF / 2f, viewHeightF / 2f, AndroidUtilities.L(24), AndroidUtilities.L(24), Gravity.CENTER);
		
		float placeholderT = appearAnimator.value;
		// The two alphas always add up to 1; for example, at placeholderT 0.25 the icon draws at
		// 0.75 and the placeholder at 0.25.
		DrawableUtils.drawWithAlpha(canvas, iconDrawable, 1f - placeholderT);
		DrawableUtils.drawWithAlpha(canvas, placeholderIcon, placeholderT);
	}
	
	@Override public final void invalidateDrawable(Drawable who) {
		View view = this.view;
		if (view != null) {
			view.invalidate();
		}
	}
	
	/**
	 * Scheduling requests from the placeholder are ignored; only invalidation is passed on to the
	 * view.
	 */
	@Override public final void scheduleDrawable(Drawable who, Runnable what, long when) {}
	@Override public final void unscheduleDrawable(Drawable who, Runnable what) {}
	
	public LinkPreviewDrawable(String url) {
		this.url = url;
		imageReceiver.J0(AndroidUtilities.L(7));
		// The icon and the placeholder are created once here and reused on every draw. The
		// placeholder's callback is this drawable, so its invalidations reach the attached view.
		icon = DorveNoViewUtils.getTintedDrawable(t0_2.b, R.drawable.media_link_24);
		
		placeholderIcon = new yo(0xFFFFFFFF);
		placeholderIcon.setCallback(this);
		placeholderIcon.b(Theme.x0(null, Theme.o7, false));
		placeholderIcon.a = AndroidUtilities.L(15);
	}
}
