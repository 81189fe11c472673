/*
 * A country-list row: a check box that ignores taps, then one line of text holding the country's
 * flag and name, with an optional one-pixel divider under the text. Callers set country and then
 * call update to refresh the text. setChecked moves the box with or without its animation, and
 * setDivider redraws the row so onDraw adds or drops the line. onMeasure fixes every row at 50dp
 * tall.
 */
package cells;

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
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A row of a country list: a check box and the country's flag and name. */
public class CountryCell extends FrameLayout {
    /** The country the row shows; {@link #update} puts it on screen. */
    public TLRPC.TL_help_country country;
    public final CheckBox checkBox;
    public final TextView nameView;
    private final Paint dividerPaint = new Paint();
    private boolean divider;

    public CountryCell(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        // FrameLayout skips onDraw by default, and the divider is painted there.
        setWillNotDraw(false);
        checkBox = new CheckBox(context);
        // The box neither takes clicks nor focus, so a tap lands on the row itself.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, LayoutHelper.createFrame(-2, -2, Gravity.START | Gravity.CENTER_VERTICAL, 16, 0, 0, 0));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        nameView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        nameView.setSingleLine(true);
        nameView.setGravity(Gravity.CENTER_VERTICAL);
        // The 64dp start margin leaves room for the check box and matches where the divider
        // begins.
        addView(nameView, LayoutHelper.createFrame(-1, -1, Gravity.START | Gravity.CENTER_VERTICAL, 64, 0, 16, 0));
        dividerPaint.setColor(Theme.getColor(Theme.key_windowBackgroundGray, resourcesProvider));
    }

    /** Shows {@link #country}'s flag and name. */
    public void update() {
        String iso2 = country != null ? country.iso2 : null;
        String name = country != null ? country.default_name : null;
        String flag = null;
        if (iso2 != null && iso2.length() == 2) {
            String upper = iso2.toUpperCase();
            // Each letter becomes a Unicode regional indicator counted from 0x1F1E6 ('A'); "de"
            // gives 0x1F1E9 and 0x1F1EA, a pair that renders as one flag.
            flag = new String(Character.toChars(0x1F1E6 + upper.charAt(0) - 'A')) + new String(Character.toChars(0x1F1E6 + upper.charAt(1) - 'A'));
        }
        nameView.setText(flag != null ? flag + "  " + name : name);
    }

    /** Draws a line under the row when the next row is a country too. */
    public void setDivider(boolean divider) {
        this.divider = divider;
        invalidate();
    }

    public void setChecked(boolean checked, boolean animated) {
        if (animated) {
            checkBox.setChecked(checked);
        } else {
            checkBox.setChecked(checked);
            // Jumping to the current state shows the new check state at once, with no transition.
            checkBox.jumpDrawablesToCurrentState();
        }
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent, but the height is always exactly 50dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (divider) {
            // The line spans from 64dp to the right edge, one pixel tall, on the row's last pixel
            // row.
            canvas.drawRect(AndroidUtilities.dp(64), getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }
}
