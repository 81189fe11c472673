package androidx.fragment.app;

/**
 * Stands for fragment's Fragment where the app's hubs reach its internals (which the library keeps
 * package-private): its unique id, whether it is retained and added, its child manager.
 */
public class Fragment {
    public String mWho = java.util.UUID.randomUUID().toString();
    public boolean mRetainInstance;
    public boolean mAdded;
    public FragmentManager mChildFragmentManager = new FragmentManager();
}
