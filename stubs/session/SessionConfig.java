package session;

/** Stands for media3's per-controller session configuration (no member is used). */
public final class SessionConfig {
}
