/*
 * Declares seven callbacks. Four return booleans, and three of those four take a layout; the other
 * three methods return nothing.
 */
package org.telegram.ui.ActionBar;

public interface ActionBarLayoutDelegate {
	boolean onInterceptFragment(BaseFragment f, ActionBarLayout l);
	void onLayoutStateChanged(ActionBarLayout l, boolean v);
	boolean onFragmentCreated(ActionBarLayout l, NavigationParams f);
	void onPositionsUpdated(final int[] p);
	boolean canOpenFragment(ActionBarLayout l);
	void onSlideProgress(float p);
	boolean isSwipeBackEnabled();
}
