package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RadioButton;
import org.telegram.ui.Components.RoundCheckBox;

/**
 * A row of a {@link uh0}: the option's text ({@link #a}), a radio button ({@link #b}) for the
 * option picked and a check box ({@link #c}) for the ones ticked; {@link #e} is the option shown,
 * {@link #d} whether a divider is drawn under the row.
 */
public class th0 extends FrameLayout {
    private final Paint dividerPaint = new Paint();
    public TextView a;
    public RadioButton b;
    public RoundCheckBox c;
    public boolean d;
    public sh0 e;

    public th0(Context context) {
        super(context);
        setWillNotDraw(false);
        dividerPaint.setColor(Theme.getColor(Theme.key_windowBackgroundGray));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50) + (d ? 1 : 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (d) {
            canvas.drawRect(AndroidUtilities.dp(61), getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }
}
