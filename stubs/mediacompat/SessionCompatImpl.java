package mediacompat;

import android.media.session.MediaSession;

/** Stands for media-compat's session implementation over the platform's {@link MediaSession}. */
public final class SessionCompatImpl {
    public final MediaSession mediaSession;

    public SessionCompatImpl(MediaSession mediaSession) {
        this.mediaSession = mediaSession;
    }
}
