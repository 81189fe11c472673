package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Stands for fragment's FragmentManager where the app's hubs reach its internals (which the library
 * keeps package-private): {@code F} the launches waiting for a result, oldest first, {@code c} the
 * store of its fragments, {@code R} noteStateNotSaved.
 */
public class k0_2 {
    public final ArrayDeque<g0_2> F = new ArrayDeque<>();
    public final Store c = new Store();
    public boolean stateSaved;

    /** The state may change again: it is no longer the one saved. */
    public void R() {
        stateSaved = false;
    }

    /** The fragments of a manager by their who. */
    public static final class Store {
        public final HashMap<String, t_2> active = new HashMap<>();

        /** findFragmentByWho. */
        public t_2 l(String who) {
            return active.get(who);
        }
    }
}
