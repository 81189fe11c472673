package androidx.fragment.app;

/** Stands for fragment's FragmentStateManager: the manager of one fragment's state. */
public class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        this.mFragment = fragment;
    }
}
