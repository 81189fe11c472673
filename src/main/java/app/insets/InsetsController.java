package app.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen's window insets (system bars, keyboard) as they change, animated changes frame
 * by frame, and tells {@code onChange} each time.
 */
public class InsetsController {
    /** What sends this controller the insets of keyboard animations, frame by frame. */
    public InsetsDispatcher dispatcher;
    /** The view whose insets these are. */
    public View rootView;
    private final Runnable onChange;
    private WindowInsetsCompat insets = WindowInsetsCompat.CONSUMED;

    public InsetsController(Runnable onChange) {
        this.onChange = onChange;
    }

    /** The window's insets are now {@code insets}. */
    public void update(WindowInsetsCompat insets) {
        this.insets = insets;
        onChange.run();
    }

    /** The insets of the types in {@code typeMask} (WindowInsetsCompat.Type flags). */
    public i0.b_2 getInsets(int typeMask) {
        return new i0.b_2(insets.getInsets(typeMask));
    }

    /** How far above the window's bottom edge the content stays: over the keyboard when open, else over the navigation bar, in pixels. */
    public float getBottomOffset() {
        return insets.getInsets(WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.navigationBars()).bottom;
    }
}
