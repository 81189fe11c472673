/*
 * Turns a formula's source into one centred text cell that measures, draws and handles touches for
 * the whole block. The constructor tries to render the source as an image. If that works, the
 * image is scaled down to the content width and carried by a one-character span. If not, the raw
 * source is laid out in a monospaced font. Height adds 6 dp of space above and below the cell, and
 * a marker is drawn level with its first line.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.MotionEvent;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CellPart;
import org.telegram.ui.Cells.MathSourceSpan;
import org.telegram.ui.Components.MathSpan;

import richtext.MathImage;

/**
 * A formula on its own lines, centred: its LaTeX source rendered in the display style and scaled
 * down to fit the width, or, where it cannot be rendered, the source itself in a fixed-width font.
 */
public final class MathBlock extends BaseMessageCell {
    public final TL_iv.pageBlockMath block;
    public final MediaCell textCell;
    /** Whether the formula is drawn as an image rather than as its source. */
    public final boolean rendered;

    public MathBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockMath block) {
        super(layout, padding, availableWidth);
        this.block = block;
        // A missing source is rendered as an empty string, so later steps never see null.
        String source = block.source != null ? block.source : "";
        // A null image from the renderer is the only case that selects the plain-source fallback.
        MathImage image = MathImage.render(source, AndroidUtilities.dp(layout.fontSize + 6), false);
        rendered = image != null;
        if (rendered) {
            int width = image.width;
            int height = image.height;
            int depth = image.depth;
            int maxWidth = getContentWidth();
            // Shrinks the image in proportion, depth included, so the baseline stays in place. For
            // example, width 600, height 90, depth 20 with maxWidth 300 gives 300, 45 and 10;
            // integer division rounds down.
            if (width > maxWidth) {
                height = height * maxWidth / width;
                depth = depth * maxWidth / width;
                width = maxWidth;
            }
            // A single space carries both spans: the image span draws it, and MathSourceSpan keeps
            // the source on that same character.
            SpannableStringBuilder text = new SpannableStringBuilder(" ");
            text.setSpan(new MathSpan(null, image.bitmap, width, height, Theme.getColor(Theme.key_mathText, layout.theme), depth), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new MathSourceSpan(source), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textCell = new MediaCell(layout, MediaCell.buildLayout(text, layout.textPaint, getContentWidth(), Layout.Alignment.ALIGN_CENTER));
        } else {
            TextPaint sourcePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            sourcePaint.setTypeface(Typeface.MONOSPACE);
            sourcePaint.setTextSize(AndroidUtilities.dp(layout.fontSize - 2));
            textCell = new MediaCell(layout, MediaCell.buildLayout(source, sourcePaint, getContentWidth(), Layout.Alignment.ALIGN_CENTER));
        }
        textCell.baseOffsetX = padding.left;
        textCell.offsetY = padding.top + AndroidUtilities.dp(6);
    }

    @Override
    public int getHeight() {
        // The 6 dp added here matches the 6 dp top gap set in the constructor.
        return textCell.offsetY + textCell.getHeight() + AndroidUtilities.dp(6) + padding.bottom;
    }

    @Override
    public int getWidth() {
        return padding.left + textCell.getTextWidth() + padding.right;
    }

    @Override
    public CellPart[] getTextCells() {
        return new CellPart[]{textCell};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return textCell.onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        textCell.draw(canvas);
        drawMarker(canvas, textCell.offsetY + textCell.textLayout.getLineBaseline(0));
    }
}
