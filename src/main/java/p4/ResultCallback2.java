package p4;

/** Called with one listener or value to act on. */
public interface ResultCallback2 {
    void invoke(Object obj);
}
