/*
 * Icon view whose background and icon tint come from theme colors and change when selected. It
 * starts with a plain image resource; after applyTint it uses a TintedIconDrawable, and setIconRes
 * keeps whichever form is in use. updateColors rebuilds the background and color filter on
 * construction, selection, color key and tint changes. addColorKeys lists the theme keys it reads.
 */
package app.chat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import app.helpers.ViewPressEffect;

import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.y5_2;
import org.telegram.ui.Components.sq;

public final class TintedIconView extends ImageView implements y5_2 {

	public final d6_2 resourcesTheme;
	/**
	 * Icon passed to the constructor; refreshIcon goes back to it.
	 */
	public final int initialIconRes;

	/**
	 * Read on every updateColors call; changing it alone does not redraw.
	 */
	public int cornerRadius = 20;

	/**
	 * Also copied into each TintedIconDrawable when one is created.
	 */
	public int backgroundColorKey = Theme.d6;

	public boolean enabled = true;
	public boolean premiumLocked;
	public boolean selected;

	/**
	 * A value of 0 in the constructor skips setting an image.
	 */
	public int iconRes;

	public boolean tintEnabled = true;

	/**
	 * Set by applyTint; from then on setIconRes swaps drawables instead of resources.
	 */
	public boolean iconCreated;

	/**
	 * resourcesTheme is assigned before updateColors runs, because updateColors reads it.
	 */
	public TintedIconView(int iconRes, Context context, d6_2 resourcesTheme) {
		super(context);
		this.iconRes = iconRes;
		this.initialIconRes = iconRes;
		this.resourcesTheme = resourcesTheme;
		if (iconRes != 0) {
			setImageResource(iconRes);
		}
		setScaleType(ScaleType.CENTER);
		ViewPressEffect.apply(this);
		updateColors();
	}

	public final void refreshIcon() {
		setIconRes(initialIconRes);
	}

	@Override
	public final void addColorKeys(HashSet keys) {
		keys.add(Theme.Ci);
		keys.add(Theme.G6);
		keys.add(Theme.i6);
		keys.add(backgroundColorKey);
	}

	/**
	 * Switches the selected tint from Ci to G6; the unselected look does not change.
	 */
	public final void disableTint() {
		if (!tintEnabled) return;
		tintEnabled = false;
		updateColors();
	}

	public final void setColorKey(int colorKey) {
		if (backgroundColorKey == colorKey) return;
		backgroundColorKey = colorKey;
		updateColors();
	}

	/**
	 * Each call replaces the drawable, using the current iconRes, color key and lock state.
	 */
	public final void applyTint() {
		iconCreated = true;
		TintedIconDrawable drawable = new TintedIconDrawable(getContext(), iconRes);
		drawable.colorKey = backgroundColorKey;
		drawable.setPremiumLocked(premiumLocked);
		setImageDrawable(drawable);
	}

	/**
	 * Passing the resource already in use does nothing.
	 */
	public final void setIconRes(int iconRes) {
		if (this.iconRes == iconRes) return;
		this.iconRes = iconRes;
		if (iconCreated) {
			TintedIconDrawable drawable = new TintedIconDrawable(getContext(), iconRes);
			drawable.colorKey = backgroundColorKey;
			drawable.setPremiumLocked(premiumLocked);
			AndroidUtilities.S3(this, drawable);
		} else {
			AndroidUtilities.R3(this, iconRes);
		}
	}

	/**
	 * Fades to half alpha when disabled and also toggles clickability; repeated calls with the
	 * same value are ignored.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;

		setClickable(enabled);
		ViewPropertyAnimator animator = animate();
		this.enabled = enabled;
		animator.alpha(enabled ? 1F : 0.5F).setDuration(320).setInterpolator(sq.h).start();
	}

	/**
	 * Reaches the current drawable only if it is a TintedIconDrawable; otherwise the flag is
	 * picked up by the next applyTint or setIconRes.
	 */
	public void setPremiumLocked(boolean premiumLocked) {
		this.premiumLocked = premiumLocked;
		if (getDrawable() instanceof TintedIconDrawable) {
			((TintedIconDrawable) getDrawable()).setPremiumLocked(premiumLocked);
		}
	}

	@Override
	public void setSelected(boolean selected) {
		// Redraws only when the value actually changes.
		if (this.selected == selected) return;

		this.selected = selected;
		updateColors();
	}

	/**
	 * When selected, the active color is Ci with tint on or G6 with tint off. It is used for the
	 * filter and, passed with 0.1 to Theme.r1, for the background. When unselected, the background
	 * comes from backgroundColorKey and i6, and the filter from G6.
	 */
	@Override
	public final void updateColors() {
		if (selected) {
			int activeColor = Theme.x0(null, tintEnabled ? Theme.Ci : Theme.G6, false);
			setBackground(Theme.b0(
				Theme.w(Theme.w0(backgroundColorKey, resourcesTheme), Theme.r1(0.1f, activeColor)),
				Theme.r1(0.1f, activeColor),
				AndroidUtilities.L(cornerRadius), AndroidUtilities.L(cornerRadius)
			));
			setColorFilter(new PorterDuffColorFilter(activeColor, PorterDuff.Mode.SRC_IN));
		} else {
			setBackground(Theme.b0(
				Theme.w0(backgroundColorKey, resourcesTheme),
				Theme.w0(Theme.i6, resourcesTheme),
				AndroidUtilities.L(cornerRadius), AndroidUtilities.L(cornerRadius)
			));
			setColorFilter(new PorterDuffColorFilter(Theme.w0(Theme.G6, resourcesTheme), PorterDuff.Mode.SRC_IN));
		}
	}
}
