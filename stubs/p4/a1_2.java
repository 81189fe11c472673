package p4;

/** Stands for media3-session's renamed session task: run for a controller with a sequence number, it gives a result. */
public interface a1_2 {
    Object g(d0_2 owner, v caller, int value);
}
