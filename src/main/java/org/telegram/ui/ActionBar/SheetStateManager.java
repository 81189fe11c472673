package org.telegram.ui.ActionBar;

import java.util.ArrayList;

/** The web app sheets put away ({@link #states}), newest last. */
public class SheetStateManager {
    public final ArrayList<SheetState> states = new ArrayList<>();

    /**
     * Drops {@code state} from {@code list}; {@code releaseView}: its kept page is given up too
     * (else it lives on in a sheet that was opened again).
     */
    public void remove(ArrayList<SheetState> list, SheetState state, boolean releaseView) {
        list.remove(state);
        if (releaseView && state.webView != null) {
            state.webView.destroy();
            state.webView = null;
        }
    }
}
