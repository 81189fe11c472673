package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ClickableItem;
import org.telegram.ui.RichMessageListener;
import org.telegram.ui.Cells.CellPart;

/**
 * One block of a rich message, as {@link RichMessageLayout} lays it out: it sits at {@link #top}
 * of the message content, {@link #getHeight()} tall, and draws itself with the canvas moved to that
 * top. {@link #padding} holds its indents (left, right) and spacing (top, bottom); it may use
 * {@link #availableWidth} pixels. A block in a list draws its bullet, number or checkbox in the
 * {@link #bulletWidth} pixels before its text.
 */
public abstract class BaseMessageCell {
    public final RichMessageLayout pageLayout;
    /** {@link #pageLayout} under the name some blocks read. */
    public final RichMessageLayout layout;
    public final Rect padding;
    /** {@link #padding} under the name some blocks read. */
    public final Rect bounds;
    public final int availableWidth;
    /** {@link #availableWidth} under the name some blocks read. */
    public final int maxWidth;
    /** The view the block is drawn in, while attached. */
    public View attachedView;
    /** {@link #attachedView} under the names some blocks read; attach and detach keep them the same. */
    public View parentView;
    public View hostView;
    public RichMessageListener listener;
    /** The nearest details block that holds this one; it shows only while that is open. */
    public DetailsBlock parentDetails;

    /** Position of the block's content (its padding's top left) and its index, from setPosition. */
    public int blockX;
    public int blockY;
    public int blockIndex;
    public int blockWidth;
    /** Where the block was before the running transition. */
    public int fromBlockX;
    public int fromBlockWidth;

    /** Top and height in the content, now and before the running transition. */
    public int top;
    public int height;
    public int prevTop;
    public int prevHeight;
    public boolean visible = true;
    public boolean wasVisible = true;

    /** List nesting: 0 outside lists. */
    public int listDepth;
    public boolean ordered;
    public boolean hasCheckbox;
    public boolean checked;
    public int bulletWidth;
    public String bullet;
    public CheckBox checkBox;
    public TL_iv.PageListItem checkItem;

    /** String resources that describe the block, and the group it starts, to accessibility. */
    public int accessibilityRes;
    public int groupAccessibilityRes;

    private TextPaint markerPaint;
    private Paint checkPaint;
    private Path checkPath;

    /** The checkbox of a list item. */
    public static final class CheckBox {
        public boolean attachedToWindow;
        public final boolean checked;

        public CheckBox(boolean checked) {
            this.checked = checked;
        }
    }

    protected BaseMessageCell(RichMessageLayout pageLayout, Rect padding, int availableWidth) {
        this.pageLayout = pageLayout;
        this.layout = pageLayout;
        this.padding = padding;
        this.bounds = padding;
        this.availableWidth = availableWidth;
        this.maxWidth = availableWidth;
    }

    public abstract int getHeight();

    /** How wide the block wants the message to be: all the width it may use, unless it says less. */
    public int getWidth() {
        return availableWidth;
    }

    /**
     * The least width the block's content needs; by default what {@link #getRequiredWidth()} (its
     * other spelling) says.
     */
    public int getMinWidth() {
        return getRequiredWidth();
    }

    public int getRequiredWidth() {
        return measureWidth();
    }

    /** The block's width as measured: by default {@link #getWidth()}. */
    public int measureWidth() {
        return getWidth();
    }

    /** The block's index in the message, from setPosition; {@link #getBlockTag()} is its other spelling. */
    public int getBlockIndex() {
        return blockIndex;
    }

    public int getBlockTag() {
        return getBlockIndex();
    }

    /** Whether a seek bar of the block is being dragged. */
    public boolean isWaveformActive() {
        return false;
    }

    /**
     * While the user drags a control of the block, the views around the one it is drawn in must not
     * take the touch over (a list would scroll instead).
     */
    public void setInteracting(boolean interacting) {
        if (attachedView != null && attachedView.getParent() != null) {
            attachedView.getParent().requestDisallowInterceptTouchEvent(interacting);
        }
    }

