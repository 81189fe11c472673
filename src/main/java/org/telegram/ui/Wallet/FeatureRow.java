/*
 * Builds one horizontal row in code: a fixed-size tinted icon, then a vertical column taking the
 * remaining width with a title over a grey text; set fills all three views at once.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;

/** One feature of the about sheet: an icon on the start side, a bold title and a grey text under it. */
public final class FeatureRow extends LinearLayout {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView textView;

    public FeatureRow(Context context, ResourcesProvider resourcesProvider) {
        super(context);
        setOrientation(HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        // SRC_IN keeps the icon's shape but paints it entirely in the accent colour, whatever
        // colours the drawable has.
        iconView.setColorFilter(new PorterDuffColorFilter(Theme.getColor(Theme.key_accent, resourcesProvider),
                PorterDuff.Mode.SRC_IN));
        addView(iconView, LayoutHelper.createLinear(24, 24, 48, 0, 2, 16, 0));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1 lets the text column take all the width left after the icon.
        addView(texts, LayoutHelper.createLinear(0, -2, 1.0F, 0, 0, 0, 0, 0));
        titleView = new TextView(context);
        titleView.setTextColor(Theme.getColor(Theme.key_textBlack, resourcesProvider));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        titleView.setTypeface(AndroidUtilities.getBoldTypeface());
        texts.addView(titleView, LayoutHelper.createLinear(-1, -2));
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_textGray, resourcesProvider));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        // Adds 1 dp between lines on top of the normal spacing, since the multiplier stays 1.
        textView.setLineSpacing(AndroidUtilities.dp(1.0F), 1.0F);
        // The 2 dp top margin separates the text from the title above it.
        texts.addView(textView, LayoutHelper.createLinear(0.0F, 2.0F, 0.0F, 0.0F, -1, -2));
    }

    /**
     * Sets all three views every time, so a reused row keeps nothing of its earlier item.
     */
    public void set(int iconResId, CharSequence title, CharSequence text) {
        iconView.setImageResource(iconResId);
        titleView.setText(title);
        textView.setText(text);
    }
}
