package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.ActionBar.Theme;

/**
 * One button of a rich message, laid out by {@link dv}: its label, its size and how it is drawn
 * for its style (a primary, danger or success background, a link, or the plain button colour),
 * pressed or not.
 */
public class zt {
    private static final int SUCCESS_COLOR = 0xff31a24c;

    public final dv a;
    public final int maxWidth;
    public final Layout label;
    public final TL_keyboard.RichButtonStyle style;
    /** Whether a press of the button does nothing; it is drawn faded. */
    public final boolean disabled;
    /** Run when the button has to be drawn again. */
    public final Runnable invalidate;
    /** The width the button is drawn at, in pixels. */
    public int e;
    public boolean pressed;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Layout fitted;
    private int fittedWidth = -1;

    /**
     * {@code button} is the button drawn, {@code type} what it does ({@code disabled}: nothing);
     * the four flags and {@code animated} are options this editor's buttons leave off, and the
     * button is laid out the same with them.
     */
    public zt(dv layout, int maxWidth, Layout label, TL_keyboard.PageButton button, TL_keyboard.InlineButtonType type,
              TL_keyboard.RichButtonStyle style, boolean disabled, boolean flag1, boolean flag2, boolean flag3,
              boolean flag4, Boolean animated, Runnable invalidate) {
        this.a = layout;
        this.maxWidth = maxWidth;
        this.label = label;
        this.style = style;
        this.disabled = disabled;
        this.invalidate = invalidate;
    }

    private static int padding() {
        return AndroidUtilities.dp(12);
    }

    /** The width that shows the whole label, at most the layout's maximum width. */
    public int i() {
        return Math.min(maxWidth, (int) Math.ceil(label.getLineWidth(0)) + 2 * padding());
    }

    /** The width under which the label is no longer readable: a few letters and an ellipsis. */
    public int f() {
        return Math.min(i(), AndroidUtilities.dp(64));
    }

    /** The height of the button. */
    public int d() {
        return label.getHeight() + AndroidUtilities.dp(16);
    }

    /** {@code view} shows this button now. */
    public void a(View view) {
        if (!a.views.contains(view)) {
            a.views.add(view);
        }
    }

    /** Shows the button pressed or let go. */
    public void n(boolean pressed) {
        if (this.pressed != pressed) {
            this.pressed = pressed;
            invalidate.run();
        }
    }

    public void setPressed(boolean pressed) {
        n(pressed);
    }

    /** Draws the button at 0,0, {@link #e} wide and {@link #d()} high. */
    public void b(Canvas canvas) {
        int textColor;
        int background;
        if (style != null && style.link) {
            background = 0;
            textColor = Theme.getColor(a.theme, Theme.key_link);
        } else if (style != null && style.bg_primary) {
            background = Theme.getColor(a.theme, Theme.key_accent);
            textColor = 0xffffffff;
        } else if (style != null && style.bg_danger) {
            background = Theme.getColor(a.theme, Theme.key_text_RedRegular);
            textColor = 0xffffffff;
        } else if (style != null && style.bg_success) {
            background = SUCCESS_COLOR;
            textColor = 0xffffffff;
        } else {
            int color = Theme.getColor(a.theme, Theme.key_buttonBackground);
            background = Theme.multAlpha(0.12f, color);
            textColor = color;
        }
        int alpha = disabled ? 128 : 255;
        if (pressed) {
            background = Theme.blendOver(background, 0x22000000);
        }
        rect.set(0, 0, e, d());
        if (background != 0) {
            backgroundPaint.setColor(background);
            backgroundPaint.setAlpha((background >>> 24) * alpha / 255);
            float r = AndroidUtilities.dp(8);
            canvas.drawRoundRect(rect, r, r, backgroundPaint);
        }
        Layout text = fit(e - 2 * padding());
        TextPaint paint = (TextPaint) text.getPaint();
        paint.setColor(textColor);
        paint.setAlpha(alpha);
        canvas.save();
        canvas.translate((e - text.getLineWidth(0)) / 2f, (d() - text.getHeight()) / 2f);
        text.draw(canvas);
        canvas.restore();
    }

    /** The label cut with an ellipsis to {@code width}. */
    private Layout fit(int width) {
        if (width != fittedWidth) {
            fittedWidth = width;
            CharSequence text = TextUtils.ellipsize(label.getText(), (TextPaint) label.getPaint(), Math.max(0, width), TextUtils.TruncateAt.END);
            fitted = new StaticLayout(text, (TextPaint) label.getPaint(), Math.max(1, width), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        }
        return fitted;
    }
}
