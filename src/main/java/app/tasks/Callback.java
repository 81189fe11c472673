package app.tasks;

import org.telegram.ui.ActionBar.ActionBarDialog;

/** What the editing sheets of this package share. */
public final class Callback {
    /** The editing sheet on screen, or null; a sheet clears it as it closes. */
    public static ActionBarDialog activeDialog;

    private Callback() {
    }
}
