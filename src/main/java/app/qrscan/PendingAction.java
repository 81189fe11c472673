package app.qrscan;

/** An action that waits until its screen is ready for it. */
public interface PendingAction {
    void run();
}
