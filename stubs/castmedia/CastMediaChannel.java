package castmedia;

/** Stands for the cast library's media control channel (not served here). */
public class CastMediaChannel {
}
