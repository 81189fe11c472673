package app.ephemeral;

/** Told that the controller's ready state changed. */
public interface EphemeralCallback {
    void onStateChanged(boolean ready);
}
