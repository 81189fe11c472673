package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * A row of a {@link zy0}'s record: the date ({@link #b}), the country ({@link #c}), the state
 * ({@link #d}), the error code ({@link #e}) and its description ({@link #f}); {@link #h}: the
 * last row, which draws no divider under it.
 */
public class yy0 extends LinearLayout {
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public boolean h;
    private final Paint dividerPaint = new Paint();

    public yy0(zy0 owner, Context context) {
        super(context);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        dividerPaint.setColor(Theme.getColor(Theme.key_windowBackgroundGray));
        b = text(context, 13, Theme.key_windowBackgroundWhiteGrayText);
        c = text(context, 15, Theme.key_windowBackgroundWhiteBlackText);
        d = text(context, 14, Theme.key_windowBackgroundWhiteBlackText);
        e = text(context, 14, Theme.key_windowBackgroundWhiteBlackText);
        f = text(context, 13, Theme.key_windowBackgroundWhiteGrayText);
    }

    private TextView text(Context context, int size, int colorKey) {
        TextView view = new TextView(context);
        view.setTextSize(size);
        view.setTextColor(Theme.getColor(colorKey));
        addView(view);
        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!h) {
            canvas.drawRect(AndroidUtilities.dp(16), getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }
}
