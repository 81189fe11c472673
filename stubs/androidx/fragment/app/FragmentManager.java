package androidx.fragment.app;

import android.util.Log;

import app.callbacks2.StateHolder;

/** Stands for fragment's FragmentManager where the app's hubs reach it: its store of fragments (a type 2 holder). */
public class FragmentManager {
    public final StateHolder mFragmentStore = new StateHolder(2);

    /** Whether the manager logs at the given level: as the library does, through the "FragmentManager" tag. */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
