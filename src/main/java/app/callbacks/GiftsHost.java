package app.callbacks;

import org.telegram.ui.ActionBar.BaseFragment;

/** What shows a list of gifts and opens screens over itself. */
public interface GiftsHost {
    boolean presentFragment(BaseFragment fragment);
}
