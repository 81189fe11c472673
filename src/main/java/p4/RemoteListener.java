package p4;

/** Hears a position change and a selection change, each as two ints. */
public interface RemoteListener {
    void onPositionChanged(int first, int second);

    void onSelectionChanged(int first, int second);
}
