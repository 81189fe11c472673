package app.actions;

/** An action posted to run later on the UI thread; posting it again first removes the copy waiting. */
public interface PendingAction extends Runnable {
}
