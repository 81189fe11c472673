package org.telegram.ui.Components;

import android.graphics.Rect;

import java.util.concurrent.atomic.AtomicInteger;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaBlock;
import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.tl.TL_iv;

/**
 * An embedded web page or widget. It reaches {@link #getHorizontalPadding()} into the bubble's
 * padding on each side; this build loads no embeds, so its place shows a placeholder.
 */
public class EmbedBlock extends MediaBlock {
    /** Hands each embed its own id. */
    public static final AtomicInteger idCounter = new AtomicInteger();

    public final TL_iv.pageBlockEmbed embed;
    public final int id;
    /** Whether it is the first block of the message. */
    public final boolean first;

    public EmbedBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockEmbed embed, boolean first) {
        super(layout, padding, availableWidth, Math.max(1, availableWidth - padding.left - padding.right) * 9 / 16);
        this.embed = embed;
        this.first = first;
        id = idCounter.incrementAndGet();
    }

    /** How far an embed reaches into the bubble's padding on each side. */
    public static int getHorizontalPadding() {
        return AndroidUtilities.dp(10);
    }
}
