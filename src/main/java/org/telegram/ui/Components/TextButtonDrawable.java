/*
 * Lays out a title, a description and a rounded button stacked in its bounds, draws them, and
 * tracks a press on the button. measureHeight must run first, because it builds the three layouts
 * that draw reads without a null check. The button rectangle is rebuilt from the current bounds on
 * every draw and touch, so it follows any change of bounds. setAlpha scales every colour through
 * Theme.multAlpha instead of setting the paints' alpha.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * A centred notice: a bold title, a description under it and a button. Its touch handler presses
 * the button and, when the finger lifts on it, runs {@link #actionListener}. Lay it out with
 * {@link #measureHeight} before drawing it in bounds of that width.
 */
public class TextButtonDrawable extends Drawable {
    public String title;
    public String description;
    public String buttonText;
    public Runnable actionListener;
    /** Handles touches in the coordinates the bounds are given in. */
    public final View.OnTouchListener touchHandler = this::onTouch;

    public StaticLayout titleLayout;
    public StaticLayout descriptionLayout;
    public StaticLayout buttonLayout;

    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint buttonPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF buttonRect = new RectF();
    private boolean pressed;
    private int alpha = 255;

    public TextButtonDrawable() {
        titlePaint.setTypeface(AndroidUtilities.bold());
        titlePaint.setTextSize(AndroidUtilities.dp(15));
        descriptionPaint.setTextSize(AndroidUtilities.dp(14));
        buttonPaint.setTypeface(AndroidUtilities.bold());
        buttonPaint.setTextSize(AndroidUtilities.dp(14));
    }

    /** Lays the texts out for {@code width} pixels and returns the height they take. */
    public int measureHeight(int width) {
        // Leaves 12dp on each side. At a density of 1, a 300px width gives 276px for the text; the
        // max keeps the layout width positive for tiny bounds.
        int textWidth = Math.max(1, width - AndroidUtilities.dp(24));
        titleLayout = layout(title, titlePaint, textWidth);
        descriptionLayout = layout(description, descriptionPaint, textWidth);
        buttonLayout = layout(buttonText, buttonPaint, textWidth);
        // The sum is 12 top, the title, a 4 gap, the description, a 12 gap, the 40 button and 12
        // bottom. updateButtonRect uses the same 40 and bottom 12, so both places must change
        // together.
        return AndroidUtilities.dp(12) + titleLayout.getHeight() + AndroidUtilities.dp(4) + descriptionLayout.getHeight()
                + AndroidUtilities.dp(12) + AndroidUtilities.dp(40) + AndroidUtilities.dp(12);
    }

    private static StaticLayout layout(String text, TextPaint paint, int width) {
        // A null text is laid out as an empty string, so draw always has a layout to use.
        String shown = text != null ? text : "";
        return StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .build();
    }

    /** Puts the button's bounds into {@link #buttonRect}: centred, 40dp high, at the bottom. */
    private void updateButtonRect() {
        Rect bounds = getBounds();
        // Only the first line's width sets the button width, plus 16dp of padding on each side.
        float width = buttonLayout.getLineWidth(0) + AndroidUtilities.dp(32);
        float bottom = bounds.bottom - AndroidUtilities.dp(12);
        buttonRect.set(bounds.centerX() - width / 2, bottom - AndroidUtilities.dp(40), bounds.centerX() + width / 2, bottom);
    }

    private boolean onTouch(View view, MotionEvent event) {
        if (buttonLayout == null) {
            return false;
        }
        // The rectangle is recomputed because the bounds may have changed since the last draw.
        updateButtonRect();
        boolean inside = buttonRect.contains(event.getX(), event.getY());
        int action = event.getActionMasked();
        // A press starts only when the down event lands inside the button; while not pressed,
        // later events are left unconsumed.
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = inside;
        } else if (!pressed) {
            return false;
        } else if (action == MotionEvent.ACTION_UP) {
            pressed = false;
            if (inside && actionListener != null) {
                actionListener.run();
            }
        } else if (action == MotionEvent.ACTION_CANCEL || !inside) {
            pressed = false;
        }
        invalidateSelf();
        // A down event is consumed only when it hits the button; other events that reach here are
        // consumed. For example, a down inside returns true, then the up inside runs the listener
        // and returns true.
        return action != MotionEvent.ACTION_DOWN || pressed;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float share = alpha / 255f;
        int textColor = Theme.multAlpha(share, Theme.getColor(Theme.key_textBlack));
        int accent = Theme.multAlpha(share, Theme.getColor(Theme.key_buttonBackground));
        float y = bounds.top + AndroidUtilities.dp(12);
        titlePaint.setColor(textColor);
        descriptionPaint.setColor(Theme.multAlpha(share, Theme.getColor(Theme.key_textGray)));
        canvas.save();
        // The layouts are as wide as the text width and centre their lines, so centring the layout
        // box centres the text. The description shares this x.
        canvas.translate(bounds.centerX() - titleLayout.getWidth() / 2f, y);
        titleLayout.draw(canvas);
        canvas.translate(0, titleLayout.getHeight() + AndroidUtilities.dp(4));
        descriptionLayout.draw(canvas);
        canvas.restore();
        updateButtonRect();
        // The pressed state lays a 0x22000000 black tint over the accent colour.
        buttonBackground.setColor(pressed ? Theme.blendOver(accent, 0x22000000) : accent);
        float radius = AndroidUtilities.dp(8);
        canvas.drawRoundRect(buttonRect, radius, radius, buttonBackground);
        buttonPaint.setColor(Theme.multAlpha(share, Theme.getColor(Theme.key_buttonText)));
        canvas.save();
        // Centres the button's layout box both ways in the rectangle; its centred alignment then
        // centres the line itself.
        canvas.translate(buttonRect.centerX() - buttonLayout.getWidth() / 2f, buttonRect.centerY() - buttonLayout.getHeight() / 2f);
        buttonLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // The alpha is applied in draw as a share: for example, 128 gives about 0.5 times each
        // colour's own alpha.
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        titlePaint.setColorFilter(colorFilter);
        descriptionPaint.setColorFilter(colorFilter);
        buttonPaint.setColorFilter(colorFilter);
        buttonBackground.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the drawable paints only parts of its bounds and its colours can
        // carry alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
