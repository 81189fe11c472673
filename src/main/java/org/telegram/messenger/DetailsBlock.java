package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.view.MotionEvent;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CellPart;

/**
 * The header of a details block: an arrow and the title, over a thin line. The blocks it holds
 * follow it in the layout and show only while it is open; a tap on the header opens or closes it.
 * The arrow sits in the first 53dp from the bubble's edge ({@link #arrowOffset} less the layout's
 * left inset); the title starts after them.
 */
public final class DetailsBlock extends BaseMessageCell {
    public final TL_iv.pageBlockDetails details;
    public final MediaCell titleCell;
    public boolean open;
    public boolean wasOpen;
    /** The left of the arrow's area before the layout's left inset. */
    public int arrowOffset;
    /** While a transition runs, the window the held blocks are drawn in. */
    public float clipTop;
    public float clipBottom = Float.MAX_VALUE;

    private boolean pressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();

    public DetailsBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockDetails details, CharSequence title) {
        super(layout, padding, availableWidth);
        this.details = details;
        open = wasOpen = details.open;
        arrowOffset = padding.left;
        titleCell = new MediaCell(layout, MediaCell.buildLayout(title, layout.textPaint, getContentWidth() - AndroidUtilities.dp(43), Layout.Alignment.ALIGN_NORMAL));
        titleCell.baseOffsetX = padding.left;
        titleCell.offsetX = AndroidUtilities.dp(53) + (arrowOffset - layout.leftInset) - titleCell.baseOffsetX;
        titleCell.offsetY = padding.top + AndroidUtilities.dp(11);
    }

    @Override
    public int getHeight() {
        return titleCell.offsetY + titleCell.getHeight() + AndroidUtilities.dp(11) + padding.bottom;
    }

    @Override
    public int getWidth() {
        return titleCell.getLeft() + titleCell.getTextWidth() + padding.right;
    }

    @Override
    public CellPart[] getTextCells() {
        return new CellPart[]{titleCell};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titleCell.onTouchEvent(event)) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = true;
            return true;
        }
        if (!pressed) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            pressed = false;
            relayoutAnimated(() -> open = !open);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pressed = false;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        int color = Theme.getColor(pageLayout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, pageLayout.theme);
        titleCell.draw(canvas);
        // The arrow points right while closed and down while open, turning with the transition.
        float turn = pageLayout.transitioning || pageLayout.transitionPending
                ? AndroidUtilities.lerp(wasOpen ? 1f : 0f, open ? 1f : 0f, pageLayout.lastProgress) : open ? 1f : 0f;
        float cx = arrowOffset - pageLayout.leftInset + AndroidUtilities.dp(26);
        float cy = titleCell.offsetY + titleCell.textLayout.getLineBottom(0) / 2f;
        float size = AndroidUtilities.dp(5);
        canvas.save();
        canvas.rotate(90 * turn, cx, cy);
        arrowPath.rewind();
        arrowPath.moveTo(cx - size / 2, cy - size);
        arrowPath.lineTo(cx + size / 2, cy);
        arrowPath.lineTo(cx - size / 2, cy + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AndroidUtilities.dpf2(1.5f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Theme.multAlpha(0.6f, color));
        canvas.drawPath(arrowPath, paint);
        canvas.restore();
        drawDivider(pageLayout, canvas, getHeight() - padding.bottom, paint, color);
    }

    @Override
    public void finishTransition() {
        super.finishTransition();
        wasOpen = open;
    }

    /** Draws a hairline across the whole bubble with its bottom at y. */
    static void drawDivider(RichMessageLayout layout, Canvas canvas, float y, Paint paint, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Theme.multAlpha(0.15f, color));
        canvas.drawRect(-layout.leftInset, y - Math.max(1, AndroidUtilities.dp(1) / 2), layout.contentWidth + layout.rightInset, y, paint);
    }
}
