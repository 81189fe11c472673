package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A row of text with a check box at its end: the check row of the lists ({@code ListBuilder.TYPE_CHECK}). */
public class n8_2 extends FrameLayout {
    /** The check box; {@code c} checks or clears it. */
    public static class Check extends CheckBox {
        public Check(Context context) {
            super(context);
            setClickable(false);
            setFocusable(false);
        }

        /** Checks it or clears it; the platform's box animates on its own. */
        public void c(boolean checked, boolean animated) {
            setChecked(checked);
        }
    }

    private final TextView textView;
    private final Check checkBox;
    private final Paint dividerPaint = new Paint();
    private boolean divider;

    public n8_2(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        setWillNotDraw(false);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, LayoutHelper.frame(-1, 50, Gravity.START | Gravity.TOP, 21, 0, 64, 0));
        checkBox = new Check(context);
        addView(checkBox, LayoutHelper.frame(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0, 16, 0));
        dividerPaint.setColor(Theme.getColor(Theme.key_windowBackgroundGray, resourcesProvider));
    }

    public Check getCheckBox() {
        return checkBox;
    }

    /** Shows {@code text}, the check as {@code checked}, and a divider under the row when {@code divider}. */
    public void setTextAndCheck(CharSequence text, boolean checked, boolean divider) {
        textView.setText(text);
        checkBox.c(checked, false);
        this.divider = divider;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (divider) {
            canvas.drawRect(AndroidUtilities.dp(21), getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }
}
