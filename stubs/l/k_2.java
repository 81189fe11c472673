package l;

import android.view.Menu;

/** Stands for appcompat's MenuBuilder (appcompat is not in the build): a menu of an action bar or panel. */
public abstract class k_2 implements Menu {
}
