package androidx.fragment.app;

import java.util.HashMap;

/** Stands for fragment's FragmentManagerViewModel: the retained fragments by their id. */
public class FragmentManagerViewModel {
    public final HashMap<String, Fragment> mRetainedFragments = new HashMap<>();

    public void removeRetainedFragment(Fragment fragment) {
        mRetainedFragments.remove(fragment.mWho);
    }
}