    /** The width left for content between the indents. */
    public int getContentWidth() {
        return Math.max(1, availableWidth - padding.left - padding.right);
    }

    /** Whether the block shows: always, unless a details block it is in is closed. */
    public boolean isVisible() {
        return parentDetails == null || parentDetails.open && parentDetails.isVisible();
    }

    public void setPosition(int x, int y, int index) {
        blockX = x;
        blockY = y;
        blockIndex = index;
        blockWidth = getWidth();
    }

    /** The texts of the block, in reading order; null when it has none. */
    public CellPart[] getTextCells() {
        return null;
    }

    /** Handles a touch in block coordinates; true keeps the following events coming here. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** Draws the block with the canvas at its top; by default through {@link #onDraw}, its other spelling. */
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    public void onDraw(Canvas canvas) {
    }

    /** Draws the block with {@code filter} over all of it. */
    public void drawWithFilter(Canvas canvas, ColorFilter filter) {
        Paint layerPaint = new Paint();
        layerPaint.setColorFilter(filter);
        int save = canvas.saveLayer(null, layerPaint);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    /** The scale the block draws at; 1 unless something in it is pressed. */
    public float getScale() {
        return 1f;
    }

    public void attach(View view) {
        attachedView = view;
        parentView = view;
        hostView = view;
        onAttachToWindow();
        onAttachedChanged(true);
        if (checkBox != null) {
            checkBox.attachedToWindow = true;
        }
        CellPart[] cells = getTextCells();
        if (cells != null) {
            for (CellPart cell : cells) {
                if (cell instanceof MediaCell) {
                    ((MediaCell) cell).view = view;
                }
            }
        }
    }

    /**
     * The block now has its view: it binds what it draws to it and starts listening for what it
     * shows. By default through {@link #onDetached()}, the spelling some blocks use.
     */
    public void onAttachToWindow() {
        onDetached();
    }

    public void onDetached() {
    }

    /** The block got ({@code attached}) or is about to lose its view. */
    public void onAttachedChanged(boolean attached) {
    }

    /**
     * The block is losing its view: it stops listening. By default through {@link #onRecycle()},
     * the spelling some blocks use.
     */
    public void onDetachFromWindow() {
        onRecycle();
    }

    public void onRecycle() {
    }

    public void detach() {
        onAttachedChanged(false);
        onDetachFromWindow();
        parentView = null;
        hostView = null;
        CellPart[] cells = getTextCells();
        if (cells != null) {
            for (CellPart cell : cells) {
                if (cell instanceof MediaCell) {
                    ((MediaCell) cell).view = null;
                }
            }
        }
    }

    /** Takes the current place as the start of the next transition. */
    public void finishTransition() {
        prevTop = top;
        prevHeight = height;
        wasVisible = visible;
        fromBlockX = blockX;
        fromBlockWidth = blockWidth;
    }

    /** Adds the links of the block's texts, with their bounds in the message content. */
    public void collectHandles(ArrayList<ClickableItem> out) {
        CellPart[] cells = getTextCells();
        if (cells == null) {
            return;
        }
        for (CellPart part : cells) {
            if (!(part instanceof MediaCell) || !(part.getLayout().getText() instanceof Spanned)) {
                continue;
            }
            MediaCell cell = (MediaCell) part;
            Layout layout = cell.textLayout;
            Spanned text = (Spanned) layout.getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                int start = text.getSpanStart(span);
                int line = layout.getLineForOffset(start);
                int endLine = layout.getLineForOffset(text.getSpanEnd(span));
                float left = cell.getLeft() + (line == endLine ? Math.min(layout.getPrimaryHorizontal(start), layout.getPrimaryHorizontal(text.getSpanEnd(span))) : layout.getLineLeft(line));
                float right = cell.getLeft() + (line == endLine ? Math.max(layout.getPrimaryHorizontal(start), layout.getPrimaryHorizontal(text.getSpanEnd(span))) : layout.getLineRight(line));
                RectF bounds = new RectF(left, top + cell.offsetY + layout.getLineTop(line), right, top + cell.offsetY + layout.getLineBottom(endLine));
                out.add(new ClickableItem(text.subSequence(start, text.getSpanEnd(span)), bounds, () -> span.onClick(attachedView)));
            }
        }
    }

