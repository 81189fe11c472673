package app.screens;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen that shows a loading dialog while its request runs. */
public class DialogScreen extends BaseFragment {
}
