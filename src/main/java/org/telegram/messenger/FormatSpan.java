package org.telegram.messenger;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.telegram.ui.ActionBar.Theme;

/**
 * The look of a run of rich text, from the bits {@link RichMessageLayout#appendRichText} sets:
 * bold 0x10, italic 0x20, underline 0x40, strike 0x80, fixed width 0x100, subscript 0x800,
 * superscript 0x1000, marked 0x2000 (0x200 marks a date, which its own span colours). The low
 * four bits are the block style: headings 1-6 are larger and bold, the footer (7) and captions
 * (10, 11) smaller and fainter, a pull quote (12) larger and italic. {@link #url} tells that the
 * run lies inside a link, whose colour it then keeps.
 */
public class FormatSpan extends MetricAffectingSpan {
    public final RichMessageLayout layout;
    public final int flags;
    public final boolean url;

    public FormatSpan(RichMessageLayout layout, int flags, boolean url) {
        this.layout = layout;
        this.flags = flags;
        this.url = url;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    /** Sets the size, typeface, decorations and colour of this run on {@code paint}. */
    public void apply(TextPaint paint) {
        int blockStyle = flags & 0xf;
        boolean bold = (flags & 0x10) != 0;
        boolean italic = (flags & 0x20) != 0;
        boolean faint = false;
        int sizeDp = layout.fontSize;
        if (blockStyle >= 1 && blockStyle <= 6) {
            // Level 1 is 8dp larger than the text; level 6 is the text size, in bold.
            sizeDp += new int[]{8, 6, 4, 2, 1, 0}[blockStyle - 1];
            bold = true;
        } else if (blockStyle == 7 || blockStyle == 10 || blockStyle == 11) {
            sizeDp -= 2;
            faint = true;
        } else if (blockStyle == 12) {
            sizeDp += 2;
            italic = true;
        }
        boolean fixed = (flags & 0x100) != 0;
        float size = AndroidUtilities.dp(fixed ? sizeDp - 1 : sizeDp);
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        paint.setTypeface(Typeface.create(fixed ? Typeface.MONOSPACE : Typeface.DEFAULT, style));
        if ((flags & 0x800) != 0) {
            size *= 0.75f;
            paint.baselineShift += (int) (size * 0.3f);
        } else if ((flags & 0x1000) != 0) {
            size *= 0.75f;
            paint.baselineShift -= (int) (size * 0.5f);
        }
        paint.setTextSize(size);
        if ((flags & 0x40) != 0) {
            paint.setUnderlineText(true);
        }
        if ((flags & 0x80) != 0) {
            paint.setStrikeThruText(true);
        }
        if ((flags & 0x2000) != 0) {
            paint.bgColor = Theme.multAlpha(0.2f, paint.linkColor);
        }
        if (url) {
            paint.setColor(paint.linkColor);
        } else if (faint) {
            paint.setColor(Theme.multAlpha(0.6f, paint.getColor()));
        }
    }
}