    /** Sets the bullet or number drawn before the text of a list item. */
    public void setBullet(String bullet) {
        this.bullet = bullet;
    }

    /** Gives a list item its checkbox, checked or not. */
    public void setCheckbox(TL_iv.PageListItem item, boolean checked) {
        checkItem = item;
        checkBox = new CheckBox(checked);
        checkBox.attachedToWindow = attachedView != null;
    }

    /**
     * Draws the list marker for a text whose first line has its baseline at {@code baseline} of
     * the block: the bullet or number and the checkbox, ending 6dp before the text (after it, for
     * right-to-left messages).
     */
    protected void drawMarker(Canvas canvas, int baseline) {
        if (bullet == null && checkBox == null) {
            return;
        }
        if (markerPaint == null) {
            markerPaint = new TextPaint(pageLayout.textPaint);
            markerPaint.setTypeface(ordered ? AndroidUtilities.bold() : null);
        }
        int color = Theme.getColor(pageLayout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, pageLayout.theme);
        markerPaint.setColor(color);
        boolean rtl = pageLayout.isRtl();
        // The marker's edge next to the text; it grows away from the text.
        float edge = rtl ? availableWidth - padding.right + AndroidUtilities.dp(6) : padding.left - AndroidUtilities.dp(6);
        if (checkBox != null) {
            int box = AndroidUtilities.dp(16);
            float boxLeft = rtl ? edge : edge - box;
            float boxTop = baseline - box + AndroidUtilities.dp(2);
            drawCheckBox(canvas, boxLeft, boxTop, box, color);
            edge = rtl ? edge + box + AndroidUtilities.dp(4) : edge - box - AndroidUtilities.dp(4);
        }
        if (bullet != null) {
            float width = markerPaint.measureText(bullet);
            canvas.drawText(bullet, rtl ? edge : edge - width, baseline, markerPaint);
        }
    }

    private void drawCheckBox(Canvas canvas, float left, float top, int size, int color) {
        if (checkPaint == null) {
            checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            checkPaint.setStrokeCap(Paint.Cap.ROUND);
            checkPaint.setStrokeJoin(Paint.Join.ROUND);
            checkPath = new Path();
        }
        RectF rect = new RectF(left, top, left + size, top + size);
        float radius = AndroidUtilities.dp(4);
        checkPaint.setStrokeWidth(AndroidUtilities.dpf2(1.5f));
        if (checkBox.checked) {
            checkPaint.setStyle(Paint.Style.FILL);
            checkPaint.setColor(pageLayout.textPaint.linkColor);
            canvas.drawRoundRect(rect, radius, radius, checkPaint);
            checkPaint.setStyle(Paint.Style.STROKE);
            checkPaint.setColor(0xffffffff);
            checkPath.rewind();
            checkPath.moveTo(left + size * 0.25f, top + size * 0.52f);
            checkPath.lineTo(left + size * 0.43f, top + size * 0.7f);
            checkPath.lineTo(left + size * 0.76f, top + size * 0.33f);
            canvas.drawPath(checkPath, checkPaint);
        } else {
            checkPaint.setStyle(Paint.Style.STROKE);
            checkPaint.setColor(Theme.multAlpha(0.5f, color));
            canvas.drawRoundRect(rect, radius, radius, checkPaint);
        }
    }

    /**
     * Makes {@code change} to this block and lays the message out again, keeping the old places
     * as the start of a transition; the view lays itself out and redraws.
     */
    protected void relayoutAnimated(Runnable change) {
        for (int i = 0; i < pageLayout.blocks.size(); i++) {
            pageLayout.blocks.get(i).finishTransition();
        }
        change.run();
        pageLayout.updateTextPositions();
        pageLayout.transitionPending = true;
        if (attachedView != null) {
            attachedView.requestLayout();
            attachedView.invalidate();
        }
    }
}
