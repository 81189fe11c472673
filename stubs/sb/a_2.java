package sb;

/** Stands for a renamed handler of media3-session's session. */
public interface a_2 {
}
