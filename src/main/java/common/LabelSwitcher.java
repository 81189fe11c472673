package common;

import android.view.View;

/** Swaps a label for {@link #nextView} with a cross-fade. */
public class LabelSwitcher {
    public final View nextView;

    public LabelSwitcher(View nextView) {
        this.nextView = nextView;
    }
}
