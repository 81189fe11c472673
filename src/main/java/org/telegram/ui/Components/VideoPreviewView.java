package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A video preview with a play button and a progress line that {@link #progressRunnable} moves while it plays. */
public class VideoPreviewView extends FrameLayout {
    /** The play / pause button. */
    public static class PlayButton {
        public boolean playing;

        public void setPlaying(boolean playing, boolean animated) {
            this.playing = playing;
        }
    }

    public final VideoPlayer player = new VideoPlayer();
    public final PlayButton playButton = new PlayButton();
    /** The video has started playing once. */
    public boolean hasStarted;
    /** Moves the progress line while the video plays. */
    public Runnable progressRunnable;

    public VideoPreviewView(Context context) {
        super(context);
    }
}
