package p4;

/** Stands for media3-session's renamed library-browser callback. */
public interface i1_2 {
}
