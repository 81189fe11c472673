package org.telegram.messenger.voip;

import android.media.AudioManager;

/** The audio routing of calls. */
public final class VoipAudioManager {

    private VoipAudioManager() {
    }

    /** Turns the speakerphone on or off; run off the UI thread, as the system call may block. */
    public static void setSpeakerphoneOn(AudioManager audioManager, boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    public static void e(AudioManager audioManager, boolean on) {
        setSpeakerphoneOn(audioManager, on);
    }
}
