package app.adapters;

import org.telegram.ui.ActionBar.q1_2;
import org.telegram.ui.ActionBar.t1_2;

/**
 * A dialog button listener ({@link q1_2}) with {@code releaseResources} as its call: the button
 * lets go of what the dialog's screen held.
 */
public interface DialogReleaseCallback extends q1_2 {
    void releaseResources(t1_2 dialog, int which);

    @Override
    default void h(t1_2 dialog, int which) {
        releaseResources(dialog, which);
    }
}
