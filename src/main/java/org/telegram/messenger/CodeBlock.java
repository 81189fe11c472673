/*
 * Builds a code block as one MediaCell holding the code, with an optional language label above it,
 * all inside a rounded tinted box. Positions are fixed in the constructor: top padding, a 4dp
 * outer gap, 8dp inside the box, then the label and a 4dp gap before the code. getHeight and draw
 * rely on these offsets. Passing the previous layout's block lets an unchanged block skip
 * rebuilding its StaticLayout.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CellPart;

/**
 * Preformatted text in a fixed-width font on a tinted box, under the name of its language when it
 * has one. A block that shows the same source at the same width and text size as a code block
 * of the previous layout takes over its laid-out text instead of laying it out again.
 */
public final class CodeBlock extends BaseMessageCell {
    /**
     * Plain text of the code, kept so the next layout's block can compare against it.
     */
    public final String sourceText;
    public final String language;
    public final MediaCell textCell;
    /** The name of the language, or null. */
    public final StaticLayout languageLayout;
    /**
     * Width for the code and the label: the content width less 10dp on each side, but at least 1.
     */
    public final int innerWidth;

    private final TextPaint codePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CodeBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockPreformatted block, CodeBlock previous) {
        super(layout, padding, availableWidth);
        sourceText = RichMessageLayout.getPlainText(block.text);
        language = block.language;
        innerWidth = Math.max(1, getContentWidth() - AndroidUtilities.dp(20));
        codePaint.setTypeface(Typeface.MONOSPACE);
        codePaint.setTextSize(AndroidUtilities.dp(layout.fontSize - 2));
        StaticLayout text;
        // Reuse needs equal plain text, inner width and text size. The new cell then shares the
        // previous block's StaticLayout object.
        if (previous != null && previous.sourceText.equals(sourceText) && previous.innerWidth == innerWidth && previous.codePaint.getTextSize() == codePaint.getTextSize()) {
            text = previous.textCell.textLayout;
        } else {
            // Otherwise the code is laid out afresh from the block's rich text, using the
            // fixed-width paint.
            text = MediaCell.buildLayout(layout.buildText(block.text, 0), codePaint, innerWidth, Layout.Alignment.ALIGN_NORMAL);
        }
        textCell = new MediaCell(layout, text);
        textCell.baseOffsetX = padding.left + AndroidUtilities.dp(10);
        // Top padding, plus 4dp outside the box and 8dp inside it.
        int y = padding.top + AndroidUtilities.dp(4 + 8);
        if (!TextUtils.isEmpty(language)) {
            TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            labelPaint.setTypeface(AndroidUtilities.bold());
            labelPaint.setTextSize(AndroidUtilities.dp(layout.fontSize - 3));
            languageLayout = MediaCell.buildLayout(language, labelPaint, innerWidth, Layout.Alignment.ALIGN_NORMAL);
            y += languageLayout.getHeight() + AndroidUtilities.dp(4);
        } else {
            languageLayout = null;
        }
        textCell.offsetY = y;
    }

    @Override
    public int getHeight() {
        // 4dp apart from the blocks around, 8dp inside the box.
        return textCell.offsetY + textCell.getHeight() + AndroidUtilities.dp(8 + 4) + padding.bottom;
    }

    @Override
    public int getWidth() {
        // Width is the wider of the code and the label's single line, plus 10dp of inner space on
        // each side.
        int width = Math.max(textCell.getTextWidth(), languageLayout != null ? (int) Math.ceil(languageLayout.getLineWidth(0)) : 0);
        return padding.left + AndroidUtilities.dp(20) + width + padding.right;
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
        // The box is a faint tint of a text colour: the outgoing one for a channel post, otherwise
        // the incoming one.
        int color = Theme.getColor(pageLayout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, pageLayout.theme);
        backgroundPaint.setColor(Theme.multAlpha(0.08f, color));
        // The box spans the content width between the side paddings and stops 4dp short of the
        // block's top and bottom.
        rect.set(padding.left, padding.top + AndroidUtilities.dp(4), pageLayout.contentWidth - padding.right, getHeight() - padding.bottom - AndroidUtilities.dp(4));
        float radius = AndroidUtilities.dp(6);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (languageLayout != null) {
            // The label's colour is set on each draw, so it follows the current link colour.
            languageLayout.getPaint().setColor(pageLayout.textPaint.linkColor);
            canvas.save();
            // The label is drawn at the code's left edge, at the same y where the constructor
            // began placing it.
            canvas.translate(textCell.baseOffsetX, padding.top + AndroidUtilities.dp(4 + 8));
            languageLayout.draw(canvas);
            canvas.restore();
        }
        textCell.draw(canvas);
        drawMarker(canvas, textCell.offsetY + textCell.textLayout.getLineBaseline(0));
    }
}
