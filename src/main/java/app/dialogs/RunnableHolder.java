package app.dialogs;

/** A dialog whose button runs a task and then closes it. */
public interface RunnableHolder {
    void dismiss();
}
