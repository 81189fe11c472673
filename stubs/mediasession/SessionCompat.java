package mediasession;

/** Stands for media-compat's session: {@link #impl} is its implementation. */
public final class SessionCompat {
    public final Object impl;

    public SessionCompat(Object impl) {
        this.impl = impl;
    }
}
