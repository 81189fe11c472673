package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * One tag of a tag list ({@link #s}): the button {@link #a} of the reaction {@link #d}, sized by
 * the button. {@link #e} is the view the button draws in (this one); {@link #r}: the tag is
 * attached to the window.
 */
public class bl0 extends View {
    public final cl0 s;
    public al0 a;
    public eh.n0_2 d;
    public final View e;
    public boolean r;

    public bl0(cl0 owner, Context context) {
        super(context);
        this.s = owner;
        this.e = this;
    }

    /** Shows whether this tag is the chosen one; {@code animated} would fade between the looks. */
    public void a(boolean chosen, boolean animated) {
        if (a != null) {
            a.chosen = chosen;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        r = true;
        if (a != null) {
            a.a();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        r = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = a != null ? a.z : 0;
        int height = a != null ? a.A : AndroidUtilities.dp(28);
        setMeasuredDimension(width + AndroidUtilities.dp(8), height + AndroidUtilities.dp(8));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (a == null) {
            return;
        }
        canvas.save();
        canvas.translate(AndroidUtilities.dp(4), AndroidUtilities.dp(4));
        a.draw(canvas);
        canvas.restore();
    }
}
