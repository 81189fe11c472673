package org.telegram.ui.Components;

import android.view.View;
import java.util.ArrayList;

/** Keeps the chain of parents of an attached view. */
public class ParentChainTracker {
    /** The view whose parents are kept. */
    public final View targetView;
    /** The view's parents, root first, ending with the view itself; empty while detached. */
    public final ArrayList<View> parents = new ArrayList<>();

    public ParentChainTracker(View targetView) {
        this.targetView = targetView;
    }
}
