package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.telegram.ui.ActionBar.Theme;

/** A divider between blocks: a short line across the middle third of the message, 12dp from each side. */
public final class DividerBlock extends BaseMessageCell {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerBlock(RichMessageLayout layout, Rect padding, int availableWidth) {
        super(layout, padding, availableWidth);
    }

    @Override
    public int getHeight() {
        return padding.top + AndroidUtilities.dp(25) + padding.bottom;
    }

    @Override
    public int getWidth() {
        return padding.left + padding.right;
    }

    @Override
    public void draw(Canvas canvas) {
        int color = Theme.getColor(pageLayout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, pageLayout.theme);
        paint.setColor(Theme.multAlpha(0.2f, color));
        float width = pageLayout.contentWidth - padding.left - padding.right;
        float y = padding.top + AndroidUtilities.dp(12);
        canvas.drawRect(padding.left + width / 3, y, padding.left + width * 2 / 3, y + Math.max(1, AndroidUtilities.dp(1)), paint);
    }
}
