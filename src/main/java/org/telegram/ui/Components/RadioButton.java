/*
 * Draws a radio button centred in the view: a 2dp ring in the plain colour, or, when checked, the
 * ring in the checked colour with a filled dot inside it. Each setter stores its value and
 * invalidates, and onDraw reads those fields.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** A round radio button of {@link #setSize} pixels, in {@link #setColors} (ring, checked dot). */
public class RadioButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size = AndroidUtilities.dp(16);
    /**
     * Both colours are read from the theme once, when the button is made; setColors replaces them.
     */
    private int color = Theme.getColor(Theme.keyRadioBackground);
    private int checkedColor = Theme.getColor(Theme.keyRadioChecked);
    private boolean checked;

    public RadioButton(Context context) {
        super(context);
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    public void setColors(int color, int checkedColor) {
        this.color = color;
        this.checkedColor = checkedColor;
        invalidate();
    }

    /** Checks or unchecks the button ({@code animated} aside: it changes at once). */
    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
        invalidate();
    }

    /** {@link #setChecked} under its obfuscated name. */
    public void a(boolean checked, boolean animated) {
        setChecked(checked, animated);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 2dp stroke is centred on the circle, so taking 1dp off keeps its outer edge within
        // size: 16dp gives radius 7dp, outer edge 8dp.
        float radius = size / 2f - AndroidUtilities.dp(1);
        // The style is set again on every draw because the checked branch leaves the paint
        // filling.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AndroidUtilities.dp(2));
        paint.setColor(checked ? checkedColor : color);
        canvas.drawCircle(cx, cy, radius, paint);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            // The dot is 4dp smaller than the ring: with the default 16dp size its radius is 3dp.
            canvas.drawCircle(cx, cy, radius - AndroidUtilities.dp(4), paint);
        }
    }
}
