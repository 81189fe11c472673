package org.telegram.ui;

import android.util.SparseArray;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen whose pages are screens of their own, made by {@link #createFragment} and kept in
 * {@link #fragments} by position; the title overlay it has is given to each page's screen.
 */
public abstract class ActionFragmentPager extends BaseFragment {
    public final SparseArray<FragmentHolder> fragments = new SparseArray<>();
    public String titleOverlayText;
    public int titleOverlayTextId;
    public Runnable titleOverlayAction;

    /** The screen of page {@code position}. */
    public abstract BaseFragment createFragment(int position);

    /** Colours the system bars after the page's screen that was bound last. */
    public abstract void checkSystemBarColors();

    /** Called after a page's screen has been put into its page. */
    public abstract void onFragmentBound();
}
