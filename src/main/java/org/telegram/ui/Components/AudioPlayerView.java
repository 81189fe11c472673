package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.MessageObject;

/** The player bar of the playing audio: where it is and how long it is, in seconds. */
public class AudioPlayerView extends FrameLayout {
    public int currentSeconds;
    public int totalSeconds;

    public AudioPlayerView(Context context) {
        super(context);
    }

    /** Shows how far {@code messageObject} has played. */
    public void updateProgress(MessageObject messageObject, boolean animated) {
        currentSeconds = Math.round(messageObject.audioProgress * totalSeconds);
        invalidate();
    }
}
