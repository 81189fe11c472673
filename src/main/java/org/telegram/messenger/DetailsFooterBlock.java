package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.telegram.ui.ActionBar.Theme;

/** The end of an open details block: a thin line under the blocks it holds. */
public final class DetailsFooterBlock extends BaseMessageCell {
    private final Paint paint = new Paint();

    public DetailsFooterBlock(RichMessageLayout layout, Rect padding, int availableWidth) {
        super(layout, padding, availableWidth);
    }

    @Override
    public int getHeight() {
        return padding.top + AndroidUtilities.dp(8) + padding.bottom;
    }

    @Override
    public int getWidth() {
        return padding.left + padding.right;
    }

    @Override
    public void draw(Canvas canvas) {
        int color = Theme.getColor(pageLayout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, pageLayout.theme);
        DetailsBlock.drawDivider(pageLayout, canvas, getHeight() - padding.bottom, paint, color);
    }
}
