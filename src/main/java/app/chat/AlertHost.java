package app.chat;

/** What a button of an alert acts on ({@link ButtonClickListener}). */
public interface AlertHost {
    /** The alert's button was pressed. */
    void onAlertButton();
}
