package app.callbacks;

/** Work run when a view is attached to a window. */
public interface AttachRunnable extends Runnable {
}
