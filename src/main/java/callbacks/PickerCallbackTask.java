package callbacks;

import org.telegram.ui.Components.PickerCallback;

/** Hands a picker's date to its callback for the account; type tells which picker it serves. */
public final class PickerCallbackTask {
    public final int account;
    public final PickerCallback callback;
    public final int type;

    public PickerCallbackTask(int account, PickerCallback callback, int type) {
        this.account = account;
        this.callback = callback;
        this.type = type;
    }

    public void run(int date) {
        callback.onPicked(account, date);
    }
}
