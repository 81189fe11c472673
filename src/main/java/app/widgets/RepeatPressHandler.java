package app.widgets;

import android.view.View;

import org.telegram.messenger.z10;

/**
 * Repeats a button's action while it is held (DispatchTask kind 2): each step calls
 * {@link #callback} (with true once the steps come faster than 300 ms) and plans the next one
 * 100 ms sooner, down to 50 ms.
 */
public class RepeatPressHandler {
    public final View view;
    /** The action repeated; told whether the repeat is fast. */
    public z10<Boolean> callback;
    /** Whether the button is still held; the repeat stops when it is cleared. */
    public boolean pressed;
    /** Whether a step ran since the press began. */
    public boolean repeated;

    public RepeatPressHandler(View view, z10<Boolean> callback) {
        this.view = view;
        this.callback = callback;
    }
}
