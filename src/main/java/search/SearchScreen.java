package search;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen to search for and pick a peer; the one who opened it closes it once the pick is used. */
public abstract class SearchScreen extends BaseFragment {
}
