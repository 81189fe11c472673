package app.animation;

import org.telegram.ui.ActionBar.BaseFragment;

/** The screen of a collection of gifts. */
public class GiftCollectionFragment extends BaseFragment {
}
