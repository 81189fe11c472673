package g;

import android.view.Window;

/**
 * Stands for appcompat's AppCompatDelegateImpl (appcompat is not in the build): {@code f_3} its
 * window, {@code i} closes the action menu when {@code menu} closes.
 */
public abstract class s_2 {
    public Window f_3;

    public abstract void i(l.k_2 menu);
}
