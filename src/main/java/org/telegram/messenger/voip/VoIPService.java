package org.telegram.messenger.voip;

/** The running call: whether its microphone is muted. */
public class VoIPService {
    public boolean micMute;

    /** Applies on the UI thread whether the call's microphone is muted. */
    public static void u0(VoIPService service, boolean mute) {
        service.micMute = mute;
    }
}
