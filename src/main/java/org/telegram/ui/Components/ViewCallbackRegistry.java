package org.telegram.ui.Components;

import android.view.View;
import java.util.HashMap;

/** Runnables posted on views, by view; a view's runnable is cancelled when the view is detached. */
public class ViewCallbackRegistry {
    /** The runnable posted on each view. */
    public final HashMap<View, Runnable> callbacks = new HashMap<>();
}
