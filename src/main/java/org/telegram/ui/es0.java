/*
 * Builds one list row showing a feature's icon resource, bold title and grey text, with an
 * optional one-pixel line along its bottom edge. The constructor lays out the views once. a()
 * fills them from a feature and stores the divider flag, which onDraw reads on the next draw.
 * Until a() runs, the views are empty and no line is drawn.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

import layout.LayoutHelper;

/** A row of a premium feature ({@link rs0}): its icon, title and text, with a divider under it unless it is the last. */
public class es0 extends FrameLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView textView;
    private final Paint dividerPaint = new Paint();
    private boolean divider;

    public es0(Context context, d6_2 resourcesProvider) {
        super(context);
        // FrameLayout skips onDraw unless this is cleared, so without it the divider would never
        // appear.
        setWillNotDraw(false);
        dividerPaint.setColor(Theme.getColor(Theme.key_windowBackgroundGray, resourcesProvider));
        iconView = new ImageView(context);
        addView(iconView, LayoutHelper.createFrame(28, 28, Gravity.LEFT | Gravity.TOP, 18, 12, 0, 0));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(15);
        titleView.setTypeface(AndroidUtilities.bold());
        titleView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        texts.addView(titleView);
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        texts.addView(textView);
        // The text column starts 62dp from the left (18 margin + 28 icon + 16 gap), the same x at
        // which onDraw starts the divider, so the line runs under the text and not the icon.
        addView(texts, LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.TOP, 62, 8, 16, 8));
    }

    /** Shows {@code feature}; {@code divider}: a line is drawn under the row. */
    public void a(rs0 feature, boolean divider) {
        iconView.setImageResource(feature.a);
        titleView.setText(feature.b);
        textView.setText(feature.c);
        this.divider = divider;
        // Only setting the flag would not repaint the row, so the line would stay as it was until
        // some other redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (divider) {
            // The rect spans getHeight()-1 to getHeight(), e.g. 59 to 60 for a 60px row, so the
            // line is exactly one pixel and stays inside the view's bounds.
            canvas.drawRect(AndroidUtilities.dp(62), getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }
}
