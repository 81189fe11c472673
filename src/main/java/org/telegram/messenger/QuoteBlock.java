package org.telegram.messenger;

import android.graphics.Rect;
import android.text.Layout;

/** A quote and its optional source; the layout draws the quote's background and line behind it. */
public final class QuoteBlock extends CaptionedTextBlock {
    public QuoteBlock(RichMessageLayout layout, Rect padding, int availableWidth, CharSequence text, CharSequence caption, Layout.Alignment alignment) {
        super(layout, padding, availableWidth, text, caption, alignment);
    }
}
