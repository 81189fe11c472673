/*
 * Lays out a title, a small icon and an optional badge, and animates them between two states
 * driven by progress from 0 to 1. onMeasure sizes the title to the width left after the end
 * padding and icon gap, shrunk by the scale the title will get. onLayout puts every child at the
 * origin, then applyProgress moves, scales and fades them with view transforms. Changing progress,
 * pulse or hidden alters nothing on screen until applyProgress runs again. Every use of badge is
 * null-checked, so it can stay unset.
 */
package org.telegram.ui.Wallet;

import static org.telegram.messenger.AndroidUtilities.dp;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.vision.r0_2;

import layout.LayoutHelper;
import org.telegram.messenger.AndroidUtilities;

public final class CollapsingLabelLayout extends FrameLayout {
    public RevealBadgeView badge;
    public boolean hidden;
    public final ImageView iconView;
    public float progress;
    public float pulse;
    public final TextView titleView;

    public CollapsingLabelLayout(Context context) {
        super(context);

        // Without this, the scaled title and the 40dp badge centred on the 16dp icon would be cut
        // off at the edges of the children or of this layout.
        setClipChildren(false);
        setClipToPadding(false);

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setIncludeFontPadding(false);
        // 16 is Gravity.CENTER_VERTICAL, so the text is centred vertically and aligned right.
        titleView.setGravity(16 | Gravity.RIGHT);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        addView(titleView);

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        addView(iconView, LayoutHelper.create(16, 16));
    }

    // Positions, scales and fades the children according to progress and pulse.
    public final void applyProgress() {
        float startY = dp(19);
        // The vertical centre moves from 19dp toward half the height: with a height of 40dp and
        // progress 0.5, endY = 19 + (20 - 19) * 0.5 = 19.5dp.
        float endY = startY + (getHeight() * 0.5f - dp(19)) * progress;
        // The icon is centred in the middle of the end padding.
        float iconCenterX = getWidth() - getEndPadding() * 0.5f;

        // A pivot on the right edge makes the title grow to the left, so its right edge stays next
        // to the icon gap.
        titleView.setPivotX(titleView.getWidth());
        titleView.setPivotY(titleView.getHeight() * 0.5f);
        // At progress 1 the scale is about 10/7, so 14dp text is drawn about 20dp tall.
        titleView.setScaleX(1f + 0.42857146f * progress);
        titleView.setScaleY(1f + 0.42857146f * progress);
        titleView.setTranslationX(getWidth() - getEndPadding() - getIconGap() - titleView.getWidth());
        titleView.setTranslationY(endY - titleView.getHeight() * 0.5f);

        // dp(8) is half of the 16dp icon, which puts its centre on (iconCenterX, endY).
        iconView.setTranslationX(iconCenterX - dp(8));
        iconView.setTranslationY(endY - dp(8));
        // The icon fades out while the title grows.
        iconView.setAlpha(1f - progress);

        if (badge != null) {
            // The 40dp badge is shifted by half its size (20dp) and pivots on its own centre, so
            // it stays centred on the icon while it scales.
            badge.setTranslationX(iconCenterX - dp(20));
            badge.setTranslationY(endY - dp(20));
            badge.setPivotX(dp(20));
            badge.setPivotY(dp(20));
            // The base scale grows from 0.6 to 1.0 with progress; pulse widens it by up to 12% and
            // flattens it by up to 18%.
            badge.setScaleX((0.6f + progress * 0.4f) * (1f + pulse * 0.12f));
            badge.setScaleY((0.6f + progress * 0.4f) * (1f - pulse * 0.18f));
            // hidden keeps the badge fully transparent at any progress.
            badge.setAlpha(hidden ? 0f : progress);
        }
    }

    public final float getIconGap() {
        // The gap goes from 2dp when collapsed to 7dp when expanded.
        return dp(2) + (dp(7) - dp(2)) * progress;
    }

    public final float getEndPadding() {
        // The end padding goes from 16dp to 23dp; the icon sits in the middle of it.
        return dp(16) + (dp(23) - dp(16)) * progress;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // All children are laid out at (0,0), so the translations in applyProgress act as absolute
        // positions inside this layout.
        titleView.layout(0, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
        iconView.layout(0, 0, dp(16), dp(16));
        if (badge != null) {
            badge.layout(0, 0, dp(40), dp(40));
        }
        // Transforms are reapplied on every layout, because sizes read by applyProgress may have
        // changed.
        applyProgress();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        float endPadding = getEndPadding();
        // Available width is divided by the upcoming scale so the scaled title still fits: width
        // 200dp at progress 1 leaves 200 - 30 = 170dp, and 170 / 1.4286 gives about 119dp.
        int textWidth = (int) (Math.max(0, width - Math.round(endPadding + getIconGap())) / (1 + 0.42857146f * progress));

        titleView.measure(View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(dp(16), View.MeasureSpec.EXACTLY));
        iconView.measure(View.MeasureSpec.makeMeasureSpec(dp(16), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dp(16), View.MeasureSpec.EXACTLY));
        if (badge != null) {
            badge.measure(View.MeasureSpec.makeMeasureSpec(dp(40), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dp(40), View.MeasureSpec.EXACTLY));
        }

        // Desired width is the end padding plus the icon gap plus the value r0_2.B returns for
        // progress, the scale step and the title's measured width; resolveSize then limits it to
        // the parent's constraint, and the height asks for 40dp.
        float expandedWidth = endPadding + (getIconGap() + r0_2.B(progress, 0.42857146f, 1f, titleView.getMeasuredWidth()));
        setMeasuredDimension(View.resolveSize((int) Math.ceil(expandedWidth), widthMeasureSpec), View.resolveSize(dp(40), heightMeasureSpec));
    }
}
