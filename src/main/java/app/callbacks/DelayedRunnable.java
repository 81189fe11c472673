package app.callbacks;

/** Work that a dialog's button runs once the dialog is answered. */
public interface DelayedRunnable extends Runnable {
}
