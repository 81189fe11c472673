package app.callbacks;

/** Told that the user confirmed, with what they entered. */
public interface ConfirmCallback {
    void onConfirm(Object result);
}
