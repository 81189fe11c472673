package org.telegram.messenger;

import android.graphics.Rect;

import org.telegram.tgnet.tl.TL_iv;

/** A file; it is not loaded in this build, so its 60dp row shows a placeholder. */
public final class DocumentBlock extends MediaBlock {
    public final TL_iv.pageBlockDocument document;

    public DocumentBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockDocument document) {
        super(layout, padding, availableWidth, AndroidUtilities.dp(60));
        this.document = document;
    }
}
