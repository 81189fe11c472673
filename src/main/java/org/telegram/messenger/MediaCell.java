package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CellPart;
import org.telegram.ui.Components.EmojiGroup;
import org.telegram.ui.Components.SpanStyle;
import org.telegram.ui.Components.StyleSpan;

/**
 * One laid-out text of a rich message block. It draws the text at ({@link #baseOffsetX} +
 * {@link #offsetX}, {@link #offsetY}) of its block, in the message's text colour, with hidden
 * spoilers as tinted boxes, and handles taps: a link opens, a hidden spoiler shows, an inline
 * button acts.
 */
public class MediaCell implements CellPart {
    public final RichMessageLayout layout;
    public StaticLayout textLayout;
    /** The view the text is drawn in while its block is attached. */
    public View view;
    public EmojiGroup emojiGroup;
    /** Set while only part of the text shows (a collapsed quote). */
    public boolean clipped;
    /** The link under the finger, from its press until it lifts. */
    public ClickableSpan pressedLink;
    /** The hidden spoiler or inline button under the finger, from its press until it lifts. */
    public Object pressedSpan;
    public int baseOffsetX;
    public int offsetX;
    public int offsetY;
    /** How strong the text colour is drawn, 0 to 1. */
    public float textAlpha = 1f;

    private final Path linkPath = new Path();
    private final Paint linkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MediaCell(RichMessageLayout layout, StaticLayout textLayout) {
        this.layout = layout;
        this.textLayout = textLayout;
    }

    /** {@code text} laid out in lines of at most {@code width} pixels. */
    public static StaticLayout buildLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width))
                .setAlignment(alignment)
                .setIncludePad(false)
                .build();
    }

    @Override
    public Layout getLayout() {
        return textLayout;
    }

    /** The width of the widest line, trailing spaces left out. */
    public int getTextWidth() {
        float width = 0;
        for (int i = 0; i < textLayout.getLineCount(); i++) {
            width = Math.max(width, textLayout.getLineMax(i));
        }
        return (int) Math.ceil(width);
    }

    public int getHeight() {
        return textLayout.getHeight();
    }

    /** Where the text starts, from the left of its block. */
    public int getLeft() {
        return baseOffsetX + offsetX;
    }

    public void draw(Canvas canvas) {
        TextPaint paint = textLayout.getPaint();
        int color = Theme.getColor(layout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, layout.theme);
        paint.setColor(Theme.multAlpha(textAlpha, color));
        paint.linkColor = layout.textPaint.linkColor;
        canvas.save();
        canvas.translate(getLeft(), offsetY);
        if (textLayout.getText() instanceof Spanned) {
            Spanned text = (Spanned) textLayout.getText();
            // A hidden spoiler shows as a tinted box, a pressed link on a tint of the link colour.
            for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
                if ((span.style.fontBits & SpanStyle.FLAG_SPOILER) != 0) {
                    textLayout.getSelectionPath(text.getSpanStart(span), text.getSpanEnd(span), linkPath);
                    linkPaint.setColor(Theme.multAlpha(0.25f, paint.getColor()));
                    canvas.drawPath(linkPath, linkPaint);
                }
            }
            if (pressedLink != null) {
                textLayout.getSelectionPath(text.getSpanStart(pressedLink), text.getSpanEnd(pressedLink), linkPath);
                linkPaint.setColor(Theme.multAlpha(0.2f, paint.linkColor));
                canvas.drawPath(linkPath, linkPaint);
            }
        }
        textLayout.draw(canvas);
        canvas.restore();
    }

    /** Handles a touch in block coordinates; true while it presses something of this text. */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        Object hit = spanAt(event.getX() - getLeft(), event.getY() - offsetY);
        if (action == MotionEvent.ACTION_DOWN) {
            if (hit instanceof ClickableSpan) {
                pressedLink = (ClickableSpan) hit;
            } else {
                pressedSpan = hit;
            }
            invalidate();
            return hit != null;
        }
        if (pressedLink == null && pressedSpan == null) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (pressedLink != null && hit == pressedLink) {
                pressedLink.onClick(view);
            } else if (pressedSpan instanceof ButtonSpan && hit == pressedSpan) {
                ((ButtonSpan) pressedSpan).onClick(view);
            } else if (pressedSpan instanceof StyleSpan && hit == pressedSpan) {
                ((StyleSpan) pressedSpan).style.fontBits &= ~SpanStyle.FLAG_SPOILER;
            }
            pressedLink = null;
            pressedSpan = null;
        } else if (action == MotionEvent.ACTION_CANCEL || hit != (pressedLink != null ? pressedLink : pressedSpan)) {
            // A cancel, or a finger that slid off what it pressed, drops the press.
            pressedLink = null;
            pressedSpan = null;
        }
        invalidate();
        return true;
    }

    /**
     * The inline button, hidden spoiler or link at (x, y) of the text, in that order of precedence;
     * null when there is none or the point is off the text.
     */
    public Object spanAt(float x, float y) {
        if (!(textLayout.getText() instanceof Spanned) || y < 0 || y >= textLayout.getHeight()) {
            return null;
        }
        int line = textLayout.getLineForVertical((int) y);
        if (x < textLayout.getLineLeft(line) || x > textLayout.getLineRight(line)) {
            return null;
        }
        int offset = textLayout.getOffsetForHorizontal(line, x);
        Spanned text = (Spanned) textLayout.getText();
        Object link = null;
        Object spoiler = null;
        for (Object span : text.getSpans(Math.max(0, offset - 1), Math.min(text.length(), offset + 1), Object.class)) {
            if (!covers(text, span, line, x)) {
                continue;
            }
            if (span instanceof ButtonSpan) {
                return span;
            } else if (span instanceof StyleSpan && (((StyleSpan) span).style.fontBits & SpanStyle.FLAG_SPOILER) != 0) {
                spoiler = span;
            } else if (span instanceof ClickableSpan) {
                link = span;
            }
        }
        return spoiler != null ? spoiler : link;
    }

    /** Whether x on {@code line} lies over the part of {@code span} that is on that line. */
    private boolean covers(Spanned text, Object span, int line, float x) {
        int start = Math.max(text.getSpanStart(span), textLayout.getLineStart(line));
        int end = Math.min(text.getSpanEnd(span), textLayout.getLineEnd(line));
        if (end <= start) {
            return false;
        }
        float a = textLayout.getPrimaryHorizontal(start);
        float b = end == textLayout.getLineEnd(line) ? textLayout.getLineRight(line) : textLayout.getPrimaryHorizontal(end);
        return x >= Math.min(a, b) && x <= Math.max(a, b);
    }

    private void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }
}
