package p4;

/** Stands for media3-session's renamed creator of a mapping from a bundle. */
public interface q_2 {
}
