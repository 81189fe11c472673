package player;

/** Stands for media3's session token info of a controller (no member is used). */
public final class SessionInfo {
}
