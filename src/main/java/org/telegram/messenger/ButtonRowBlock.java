/*
 * Lays out, draws and handles touches for a row of page buttons inside a rich message. Labels are
 * read once from the row in the constructor. getWidth gives the row's natural width, and
 * buttonRect splits the drawn width evenly among the buttons. draw and onTouchEvent both use that
 * same split, so a touch hits the button drawn under it. The pressed button's index is the only
 * state kept between touch events, and draw reads it to shade that button.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.ActionBar.Theme;

/**
 * A row of buttons sharing the message's width, 40dp high and 6dp apart. A primary, danger or
 * success button is filled in its colour, a link button shows only its label, the others are
 * tinted. A tap does what the button says.
 */
public final class ButtonRowBlock extends BaseMessageCell {
    public final TL_iv.pageBlockButtonRow row;
    public final ArrayList<String> labels = new ArrayList<>();

    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Index of the button a touch went down on, or -1 when none; draw shades the button at this
     * index.
     */
    private int pressedIndex = -1;

    public ButtonRowBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockButtonRow row) {
        super(layout, padding, availableWidth);
        this.row = row;
        labelPaint.setTypeface(AndroidUtilities.bold());
        // Labels are 2dp smaller than the layout's font size.
        labelPaint.setTextSize(AndroidUtilities.dp(layout.fontSize - 2));
        for (TL_keyboard.PageButton button : row.buttons) {
            labels.add(RichMessageLayout.getPlainText(button.text));
        }
    }

    @Override
    public int getHeight() {
        return padding.top + AndroidUtilities.dp(6 + 40 + 6) + padding.bottom;
    }

    @Override
    public int getWidth() {
        // Natural width is each label plus 24dp of inner space, with 6dp between neighbours,
        // capped to the content width. Example at 1px per dp: labels of 50px and 70px give 6 + 74
        // + 94 = 174.
        int width = AndroidUtilities.dp(6) * Math.max(0, labels.size() - 1);
        for (String label : labels) {
            width += (int) Math.ceil(labelPaint.measureText(label)) + AndroidUtilities.dp(24);
        }
        return padding.left + Math.min(getContentWidth(), width) + padding.right;
    }

    /** Puts the bounds of button {@code index} into {@link #rect}. */
    private void buttonRect(int index) {
        int count = labels.size();
        float gap = AndroidUtilities.dp(6);
        // Buttons share the row equally, whatever their labels. With a 300px row, no padding and
        // three buttons, each is (300 - 12) / 3 = 96px wide, and the second starts at 96 + 6 =
        // 102.
        float width = (Math.max(pageLayout.contentWidth, getWidth()) - padding.left - padding.right - gap * (count - 1)) / count;
        float left = padding.left + index * (width + gap);
        // The button starts 6dp below the top padding and is 40dp tall, matching the 6 + 40 + 6 in
        // getHeight.
        rect.set(left, padding.top + AndroidUtilities.dp(6), left + width, padding.top + AndroidUtilities.dp(6 + 40));
    }

    private int buttonAt(float x, float y) {
        for (int i = 0; i < labels.size(); i++) {
            buttonRect(i);
            if (rect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int index = buttonAt(event.getX(), event.getY());
        // A down records the button under the finger, or -1 if it is on no button. A later up
        // counts as a tap only if it lands on that same button. Moving off the button, or a
        // cancel, drops the press.
        if (action == MotionEvent.ACTION_DOWN) {
            pressedIndex = index;
        } else if (pressedIndex < 0) {
            return false;
        } else if (action == MotionEvent.ACTION_UP) {
            if (index == pressedIndex) {
                ButtonSpan.press(row.buttons.get(index), attachedView);
            }
            pressedIndex = -1;
        } else if (action == MotionEvent.ACTION_CANCEL || index != pressedIndex) {
            pressedIndex = -1;
        }
        if (attachedView != null) {
            attachedView.invalidate();
        }
        // The row claims the gesture while a button is held, so a down that misses every button
        // returns false.
        return action != MotionEvent.ACTION_DOWN || pressedIndex >= 0;
    }

    @Override
    public void draw(Canvas canvas) {
        int link = pageLayout.textPaint.linkColor;
        float radius = AndroidUtilities.dp(8);
        for (int i = 0; i < labels.size(); i++) {
            TL_keyboard.RichButtonStyle style = row.buttons.get(i).style;
            // A button with no style gets a faint link tint. Primary fills with the link colour,
            // and danger and success use their fixed colours. A link style gets 0, which skips the
            // box so only the label shows.
            int fill = style == null ? Theme.multAlpha(0.12f, link)
                    : style.bg_primary ? link : style.bg_danger ? 0xffe15052 : style.bg_success ? 0xff58b43f
                    : style.link ? 0 : Theme.multAlpha(0.12f, link);
            int textColor = style != null && (style.bg_primary || style.bg_danger || style.bg_success) ? 0xffffffff : link;
            buttonRect(i);
            if (fill != 0) {
                // A pressed button is darkened by blending a fixed shade over its fill.
                backgroundPaint.setColor(i == pressedIndex ? Theme.blendOver(fill, 0x22000000) : fill);
                canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
            }
            labelPaint.setColor(textColor);
            // The label is cut with an ellipsis to fit 6dp inside each side and centred
            // horizontally. Its baseline is set so the middle of the glyphs sits on the box's
            // centre.
            CharSequence label = TextUtils.ellipsize(labels.get(i), labelPaint, rect.width() - AndroidUtilities.dp(12), TextUtils.TruncateAt.END);
            float width = labelPaint.measureText(label, 0, label.length());
            Paint.FontMetrics metrics = labelPaint.getFontMetrics();
            canvas.drawText(label, 0, label.length(), rect.centerX() - width / 2, rect.centerY() - (metrics.ascent + metrics.descent) / 2, labelPaint);
        }
    }
}
