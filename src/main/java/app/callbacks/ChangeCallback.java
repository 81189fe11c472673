package app.callbacks;

/** Told that what a notifier watches has changed. */
public interface ChangeCallback extends Runnable {
}
