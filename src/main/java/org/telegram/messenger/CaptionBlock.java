package org.telegram.messenger;

import android.graphics.Rect;
import android.text.Layout;

/** The caption of a media block and its credit, 6dp under the media. */
public final class CaptionBlock extends CaptionedTextBlock {
    public CaptionBlock(RichMessageLayout layout, Rect padding, int availableWidth, CharSequence text, CharSequence credit) {
        super(layout, new Rect(padding.left, padding.top + AndroidUtilities.dp(6), padding.right, padding.bottom), availableWidth, text, credit, Layout.Alignment.ALIGN_NORMAL);
    }
}
