package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.telegram.ui.ActionBar.Theme;

/**
 * A media block whose media this build does not load: a faint rounded box keeps the media's place,
 * as wide as the message and {@link #placeholderHeight} high.
 */
public abstract class MediaBlock extends BaseMessageCell {
    public final int placeholderHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    protected MediaBlock(RichMessageLayout layout, Rect padding, int availableWidth, int placeholderHeight) {
        super(layout, padding, availableWidth);
        this.placeholderHeight = placeholderHeight;
    }

    /** The height of a picture placeholder: 9/16 of the width between the indents. */
    static int pictureHeight(Rect padding, int availableWidth) {
        return Math.max(1, availableWidth - padding.left - padding.right) * 9 / 16;
    }

    @Override
    public int getHeight() {
        return padding.top + AndroidUtilities.dp(4) + placeholderHeight + AndroidUtilities.dp(4) + padding.bottom;
    }

    @Override
    public void draw(Canvas canvas) {
        int color = Theme.getColor(pageLayout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, pageLayout.theme);
        paint.setColor(Theme.multAlpha(0.08f, color));
        rect.set(padding.left, padding.top + AndroidUtilities.dp(4), pageLayout.contentWidth - padding.right, padding.top + AndroidUtilities.dp(4) + placeholderHeight);
        float radius = AndroidUtilities.dp(6);
        canvas.drawRoundRect(rect, radius, radius, paint);
        drawMarker(canvas, padding.top + AndroidUtilities.dp(20));
    }
}
