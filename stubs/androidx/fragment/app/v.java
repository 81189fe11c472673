package androidx.fragment.app;

import android.app.Activity;

/** Stands for fragment's FragmentActivity where the app's hubs name it: {@code d} its fragment manager. */
public class v extends Activity {
    public final k0_2 d = new k0_2();
}
