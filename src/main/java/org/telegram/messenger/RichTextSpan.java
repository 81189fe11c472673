package org.telegram.messenger;

import org.telegram.tgnet.tl.TL_iv;

/** Ties a built text to the rich text node it was built from and the style flags it was built with. */
public final class RichTextSpan {
    public final TL_iv.RichText text;
    public final int flags;

    public RichTextSpan(TL_iv.RichText text, int flags) {
        this.text = text;
        this.flags = flags;
    }
}
