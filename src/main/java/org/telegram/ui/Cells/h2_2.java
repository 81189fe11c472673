package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

import layout.LayoutHelper;

/**
 * An "add" row of a list, {@link #height} dp high: its icon ({@link #b}) and text ({@link #a}),
 * the text {@link #d} dp from the side; {@link #c} whether its list wants a divider under it (the
 * row draws none).
 */
public class h2_2 extends FrameLayout {
    public final int height;
    public final v3_2 a;
    public final ImageView b;
    public boolean c;
    public int d = 71;

    public h2_2(int height, Context context, d6_2 resourcesProvider) {
        super(context);
        this.height = height;
        b = new ImageView(context);
        b.setScaleType(ImageView.ScaleType.CENTER);
        addView(b, LayoutHelper.createFrame(-2, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL, 18, 0, 0, 0));
        a = new v3_2(context);
        a.setTextSize(16);
        a.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText, resourcesProvider));
        addView(a, LayoutHelper.createFrame(-2, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ((LayoutParams) a.getLayoutParams()).leftMargin = AndroidUtilities.dp(d);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(height), MeasureSpec.EXACTLY));
    }
}
