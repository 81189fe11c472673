package org.telegram.messenger;

import android.graphics.Rect;
import android.text.Layout;

/** A pull quote: a centred quote with an optional source; the layout draws its background and marks. */
public final class PullQuoteBlock extends CaptionedTextBlock {
    public PullQuoteBlock(RichMessageLayout layout, Rect padding, int availableWidth, CharSequence text, CharSequence caption, Layout.Alignment alignment) {
        super(layout, padding, availableWidth, text, caption, alignment);
    }
}
