package app.audio;

import android.media.AudioManager;

/** Hands audio focus changes to {@link #listener} on the thread it posts them to (DispatchTask kind 3). */
public class FocusChangeHandler {
    public final AudioManager.OnAudioFocusChangeListener listener;

    public FocusChangeHandler(AudioManager.OnAudioFocusChangeListener listener) {
        this.listener = listener;
    }
}
