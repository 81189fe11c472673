package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A video shown inside a page or message, that may loop over a part of itself. */
public class EmbedVideoView extends FrameLayout {
    /** A part of the video that plays over and over, from {@link #startMs}. */
    public static class LoopRange {
        public final long startMs;
        public final long endMs;

        public LoopRange(long startMs, long endMs) {
            this.startMs = startMs;
            this.endMs = endMs;
        }
    }

    /** The player and the part it loops, or null for none. */
    public static class PlayerState {
        public VideoPlayer player;
        public LoopRange loopRange;
    }

    public final PlayerState playerState = new PlayerState();

    public EmbedVideoView(Context context) {
        super(context);
    }
}
