package drm;

import android.os.Looper;

import java.util.ArrayList;

import mediacommon.TrackFormat;

/** Stands for an exoplayer DRM session manager: its references, its playback looper and the sessions it hands out. */
public final class SessionManager {
    public int referenceCount;
    public Looper playbackLooper;
    public final ArrayList<SessionReference> references = new ArrayList<>();

    /** A session for {@code format} on {@code looper}; this stand-in plays clear content, so it is the format itself. */
    public Object acquireSession(Looper looper, Object eventDispatcher, TrackFormat format, boolean placeholder) {
        return format;
    }
}
