package org.telegram.messenger;

import android.graphics.Rect;

import org.telegram.tgnet.tl.TL_iv;

/** A voice or music file; it is not loaded in this build, so its 60dp row shows a placeholder. */
public final class AudioBlock extends MediaBlock {
    public final TL_iv.pageBlockAudio audio;

    public AudioBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockAudio audio) {
        super(layout, padding, availableWidth, AndroidUtilities.dp(60));
        this.audio = audio;
    }
}
