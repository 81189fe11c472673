package org.telegram.messenger;

import android.graphics.Rect;

/** What a bot thought before it answered: a text drawn faint. */
public final class ThinkingBlock extends RichTextBlock {
    public ThinkingBlock(RichMessageLayout layout, Rect padding, int availableWidth, CharSequence text) {
        super(layout, padding, availableWidth, text);
        textCell.textAlpha = 0.6f;
    }
}
